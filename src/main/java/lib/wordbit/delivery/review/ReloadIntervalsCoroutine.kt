/*
 * Asks the activity's view model to reload its interval list, passing false to loadIntervalList.
 */
package lib.wordbit.delivery.review

internal class ReloadIntervalsCoroutine(private val activity: ReviewActivity) {
    fun run() {
        activity.viewModel.loadIntervalList(false)
    }
}
