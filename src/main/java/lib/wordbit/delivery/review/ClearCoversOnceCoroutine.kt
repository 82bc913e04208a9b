/*
 * Suspending call that has the activity's view model clear its covers.
 */
package lib.wordbit.delivery.review

class ClearCoversOnceCoroutine(
    private val activity: ReviewActivity
) {
    suspend fun run() = activity.run {
        viewModel.clearCovers()
    }
}
