/*
 * Checks the user SQLite database and the two bookmark databases under Robolectric. The tests
 * cover fresh creation at version 23, upgrading an older file, data surviving a reopen, and folder
 * and bookmark handling. Before each test the three database singletons are nulled and
 * UserSettings is reset, so each getInstance opens its database again. The strings helper runs raw
 * SQL and collects the first column of every row.
 */
package lib.wordbit.data.user

import android.database.sqlite.SQLiteDatabase
import lib.page.core.AppManager
import lib.page.core.DeletedBookmarkDatabase
import lib.page.core.WrongBookmarkDatabase
import lib.page.core.ItemRepository
import lib.page.core.Prefs
import lib.page.core.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserDatabaseTest {

    @Before
    fun fresh() {
        UserDbHelper.instance = null
        DeletedBookmarkDatabase.instance = null
        WrongBookmarkDatabase.instance = null
        UserSettings.reset()
    }

    /**
     * List(c.count) advances the cursor once per element before reading it, so rows come back in
     * query order, and use closes the cursor.
     */
    private fun SQLiteDatabase.strings(sql: String) = rawQuery(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    @Test
    fun createsEveryTableAtVersion23() {
        val db = UserDbHelper.getInstance().readableDatabase
        assertEquals(23, db.version)
        val tables = listOf("learn_level", "favorite", "review", "progress", "learn", "info", "search_history",
            "date_review", "review_item", "key_value", "category_progress")
        // Checks that every expected table is present; tables beyond the listed ones do not make
        // the test fail.
        assertTrue(db.strings("SELECT name FROM sqlite_master WHERE type = 'table'").containsAll(tables))
    }

    @Test
    fun upgradesAnOlderFile() {
        // The file is written before any helper opens it, so getInstance finds an existing
        // database and runs the upgrade path rather than creating one.
        val path = RuntimeEnvironment.getApplication().getDatabasePath("user.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(path, null).use { old ->
            old.execSQL("CREATE TABLE learn (_id INTEGER PRIMARY KEY, item_id INTEGER)")
            old.execSQL("CREATE TABLE date_review (_id INTEGER PRIMARY KEY, date TEXT, type INTEGER, count INTEGER, flag INTEGER)")
            old.execSQL("INSERT INTO date_review VALUES (1, '20240131', 1, 0, 0), (2, '20240131', 3, 0, 0)")
            // Version 14 marks the file as older than the current version 23.
            old.version = 14
        }
        Prefs.putString("setting_main_theme", "theme4") // kept in the preferences before v16

        // Opening the file triggers the upgrade. The date_review rows of types 1 and 3, which
        // started with the same date, come back with different dates, and the theme stored in the
        // preferences moves into the settings. The learn table also gains a created_at column, and
        // category_progress is created.
        val db = UserDbHelper.getInstance().readableDatabase
        assertEquals(listOf("20240201", "20240301"), db.strings("SELECT date FROM date_review ORDER BY _id"))
        assertEquals("theme4", UserSettings.getTheme())
        assertTrue("created_at" in db.rawQuery("SELECT * FROM learn", null).use { it.columnNames.toList() })
        assertTrue("category_progress" in db.strings("SELECT name FROM sqlite_master"))
    }

    @Test
    fun keepsSettingsProgressLevelsAndBookmarks() {
        UserSettings.setThemeName("theme7")
        val apple = ItemRepository.getItem(1)!!
        assertTrue(LearnLevelStore.toggleBookmark(apple))
        LearnLevelStore.addItem(2, apple)
        // Adding apple at level 1 after level 2 leaves it only at level 1, as the reopened store
        // later reports.
        LearnLevelStore.addItem(1, apple) // an item has one level
        // Records progress for category 1 at item 2. Category 2 gets no progress, so reading it
        // back after the reopen gives -1.
        UserDbHelper.getInstance().categoryProgressTable.updateProgress(1, 2, "banana", TimeUtil.getCurrentTime())

        UserDbHelper.instance = null // opened again from the file
        UserSettings.reset()
        assertEquals("theme7", UserSettings.getTheme())
        assertEquals(2, UserDbHelper.getInstance().getCurrentItemId(1))
        assertEquals(-1, UserDbHelper.getInstance().getCurrentItemId(2))
        assertEquals(1, LearnLevelStore.getLearnLevel(1))
        assertTrue(LearnLevelStore.contains(LearnLevelRegistry.LevelIds.getFavoriteId(), 1))
        assertEquals(listOf(1, 5), LearnLevelStore.getReviewItems(5).map { it.category }.sorted())
        // At this point toggle returns false for apple, and the bookmark count drops to 0.
        assertFalse(LearnLevelStore.toggle(apple))
        assertEquals(0, LearnLevelStore.getBookmarkCount())
    }

    @Test
    fun bookmarkDatabasesKeepFoldersAndBookmarks() {
        val deleted = DeletedBookmarkDatabase.getInstance()
        // New folders step by 40000: the first lands at 40000 and the second at 80000.
        assertEquals(40000, deleted.addFolder("words").optInt("position"))
        assertEquals(80000, deleted.addFolder("verbs").optInt("position"))
        val favorite = deleted.getFavoriteFolderId()
        assertEquals(favorite, deleted.getFavoriteFolderId()) // made once
        // Inserts a bookmark with raw SQL, binding the favorite folder id as the only argument.
        deleted.writableDatabase.execSQL("INSERT INTO item_bookmarks (folder_id, word, item_id, created_at) VALUES (?, 'apple', 1, 1)", arrayOf(favorite))
        assertEquals(1, deleted.getBookmarks(favorite).count)

        val wrong = WrongBookmarkDatabase.getInstance()
        assertEquals(1, wrong.getFavoriteFolderId()) // made with the file, holding the owner row
        val owner = wrong.queryBookmarks(1).use { it.moveToFirst(); it.getInt(it.getColumnIndexOrThrow("item_id")) }
        assertEquals(AppManager.instance.getSettings().getOwnerId(), owner)
        // The favorite folder already exists in this file, and the first folder created here gets
        // position 80000.
        assertEquals(80000, wrong.createFolder("verbs").optInt("position"))
    }
}
