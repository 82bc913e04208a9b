package lib.page.core;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A pattern: its form, short forms (one a line), vocabulary rows of term and meaning, and the
 * items id of a related pattern to remind of (0 for none). Also read as ItemDataPattern.
 */
public class PatternEntry extends ItemEntry {

    public PatternEntry(int mimetype, String content, String tag, String data, int kind) {
        super(mimetype, content, tag, data, kind);
    }

    public String getExplanation() {
        // Null, not empty, when the key is missing.
        return json.optString("explanation", null);
    }

    public boolean hasPatternForm() {
        // A missing form reads as empty, so it counts as no form.
        return !json.optString("form").isEmpty();
    }

    public String getShortForm() {
        return json.optString("short_form");
    }

    public int getReminderId() {
        // 0 when the key is missing or not a number, which also means no reminder.
        return json.optInt("reminder");
    }

    public int getReminderItemId() {
        return getReminderId();
    }

    public List<List<String>> getVocabulary() {
        List<List<String>> rows = new ArrayList<>();
        JSONArray array = json.optJSONArray("vocabulary");
        // A missing array gives no rows. A row that is not an array still adds an empty row, so
        // the remaining rows keep their indexes.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONArray row = array.optJSONArray(i);
            List<String> cells = new ArrayList<>();
            for (int j = 0; row != null && j < row.length(); j++) cells.add(row.optString(j));
            rows.add(cells);
        }
        return rows;
    }

    public List<List<String>> getVocabularyList() {
        return getVocabulary();
    }
}
