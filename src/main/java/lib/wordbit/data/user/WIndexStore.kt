package lib.wordbit.data.user

/** The study position the content queries read: the selected categories and the item reached in each. */
object WIndexStore {
    fun getSelectedCategoryIds(): String = LearningSettings.categorySelection()

    /** Category id to the item reached in it (category_progress). */
    fun loadProgressInfo(): Map<Int, Int> =
        UserDbHelper.getInstance().readableDatabase.rawQuery("SELECT category_id, item_id FROM category_progress", null)
            .use { c -> List(c.count) { c.moveToNext(); c.getInt(0) to c.getInt(1) }.toMap() }
}
