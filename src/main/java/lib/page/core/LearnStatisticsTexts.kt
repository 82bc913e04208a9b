package lib.page.core

/**
 * Texts of the learn-statistics screen (its binding variable `staticdata`): the subtitle, and the
 * change and total of each list (curious, confuse, known, bookmark, wrong answers).
 */
class LearnStatisticsTexts(
    private val subtitle: String?,
    private val curiousChange: String?,
    private val curiousTotal: String?,
    private val confuseChange: String?,
    private val confuseTotal: String?,
    private val knownChange: String?,
    private val knowTotal: String?,
    private val bookmarkChange: String?,
    private val bookmarkTotal: String?,
    private val wronglistChange: String?,
    private val wronglistTotal: String?
) {
    /**
     * Getters for data binding: the layout's staticdata.bookmarkChange resolves to
     * getBookmarkChange(). Any value may be null.
     */
    fun getBookmarkChange() = bookmarkChange

    fun getBookmarkTotal() = bookmarkTotal

    fun getSubtitle() = subtitle

    fun getKnownChange() = knownChange

    /**
     * The name is knowTotal, not knownTotal, so the layout must use knowTotal.
     */
    fun getKnowTotal() = knowTotal

    fun getCuriousChange() = curiousChange

    fun getCuriousTotal() = curiousTotal

    fun getConfuseChange() = confuseChange

    fun getConfuseTotal() = confuseTotal

    fun getWronglistChange() = wronglistChange

    fun getWronglistTotal() = wronglistTotal
}
