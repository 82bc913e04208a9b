package lib.page.core

import android.database.sqlite.SQLiteOpenHelper
import org.json.JSONObject

/** Statements run on a helper's database; a row comes back as a JSON object of its columns. */
object SqlHelper {
    /** The first row of the query, or null when it has none. */
    @JvmStatic
    fun queryRow(helper: SQLiteOpenHelper, sql: String): JSONObject? =
        helper.readableDatabase.rawQuery(sql, null).use { c ->
            if (!c.moveToFirst()) null
            else JSONObject().apply { c.columnNames.forEachIndexed { i, n -> put(n, c.getString(i)) } }
        }

    /**
     * Same row as queryRow: every column is read as text, and a NULL column is absent from the
     * object because put drops null values.
     */
    @JvmStatic
    fun queryOne(helper: SQLiteOpenHelper, sql: String): JSONObject? = queryRow(helper, sql)

    /**
     * For statements that return no rows.
     */
    @JvmStatic
    fun execute(helper: SQLiteOpenHelper, sql: String) = helper.writableDatabase.execSQL(sql)
}
