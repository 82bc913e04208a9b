package lib.page.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import lib.wordbit.data.Item
import lib.wordbit.delivery.review.ReviewActivity
import lib.wordbit.editedlist.ContentPopupActivity
import lib.wordbit.learning.ExamCard
import lib.wordbit.learning.PatternCard
import lib.wordbit.learning.WordCard
import lib.wordbit.learning.WordImageCard

// The item popup's openers and parts.

/** Navigator.openItemDetail under the names the review rows and the search results use. */
object ItemDetailDialog {
    fun show(bundle: Bundle) = Navigator.openItemDetail(bundle)
}

class PopupManager {
    /**
     * Both openers pass the bundle to Navigator.openItemDetail unchanged.
     */
    fun showPopup(bundle: Bundle) = Navigator.openItemDetail(bundle)

    companion object {
        // Java reads it as PopupManager.getInstance().
        @JvmStatic
        val instance = PopupManager()
    }
}

/** The screens the popup goes on to. */
object ActivityNavigator {
    class State(private val itemId: Int) {
        fun getItemId() = itemId
    }

    /** The lock screen's item. */
    fun getState() = State(UserItemStore.getCurrentItem()?.itemId ?: -1)
    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    fun openStudy(context: Context, clearTop: Boolean) = Navigator.returnToLockScreen(context as Activity, clearTop)
    fun openDelivery(context: Context) = context.startActivity(Intent(context, ReviewActivity::class.java))
    fun onActivityResumed(activity: Activity) = Navigator.onActivityResumed(activity)
}

/** Posted by a covered example; not covered any more opens the example game. */
class ExampleQuizEvent(private val covered: Boolean) {
    fun isCovered() = covered
}

object ViewEffects {
    /** A short shrink and spring back. */
    fun animateTap(view: View) {
        // 80 ms down to 80%, then 80 ms back: 160 ms in all. The spring back runs only if the
        // shrink ends rather than being cancelled.
        view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(80).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
        }.start()
    }
}

/** Hides the view (GONE). */
fun View.hide() {
    // GONE takes no layout space, unlike INVISIBLE.
    visibility = View.GONE
}

// The lock screen's cards in the popup's containers.

class WordImageSub {
    /**
     * update() before bind() throws UninitializedPropertyAccessException, as in the other subs
     * that bind their card late.
     */
    private lateinit var card: WordImageCard
    fun bind(activity: ContentPopupActivity) { card = WordImageCard(activity.binding.containerWordImage) }
    fun update(item: Item) = card.bindItem(item)
}

class WordSub {
    private lateinit var card: WordCard
    fun bind(activity: ContentPopupActivity) { card = WordCard(activity.binding.containerWord) }
    fun update(item: Item) = card.bindItem(item)
}

class SentenceSub {
    /**
     * Made with the sub itself; bind() only attaches the activity.
     */
    private val card = ContentSentenceView()
    fun bind(activity: ContentPopupActivity) = card.bindActivity(activity)
    fun update(item: Item) = card.bindItem(item)
}

class PatternSub {
    private lateinit var card: PatternCard
    fun bind(activity: ContentPopupActivity) { card = PatternCard(activity.binding.containerPattern) }
    fun update(item: Item) = card.bindPattern(item)
}

class ExamSub {
    private lateinit var card: ExamCard
    fun bind(activity: ContentPopupActivity) { card = ExamCard(activity.binding.containerExam) }
    fun update(item: Item) = card.bindItem(item)
}
