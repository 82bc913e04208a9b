/*
 * Suspending call that advances the view model using moveToNext's default argument.
 */
package lib.wordbit.delivery.review

class MoveToNextDefaultCoroutine(
    private val activity: ReviewActivity
) {
    suspend fun run() {
        activity.run {
            viewModel.moveToNext()
        }
    }
}
