package lib.wordbit.delivery.review

import android.app.AlertDialog
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import lib.page.core.ad.nativead.AdDialog
import lib.wordbit.LockScreenActivity
import lib.wordbit.R
import lib.wordbit.data.user.LearnLevelStore
import lib.wordbit.data.user.ReviewModes
import lib.wordbit.databinding.ActivityReviewBinding
import lib.wordbit.delivery.review.viewmodel.ReviewViewModel

/**
 * The words to review (extras `type`, a mode of ReviewModes, and `is_noti`), covered; the count
 * banner opens the mode dialog and goes once every row is uncovered; back first uncovers the rows,
 * then goes on to the next list and past the last one finishes through the ad.
 */
class ReviewActivity : LockScreenActivity() {
    lateinit var binding: ActivityReviewBinding
    val viewModel: ReviewViewModel by lazy { ViewModelProvider(this)[ReviewViewModel::class.java] }
    var selectDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.containerReviewCount.setOnClickListener { showSelectDialog() }
        lifecycleScope.launch { viewModel.viewEvents.collect(ViewEventCollector(this@ReviewActivity)) }
        // Without a type extra, the whole review list is loaded.
        val type = intent.getIntExtra("type", ReviewModes.reviewMode.allId())
        // The interval mode loads through its own coroutine; every other mode goes to
        // loadTypeList.
        if (type == ReviewModes.reviewMode.intervalId()) ReloadIntervalsCoroutine(this).run() else viewModel.loadTypeList(type)
        // A list a notification opens empty goes on to the next one.
        if (viewModel.rows.isEmpty() && type != ReviewModes.reviewMode.allId()) lifecycleScope.launch { NextTypeCheckCoroutine(this@ReviewActivity).run() }
        // Uses the same action key as finishWithAds.
        preloadAd(AD_ACTION, -1, "")
    }

    fun loadData() {
        // The holder uncovers a row and opens the popup of an uncovered one; the count goes with the last cover.
        binding.recyclerView.adapter = ReviewItemAdapter(viewModel.rows) { uncovered, _ ->
            if (uncovered && viewModel.rows.none { it.cover }) HideCountAction(this)()
        }
    }

    fun handleEvent(event: ReviewViewModel.ViewEvent) {
        val adapter = binding.recyclerView.adapter as? ReviewItemAdapter
        when (event) {
            is ReviewViewModel.ViewEvent.ShowRows -> {
                (binding.containerReviewCount as TextView).text = event.rows.size.toString()
                binding.containerReviewCount.visibility = android.view.View.VISIBLE
                // The first list builds the adapter through LoadDataCoroutine; later lists reuse
                // it through replaceData.
                if (adapter == null) lifecycleScope.launch { LoadDataCoroutine(this@ReviewActivity).run() }
                else adapter.replaceData(event.rows)
            }
            ReviewViewModel.ViewEvent.ClearCovers -> {
                adapter?.clearCoverItems()
                HideCountRunnable(this)()
            }
            ReviewViewModel.ViewEvent.Finish -> finishWithAds()
        }
    }

    private fun showSelectDialog() {
        val handler = SelectDialogHandler(this)
        val modes = resources.getStringArray(R.array.review_modes)
        // For indices 1 to 5, other than the interval mode, the handler gets the level's item
        // count, otherwise 1. A cancel passes null and 0.
        selectDialog = AlertDialog.Builder(this).setItems(modes) { _, index ->
            handler(index, if (index in 1..5 && index != ReviewModes.reviewMode.intervalId()) LearnLevelStore.getLevelCount(index) else 1)
        }.setOnCancelListener { handler(null, 0) }.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While any row is covered, back only uncovers the rows and the screen stays.
        if (viewModel.rows.any { it.cover }) {
            lifecycleScope.launch { ClearCoversCoroutine(this@ReviewActivity).run() }
            return
        }
        // With nothing covered, the clearing job is handed to HideCountAndDelayNext together with
        // the count hiding.
        val clearing = lifecycleScope.launch { ClearCoversJob(this@ReviewActivity).run() }
        HideCountAndDelayNext(this, clearing)()
    }

    fun finishWithAds() {
        showNativeFullScreenAds(object : AdDialog.Listener {
            // The screen finishes whether the ad is dismissed or fails to show.
            override fun onDismiss() = finish()
            override fun onFail() = finish()
        }, AD_ACTION, -1, "")
    }

    companion object {
        private const val AD_ACTION = "review_finish"

        @JvmStatic
        fun getAutoSpeakKey() = "REVIEW_AUTO_SPEAK"
    }
}
