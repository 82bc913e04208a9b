package lib.wordbit.data.user

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import lib.page.core.UserTable

/** learn_level: the level the user gave an item (LearnLevelStore: 1 unknown, 2 uncertain, 3 learned). */
class LearnLevel(helper: SQLiteOpenHelper) :
    UserTable(helper, "learn_level", "item_id INTEGER PRIMARY KEY", "level INTEGER", "category_id INTEGER", "updated_at INTEGER") {
    /**
     * Both names run the same upgrade(db) on this table.
     */
    fun alterTable(db: SQLiteDatabase) = upgrade(db)
    fun migrateV13(db: SQLiteDatabase) = upgrade(db)
}

/** Items due for review, by level and date. */
class Review(helper: SQLiteOpenHelper) :
    UserTable(helper, "review", "_id INTEGER PRIMARY KEY AUTOINCREMENT", "item_id INTEGER", "level INTEGER", "date TEXT") {
    fun createIndexes(db: SQLiteDatabase) = index(db, "item_id")
    fun createIndex(db: SQLiteDatabase) = index(db, "date")

    /** v6: a review's level follows the item's learn level. */
    fun updateData(db: SQLiteDatabase) {
        upgrade(db)
        // The IN filter keeps the level of reviews whose item has no learn_level row. Without it
        // the scalar subquery yields NULL and overwrites that level.
        db.execSQL("UPDATE review SET level = (SELECT level FROM learn_level WHERE learn_level.item_id = review.item_id) WHERE item_id IN (SELECT item_id FROM learn_level)")
    }
}

/** learn: one row each time an item is learned (LearningSettings.saveRecord), with where and when. */
class Learn(helper: SQLiteOpenHelper) :
    UserTable(helper, "learn", "_id INTEGER PRIMARY KEY AUTOINCREMENT", "item_id INTEGER", "category_id INTEGER", "stage TEXT", "place TEXT", "created_at INTEGER") {
    fun createIndex(db: SQLiteDatabase) = index(db, "created_at")
    fun migrateV5(db: SQLiteDatabase) = upgrade(db)
    fun migrateV7(db: SQLiteDatabase) = upgrade(db)
    fun migrateV8(db: SQLiteDatabase) = upgrade(db)
    fun migrateV9(db: SQLiteDatabase) = upgrade(db)
    fun migrateV14(db: SQLiteDatabase) = upgrade(db)
    fun migrateV19(db: SQLiteDatabase) = upgrade(db)
}

/** The items of each review date. */
class ReviewItem(helper: SQLiteOpenHelper) :
    UserTable(helper, "review_item", "_id INTEGER PRIMARY KEY AUTOINCREMENT", "date_id INTEGER", "item_id INTEGER")

/** date_review: review dates ("yyyyMMdd") and their interval type; also the review screen's modes. */
class ReviewModes(helper: SQLiteOpenHelper) :
    UserTable(helper, "date_review", "_id INTEGER PRIMARY KEY AUTOINCREMENT", "date TEXT", "type INTEGER", "count INTEGER", "flag INTEGER") {

    /**
     * Returns every date_review row, unsorted. The caller owns the Cursor and must close it.
     */
    fun queryDateRows(db: SQLiteDatabase): Cursor = db.rawQuery("SELECT * FROM date_review", null)

    object DateTable {
        @JvmField val COLUMNS = Columns()
    }

    /**
     * These names must stay equal to the columns declared in the constructor above.
     */
    class Columns {
        val idColumn = "_id"
        val dateColumn = "date"
        val typeColumn = "type"
        val countColumn = "count"
        val flagColumn = "flag"
    }

    class Intervals {
        val daily = 1
        val weekly = 2
        val monthly = 3
    }

    /** The review dialog's choices besides the learn levels (1, 2, 3 and the favourites, 5). */
    class ReviewMode {
        fun allId() = 0
        fun intervalId() = 4
        fun settingsId() = 6
    }

    class DateRecord(val id: Int?, val date: String, val type: Int, val count: Int, val flag: Int)

    companion object {
        @JvmField val intervals = Intervals()
        @JvmField val reviewMode = ReviewMode()
    }
}
