package lib.page.core;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of an item: items.data, a JSON object, parsed for the item's content. The subclasses
 * read the fields of their kind; they are rebuilt from the same five values after a parcel.
 */
public class ItemEntry implements Parcelable {

    protected final int mimetype;
    protected final String content;
    protected final String tag;
    protected final String data;
    protected final int kind;
    protected final JSONObject json;
    protected final List<String> meanings;

    /** The meanings on one line. Kotlin reads this field as {@code entry.meaning}, beside getMeaning()'s list. */
    public final CharSequence meaning;

    public ItemEntry(int mimetype, String content, String tag, String data, int kind) {
        this.mimetype = mimetype;
        this.content = content;
        this.tag = tag;
        this.data = data;
        this.kind = kind;
        JSONObject parsed;
        try {
            // Null data parses as an empty object, so every field reads as absent.
            parsed = new JSONObject(data == null ? "{}" : data);
        } catch (JSONException e) {
            // Unparseable data is still kept in data and written to a parcel, but it reads as an
            // empty object.
            parsed = new JSONObject();
        }
        json = parsed;
        meanings = strings("meanings");
        // "" when there are no meanings.
        meaning = TextUtils.join(", ", meanings);
    }

    public ItemEntry(Cursor cursor) {
        // A cursor row gets tag "" and kind 0. A missing column throws IllegalArgumentException.
        this(cursor.getInt(cursor.getColumnIndexOrThrow("mimetype_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("content")), "",
                cursor.getString(cursor.getColumnIndexOrThrow("data")), 0);
    }

    protected List<String> strings(String key) {
        List<String> list = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        // A missing key, or a value that is not an array, gives an empty list.
        for (int i = 0; array != null && i < array.length(); i++) list.add(array.optString(i));
        return list;
    }

    /** The title that stands for the content, or null when the data has none. */
    public String getTitle() {
        return json.optString("title", null);
    }

    public String getMainText() {
        return content;
    }

    /**
     * Returns the field itself. Changing the list does not change meaning, which was joined in the
     * constructor.
     */
    public List<String> getMeaning() {
        return meanings;
    }

    public List<String> getMeanings() {
        return meanings;
    }

    public List<String> getPronunciation() {
        // Parsed on each call, so each call gives a new list.
        return strings("pronunciations");
    }

    /** How the item was built: 0 from the content list, 1 a search result, 2 from values (Item's kinds). */
    public int getType() {
        return kind;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the order createFromParcel reads them. json and meanings are not
        // written; they are rebuilt from data.
        dest.writeInt(mimetype);
        dest.writeString(content);
        dest.writeString(tag);
        dest.writeString(data);
        dest.writeInt(kind);
    }

    /** Inherited by every subclass: the mimetype picks the class again, by Item's ranges. */
    public static final Creator<ItemEntry> CREATOR = new Creator<ItemEntry>() {
        @Override
        public ItemEntry createFromParcel(Parcel in) {
            int mimetype = in.readInt();
            String content = in.readString(), tag = in.readString(), data = in.readString();
            int kind = in.readInt();
            // Ranges: below 100 element, below 1000 word, below 2000 sentence, below 3000 pattern,
            // the rest exam. A plain ItemEntry comes back as one of these subclasses.
            if (mimetype < 100) return new ElementEntry(mimetype, content, tag, data, kind);
            if (mimetype < 1000) return new WordEntry(mimetype, content, tag, data, kind);
            if (mimetype < 2000) return new SentenceEntry(mimetype, content, tag, data, kind);
            if (mimetype < 3000) return new PatternEntry(mimetype, content, tag, data, kind);
            return new ExamEntry(mimetype, content, tag, data, kind);
        }

        @Override
        public ItemEntry[] newArray(int size) {
            return new ItemEntry[size];
        }
    };
}
