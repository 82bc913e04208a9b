package lib.page.core;

import java.util.List;

/** An element: a first word with its picture, pronunciations (US, then UK) and symbol. */
public class ElementEntry extends ItemEntry {

    public ElementEntry(int mimetype, String content, String tag, String data, int kind) {
        super(mimetype, content, tag, data, kind);
    }

    public List<String> getPronunciations() {
        // Same list as getPronunciation(), parsed anew from the data on each call.
        return getPronunciation();
    }

    public String getSymbol() {
        // Gives null, not "", when the data has no symbol.
        return json.optString("symbol", null);
    }

    /** The picture's address, "" when the element has none. */
    public String getImageAddress() {
        return json.optString("image");
    }
}
