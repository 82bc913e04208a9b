package lib.page.core

/**
 * Texts of the learn-statistics screen (its binding variable `staticdata`): the subtitle, and the
 * change and total of each list (curious, confuse, known, bookmark, wrong answers).
 */
class sc4(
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
    fun a() = bookmarkChange

    fun b() = bookmarkTotal

    fun c() = subtitle

    fun d() = knownChange

    fun e() = knowTotal

    fun i() = curiousChange

    fun j() = curiousTotal

    fun k() = confuseChange

    fun l() = confuseTotal

    fun m() = wronglistChange

    fun n() = wronglistTotal
}
