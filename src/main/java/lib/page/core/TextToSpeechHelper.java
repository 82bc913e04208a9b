package lib.page.core;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Random;

import lib.page.core.util.CLog;
import lib.page.core.util.ToastUtil;

public class TextToSpeechHelper {
    public final String engine = "system_tts";
    public String[] urls;
    public String urlTemplate = "https://dict.youdao.com/dictvoice?audio=%s&le=";
    { urls = new String[]{urlTemplate}; }
    public String text;
    public String language = "uk";
    public TextToSpeech tts;
    public Locale locale = Locale.UK;
    public SpeechManager.SpeakCallback callback;

    public String buildUrl() {
        String encodedWord = encodeText();
        // Picks one of the urls templates at random on every call; an empty or null urls array
        // makes this throw before any URL is built.
        int index = new Random().nextInt(urls.length);
        // Each template needs exactly one %s, which receives the encoded word.
        return String.format(urls[index], encodedWord);
    }

    public String buildVoiceUrl(String text) {

        this.text = text;
        return buildUrl();
    }

    /**
     * Stores the text and callback on this instance, so a second call before the engine finishes
     * init replaces what the first call will speak; the second call also shuts the first engine
     * down.
     */
    public void queueOrFlush(String text, final int mode, SpeechManager.SpeakCallback callbackListener) {
        CLog.d("page_app","text "+text+ "   queueAddOrFlush   " + mode );
        this.text = text;
        this.callback = callbackListener;
        // Speaking happens later in onInit, never inside this call.
        initTts(mode);

    }

    public String encodeText() {
        CLog.d(this.text);
        String word = cleanText();
        try {
            word = URLEncoder.encode(word, "UTF-8");
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
            // If UTF-8 encoding fails, returns the raw text, not the cleaned text.
            return this.text;
        }
        return word;
    }

    /**
     * Example: "New York, NY" becomes "New-York-NY"; non-breaking spaces count as spaces before
     * trim. A null text throws here.
     */
    public String cleanText() {
        return text
                .replaceAll("\\u00a0", " ")
                .trim()
                .replaceAll(" ", "-")
                .replaceAll(":", "-")
                .replaceAll(",", "")
                .replaceAll("„", "")
                .replaceAll("“", "")
                .replaceAll("\"", "");
    }

    public void initTts(final int mode) {
        // Each call shuts down the previous call's engine; flush or add mode then builds a new
        // TextToSpeech engine, other modes nothing.
        if (tts != null) {
            tts.shutdown();
        }
        if (mode == TextToSpeech.QUEUE_FLUSH) {
            tts = new TextToSpeech(AppContext.getContext(), new TextToSpeech.OnInitListener() {

                            @Override
                            public void onInit(final int status) {
                                // TTS engine is ready
                                if (status == TextToSpeech.SUCCESS
                                        && tts.isLanguageAvailable(locale) >= 0) {
                                    // Setting speech language
                                    tts.setLanguage(locale);
                                    // speak out the word
                                    speakText(mode);
                                } else {
                                    // initialization failed or language is not
                                    // supported, inform the
                                    // user
                                    postNotSupportedToast();
                                }
                                // Runs whether or not speaking started, so the callback also fires
                                // after the unsupported toast.
                                if (callback != null) {
                                    callback.onSpeakRequested();
                                }
                            }
                        });
        } else if (mode == TextToSpeech.QUEUE_ADD) {
            tts = new TextToSpeech(AppContext.getContext(), new TextToSpeech.OnInitListener() {
                            @Override
                            public void onInit(int status) {
                                CLog.d("status    :::   "+status);
                                // This branch skips the language check but speaks only if init
                                // succeeded; a failure can come during construction, before tts
                                // is set.
                                if (status == TextToSpeech.SUCCESS) {
                                    speakText(mode);
                                }
                            }
                        });
            // Unlike the flush branch, the callback fires right away, before the engine has
            // finished init.
            if (callback != null) {
                callback.onSpeakRequested();
            }

        }
    }

    /**
     * onInit may not run on the main thread, so the toast is posted to the main looper.
     */
    public final void postNotSupportedToast() {
        android.os.Handler mainThreadHandler = new android.os.Handler(
                Looper.getMainLooper());
        mainThreadHandler.post(new Runnable() {
            public void run() {
                showNotSupportedToast();
            }
        });
    }

    public static void showNotSupportedToast() {
        ToastUtil.INSTANCE.messageTop(lib.wordbit.R.string.noti_not_support_system_tts, Toast.LENGTH_SHORT);
    }

    public final void speakText(int mode) {

        android.util.Log.d("page_app", "mSrcText   " + text);
        // The engine field is passed as the utterance id, so every utterance shares that id.
        tts.speak(text, mode, null, engine);

    }


}
