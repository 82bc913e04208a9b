/*
 * Suspending wrapper that clears covers through the review activity's view model.
 */
package lib.wordbit.delivery.review

class ClearCoversCoroutine(
    private val activity: ReviewActivity
) {
    suspend fun run() = activity.run {
        viewModel.clearCovers()
    }
}
