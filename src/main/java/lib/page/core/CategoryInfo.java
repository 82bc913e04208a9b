/*
 * Holds one category row read from a query cursor and carries it between components as a
 * Parcelable. The cursor constructor fills all four fields, while the id-only constructor leaves
 * the rest for the parcel reader to set. Fields are written and read back in one fixed order.
 */
package lib.page.core;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

/** An item's category: category_list's columns as the item queries name them (NULL after an outer join reads as 0 or null). */
public class CategoryInfo implements Parcelable {

    public int categoryId;
    public String title;
    public int pos;
    public int count;

    /**
     * Each alias must be in the query's columns, or getColumnIndexOrThrow throws
     * IllegalArgumentException.
     */
    public CategoryInfo(Cursor cursor) {
        categoryId = cursor.getInt(cursor.getColumnIndexOrThrow("category_id"));
        title = cursor.getString(cursor.getColumnIndexOrThrow("category_title"));
        pos = cursor.getInt(cursor.getColumnIndexOrThrow("category_pos"));
        count = cursor.getInt(cursor.getColumnIndexOrThrow("category_count"));
    }

    /**
     * Leaves title null and pos and count at 0.
     */
    public CategoryInfo(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategory() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, title, pos, count must match createFromParcel's reads, or fields come back
        // shifted.
        dest.writeInt(categoryId);
        dest.writeString(title);
        dest.writeInt(pos);
        dest.writeInt(count);
    }

    public static final Creator<CategoryInfo> CREATOR = new Creator<CategoryInfo>() {
        @Override
        public CategoryInfo createFromParcel(Parcel in) {
            CategoryInfo info = new CategoryInfo(in.readInt());
            info.title = in.readString();
            info.pos = in.readInt();
            info.count = in.readInt();
            return info;
        }

        @Override
        public CategoryInfo[] newArray(int size) {
            return new CategoryInfo[size];
        }
    };
}
