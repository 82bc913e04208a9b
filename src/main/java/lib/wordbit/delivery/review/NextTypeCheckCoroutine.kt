/*
 * Advances the view model's type list and calls finishWithAds when that returns false.
 */
package lib.wordbit.delivery.review

class NextTypeCheckCoroutine(
    private val activity: ReviewActivity
) {
    suspend fun run() = activity.run {
        if (!viewModel.nextTypeList()) {
            finishWithAds()
        }
    }
}
