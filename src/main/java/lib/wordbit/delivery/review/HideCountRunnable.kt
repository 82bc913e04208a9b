/*
 * No-argument callback that hides the review count container, with the same body as
 * HideCountAction.
 */
package lib.wordbit.delivery.review

import lib.page.core.hide

class HideCountRunnable(
    private val activity: ReviewActivity
) : () -> Unit {
    override fun invoke() {
        activity.run {
            binding.containerReviewCount.hide()
        }
    }
}
