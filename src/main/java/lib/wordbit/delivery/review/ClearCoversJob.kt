/*
 * Clears covers through the activity's view model when run from a coroutine.
 */
package lib.wordbit.delivery.review

class ClearCoversJob(
    private val activity: ReviewActivity
) {
    suspend fun run() = activity.run {
        viewModel.clearCovers()
    }
}
