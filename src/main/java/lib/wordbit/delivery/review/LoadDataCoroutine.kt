/*
 * Asks the activity to load its data only while the review list is visible and still has no
 * adapter, so a filled list is not loaded again.
 */
package lib.wordbit.delivery.review

import android.view.View
import lib.page.core.util.CLog

internal class LoadDataCoroutine(private val activity: ReviewActivity ) {
    suspend fun run() {
        CLog.w("[uit] load Data")
        if (activity.binding.recyclerView.visibility == View.VISIBLE) {
            if (activity.binding.recyclerView.adapter == null) {
                activity.loadData()
            }
        }
    }
}
