/*
 * Pairs a named record with optional content and a creation time in milliseconds, taken when the
 * object is built, and serializes them to JSON.
 */
package lib.page.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedRecord extends NamedRecord {
    public long timestamp = System.currentTimeMillis();
    public final String content;

    public TimedRecord(String name, @Nullable String content) {
        super(name);
        this.content = content;
    }

    @Override
    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", super.getName());
        json.put("time", timestamp);
        // Both null and empty content leave out the content key, so readers must treat it as
        // optional.
        if (!TextUtils.isEmpty(content))
            json.put("content", content);
        return json;
    }
}
