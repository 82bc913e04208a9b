package lib.page.core;

import java.util.List;

/** A sentence with its explanation, a note and the texts that are spoken. */
public class SentenceEntry extends ItemEntry {

    public SentenceEntry(int mimetype, String content, String tag, String data, int kind) {
        super(mimetype, content, tag, data, kind);
    }

    public String getInformation() {
        // Null when missing, whereas getExplain gives an empty string.
        return json.optString("information", null);
    }

    public String getExplain() {
        return json.optString("explain");
    }

    public List<String> ttsTexts() {
        return strings("tts");
    }
}
