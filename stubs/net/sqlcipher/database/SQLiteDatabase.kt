// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (android-database-sqlcipher), whose
// native library cannot load on a JVM: it opens the file with android.database.sqlite, so the
// content database is a plain SQLite file (an empty password) and no key is applied.
package net.sqlcipher.database

import android.database.Cursor
import java.io.File
import android.database.sqlite.SQLiteDatabase as PlainDatabase

class SQLiteDatabase private constructor(private val db: PlainDatabase) {

    fun rawQuery(sql: String, selectionArgs: Array<String>?): Cursor = db.rawQuery(sql, selectionArgs)

    fun execSQL(sql: String) = db.execSQL(sql)

    fun beginTransaction() = db.beginTransaction()

    fun setTransactionSuccessful() = db.setTransactionSuccessful()

    fun endTransaction() = db.endTransaction()

    companion object {
        /** SQLCipher loads its native library here; android.database.sqlite needs none. */
        @JvmStatic
        fun loadLibs(context: android.content.Context) {}

        // Hook and error handler are ignored here, unlike SQLCipher, which calls them.
        @JvmStatic
        fun openOrCreateDatabase(file: File, password: String, factory: Any?, hook: Any?, errorHandler: Any?): SQLiteDatabase =
            SQLiteDatabase(PlainDatabase.openOrCreateDatabase(file, null))
    }
}
