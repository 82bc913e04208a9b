package lib.page.core;

/** A word with its meanings and pronunciations. */
public class WordEntry extends ItemEntry {

    public WordEntry(int mimetype, String content, String tag, String data, int kind) {
        super(mimetype, content, tag, data, kind);
    }

    public String getWord() {
        // Falls back to content when the JSON has no "word" key.
        return json.optString("word", content);
    }
}
