/*
 * No-argument callback that hides the review count container on the activity.
 */
package lib.wordbit.delivery.review

import lib.page.core.hide

class HideCountAction(
    private val activity: ReviewActivity
) : () -> Unit {
    override fun invoke() {
        activity.run {
            binding.containerReviewCount.hide()
        }
    }
}
