package lib.wordbit.data.user

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import lib.page.core.ItemCache
import lib.page.core.LocalDatabaseHelper
import lib.page.core.Prefs
import lib.wordbit.data.Item
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Where the user is in the content: the selected categories, the current item and index (in
 * Prefs), and the record of items learned (the user database's learn and info tables).
 */
object LearningSettings {
    private const val SELECTION = "CATEGORY_SELECTION"

    /** The selected category ids, comma separated; all categories when none are selected. */
    fun categorySelection(): String = Prefs.getString(SELECTION, "").ifBlank {
        // With no selection stored, every read queries the local database again. For example,
        // category ids 3 and 7 give "3,7".
        LocalDatabaseHelper.getOrCreate().queryCategories().use { c -> List(c.count) { c.moveToNext(); c.getInt(c.getColumnIndexOrThrow("category_id")) } }
            .joinToString(",")
    }

    /**
     * Each piece is trimmed, so "3, 7" parses as [3, 7].
     */
    fun getCategoryIdList(): List<Int> = categorySelection().split(",").map { it.trim().toInt() }
    /**
     * An empty list stores "", which reads back as every category.
     */
    fun setCategorySelection(ids: List<Int>) = Prefs.putString(SELECTION, ids.joinToString(","))

    /** Which list of the category dialog is chosen (LearnLevelRegistry.Selection.categoryIndex() for the categories). */
    var selectedCategoryIndex: Int
        get() = Prefs.getInt("SELECTED_CATEGORY_INDEX", LearnLevelRegistry.Selection.categoryIndex())
        set(value) = Prefs.putInt("SELECTED_CATEGORY_INDEX", value)

    /** The learn level studied, or LearnLevelRegistry.Random.level() for the categories. */
    fun learnLevel(): Int = Prefs.getInt("LEARN_LEVEL", LearnLevelRegistry.Random.level())
    fun setLearnLevel(level: Int) = Prefs.putInt("LEARN_LEVEL", level)

    fun saveCurrentItem(item: Item?) {
        // A null item saves nothing. Otherwise the values go under the main screen's key "".
        if (item != null) saveCurrentItem("", item.categoryId, item.itemId)
    }

    /** key names the screen ("" for the main one). */
    fun saveCurrentItem(key: String, categoryId: Int, itemId: Int) {
        // The key is appended to the names: key "2" writes CURRENT_CATEGORY_ID2, while key ""
        // writes the names read below.
        Prefs.putInt("CURRENT_CATEGORY_ID$key", categoryId)
        Prefs.putInt("CURRENT_ITEM_ID$key", itemId)
    }

    /**
     * Only the main screen's values are read; -1 when none was saved.
     */
    fun currentCategoryId() = Prefs.getInt("CURRENT_CATEGORY_ID", -1)
    fun currentItemId() = Prefs.getInt("CURRENT_ITEM_ID", -1)
    fun getCurrentCategoryId() = currentCategoryId()
    fun getCurrentItemId() = currentItemId()

    /** The item reached in a category (category_progress). */
    fun savedItemId(categoryId: Int) = UserDbHelper.getInstance().getCurrentItemId(categoryId)
    fun lastItemIndex(categoryId: Int) = savedItemId(categoryId)

    /** The category's last item. */
    fun lastItemId(categoryId: Int) = LocalDatabaseHelper.getOrCreate().queryLastItemId(categoryId)

    /** The position in the learn level's list (LearnLevelStore.levels()). */
    fun currentIndex() = Prefs.getInt("CURRENT_INDEX", 0)
    /**
     * currentIndex reads only the "" key.
     */
    fun setCurrentIndex(key: String, index: Int) = Prefs.putInt("CURRENT_INDEX$key", index)

    /** An item was learned on a screen (stage) of a session (key). */
    fun saveRecord(stage: String, key: String, item: Item) {
        val db = UserDbHelper.getInstance()
        // The record is inserted before the day's counter is raised.
        db.writableDatabase.execSQL(
            "INSERT INTO learn (item_id, category_id, stage, place, created_at) VALUES (?, ?, ?, ?, ?)",
            arrayOf<Any>(item.itemId, item.categoryId, stage, key, System.currentTimeMillis())
        )
        // The day is passed as a yyyy-MM-dd string from today().
        db.tableSinceV10.countLearned(today())
    }

    fun logItemShown(stage: String, where: String, item: Item?) {
        if (item != null) saveRecord(stage, where, item)
    }

    /**
     * from is inclusive and to is exclusive, both in ms.
     */
    fun getLearnCountBetween(from: Long, to: Long): Int = count("created_at >= ? AND created_at < ?", from, to)
    /**
     * Runs from local midnight to the next, so across a clock change the day lasts 23 or 25 hours.
     */
    fun getTodayCount(): Int = getLearnCountBetween(midnight(0), midnight(1))
    fun getYesterdayCount(): Int = getLearnCountBetween(midnight(-1), midnight(0))
    fun todayCount(): String = getTodayCount().toString()

    /** The stats of the info table: name, value and extra (the day, or the best combo). */
    fun getCountCursor(): Cursor = UserDbHelper.getInstance().getInfoCursor()

    /** For the overlay: how many items it showed today (count) and the next item's name. */
    fun getOverlayInfo(context: Context): Bundle = Bundle().apply {
        // Counts overlay records since local midnight.
        putInt("count", count("stage = ? AND created_at >= ?", "overlay", midnight(0)))
        // "" when there is no current item or no next one.
        putString("name", ItemCache.currentItem?.let { ItemCache.getNextItem(it) }?.displayName ?: "")
    }

    /** The bookmark count at which the backup was last suggested. */
    fun getBackupRemindCount() = Prefs.getInt("BACKUP_REMIND_COUNT", 0)

    /** The matching game's last result, null before the first game. */
    fun getMatchHistory(): String? = Prefs.getString("MATCH_HISTORY", null)

    // The words searched for.
    fun addHistory(word: String) {
        UserDbHelper.getInstance().writableDatabase.execSQL(
            "INSERT OR REPLACE INTO search_history (word, created_at) VALUES (?, ?)", arrayOf<Any>(word, System.currentTimeMillis())
        )
    }

    fun clearHistory() = UserDbHelper.getInstance().writableDatabase.execSQL("DELETE FROM search_history")

    /** The words searched for, the latest first. */
    fun getHistory(): List<String> = UserDbHelper.getInstance().readableDatabase.rawQuery("SELECT word FROM search_history ORDER BY _id DESC", null)
        .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    /**
     * where is pasted into the SQL text, while values go in as bound string arguments. count(*)
     * yields exactly one row, so moveToFirst finds it.
     */
    private fun count(where: String, vararg args: Any): Int =
        UserDbHelper.getInstance().readableDatabase.rawQuery("SELECT count(*) FROM learn WHERE $where", args.map { it.toString() }.toTypedArray())
            .use { it.moveToFirst(); it.getInt(0) }

    /** The start of a day, days from today. */
    private fun midnight(days: Int): Long = Calendar.getInstance().apply {
        // The day is shifted before the time fields are zeroed. For example, days -1 gives
        // yesterday at 00:00:00.000 local time.
        add(Calendar.DATE, days); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Locale.US keeps the date in ASCII digits whatever the device locale.
     */
    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
