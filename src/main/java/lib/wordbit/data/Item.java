/*
 * Holds one study item, built from a database cursor row, from explicit values, or from a Parcel,
 * and wraps its text in an ItemEntry subclass chosen by the numeric range of the type id. Each
 * constructor maps the id into the same bands: below 100, 100–999, 1000–1999, 2000–2999, and
 * everything above. getItemType mirrors these bands as an enum. The display helpers read the
 * global user and display preference singletons on every call, so their results follow changes to
 * those settings. Parcel writing and reading must keep the same field order.
 */
package lib.wordbit.data;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import lib.page.core.DisplayPrefs;
import lib.page.core.ElementEntry;
import lib.page.core.ExamEntry;
import lib.page.core.ItemEntry;
import lib.page.core.CategoryInfo;
import lib.page.core.PatternEntry;
import lib.page.core.SentenceEntry;
import lib.page.core.TextConverter;
import lib.page.core.WordEntry;
import lib.wordbit.data.user.UserSettings;

public class Item implements Parcelable {

	/**
	 * Kind values passed to the entry constructors; they are per-instance public fields, not
	 * static constants.
	 */
	public int kindNone = 0;
	public int kindSingle = 1;
	public int kindMulti = 2;
	
	public int categoryId;
	
	public int itemId;
	public int pos;
	public int abcPos;
	
	public int mimetypeId;
	
	public String content;
	public String tag;
	public int skipFlag;
	
	public CategoryInfo info;
	public ItemEntry entry;
		
	public enum ItemType {
		ELEMENTRY,
		WORD,
		SENTENCE,
		PATTERN,
		EXAM,
		NON
	}
		
	public static String categoryIdColumn = "category_id";
	public static String itemIdColumn = "item_id";
	public static String posColumn = "pos";
	public static String abcPosColumn = "abc_pos";
	public static String mimetypeIdColumn = "mimetype_id";
	public static String contentColumn = "content";
	public static String dataColumn = "data";
	public static String skipFlagColumn = "skip_flag";
	
	/**
	 * Set only by fromCursor, so it refers to the item from the latest fromCursor call, not to
	 * items built by calling a constructor directly.
	 */
	public static Item lastCreated;
				
	public static Item fromCursor(Cursor itemsCursor) {
		lastCreated = new Item(itemsCursor);
		return lastCreated;
	}

	/**
	 * Every named column must exist in the cursor, because each value is looked up by name with
	 * getColumnIndex; the same row is also passed to CategoryInfo.
	 */
	public Item(Cursor itemCursor) {
		categoryId = itemCursor.getInt(itemCursor.getColumnIndex(categoryIdColumn));
		
		itemId = itemCursor.getInt(itemCursor.getColumnIndex(itemIdColumn));
		pos = itemCursor.getInt(itemCursor.getColumnIndex(posColumn));
		abcPos = itemCursor.getInt(itemCursor.getColumnIndex(abcPosColumn));
		mimetypeId = itemCursor.getInt(itemCursor.getColumnIndex(mimetypeIdColumn));
		
		content = itemCursor.getString(itemCursor.getColumnIndex(contentColumn));		
		skipFlag = itemCursor.getInt(itemCursor.getColumnIndex(skipFlagColumn));
		
		info = new CategoryInfo(itemCursor);
		
		String data = itemCursor.getString(itemCursor.getColumnIndex(dataColumn));
		
		// Bands are tested from low to high, so mimetypeId 1500 fails the <100 and <1000 tests and
		// yields a SentenceEntry, while any id of 3000 or more, such as 5000, yields an ExamEntry.
		if (mimetypeId < 100) {
			entry = new ElementEntry(mimetypeId, content, "", data, kindNone);
		} else if (mimetypeId < 1000) {
			entry = new WordEntry(mimetypeId, content, "", data, kindNone);
		} else if (mimetypeId < 2000) {
			entry = new SentenceEntry(mimetypeId, content, "", data, kindNone);
		} else if (mimetypeId < 3000) {
			entry = new PatternEntry(mimetypeId, content, "", data, kindNone);
		} else {
			entry = new ExamEntry(mimetypeId, content, "", data, kindNone);
		}
	}
	
	public Item(Parcel in) {		
		readFromParcel(in);
	}
	
	/**
	 * Works like the cursor constructor, except the caller's kind goes to element, word and
	 * sentence entries; pattern and exam entries still receive kindNone.
	 */
	public Item(Cursor itemCursor, int kind) {

		categoryId = itemCursor.getInt(itemCursor.getColumnIndex(categoryIdColumn));
		
		itemId = itemCursor.getInt(itemCursor.getColumnIndex(itemIdColumn));
		pos = itemCursor.getInt(itemCursor.getColumnIndex(posColumn));
		abcPos = itemCursor.getInt(itemCursor.getColumnIndex(abcPosColumn));
		mimetypeId = itemCursor.getInt(itemCursor.getColumnIndex(mimetypeIdColumn));
		
		content = itemCursor.getString(itemCursor.getColumnIndex(contentColumn));		
		skipFlag = itemCursor.getInt(itemCursor.getColumnIndex(skipFlagColumn));
		
		info = new CategoryInfo(itemCursor);
		
		String data = itemCursor.getString(itemCursor.getColumnIndex(dataColumn));
		
		if (mimetypeId < 100) {
			entry = new ElementEntry(mimetypeId, content, "", data, kind);
		} else if (mimetypeId < 1000) {
			entry = new WordEntry(mimetypeId, content, "", data, kind);
		} else if (mimetypeId < 2000) {
			entry = new SentenceEntry(mimetypeId, content, "", data, kind);
		} else if (mimetypeId < 3000) {
			entry = new PatternEntry(mimetypeId, content, "", data, kindNone);
		} else {
			entry = new ExamEntry(mimetypeId, content, "", data, kindNone);
		}
	}

	/**
	 * Builds an item without a cursor. mimetypeId is copied from categoryId, so categoryId picks
	 * the entry band, and skipFlag starts at 0. The tag and kindMulti reach only the first three
	 * entry types.
	 */
	public Item(int itemId, String data, int categoryId, int abcPos, int pos, String content, String tag) {
		this.itemId = itemId;
		this.categoryId = categoryId;
		info = new CategoryInfo(categoryId);
		
		this.content = content;
		this.tag = tag;
		this.abcPos = abcPos;
		this.pos = pos;
		mimetypeId = categoryId;
		skipFlag = 0;

		if (this.categoryId < 100) {
			entry = new ElementEntry(categoryId, content, tag, data, kindMulti);
		} else if (categoryId < 1000) {
			entry = new WordEntry(categoryId, content, tag, data, kindMulti);
		} else if (categoryId < 2000) {
			entry = new SentenceEntry(categoryId, content, tag, data, kindMulti);
		} else if (categoryId < 3000) {
			entry = new PatternEntry(categoryId, content, "", data, kindNone);
		} else {
			entry = new ExamEntry(categoryId, content, "", data, kindNone);
		}
	}
	
	public CategoryInfo getInfo() {
		return info;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public String getContent() {
		return content;
	}

	public ItemEntry getEntry() {
		return entry;
	}

	public ItemEntry getData() {
		return entry;
	}

	public String getRawContent() {
		return content;
	}

	public ItemType getType() {
		return getItemType();
	}

	// Parcelable

	@Override
	public int describeContents() {
		return 0;
	}

	public int getItemId() {
		return itemId;
	}

	public int getMimetypeId() {
		return mimetypeId;
	}
	
	/**
	 * Checked on every call, so any ordering built from this value must be rebuilt after the
	 * alphabetical setting changes.
	 */
	public int getPos() {
		if (UserSettings.INSTANCE.isAlphabeticalOrder()) // user setting
			return abcPos;
		else
			return pos;
	}
	

	public String getDisplayText() {
		boolean replaceFlag = false;
		// Non-breaking spaces become plain spaces first, so the converter and the parenthesis
		// pattern see ordinary spaces.
		String text = content.replaceAll("\u00A0", " ");
		text = TextConverter.INSTANCE.convertText(text);
		
		replaceFlag = DisplayPrefs.INSTANCE.isParenthesesHidden();
		replaceFlag = replaceFlag || DisplayPrefs.INSTANCE.isCompactView();
		if (replaceFlag) {
			// Removes each parenthesized run that contains no closing parenthesis. For example,
			// "run (verb) fast" becomes "run  fast", with both surrounding spaces kept.
			String replacePattern = "(\\([^\\)]+\\))";
			text = text.replaceAll(replacePattern, "");
		} 
		
		return text;
	}

	public int getSkipFlag() {
		return skipFlag;
	}

	public String getDisplayName() {
		// Prefers the entry's title. A null or empty title falls back to the converted content,
		// which, unlike getDisplayText, keeps non-breaking spaces and parenthesized text.
		String title = entry.getTitle();
		if (!TextUtils.isEmpty(title))
			return title;
		
		return TextConverter.INSTANCE.convertText(content);
	}

	public ItemType getItemType() {
		ItemType t = ItemType.NON;
		
		// Only ids of 4000 or more fall through to NON. For example, 3500 gives EXAM, 4200 gives
		// NON, and any negative id gives ELEMENTRY.
		if (mimetypeId < 100) {
			t = ItemType.ELEMENTRY;
		} else if (mimetypeId < 1000) {
			t = ItemType.WORD;
		} else if (mimetypeId < 2000) {
			t = ItemType.SENTENCE;
		} else if (mimetypeId < 3000) {
			t = ItemType.PATTERN;
		} else if (mimetypeId < 4000) {
			t = ItemType.EXAM;
		}
		
		return t;
	}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them. The tag is not in the parcel,
	 * so it is null after restoring.
	 */
	public final void readFromParcel(Parcel in) {

		categoryId = in.readInt();
		
		itemId = in.readInt();
		pos = in.readInt();
		abcPos = in.readInt();
		mimetypeId = in.readInt();
		
		content = in.readString();		
		skipFlag = in.readInt();
		
		info = (CategoryInfo) in.readValue(
				CategoryInfo.class.getClassLoader());
		
		entry = (ItemEntry) in.readValue(
				ItemEntry.class.getClassLoader());

	}

	public void setSkipFlag(int skipFlag) {
		this.skipFlag = skipFlag;
	}

	/**
	 * Any field added here must be read at the same position in readFromParcel, or every later
	 * value is read into the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeInt(categoryId);
		
		dest.writeInt(itemId);
		dest.writeInt(pos);
		dest.writeInt(abcPos);
		dest.writeInt(mimetypeId);
		
		dest.writeString(content);		
		dest.writeInt(skipFlag);
		
		dest.writeValue(info);
		dest.writeValue(entry);
	}

	/**
	 * Required by Parcelable; createFromParcel goes through the Parcel constructor, which calls
	 * readFromParcel.
	 */
	public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {

		@Override
		public Item createFromParcel(Parcel in) {
			return new Item(in);
		}

		@Override
		public Item[] newArray(int size) {
			return new Item[size];
		}
	};
}
