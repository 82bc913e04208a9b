/*
 * Keeps one shared position over the learning items in the local database: a current item with
 * lazily cached previous and next neighbours, the selected category list, and id-to-text tables
 * for info entries and mimetypes. Each read runs a LocalDatabaseHelper query, reads the cursor
 * into an Item or record and closes it, and most public methods are synchronized on the object.
 * Navigation either steps item by item through hasNext/hasPrev and nextItem/prevItem, or jumps
 * between selected categories using an index stored in Prefs. advance and retreat pick one of the
 * two by UserSettings and record progress.
 */
package lib.page.core

import android.database.SQLException
import lib.page.core.util.CLog
import lib.wordbit.data.Item
import lib.wordbit.data.user.LearningSettings
import lib.wordbit.data.user.UserDbHelper
import lib.wordbit.data.user.UserSettings
import java.util.Locale
import java.util.NoSuchElementException

object ItemCache {
    /**
     * Taken once, when the object is first used; the init block loads tables only if this database
     * reports itself open.
     */
    private val database = LocalDatabaseHelper.getOrCreate()
    /**
     * Neighbour cache around current: hasPrev and hasNext fill prevItem and nextItem lazily, and
     * every move nulls both, so neither refers to an earlier current.
     */
    private var prevItem: Item? = null
    private var current: Item? = null
    private var nextItem: Item? = null
    /**
     * Set by loadCategories from the first selected category and 0 until then; firstItem and
     * savedCategoryItem query with it.
     */
    private var firstCategoryId: Int = 0
    /**
     * 카테고리 리스트
     */
    private val categoryList: ArrayList<CategoryInfo> = ArrayList()
    /**
     * Refilled from the database on every allCategories read.
     */
    private val allCategoryList: MutableList<CategoryInfo> = ArrayList()
    private val typeNames: MutableMap<Int, String> = HashMap()
    /**
     * Keyed by row id and filled by init, or on first lookup when empty; never cleared, so a
     * reload overwrites entries by id.
     */
    private val infoMap: MutableMap<Int, InfoEntry> = HashMap()

    /**
     * Resumes the first category at its stored item, but restarts at its first active item when
     * the stored id equals the last id. Example: last id 40 and stored 40 gives -1, so the first
     * active row is returned, while stored 12 returns item 12. Null when no row is found.
     */
    val savedCategoryItem: Item?
        @Synchronized
        get() {
            var itemId = UserDbHelper.getInstance().getCurrentItemId(firstCategoryId)
            val lastId = database.queryLastItemIdQuiet(firstCategoryId)
            if (lastId == itemId) itemId = -1
            val cursor = if (itemId == -1) database.queryFirstActiveItem(firstCategoryId) else database.queryItemById(
                itemId
            )
            var item: Item? = null
            if (cursor.count > 0) {
                cursor.moveToFirst()
                item = Item(cursor)
            }
            cursor.close()

            return item
        }



    /**
     * Reads up to count rows from startPosition as full Items; listItemsRange runs the same query
     * but builds ItemEntry rows.
     */
    @Synchronized
    fun listItemsInRange(startPosition: Int, count: Int): List<Item> {
        val cursor = database.queryItemsFromPosition(startPosition, count)
        val items: MutableList<Item> = ArrayList()

        while (cursor.moveToNext()) {
            val item = Item(cursor)
            items.add(item)
        }

        cursor.close()
        return items
    }

    /**
     * Loads the saved position on first read, then returns the cached item until a move or
     * setCurrentItem replaces it. Null when neither the saved item nor firstItem exists.
     */
    @get:Synchronized
    val currentItem: Item?
        get() {
            if (current == null) {
                loadCurrentItem()
            }
            return current
        }

    /**
     * First active item of firstCategoryId, queried again on each read.
     */
    val firstItem: Item?
        @Synchronized
        get() {
            val cursor = database.queryFirstActiveItem(firstCategoryId)
            var item: Item? = null
            if (cursor.count > 0) {
                cursor.moveToFirst()
                item = Item(cursor)
            }
            cursor.close()
            return item
        }

    @get:Synchronized
    val allCategories: List<CategoryInfo>
        get() {
            // Clearing first means the isEmpty check always passes, so every read queries the
            // table again and refills the same list object.
            allCategoryList.clear()
            if (allCategoryList.isEmpty()) {
                val cursor = database.queryCategories()
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        val item = CategoryInfo(cursor)
                        allCategoryList.add(item)
                    }
                }
                cursor.close()
            }
            return allCategoryList
        }

    /**
     * Loads the table when it is empty; an id with no mimetype row throws NullPointerException.
     */
    fun getTypeName(mimetypeId: Int): String {
        if (typeNames.isEmpty()) loadTypeNames()
        return typeNames[mimetypeId]!!
    }

    /**
     * Runs after the fields above are initialized, in declaration order. With the database closed
     * nothing loads: type and info lookups then load on first use, but categories stay empty until
     * reloadCategories.
     */
    init {
        if (database.isDbOpen) {
            reloadCategories()
            loadInfoMap()
            loadTypeNames()
        }
    }


    /**
     * Rows are built with the two-argument Item constructor; no match gives an empty list.
     */
    @Synchronized
    fun searchItems(keyword: String): List<Item> {
        val items: MutableList<Item> = ArrayList()
        val cursor = database.searchItems(keyword)

        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                val item = Item(cursor, 1)
                items.add(item)
            }
        }
        cursor.close()
        return items
    }

    /**
     * A null item is ignored. Otherwise both neighbours are dropped, so hasNext and hasPrev query
     * again around the new item, and the item is saved as the learning position.
     */
    @Synchronized
    fun setCurrentItem(item: Item?) {
        if (item != null) {
            current = item
            prevItem = null
            nextItem = null

            LearningSettings.saveCurrentItem(current)
        }
    }



    /**
     * Passes the writable database to markSkippedItems; the current item and categories in memory
     * are left as they are.
     */
    @Synchronized
    fun resetDatabase() {
        database.markSkippedItems(database.writableDatabase)
    }

    /**
     * Replaces the selected list with the rows matching selection and takes firstCategoryId from
     * the first of them. If nothing matches, reading element 0 throws IndexOutOfBoundsException
     * after the list has already been cleared.
     */
    @Synchronized
    fun loadCategories(selection: String): List<CategoryInfo>? {
        categoryList.clear()
        val cursor = database.queryCategoriesByIds(selection)
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                val info = CategoryInfo(cursor)
                categoryList.add(info)
            }
        }
        cursor.close()
        firstCategoryId = categoryList[0].categoryId
        return categoryList
    }

    /**
     * Rows without an id column, or whose entry fails to build, are skipped; earlier entries
     * remain.
     */
    @Synchronized
    fun loadInfoMap(): Map<Int, InfoEntry> {
        val cursor = database.queryInfoboxes()
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                try {
                    val id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                    infoMap[id] = InfoEntry(cursor)
                } catch (e: Exception) {
                }
            }
        }
        cursor.close()
        return infoMap
    }

    /**
     * Throws NullPointerException when the id is unknown or the entry has no name;
     * getInfoDescription does the same for the description.
     */
    fun getInfoName(infoId: Int): String {
        if (infoMap.isEmpty()) loadInfoMap()
        return infoMap[infoId]!!.name!!
    }

    fun getInfoDescription(infoId: Int): String {
        if (infoMap.isEmpty()) loadInfoMap()
        return infoMap[infoId]!!.description!!
    }

    /**
     * Maps each id to its type column; rows that throw are skipped and earlier entries remain.
     */
    @Synchronized
    fun loadTypeNames(): Map<Int, String> {
        val cursor = database.queryMimetypes()
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                try {
                    val id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                    val name = cursor.getString(cursor.getColumnIndexOrThrow("type"))
                    typeNames[id] = name
                } catch (e: Exception) {
                }
            }
        }
        cursor.close()
        return typeNames
    }

    /**
     * Each read runs migrateDeleteFlag on the database and returns its result.
     */
    @get:Synchronized
    val isReady: Boolean
        get() = database.migrateDeleteFlag()

    /**
     * Sets the skip flag on the item that mapping links to list item itemId; when no mapping row
     * exists, the subquery yields NULL and no row changes.
     */
    @Synchronized
    fun updateSkipFlag(flag: Int, itemId: Int) {
        database.writableDatabase.execSQL(
            String.format(Locale.US,
                "UPDATE items SET skip_flag = " + flag + " WHERE id = " + "(SELECT new_item_id FROM mapping WHERE mapping.list_item_id = " + itemId + ")"
            )
        )
    }

    /**
     * findItemInCategory already falls back to the category's first item, and firstItem is the
     * last resort.
     */
    @Synchronized
    fun loadCurrentItem(): Item? {
        val categoryId = LearningSettings.currentCategoryId()
        CLog.d("TRACE_NEXT", "CATE_ID :: $categoryId")
        // 현재 카테고리에서부터 시작
        val itemId = LearningSettings.currentItemId()
        current = findItemInCategory(categoryId, itemId)
        // 아이템이 범위를 벗어날 경우 첫번째 아이템으로 시작
        if (current == null) current = firstItem
        return current
    }

    /**
     * Replaces current with the row from queryRandomItem and drops both neighbours; current
     * becomes null when no row comes back.
     */
    @Synchronized
    fun resetToFirst(): Item? {
        val first = getFirstItemInDb()
        current = first
        prevItem = null
        nextItem = null
        return first
    }

    /**
     * Moves the stored index forward and wraps it at the end, so index 2 of 3 categories goes to
     * 0. The target category resumes at its saved item, or else at firstItem. An empty category
     * list throws when it is indexed.
     */
    @Synchronized
    fun nextCategoryItem(): Item? {
        val currentIdx = Prefs.getInt("CURRENT_CATEGORY_INDEX", 0)
        var nextIdx = currentIdx + 1
        if (nextIdx >= categories.size) nextIdx = 0
        val categoryId = categories[nextIdx].categoryId
        val itemId = LearningSettings.savedItemId(categoryId)
        val item = findItemInCategory(categoryId, itemId)
        current = if (item != null) item else firstItem; prevItem = null; nextItem = null
        Prefs.putInt("CURRENT_CATEGORY_INDEX", nextIdx)
        return current
    }

    /**
     * Backward counterpart of nextCategoryItem; it resumes the target category at lastItemId
     * rather than savedItemId.
     */
    @Synchronized
    fun prevCategoryItem(): Item? {
        val currentIdx = Prefs.getInt("CURRENT_CATEGORY_INDEX", 0)
        var prevIdx = currentIdx - 1
        // Wraps backwards. For example, index 0 with 3 categories moves to 2, as does an index
        // saved past the end before the selection shrank.
        if (prevIdx == -1 || prevIdx >= categories.size) prevIdx = categories.size - 1
        val categoryId = categories[prevIdx].categoryId
        val itemId = LearningSettings.lastItemId(categoryId)
        CLog.d("TRACE_MOVE", "PREV :: $categoryId , $itemId")
        val item = findItemInCategory(categoryId, itemId)
        current = if (item != null) item else firstItem; prevItem = null; nextItem = null
        Prefs.putInt("CURRENT_CATEGORY_INDEX", prevIdx)
        return current
    }

    /**
     * hasNext fills nextItem before it becomes current, so the returned item is that neighbour; at
     * the last item this throws NoSuchElementException.
     */
    @Synchronized
    fun nextItem(): Item? {
        if (!hasNext()) throw NoSuchElementException()
        current = nextItem; prevItem = null; nextItem = null
        return currentItem
    }

    /**
     * Mirror of nextItem using hasPrev; at the first item this throws NoSuchElementException.
     */
    @Synchronized
    fun prevItem(): Item? {
        if (!hasPrev()) throw NoSuchElementException()
        current = prevItem; prevItem = null; nextItem = null
        return currentItem
    }

    /**
     * Category mode jumps to the next category; otherwise it steps to the next item, which throws
     * at the end. The result, which can be null in category mode, is recorded as progress.
     */
    @Synchronized
    fun advance(): Item? {
        val item = if (UserSettings.isCategoryMode()) nextCategoryItem() else nextItem()
        UserDbHelper.getInstance().updateProgress(item)
        return item
    }

    /**
     * Backward counterpart of advance, with the same progress recording.
     */
    @Synchronized
    fun retreat(): Item? {
        val item = if (UserSettings.isCategoryMode()) prevCategoryItem() else prevItem()
        UserDbHelper.getInstance().updateProgress(item)
        return item
    }

    @Synchronized
    fun getFirstItemInDb(): Item? {
        val cursor = database.queryRandomItem()
        var first: Item? = null
        if (cursor.count > 0) {
            cursor.moveToFirst()
            first = Item(cursor)
        }
        cursor.close()
        return first
    }

    /**
     * Finds the row after item without touching current or the neighbour cache, and builds it with
     * Item.fromCursor.
     */
    fun getNextItem(item: Item): Item? {
        val cursor = database.queryAdjacentItem(LocalDatabaseHelper.Direction.NEXT, item)
        var next: Item? = null
        if (cursor.count > 0) {
            cursor.moveToFirst()
            next = Item.fromCursor(cursor)
        }
        cursor.close()
        return next
    }

    /**
     * The neighbour is cached until a move, setCurrentItem or resetToFirst clears it. Without a current
     * item this always returns false.
     */
    fun hasNext(): Boolean {
        // Queries only when nothing is cached; a miss leaves nextItem null, so every later call
        // queries again.
        if (nextItem == null) {
            val cursor = if (current == null) null else database.queryAdjacentItem(
                LocalDatabaseHelper.Direction.NEXT,
                current!!
            )
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                nextItem = Item(cursor)
            }
            cursor?.close()
        }
        return nextItem != null
    }

    /**
     * Same lazy lookup as hasNext in the PREV direction, cached in prevItem.
     */
    fun hasPrev(): Boolean {
        if (prevItem == null) {
            val cursor = if (current == null) null else database.queryAdjacentItem(
                LocalDatabaseHelper.Direction.PREV,
                current!!
            )
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                prevItem = Item(cursor)
            }
            cursor?.close()
        }
        return prevItem != null
    }

    @Synchronized
    fun getItemAtOffset(position: Int, offset: Int): Item? {
        val cursor = database.queryItemAtOffset(position, offset)
        var item: Item? = null
        if (cursor.count > 0) {
            cursor.moveToFirst()
            item = Item(cursor)
        }
        cursor.close()
        return item
    }

    /**
     * Up to count random rows; exceptItem is passed on to queryRandomItems.
     */
    @Synchronized
    fun listItemsExcept(exceptItem: Item, count: Int): List<Item> {
        val cursor = database.queryRandomItems(exceptItem, count)
        val items: MutableList<Item> = ArrayList()
        while (cursor.moveToNext()) {
            items.add(Item(cursor))
        }
        cursor.close()
        return items
    }

    /**
     * Searches a freshly queried list of all categories and returns the first one when no id
     * matches; with no categories, indexing it throws IndexOutOfBoundsException.
     */
    @Synchronized
    fun findCategory(categoryId: Int): CategoryInfo {
        val list = allCategories
        var category = list[0]
        for (info in list) {
            if (info.categoryId == categoryId) {
                category = info
                break
            }
        }
        return category
    }


    /**
     * Rebuilds the selected list from the stored selection; fails the same way as loadCategories
     * when nothing matches.
     */
    fun reloadCategories(): List<CategoryInfo>? {
        val selection = LearningSettings.categorySelection()
        return loadCategories(selection)
    }

    @Synchronized
    fun getItemInCategory(catId: Int): Item? {
        val cursor = database.queryFirstItemInCategory(catId)
        var item: Item? = null
        if (cursor.count > 0) {
            cursor.moveToFirst()
            item = Item(cursor)
        }
        cursor.close()
        return item
    }

    /**
     * use closes the cursor even if reading its count throws.
     */
    fun getCategoryItemCount(catId: Int): Int {
        return database.queryItemIdsByCategory(catId).use { it.count }
    }

    @Synchronized
    fun countAllItems(): Int {
        val cursor = database.queryAllItems()
        val count = cursor.count
        cursor.close()
        return count
    }

    /**
     * Returns the 1-based position of itemId among the category's ids, or the row count when
     * itemId is absent. Example: ids 5, 8 and 9 give 2 for 8 and 3 for 7. Errors while reading are
     * printed, and the index reached so far is returned.
     */
    @Synchronized
    fun indexOfItemInCategory(catId: Int, itemId: Int): Int {
        val cursor = database.queryItemIdsByCategory(catId)
        var index = 0
        try {
            while (cursor.moveToNext()) {
                index++
                if (itemId == cursor.getInt(
                        cursor.getColumnIndexOrThrow(
                            Item.itemIdColumn
                        )
                    )
                ) break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cursor.close()
        return index
    }

    fun countItems(catId: Int): Int {
        return database.queryLastItemId(catId)
    }

    /**
     * findItemById and getItemById run the same query; both return null when no row matches.
     */
    @Synchronized
    fun findItemById(itemId: Int): Item? {
        val cursor = database.queryItemById(itemId)
        var item: Item? = null
        if (cursor.count > 0) {
            cursor.moveToFirst()
            item = Item(cursor)
        }
        cursor.close()
        return item
    }

    /**
     * Null when the id has no conjugation row; getOriginRecord follows the same pattern for
     * origins.
     */
    @Synchronized
    fun getConjugationRecord(id: Int): ConjugationRecord? {
        val cursor = database.queryConjugation(id)
        var item: ConjugationRecord? = null
        if (cursor.count > 0) {
            cursor.moveToFirst()
            item = ConjugationRecord(cursor)
        }
        cursor.close()
        return item
    }

    @Synchronized
    fun getOriginRecord(id: Int): OriginRecord? {
        val cursor = database.queryOrigin(id)
        var item: OriginRecord? = null
        if (cursor.count > 0) {
            cursor.moveToFirst()
            item = OriginRecord(cursor)
        }
        cursor.close()
        return item
    }

    @Synchronized
    fun getItemById(itemId: Int): Item? {
        val cursor = database.queryItemById(itemId)
        var item: Item? = null
        if (cursor.count > 0) {
            cursor.moveToFirst()
            item = Item(cursor)
        }
        cursor.close()
        return item
    }

    /**
     * Looks up by the mapped new id rather than the item id; null when nothing is mapped.
     */
    @Synchronized
    fun getMappedItem(newItemId: Int): Item? {
        val cursor = database.queryItemByNewId(newItemId)
        var item: Item? = null
        if (cursor.count > 0) {
            cursor.moveToFirst()
            item = Item(cursor)
        }
        cursor.close()
        return item
    }

    @Synchronized
    fun listAllEntries(): List<ItemEntry> {
        val cursor = database.queryActiveItems()
        val items: MutableList<ItemEntry> = ArrayList()
        while (cursor.moveToNext()) {
            items.add(ItemEntry(cursor))
        }
        cursor.close()
        return items
    }

    /**
     * Tries the requested item first, then the category's first item id. Any Throwable, including
     * SQLException, is swallowed and gives null, which callers replace with firstItem.
     */
    @Synchronized
    fun findItemInCategory(catId: Int, itemId: Int): Item? {
        var item: Item? = null
        try {
            var cursor = database.queryItemInCategory(catId, itemId)
            if (cursor.count > 0) {
                cursor.moveToFirst()
                item = Item.fromCursor(cursor)
                cursor.close()
            } else {
                cursor.close()
                val firstId = database.queryFirstItemId(catId)
                cursor = database.queryItemInCategory(catId, firstId)
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    item = Item.fromCursor(cursor)
                }
                cursor.close()
            }
        } catch (ex: SQLException) {
        } catch (ex: Throwable) {
        }
        return item
    }

    /**
     * Returns the live list rather than a copy, so callers see clearCategories and reloads at
     * once.
     */
    val categories: ArrayList<CategoryInfo>
        get() = categoryList

    @Synchronized
    fun listItemsRange(startPosition: Int, count: Int): List<ItemEntry> {
        val cursor = database.queryItemsFromPosition(startPosition, count)
        val items = mutableListOf<ItemEntry>()
        while (cursor.moveToNext()) items.add(ItemEntry(cursor))
        cursor.close()
        return items
    }

    /**
     * Clears the skip flag on every item and empties the selected categories; category navigation
     * then indexes an empty list until reloadCategories runs again.
     */
    @Synchronized
    fun resetSkipFlags() {
        val sql = "update items set skip_flag=0"
        database.writableDatabase.execSQL(sql)
        clearCategories()
    }

    /**
     * Only empties the list; firstCategoryId keeps its last value.
     */
    fun clearCategories() {
        categoryList.clear()
    }
}
