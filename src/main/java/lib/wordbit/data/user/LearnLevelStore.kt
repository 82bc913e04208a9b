package lib.wordbit.data.user

import android.database.sqlite.SQLiteDatabase
import lib.wordbit.data.Item

/**
 * The level the user gave each item (learn_level: 1 unknown, 2 uncertain, 3 learned) and the
 * bookmarks (favorite), which count as the level LearnLevelRegistry.LevelIds.getFavoriteId().
 */
object LearnLevelStore {
    private val favoriteId get() = LearnLevelRegistry.LevelIds.getFavoriteId()
    /**
     * Each use asks the helper for its writable database again.
     */
    private val db: SQLiteDatabase get() = UserDbHelper.getInstance().writableDatabase

    class ReviewEntry(val itemId: Int, val category: Int)

    /**
     * Arguments are bound as strings. The cursor is read from first row to last, with one
     * moveToNext per element.
     */
    private fun ints(sql: String, vararg args: Any): List<Int> =
        db.rawQuery(sql, args.map { it.toString() }.toTypedArray()).use { c -> List(c.count) { c.moveToNext(); c.getInt(0) } }

    /** Item id to level. */
    fun loadLearnLevels(): Map<Int, Int> =
        db.rawQuery("SELECT item_id, level FROM learn_level", null).use { c -> List(c.count) { c.moveToNext(); c.getInt(0) to c.getInt(1) }.toMap() }

    /**
     * Bookmarks come oldest first by bookmark time; levels come oldest first by their last level
     * change.
     */
    fun getItemIdsByLevel(level: Int): List<Int> =
        if (level == favoriteId) ints("SELECT item_id FROM favorite ORDER BY created_at")
        else ints("SELECT item_id FROM learn_level WHERE level = ? ORDER BY updated_at", level)

    /**
     * Counts by loading every id of the level.
     */
    fun getLevelCount(level: Int) = getItemIdsByLevel(level).size

    /** The items of the learn level studied (LearningSettings.learnLevel()). */
    fun levels(): List<Int> = getItemIdsByLevel(LearningSettings.learnLevel())

    /** The items given a level between two times (ms). */
    fun countBetween(from: Long, to: Long) = ints("SELECT count(*) FROM learn_level WHERE updated_at >= ? AND updated_at < ?", from, to)[0]

    /** 1 unknown, 2 uncertain, 3 learned; 0 when the item has none. */
    fun getLearnLevel(itemId: Int) = ints("SELECT level FROM learn_level WHERE item_id = ?", itemId).firstOrNull() ?: 0

    /**
     * For the favorite id this checks the bookmark, not the level, so an item can have a level and
     * a bookmark at once.
     */
    fun contains(level: Int, itemId: Int) =
        if (level == favoriteId) isBookmarked(itemId) else getLearnLevel(itemId) == level

    /** Gives the item a level (the item has one at most), or bookmarks it. */
    fun addItem(level: Int, item: Item) {
        // Each write stamps the current time, so giving an item a level again moves it to the end
        // of getItemIdsByLevel.
        if (level == favoriteId) {
            db.execSQL("INSERT OR REPLACE INTO favorite (item_id, category_id, content, created_at) VALUES (?, ?, ?, ?)",
                arrayOf(item.itemId, item.categoryId, item.content, System.currentTimeMillis()))
        } else {
            db.execSQL("INSERT OR REPLACE INTO learn_level (item_id, level, category_id, updated_at) VALUES (?, ?, ?, ?)",
                arrayOf<Any>(item.itemId, level, item.categoryId, System.currentTimeMillis()))
        }
    }

    fun removeItem(level: Int, itemId: Int) {
        // For a level, the row is deleted only while the item still has that level. An item given
        // another level since keeps that level.
        if (level == favoriteId) db.execSQL("DELETE FROM favorite WHERE item_id = ?", arrayOf(itemId))
        else db.execSQL("DELETE FROM learn_level WHERE item_id = ? AND level = ?", arrayOf(itemId, level))
    }

    /**
     * Reads the given source's database, not the store's own db.
     */
    fun isBookmarked(source: UserDataSource, itemId: Int) =
        source.helper.readableDatabase.rawQuery("SELECT 1 FROM favorite WHERE item_id = ?", arrayOf("$itemId")).use { it.count > 0 }

    fun isBookmarked(itemId: Int) = isBookmarked(UserDataSource.Holder.getDefault(), itemId)

    fun getBookmarkCount() = getLevelCount(favoriteId)

    /** Bookmarks the item, or removes its bookmark; true when it is now bookmarked. */
    fun toggleBookmark(item: Item): Boolean {
        // The current state is read first and then flipped; the return value is the new state.
        val bookmarked = !isBookmarked(item.itemId)
        if (bookmarked) addItem(favoriteId, item) else removeItem(favoriteId, item.itemId)
        return bookmarked
    }

    fun toggle(item: Item) = toggleBookmark(item)

    /** The latest n items to review: the unknown and uncertain ones and the bookmarks, category = their level. */
    fun getReviewItems(n: Int): ArrayList<ReviewEntry> =
        db.rawQuery(
            "SELECT item_id, level, updated_at AS t FROM learn_level WHERE level IN (?, ?) " +
                "UNION ALL SELECT item_id, ?, created_at AS t FROM favorite ORDER BY t DESC LIMIT ?", arrayOf("1", "2", "$favoriteId", "$n")
        ).use { c -> ArrayList(List(c.count) { c.moveToNext(); ReviewEntry(c.getInt(0), c.getInt(1)) }) }
}
