/*
 * Fills the right-hand detail area of a quiz result block. Elementary-level items get a picture
 * plus a panel of three other words, each with its first meaning, and any word matching the user's
 * answer is marked. bindResultBlock must run first: it takes the views from the block's two view
 * bindings, caches the result data and its item, hides the others panel and applies theme colours.
 * bindDetailWordImage then sets visibility by item type, loads the image with Glide and fills the
 * others panel.
 */
package lib.page.core

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import lib.wordbit.ThemeResources
import lib.wordbit.data.Item
import lib.wordbit.databinding.LayoutQuizResultDetailWordImageBinding
import lib.wordbit.databinding.LayoutQuizResultOthersBinding
import lib.wordbit.quiz.result.ResultData

class QuizResultWordsView {
    /**
     * Set only in bindResultBlock; any method reading it earlier throws
     * UninitializedPropertyAccessException, as do the lateinit view fields below.
     */
    private lateinit var mData: ResultData
    private lateinit var mItem: Item

    private lateinit var mResultBlock: QuizResultBlock

    lateinit var container_detail_word_image: LinearLayout
    lateinit var image_beginner_image: ImageView

    lateinit var layout_others: LinearLayout
    lateinit var header_others: TextView

    lateinit var text_word_other1: TextView
    lateinit var text_grammar_other1: TextView
    lateinit var mark_my_answer1: LinearLayout
    lateinit var text_mean_other1: TextView

    lateinit var text_word_other2: TextView
    lateinit var text_grammar_other2: TextView
    lateinit var mark_my_answer2: LinearLayout
    lateinit var text_mean_other2: TextView

    lateinit var text_word_other3: TextView
    lateinit var text_grammar_other3: TextView
    lateinit var mark_my_answer3: LinearLayout
    lateinit var text_mean_other3: TextView

    lateinit var binding: LayoutQuizResultDetailWordImageBinding
    lateinit var otherBinding: LayoutQuizResultOthersBinding

    /**
     * Copies view references out of the block's nested bindings, so the block's binding must
     * already be inflated before this call.
     */
    fun bindResultBlock(resultBlock: QuizResultBlock) {
        this.mResultBlock = resultBlock

        binding = resultBlock.binding.containerRight.containerDetailWordImage
        otherBinding = resultBlock.binding.containerRight.layoutOthers

        this.container_detail_word_image = binding.root
        this.image_beginner_image = binding.imageBeginnerImage

        this.layout_others = otherBinding.root
        this.header_others = otherBinding.headerOthers

        this.text_word_other1 = otherBinding.textWordOther1
        this.text_word_other2 = otherBinding.textWordOther2
        this.text_word_other3 = otherBinding.textWordOther3
        this.text_mean_other1 = otherBinding.textMeanOther1
        this.text_mean_other2 = otherBinding.textMeanOther2
        this.text_mean_other3 = otherBinding.textMeanOther3

        this.text_grammar_other1 = otherBinding.textGrammarOther1
        this.text_grammar_other2 = otherBinding.textGrammarOther2
        this.text_grammar_other3 = otherBinding.textGrammarOther3

        this.mark_my_answer1 = otherBinding.markMyAnswer1.root
        this.mark_my_answer2 = otherBinding.markMyAnswer2.root
        this.mark_my_answer3 = otherBinding.markMyAnswer3.root

        this.mData = resultBlock.resultData
        this.mItem = mData.item

        // Hiding here means the panel only appears if bindOtherWords later receives exactly three
        // others.
        hideOthersLayout()
        applyTextColors()
    }

    fun hideOthersLayout() {
        layout_others.visibility = View.GONE
    }

    fun bindDetailWordImage() {
        // Only ELEMENTRY items show the image and the other words; every other type hides the
        // image container and leaves the others panel hidden.
        if (mItem.itemType == Item.ItemType.ELEMENTRY) {
            container_detail_word_image.visibility = View.VISIBLE
            loadImage((mItem.entry as ItemDataElementary).imageAddress)

            bindOtherWords()
        } else {
            container_detail_word_image.visibility = View.GONE
        }
    }

    fun bindOtherWords() {
        val others: List<Item>? = mData.others

        // A null list leaves the panel as bindResultBlock left it, hidden.
        if (others == null) return

        // Any size other than three, including zero, skips all filling, so the panel stays hidden.
        if (others.size == 3) {
            layout_others.visibility = View.VISIBLE
            val item1 = others[0]
            val entry1 = item1.entry
            val word1 = item1.displayText
            text_word_other1.text = word1
            // The grammar line is hidden for each of the three words.
            text_grammar_other1.visibility = View.GONE
            // Only the first meaning is shown; the entry must have at least one.
            val mean1 = entry1.meanings[0]
            text_mean_other1.text = mean1
            if (isAnswerMatch(word1, mean1)) {
                mark_my_answer1.visibility = View.VISIBLE
            } else {
                mark_my_answer1.visibility = View.GONE
            }

            val item2 = others[1]
            val entry2 = item2.entry
            val word2 = item2.displayText
            text_word_other2.text = word2
            text_grammar_other2.visibility = View.GONE
            val mean2 = entry2.meanings[0]
            text_mean_other2.text = mean2
            if (isAnswerMatch(word2, mean2)) {
                mark_my_answer2.visibility = View.VISIBLE
            } else {
                mark_my_answer2.visibility = View.GONE
            }

            val item3 = others[2]
            val entry3 = item3.entry
            val word3 = item3.displayText
            text_word_other3.text = word3
            text_grammar_other3.visibility = View.GONE
            val mean3 = entry3.meanings[0]
            text_mean_other3.text = mean3
            if (isAnswerMatch(word3, mean3)) {
                mark_my_answer3.visibility = View.VISIBLE
            } else {
                mark_my_answer3.visibility = View.GONE
            }
        }
    }

    fun applyTextColors() {
        ThemeResources.styleDetailHeader(header_others)
        text_word_other1.setTextColor(ThemeResources.getNormalTextColor())
        text_word_other2.setTextColor(ThemeResources.getNormalTextColor())
        text_word_other3.setTextColor(ThemeResources.getNormalTextColor())
    }

    /**
     * Matches by substring in either the word or the meaning, e.g. answer "run" marks the word
     * "running" and also a meaning "to run fast".
     */
    fun isAnswerMatch(word: String, mean: String): Boolean {
        val answer = mData.answer
        // Without this check an empty answer would be contained in every string and mark all three
        // words.
        if (TextUtils.isEmpty(answer)) return false

        return word.contains(answer) || mean.contains(answer)
    }

    fun loadImage(address: String) {
        // With no current activity the image is skipped silently and the view keeps whatever it
        // showed before.
        val activity = ActivityTracker.currentActivity ?: return
        // Relative image paths are resolved against the image host
        val url = when (address.contains("cdn.example/img")) {
            true -> address
            else -> "https://cdn.example/img/$address"
        }
        // Any exception thrown while starting the Glide load is printed and dropped, so the rest
        // of the result screen still binds.
        try {
            Glide.with(activity).load(url).into(image_beginner_image)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
