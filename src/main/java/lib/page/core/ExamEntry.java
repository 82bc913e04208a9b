package lib.page.core;

/** An exam question: the content has a blank (∎), the first meaning is its answer. */
public class ExamEntry extends ItemEntry {

    /**
     * No fields of its own: the answer is read through getMeanings().
     */
    public ExamEntry(int mimetype, String content, String tag, String data, int kind) {
        super(mimetype, content, tag, data, kind);
    }
}
