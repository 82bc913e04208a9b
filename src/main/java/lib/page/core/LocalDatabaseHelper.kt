/*
 * Copies a bundled SQLCipher database from the app's assets into the app data folder when the
 * version saved in Prefs is missing or older than dbVer, then opens it with the configured
 * password and answers read queries as Cursors. The constructor loads the native libraries and
 * opens the database, and getOrCreate keeps one shared instance. Item queries share column and
 * join fragments that link item_list through mapping to items and category_list. Category filters
 * come from WIndexStore, and ordering comes from UserSettings on every call. Returned cursors are
 * not closed here, so callers must close them.
 */
package lib.page.core

import android.database.Cursor
import android.database.sqlite.SQLiteException
import lib.page.core.util.CLog
import lib.wordbit.data.Item
import lib.wordbit.data.user.LearnLevelStore
import lib.wordbit.data.user.UserSettings
import lib.wordbit.data.user.WIndexStore
import net.sqlcipher.database.SQLiteDatabase
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

/**
 * 데이터베이스에서 값을 읽어온다.
 * 파일시스템에 데이터베이스 파일을 복사.
 *
 */
class LocalDatabaseHelper(private val dbName: String, private val dbVer: Int) {
    /**
     * Assigned only inside openDatabase; isDbOpen reports whether that assignment has happened.
     */
    lateinit var db: SQLiteDatabase
    lateinit var dbFile: File
    /**
     * Holds the same object as db, so writes and reads go through one connection.
     */
    lateinit var writableDatabase: SQLiteDatabase
    private val categoryListTable = "category_list"
    private val itemsListTable = "items_list"
    private val itemsTable = "items"
    private val mimeTypeTable = "mime_type"
    private val versionKey = "version"
    /**
     * The item_list.pos column is aliased to pos so cursor readers find it under that name;
     * unprefixed names resolve across the joined tables.
     */
    private val itemColumns = " item_id, item_list.pos AS pos, abc_pos, mimetype_id, content, data, skip_flag"
    private val categoryColumns = " category_list.title AS category_title, category_list.id AS category_id, category_list.pos AS category_pos, category_list.count AS category_count"
    private val allColumns = "$itemColumns, $categoryColumns"

    /**
     * Inner joins: an item_list row appears only if it has a mapping row, a matching items row and
     * a category_list row; the list id is mapped to the items row that holds the content.
     */
    private val mappingJoin = " INNER JOIN mapping ON item_list.item_id = mapping.list_item_id"
    private val itemsJoin = " INNER JOIN items ON mapping.new_item_id = items.id"
    private val categoryJoin = " INNER JOIN category_list ON item_list.category_id = category_list.id"
    private val mimetypeJoin = " INNER JOIN mimetype ON mimetype.id = items.mimetype_id"

    /**
     * Starts with a space, so it can be appended directly after "item_list" in the FROM clause.
     */
    private val joinClause = "$mappingJoin$itemsJoin$categoryJoin"

    val isDbOpen: Boolean
        get() = this::db.isInitialized

    init {
        CLog.w("WordbitDBHelper Init")
        // The native libraries must be loaded before openOrCreateDatabase in openDatabase can open
        // the encrypted file.
        SQLiteDatabase.loadLibs(AppContext.getContext())
        openDatabase()
    }

    // 앱에 포함된 데이터베이스 파일을 설치폴더로 복사한다.
    private fun openDatabase() {
        val DB_PATH = AppContext.getContext().applicationInfo.dataDir + "/databases/" + dbName

        // 현재 데이터베이스가 최신 버전인지 확인한다
        if (!isVersionUpToDate()) {
            CLog.w("DBTAG", "DB_PATH :: $DB_PATH")
            try {

                // The asset copy replaces any file already at DB_PATH, because FileOutputStream
                // truncates an existing file.
                val ins = AppContext.getContext().assets.open("databases/$dbName")
                // Creates the databases folder when it does not exist yet, for example on first
                // install.
                File(DB_PATH).parentFile?.mkdirs()
                val outs = FileOutputStream(File(DB_PATH))
                ins.use { outs.use { copyStream(ins, outs) } }
                //최신 DB 파일명과 버전을 저장한다.
                Prefs.putString("WORDBIT_DB", dbName)
                // Runs only after the copy finishes; if the copy throws, the version is not stored
                // and the next launch tries the copy again.
                Prefs.putInt("WORDBIT_DB_VER", dbVer)
            } catch (e: Exception) {
                // After a failure, the code still opens whatever file is at DB_PATH;
                // openOrCreateDatabase creates a new file if none is there.
                e.printStackTrace()
            }
        }
        dbFile = File(DB_PATH)
        db = SQLiteDatabase.openOrCreateDatabase(dbFile, RocksmithGlobals.config.dbPassword, null, null, null)
        CLog.d("DBTAG_DELI", "EXIST :: ${dbFile.exists()}")
        // 쓰기가 가능한 데이터베이스 객체 생성.
        writableDatabase = db
    }

    // 현재 데이터베이스가 최신 버전인지 확인한다
    fun isVersionUpToDate(): Boolean {

        //version 번호 들어가 있는지 확인
        CLog.d("version : $dbVer")
        // A -1 result means no version was ever recorded, so the copy runs.
        val installedDB = Prefs.getInt("WORDBIT_DB_VER", -1)
        if (installedDB == -1) {
            return false
        }

        // Example: stored 3 and dbVer 4 gives false and a fresh copy; stored 4 or 5 gives true, so
        // a lower dbVer never triggers a copy.
        return if (installedDB < dbVer) {
            false
        } else true

    }

    @Throws(IOException::class)
    private fun copyStream(ins: InputStream, outs: OutputStream) {
        val bis = BufferedInputStream(ins)
        val bos = BufferedOutputStream(outs)
        // read returns -1 at end of stream, and the loop stops on any non-positive count.
        val byteArray = ByteArray(4096)
        while (true) {
            val read = bis.read(byteArray)
            if (read <= 0) {
                break
            }
            bos.write(byteArray, 0, read)
        }
        // The buffered output is flushed before closing so the last partial block reaches the
        // file.
        bos.flush()
        bos.close()
        bis.close()
        outs.close()
        ins.close()
    }

    fun queryCategories(): Cursor {
        val db = db
        // Categories come back in their stored pos order.
        val sql = String.format(Locale.US, "SELECT $categoryColumns  FROM $categoryListTable  ORDER BY pos ASC")
        return db.rawQuery(sql, null)
    }

    @Synchronized
    fun queryAllItems(): Cursor {
        // The selected category ids are inserted as a raw comma list into IN, and skipped rows are
        // left out; the ASC suffix applies only to the last sort key.
        val sql = String.format(Locale.US, "SELECT $allColumns  FROM item_list$joinClause WHERE category_id IN ( ${WIndexStore.getSelectedCategoryIds()} )  AND skip_flag=0  ORDER BY ${buildOrderBy()} ASC")
        return db.rawQuery(sql, null)
    }

    @Synchronized
    fun queryItemsFromPosition(startPos: Int, count: Int): Cursor {
        // Inclusive paging: rows at or after startPos on the active position column (abc_pos or
        // pos), capped at count rows.
        val sql = String.format(Locale.US, "SELECT $allColumns  FROM item_list$joinClause WHERE category_id IN ( ${WIndexStore.getSelectedCategoryIds()} )  AND (${getPosColumn()} >= $startPos)  AND skip_flag=0  ORDER BY ${buildOrderBy()} ASC LIMIT $count ")
        return db.rawQuery(sql, null)
    }

    @Synchronized
    fun queryRandomItem(): Cursor {
        // Picks one non-skipped item at random from the selected categories.
        val sql = String.format(Locale.US, "SELECT $allColumns  FROM item_list $joinClause WHERE category_id IN ( ${WIndexStore.getSelectedCategoryIds()} )  AND skip_flag=0  ORDER BY RANDOM() LIMIT 1")
        return db.rawQuery(sql, null)
    }

    @Synchronized
    fun queryRandomItems(noteItem: Item, count: Int): Cursor {
        val word = noteItem.content
        // A categoryId of 0 makes the query use the current item's category instead; the !! throws
        // if there is no current item.
        val isTmp = noteItem.categoryId == 0
        val categoryId: Int = (when (isTmp) {
            true -> {
                val item = UserItemStore.getCurrentItem()
                item!!.categoryId
            }
            false -> noteItem.categoryId
        })
        // Excludes the item itself by item_id but does not filter on skip_flag.
        val sql = String.format(Locale.US, "SELECT $allColumns  FROM item_list $joinClause WHERE item_list.item_id != ${noteItem.itemId}  AND category_id = $categoryId  ORDER BY random()  LIMIT $count")
        return db.rawQuery(sql, null)
    }

    @Synchronized
    fun searchItems(keyword: String): Cursor {
        var keyword = keyword
        // Single quotes are doubled for the SQL literal. Percent signs are doubled because
        // String.format turns %% back into %, so a keyword "50%" becomes the pattern '%50%%', and
        // its % still acts as a LIKE wildcard.
        keyword = keyword.replace("'", "''")
        keyword = keyword.replace("%", "%%")
        val sql = String.format(Locale.US, " SELECT $allColumns  FROM item_list$joinClause WHERE content LIKE '%%$keyword%%' ORDER BY category_pos")
        return db.rawQuery(sql, null)
    }

    @Synchronized
    @Throws(SQLiteException::class)
    fun queryItemById(itemId: Int): Cursor {
        var sql = String.format(
            Locale.US,
            " SELECT $allColumns  FROM item_list$joinClause WHERE item_id = $itemId LIMIT 1"
        )
        var cursor = db.rawQuery(sql, null)
        // When nothing matches as a list id, a second query treats itemId as an items id and maps
        // it back to a list id through mapping. Its left joins return the row even without an
        // item_list or category row, with those columns null.
        if (cursor.count == 0) {
            sql = String.format(Locale.US, "SELECT ifnull(item_id, items.id) item_id,  item_list.pos AS pos, abc_pos, mimetype_id, content, data, skip_flag,  category_list.title AS category_title, category_list.id AS category_id, category_list.pos AS category_pos, category_list.count AS category_count  \nFROM ( SELECT ifnull(mapping.list_item_id, items.id) id, mimetype_id, content, data, skip_flag\n FROM items LEFT OUTER JOIN mapping on items.id = mapping.new_item_id  \n WHERE id = $itemId LIMIT 1) AS items  \n LEFT OUTER JOIN item_list  ON item_list.item_id = items.id  \n LEFT OUTER  JOIN category_list ON item_list.category_id = category_list.id ")
            cursor = db.rawQuery(sql, null)
        }
        return cursor
    }

    @Synchronized
    @Throws(SQLiteException::class)
    fun queryItemByNewId(newItemId: Int): Cursor {
        // Matches on items.id, the mapped content id, rather than the list item_id.
        val sql = String.format(Locale.US, " SELECT $allColumns  FROM item_list$joinClause WHERE items.id = $newItemId LIMIT 1")
        return db.rawQuery(sql, null)
    }

    @Synchronized
    fun queryItemIdsByCategory(categoryId: Int): Cursor {
        // Returns ids only and includes skipped items.
        val sql = String.format(Locale.US, "SELECT item_id  FROM item_list $joinClause WHERE category_id IN ( $categoryId )  ORDER BY ${buildOrderBy()} ASC ")
        return db.rawQuery(sql, null)
    }

    @Synchronized
    fun queryActiveItems(): Cursor {
        // Same filter as queryAllItems, but it returns category_id directly and no category_list
        // columns.
        val sql = String.format(Locale.US, "SELECT item_id, category_id, item_list.pos AS pos, abc_pos, mimetype_id, content, data, skip_flag  FROM item_list $joinClause WHERE category_id IN ( ${WIndexStore.getSelectedCategoryIds()}  )  AND skip_flag=0  ORDER BY ${buildOrderBy()} ASC ")
        return db.rawQuery(sql, null)
    }

    @Synchronized
    @Throws(SQLiteException::class)
    fun queryItemInCategory(categoryId: Int, itemId: Int): Cursor {
        val sql = String.format(Locale.US, "SELECT $allColumns  FROM item_list$joinClause WHERE category_id = $categoryId AND item_id = $itemId LIMIT 1", null)
        return db.rawQuery(sql, null)
    }

    @Synchronized
    fun queryItemAtOffset(pos: Int, offset: Int): Cursor {
        // Strictly after pos, then skips offset rows: pos 10 with offset 2 gives the third active
        // item after 10. ASC is applied to each sort key here.
        val sql = String.format(Locale.US, " SELECT $allColumns  FROM item_list$joinClause WHERE category_id IN ( ${WIndexStore.getSelectedCategoryIds()} )  AND ${getPosColumn()} > $pos  AND skip_flag=0  ORDER BY ${buildOrderBy("ASC")}  LIMIT 1  OFFSET $offset")
        return db.rawQuery(sql, null)
    }

    @Synchronized
    fun queryLastItemId(categoryId: Int): Int {
        // Uses only item_list, so it ignores skip_flag and mapping; returns -1 for an empty
        // category.
        val sql = String.format(Locale.US, "SELECT item_id FROM item_list WHERE category_id=%d ORDER BY pos DESC LIMIT 1;", categoryId)
        val cursor = db.rawQuery(sql, null)
        // An empty cursor is closed before -1 is returned.
        if (cursor == null || cursor.count == 0) {
            cursor?.close()
            return -1
        }
        cursor.moveToFirst()
        val itemId = cursor.getInt(0)
        cursor.close()
        return itemId
    }

    @Synchronized
    fun queryLastItemIdQuiet(categoryId: Int): Int {
        try {
            val sql = "SELECT item_id FROM item_list WHERE category_id=$categoryId ORDER BY pos DESC LIMIT 1"
            // Unlike queryLastItemId, it catches any failure and reports it as -1.
            val cursor = db.rawQuery(sql, null)
            // An empty result makes getInt throw, which is caught and reported as -1 instead; the
            // cursor is closed either way.
            cursor.use {
                cursor.moveToFirst()
                return cursor.getInt(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }
    }

    @Synchronized
    fun migrateDeleteFlag(): Boolean {

        CLog.d("alterColumnDeleteFlagNoEnc()")
        try {
            // The progress and learn-level loads happen inside the transaction, before the skip
            // flags are written.
            db.beginTransaction()
            CLog.i("alterColumnDeleteFlagNoEnc() beginTransaction")

            CLog.i("call loadProgressInfo() in alterColumnDeleteFlagNoEnc")
            WIndexStore.loadProgressInfo()
            LearnLevelStore.loadLearnLevels()

            // 맵핑테이블로 skip_flag 업데이트
            markSkippedItems(db)
            // The transaction is marked successful only after every update runs; on any exception
            // the method returns false and endTransaction rolls the updates back.
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            CLog.w("alterColumnDeleteFlagNoEnc() Exception during update LearnLevel : " + e.message)
            return false
        } finally {
            // Runs on both the success and failure paths, so the transaction is always ended.
            db.endTransaction()
            CLog.i("alterColumnDeleteFlagNoEnc() endTransaction")
        }
        return true
    }

    fun markSkippedItems(db: SQLiteDatabase) {
        val learnLevel = LearnLevelStore

        val skipStatusId = 3
        // Collects the list item ids whose learn level is 3; only these get skip_flag set.
        val skipableItemIds: List<Int> = learnLevel.getItemIdsByLevel(skipStatusId)

        for (id in skipableItemIds) {
            // The list id is converted to its items id through mapping, and one UPDATE runs per
            // id. The writes use the passed db, which is the transaction's connection when called
            // from migrateDeleteFlag.
            val sql = String.format(Locale.US, "Update items set skip_flag=1 WHERE items.id = ( SELECT new_item_id FROM mapping WHERE mapping.list_item_id = $id)")
            db.execSQL(sql)
        }
    }

    fun queryFirstItemId(categoryId: Int): Int {
        // Same as queryLastItemId but ascending, so it returns the lowest-pos item id or -1.
        val sql = String.format(Locale.US, "SELECT item_id FROM item_list WHERE category_id=%d ORDER BY pos ASC LIMIT 1;", categoryId)
        val cursor = db.rawQuery(sql, null)
        if (cursor == null || cursor.count == 0) {
            cursor?.close()
            return -1
        }
        cursor.moveToFirst()
        val itemId = cursor.getInt(0)
        cursor.close()
        return itemId
    }

    fun queryFirstItemInCategory(categoryId: Int): Cursor {
        val sql = String.format(
            Locale.US,
            "SELECT $allColumns  FROM item_list $joinClause WHERE category_id IN ( $categoryId )  AND skip_flag=0  ORDER BY ${buildOrderBy()} ASC  LIMIT 1"
        )
        // Unlike queryFirstActiveItem, this method is not synchronized and passes the id inline
        // rather than as a bound argument.
        return db.rawQuery(sql, null)
    }

    //현재 카테고리의 첫번째 아이템.  (학습상태가 둘다충분히 학습이면 => 불러오는 데이터가 없다)
    @Synchronized
    fun queryFirstActiveItem(categoryId: Int): Cursor {
        val sql = String.format(
            Locale.US,
            "SELECT $allColumns  FROM item_list$joinClause WHERE category_id = ?  AND skip_flag=0  ORDER BY ${buildOrderBy()} LIMIT 1"
        )
        // The category id is bound to the ? placeholder; with no direction suffix the order
        // defaults to ascending.
        return db.rawQuery(sql, arrayOf(categoryId.toString()))
    }

    fun queryCategoriesByIds(selection: String): Cursor {
        val db = db
        // The selection string is inserted as-is into the IN list, for example "1,4,7".
        val sql = String.format(Locale.US, "SELECT $categoryColumns  FROM $categoryListTable  WHERE id IN ( $selection )")
        return db.rawQuery(sql, null)
    }

    fun queryAdjacentItem(direction: Direction, item: Item): Cursor {

        // NEXT looks for larger positions in ascending order, and PREV for smaller ones in
        // descending order. For pos 10 and PREV, the nearest row below 10 comes first.
        val compareOperator = if (Direction.NEXT == direction) ">" else "<"
        val orderBy = if (Direction.NEXT == direction) "ASC" else "DESC"

        val pos = item.getPos()
        // item_list is filtered in a subquery and aliased back to item_list, so the shared
        // joinClause still resolves its column names.
        val sql = String.format(Locale.US, "SELECT $allColumns  FROM (SELECT * FROM item_list WHERE ${getPosColumn()} $compareOperator $pos) AS item_list $joinClause WHERE category_id IN ( ${WIndexStore.getSelectedCategoryIds()} )  AND skip_flag=0  ORDER BY ${buildOrderBy(orderBy)} LIMIT 1")
        return db.rawQuery(sql, null)
    }

    @Synchronized
    fun queryOrigin(id: Int): Cursor {
        val db = db
        val sql = String.format(Locale.US, "SELECT id, part, era, mean  FROM origin  WHERE id = $id")
        return db.rawQuery(sql, null)
    }

    @Synchronized
    fun queryConjugation(id: Int): Cursor {
        val db = db
        val sql = String.format(Locale.US, "SELECT id, verb, data  FROM conju  WHERE id = $id")
        return db.rawQuery(sql, null)
    }

    fun queryInfoboxes(): Cursor {
        val db = db
        val sql = String.format(Locale.US, "SELECT id, reference, app_language  FROM infobox ")
        return db.rawQuery(sql, null)
    }

    fun queryMimetypes(): Cursor {
        val db = db
        val sql = String.format(Locale.US, "SELECT id, type  FROM mimetype ")
        return db.rawQuery(sql, null)
    }

    enum class Direction {
        NEXT, PREV;
    }

    /**
     * In category order the direction is added to both keys, so "DESC" sorts categories and the
     * positions inside them in reverse.
     */
    private fun buildOrderBy(sc: String = ""): String {
        return when (UserSettings.isAlphabeticalOrder()) {
            true -> "item_list.abc_pos $sc"
            false -> "category_list.pos $sc, item_list.pos $sc"
        }
    }

    private fun getPosColumn(): String {
        // Must match buildOrderBy, so the position comparisons run on the same column the results
        // are sorted by.
        return when (UserSettings.isAlphabeticalOrder()) {
            true -> "item_list.abc_pos"
            false -> "item_list.pos"
        }
    }

    companion object {
        private var instance: LocalDatabaseHelper? = null

        /**
         * The first call builds the helper from config and opens the database; later calls return
         * that same instance.
         */
        fun getOrCreate(): LocalDatabaseHelper {
            if (instance == null) {
                instance = LocalDatabaseHelper(RocksmithGlobals.config.dbName, RocksmithGlobals.config.dbVersion)
            }
            return instance!!
        }
    }
}
