package lib.page.core

import android.view.View
import lib.wordbit.data.Item
import lib.wordbit.editedlist.ContentPopupActivity

class ContentSentenceView : LearningSentenceView() {

    lateinit var mBaseActivity: ContentPopupActivity

    override fun bindItem(item: Item) {
        super.bindItem(item)

        // Scroll the popup back to the top once the sentence layout is ready
        binding.layoutMainSentence.post {
            mBaseActivity.binding.scroll.fullScroll(View.FOCUS_UP)
        }
    }

    /**
     * Must be called before the scroll posted by bindItem runs, or reading the lateinit
     * mBaseActivity throws.
     */
    fun bindActivity(activity: ContentPopupActivity) {
        // Assigned before super.bind, so a scroll posted after binding finds it set.
        this.mBaseActivity = activity

        val binding = activity.binding
        super.bind(binding = binding.containerSentence)
    }
}
