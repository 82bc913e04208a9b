/*
 * Receives view events from the review view model's flow and passes each one to the activity's
 * handleEvent, suspending until that call returns.
 */
package lib.wordbit.delivery.review

import kotlinx.coroutines.flow.FlowCollector
import lib.wordbit.delivery.review.viewmodel.ReviewViewModel

internal class ViewEventCollector(private val activity: ReviewActivity) :
    FlowCollector<ReviewViewModel.ViewEvent> {
    override suspend fun emit(value: ReviewViewModel.ViewEvent) {
        collectEvent(value)
    }

    private suspend fun collectEvent(value: ReviewViewModel.ViewEvent) {
        activity.handleEvent(value)
    }
}
