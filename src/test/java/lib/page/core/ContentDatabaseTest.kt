/*
 * Checks the bundled content database and the lookups built on it under Robolectric. Before each
 * test the user database helper singleton is cleared and user settings are reset, so each test
 * gets a fresh helper. The tests cover copying the asset once per database version, item lookup by
 * text, id and category, info, origin and conjugation lookups, and an item surviving a parcel.
 */
package lib.page.core

import android.os.Parcel
import lib.wordbit.data.Item
import lib.wordbit.data.user.UserDbHelper
import lib.wordbit.data.user.UserSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentDatabaseTest {
    private val name = RocksmithGlobals.config.dbName
    private val version = RocksmithGlobals.config.dbVersion

    @Before
    fun fresh() {
        UserDbHelper.instance = null
        UserSettings.reset()
    }

    @Test
    fun copiesTheAssetOncePerVersion() {
        val first = LocalDatabaseHelper(name, version)
        // Opening the helper records the database version under WORDBIT_DB_VER.
        assertEquals(version, Prefs.getInt("WORDBIT_DB_VER", -1))
        first.writableDatabase.execSQL("UPDATE items SET content = 'pear' WHERE id = 100")
        // A second helper with the same version keeps the edited copy and finds "pear". One with
        // version + 1 copies the asset again, so the edit is gone.
        assertEquals(1, LocalDatabaseHelper(name, version).searchItems("pear").count) // the copy is kept
        assertEquals(0, LocalDatabaseHelper(name, version + 1).searchItems("pear").count) // a new version replaces it
    }

    @Test
    fun findsItemsByTextIdAndCategory() {
        assertEquals(listOf("apple"), ItemRepository.queryItems("app").map { it.content })
        assertEquals(1, ItemRepository.getItem(100)!!.itemId) // no list item 100: found by its items id
        assertEquals("dog", ItemRepository.findItem(2, 5)!!.content)
        assertEquals("cat", ItemRepository.findItem(2, 99)!!.content) // not in the category: its first item
        // Items 1, 4, 6, 9 and 11 each come back with a different entry class, in the listed
        // order.
        val kinds = listOf(1, 4, 6, 9, 11).map { ItemRepository.getItem(it)!!.entry.javaClass.simpleName }
        assertEquals(listOf("WordEntry", "ElementEntry", "SentenceEntry", "PatternEntry", "ExamEntry"), kinds)
        val cherry = ItemRepository.getItem(3)!!
        assertEquals("벚나무", cherry.entry.getMeaning()[1])
        // getMeaning() splits the meanings, and index 1 is the second one; meaning.toString()
        // joins them with ", ".
        assertEquals("체리, 벚나무", cherry.entry.meaning.toString())
    }

    @Test
    fun looksUpInfoboxOriginAndConjugation() {
        assertEquals("noun", ItemCache.getInfoName(1))
        assertEquals("명사", ItemCache.getInfoDescription(1))
        assertEquals("Old English", ItemCache.getOriginRecord(1)!!.era)
        assertEquals("is", ConjuRepository.getConjugation(1)!!.conjugations[2])
        assertEquals("sentence", ItemCache.getTypeName(1000))
    }

    @Test
    fun anItemAndItsEntrySurviveAParcel() {
        val pattern = ItemRepository.findItem(108)!! // the pattern's items id
        val parcel = Parcel.obtain()
        pattern.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The parcel is rewound before reading. The entry comes back as an ItemDataPattern with
        // its reminder id, first vocabulary pair and pattern form intact.
        val back = Item.CREATOR.createFromParcel(parcel).entry as ItemDataPattern
        assertEquals(109, back.reminderItemId)
        assertEquals(listOf("order", "주문하다"), back.vocabularyList[0])
        assertTrue(back.hasPatternForm())
    }
}
