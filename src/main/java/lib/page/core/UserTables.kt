package lib.page.core

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.Hashtable

/**
 * A table of user.db, created at its current columns. Each upgrade step that names the table
 * calls upgrade(), which creates it when missing and adds the columns an older file lacks.
 */
open class UserTable(protected val helper: SQLiteOpenHelper, val name: String, private vararg val columns: String) {

    /**
     * Columns are full definitions such as "item_id INTEGER PRIMARY KEY". IF NOT EXISTS leaves an
     * existing table as it is, whatever columns it has.
     */
    fun createTable(db: SQLiteDatabase) = db.execSQL("CREATE TABLE IF NOT EXISTS $name (${columns.joinToString()})")

    fun upgrade(db: SQLiteDatabase) {
        createTable(db)
        val present = db.rawQuery("PRAGMA table_info($name)", null).use { c -> List(c.count) { c.moveToNext(); c.getString(1) } }
        // The first word of a definition is the column name. SQLite refuses ADD COLUMN with
        // PRIMARY KEY or UNIQUE, so such columns must already exist.
        columns.filter { it.substringBefore(' ') !in present }.forEach { db.execSQL("ALTER TABLE $name ADD COLUMN $it") }
    }

    /**
     * The index name joins the table and the columns. For example, index(db, "category_id") on
     * favorite is named favorite_category_id.
     */
    protected fun index(db: SQLiteDatabase, vararg on: String) =
        db.execSQL("CREATE INDEX IF NOT EXISTS ${name}_${on.joinToString("_")} ON $name (${on.joinToString()})")
}

/** Bookmarked items. */
class Favorite(helper: SQLiteOpenHelper) :
    UserTable(helper, "favorite", "item_id INTEGER PRIMARY KEY", "category_id INTEGER", "content TEXT", "created_at INTEGER") {
    fun migrateV13(db: SQLiteDatabase) = upgrade(db)
}

/** The item reached in each category, before category_progress (v23). */
class Progress(helper: SQLiteOpenHelper) :
    UserTable(helper, "progress", "category_id INTEGER PRIMARY KEY", "item_id INTEGER", "updated_at TEXT")

/** info: study statistics, one row a stat (mime_total_count, mime_today_count with its day, mime_quiz with the max combo). */
class TableSinceV10(helper: SQLiteOpenHelper) :
    UserTable(helper, "info", "_id INTEGER PRIMARY KEY AUTOINCREMENT", "name TEXT UNIQUE", "value TEXT", "extra TEXT") {

    /** v10 starts the total from the items learned so far. */
    fun updateDataV10(db: SQLiteDatabase) {
        createTable(db)
        // name is UNIQUE, so OR IGNORE keeps an existing total. A rerun does not reset it to the
        // count of learn.
        db.execSQL("INSERT OR IGNORE INTO info (name, value) SELECT ?, count(*) FROM learn", arrayOf(TOTAL))
    }

    fun migrateV12(db: SQLiteDatabase) = upgrade(db)

    /** One more item learned: the total and the day's count (which restarts on a new day). */
    fun countLearned(day: String) {
        val db = helper.writableDatabase
        // This seeds both rows on first use. Rows that already exist keep their values.
        db.execSQL("INSERT OR IGNORE INTO info (name, value, extra) VALUES (?, 0, NULL), (?, 0, ?)", arrayOf(TOTAL, TODAY, day))
        db.execSQL("UPDATE info SET value = value + 1 WHERE name = ?", arrayOf(TOTAL))
        // Example: with extra equal to day and value 4, the count becomes 5. On a new day it
        // becomes 1, and extra takes the new day.
        db.execSQL("UPDATE info SET value = CASE WHEN extra = ? THEN value + 1 ELSE 1 END, extra = ? WHERE name = ?", arrayOf(day, day, TODAY))
    }

    private companion object {
        const val TOTAL = "mime_total_count"
        const val TODAY = "mime_today_count"
    }
}

/** The words searched for, newest last. */
class TableSinceV11(helper: SQLiteOpenHelper) :
    UserTable(helper, "search_history", "_id INTEGER PRIMARY KEY AUTOINCREMENT", "word TEXT UNIQUE", "created_at INTEGER")

/** key_value: the user's settings and preferences, one row a key. */
class KeyValueTable(helper: SQLiteOpenHelper) :
    UserTable(helper, "key_value", "key TEXT PRIMARY KEY", "value TEXT", "type TEXT") {

    /** Settings kept in the app's preferences before v16 ("setting_…" keys) move into the table, where not yet there. */
    fun migrateData(db: SQLiteDatabase) {
        // Null values are skipped. Other values are stored through toString(), so true is stored
        // as "true".
        for ((key, value) in Prefs.all()) {
            if (key.startsWith("setting_") && value != null)
                // OR IGNORE keeps a value already in the table rather than the preference's.
                db.execSQL("INSERT OR IGNORE INTO key_value (key, value, type) VALUES (?, ?, ?)", arrayOf(key, value.toString(), "setting"))
        }
    }

    fun getAllRecords(): ArrayList<Hashtable<String, String>> = records(null)

    fun getRecordByKey(key: String): Hashtable<String, String>? = records("key = ?", key).firstOrNull()

    /**
     * With where null, every row is returned. Each row becomes a column-to-text map. NULL columns
     * are left out because Hashtable refuses null values.
     */
    private fun records(where: String?, vararg args: String) =
        helper.readableDatabase.query(name, null, where, args, null, null, null).use { c ->
            ArrayList(List(c.count) { c.moveToNext(); Hashtable<String, String>().apply { c.columnNames.forEachIndexed { i, n -> c.getString(i)?.let { put(n, it) } } } })
        }

    fun putSetting(key: String, value: String) = put(key, value, "setting")

    fun putPreference(key: String, value: String) = put(key, value, "preference")

    private fun put(key: String, value: String, type: String) {
        // CONFLICT_REPLACE overwrites the row with the same key, including its type.
        helper.writableDatabase.insertWithOnConflict(name, null, ContentValues().apply {
            put("key", key); put("value", value); put("type", type)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }
}

/** category_progress: the item last reached in each category. */
class CategoryProgressTable(helper: SQLiteOpenHelper) :
    UserTable(helper, "category_progress", "category_id INTEGER PRIMARY KEY", "item_id INTEGER", "content TEXT", "updated_at TEXT") {

    fun updateProgress(categoryId: Int, itemId: Int, content: String?, time: String) {
        // There is one row per category, and CONFLICT_REPLACE replaces the earlier progress. A
        // null content is stored as NULL.
        helper.writableDatabase.insertWithOnConflict(name, null, ContentValues().apply {
            put("category_id", categoryId); put("item_id", itemId); put("content", content); put("updated_at", time)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }
}
