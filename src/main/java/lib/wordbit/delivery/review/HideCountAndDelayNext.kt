/*
 * Callback that hides the review count container, then waits on an IO coroutine in the activity's
 * lifecycle scope for the given job before advancing.
 */
package lib.wordbit.delivery.review

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lib.page.core.hide

class HideCountAndDelayNext(
    private val activity: ReviewActivity,
    private val waiter: Job
) : () -> Unit {
    override fun invoke() {
        activity.run {
            binding.containerReviewCount.hide()
            lifecycleScope.launch(Dispatchers.IO) {
                // Let the pending clear job finish before moving on
                waiter.join()
                // Uses moveToNext's default argument, whereas HideCountAndLaunchNext passes false.
                viewModel.moveToNext()
            }
        }
    }
}
