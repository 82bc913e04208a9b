/*
 * Suspending call that advances the view model with moveToNext(false).
 */
package lib.wordbit.delivery.review

class MoveToNextCoroutine(
    private val activity: ReviewActivity
) {
    suspend fun run() {
        activity.run {
            viewModel.moveToNext(false)
        }
    }
}
