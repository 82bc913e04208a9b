package lib.page.core

/**
 * 해당 단원에 대한 등급 상태.
 */
class UnitStatus(
    val unit: String,
    val status: Int
) {
    /**
     * Empty companion so extensions can be declared on UnitStatus.Companion.
     */
    companion object
}
