package lib.wordbit.search

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import lib.page.core.MeaningFormatter
import lib.page.core.PopupManager
import lib.page.core.TextConverter
import lib.page.core.WordEntry
import lib.page.core.util.CLog
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.data.Item

class SearchResultAdapter(fragment: Fragment?) : RecyclerView.Adapter<SearchResultAdapter.ViewHolder>() {
    private val mList = ArrayList<Item>()

    var mFragment: SearchDrawerFragment? = null

    init {
        // Only a SearchDrawerFragment is kept. For any other fragment, or null, mFragment stays
        // null, so callers must pass one whenever a search word will be set, because
        // updateMatchTextHighlight reads its mode with !!.
        if(fragment is SearchDrawerFragment) {
            mFragment = fragment
        }
    }

    fun addData(data: List<Item>) {
        // Appends without clearing, so passing items already in the list shows them twice; the
        // whole list is then redrawn.
        mList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * 로드된 목록을 새로고침하기 위해서 사용한다.
     */
    fun refreshData(data: List<Item>, mSearchWord: String?) {
        // Stored before the redraw so every rebind highlights against the new word; a null or
        // empty word leaves text_content and the meaning unhighlighted.
        this.mSearchWord = mSearchWord

        // Cleared first so rows from the previous query don't remain next to the new results.
        mList.clear()

        mList.addAll(data)

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        // mHolder is shared state: updateMatchTextHighlight and setTypeText read the item and
        // views through it instead of parameters, so they are only valid right after a bind has
        // set it for the holder they should change.
        mHolder = holder

        holder.mItem = mList[i]
        holder.mItem?.apply {
            // Exam items get a plain one-line meaning; every other type gets the numbered one-line
            // form.
            val meaning = if (itemType == Item.ItemType.EXAM) {
                MeaningFormatter.getOneLineText(entry.getMeaning())
            } else {
                MeaningFormatter.getNumberingTextOneLine(entry.getMeaning())
            }
            holder.text_category.text = info.getCategory()

            // 뜻이 있는 경우만 표시함
            if (!TextUtils.isEmpty(meaning)) {
                holder.text_mean.visibility = View.VISIBLE
                holder.text_mean.text = TextConverter.toStyledText(meaning, true)
            } else {
                holder.text_mean.visibility = View.GONE
            }

            // Cleared because a recycled holder may still show the icon from an earlier item; on
            // this path only a meaning match sets it again.
            holder.typeMark.setImageDrawable(null)
            // Runs last so that, on a meaning match, its highlighted meaning replaces the styled
            // text set just above.
            updateMatchTextHighlight()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    var mHolder: ViewHolder? = null
    var mSearchWord: String? = null

    /**
     * 매치 결과가 본문미었는지 강조한다.
     */
    private fun updateMatchTextHighlight() {
        val highlightColor = ThemeResources.getNorColor()
        // Starts from the item's displayText; word entries use their word converted to plain text
        // instead.
        var content = mHolder!!.mItem!!.displayText

        if (mHolder!!.mItem!!.entry is WordEntry) {
            val word = mHolder!!.mItem!!.entry as WordEntry
            content = TextConverter.toPlainText(word.getWord())
        }

        if (!mSearchWord.isNullOrEmpty()) {
            var lowerSearchWord = mSearchWord!!.lowercase(Locale.getDefault())
            // Both modes highlight the content the same way; only modes other than WORD also look
            // for the word in the meaning.
            if (mFragment!!.getMode() == SearchDrawerFragment.SearchMode.WORD) {
                mHolder!!.text_content.text = convertSnippetToWord(content)
            } else {
                // 해석에서 검색 일치 단어 하일라잇
                mHolder!!.text_content.text = convertSnippetToWord(content)

                //뜻에서 검색한 단어가 있으면 추가로 표시
                val mean = TextConverter.toPlainText(MeaningFormatter.getNumberingTextOneLine(mHolder!!.mItem!!.entry.getMeaning()))
                // Matching compares lowercase copies, but the span goes on the original text, e.g.
                // "Run" in "to run fast" gives index 3 and colors 3..6, the word "run". Only the
                // first occurrence is colored.
                val lowerMean = mean.lowercase(Locale.getDefault())
                if (mean.isNotEmpty() && lowerMean.contains(lowerSearchWord)) {
                    val firstMatchIndex = lowerMean.indexOf(lowerSearchWord)

                    val ssb = SpannableString(mean)
                    CLog.d("HSKIM_SEARCH", "SEARCH MEAN :: ${mean}")
                    ssb.setSpan(
                        ForegroundColorSpan(highlightColor),
                        firstMatchIndex,
                        firstMatchIndex + mSearchWord!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    mHolder!!.text_mean.text = ssb
                    // The meaning icon marks that the hit came from the meaning rather than the
                    // content.
                    mHolder!!.typeMark.setImageResource(R.drawable.search_type_mean)
                }
            }
        }
    }

    /**
     * Needs mSearchWord to be non-null. Returns content with its first case-insensitive match
     * colored, or unstyled when there is no match.
     */
    private fun convertSnippetToWord(content: String): SpannableString {
        val lowerSearchWord = mSearchWord!!.lowercase(Locale.getDefault())

        val spannable = SpannableString(content)
        // Example: content "Apple" and search "app" give index 0, so characters 0..3, "App", are
        // colored.
        val firstMatchIndex = content.lowercase(Locale.getDefault()).indexOf(lowerSearchWord)
        if (firstMatchIndex < 0) {
            return spannable
        }

        spannable.setSpan(
            ForegroundColorSpan(ThemeResources.getNorColor()),
            firstMatchIndex,
            firstMatchIndex + mSearchWord!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /**
     * 뷰 홀더
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * View references are looked up once per inflated row and reused on every rebind.
         */
        var layout_item: LinearLayout
        var text_category: TextView
        var text_content: TextView
        var text_mean: TextView
        /**
         * Replaced on each bind; the click handler reads it when clicked, so it opens the item
         * currently shown in the row.
         */
        var mItem: Item? = null
        var typeMark: ImageView

        init {
            text_content = itemView.findViewById(R.id.text_content)
            text_mean = itemView.findViewById(R.id.text_mean)
            typeMark = itemView.findViewById(R.id.type_img)
            text_category = itemView.findViewById(R.id.text_category)

            layout_item = itemView.findViewById(R.id.layout_item)
            layout_item.setOnClickListener {
                // The popup gets the item id, the search icon, the title string resource, the
                // entry type and a fixed stage name.
                val bundle = Bundle()
                bundle.putInt("item_id", mItem!!.itemId)
                bundle.putInt("icon", R.drawable.search_white)
                bundle.putInt("title", R.string.search_result_popup_title)
                bundle.putInt("type", mItem!!.entry.getType())
                bundle.putString("stage", "search_popup")
                PopupManager.instance.showPopup(bundle)
            }
        }

    }

    /**
     * Removes the bracket-and-quote markers, splits on commas and prefixes each part with a
     * circled numeral, e.g. ["a","b"] becomes "① a ② b". The numeral array has nine entries, so
     * input must split into at most nine parts.
     */
    private fun addCountMeaning(src: String): String? {
        // split always returns at least one element, so the loop always assigns this and the
        // result is never null; an empty src gives "① ".
        var result: String? = null

        val lines = src.replace("[\"", "")
            .replace("\"]", "")
            .split(",")
            .toTypedArray()
        val circles = arrayOf("①", "②", "③", "④", "⑤", "⑥", "⑦", "⑧", "⑨")
        for ((i, mean) in lines.withIndex()) {
            if (result == null) {
                result = circles[i] + " " + mean.replace("\"", "")
            } else {
                result += " " + circles[i] + " " + mean.replace("\"", "")
            }
        }

        return result
    }

    /**
     * Expects an already lowercased word. Picks one source for text_mean and the icon, in order:
     * the meaning, then the pronunciation, otherwise the example branch.
     */
    fun setTypeText(lowerSearchWord: String) {
        val highlightColor = ThemeResources.getNorColor()

        val mean = MeaningFormatter.getNumberingTextOneLine(mHolder!!.mItem!!.entry.getMeaning())
        val pron = MeaningFormatter.getNumberingTextOneLine(mHolder!!.mItem!!.entry.getPronunciation())

        // The outer test compares the raw meaning, with its case unchanged; the inner test repeats
        // it on the lowercased copy. Span length comes from mSearchWord, not from the parameter.
        if (!mean.isNullOrEmpty() && mean.contains(lowerSearchWord)) {
            val lowerMean = mean.lowercase(Locale.getDefault())
            //뜻
            if (lowerMean.contains(lowerSearchWord)) {
                val firstMatchIndex = lowerMean.indexOf(lowerSearchWord)

                val ssb = SpannableString(mean)
                CLog.d("HSKIM_SEARCH", "SEARCH MEAN :: ${mean}")
                ssb.setSpan(
                    ForegroundColorSpan(highlightColor),
                    firstMatchIndex,
                    firstMatchIndex + mSearchWord!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mHolder!!.text_mean.text = ssb
                mHolder!!.typeMark.setImageResource(R.drawable.search_type_mean)
            }
        } else if (!pron.isNullOrEmpty() && pron.contains(lowerSearchWord)) {
            val lowerPron = pron.lowercase(Locale.getDefault())
            //발음기호
            if (lowerPron.contains(lowerSearchWord)) {
                val firstMatchIndex = lowerPron.indexOf(lowerSearchWord)

                // Here the pronunciation is displayed in its lowercased form, unlike the meaning
                // branches, which keep the original case.
                val ssb = SpannableString(lowerPron)
                CLog.d("HSKIM_SEARCH", "SEARCH MEAN :: ${mean}")
                ssb.setSpan(
                    ForegroundColorSpan(highlightColor),
                    firstMatchIndex,
                    firstMatchIndex + mSearchWord!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mHolder!!.text_mean.text = ssb
                mHolder!!.typeMark.setImageResource(R.drawable.search_type_pro)
            }
        } else {
            // Reached when neither the meaning nor the pronunciation contains the word as given.
            // The example icon is set either way, and the meaning is recolored only if a
            // case-insensitive match exists.
            val lowerMean = mean.lowercase(Locale.getDefault())
            //예문
            mHolder!!.typeMark.setImageResource(R.drawable.search_type_example)
            if (lowerMean.contains(lowerSearchWord)) {
                val firstMatchIndex = lowerMean.indexOf(lowerSearchWord)

                val ssb = SpannableString(mean)
                CLog.d("HSKIM_SEARCH", "SEARCH MEAN :: ${mean}")
                ssb.setSpan(
                    ForegroundColorSpan(highlightColor),
                    firstMatchIndex,
                    firstMatchIndex + mSearchWord!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mHolder!!.text_mean.text = ssb
                mHolder!!.typeMark.setImageResource(R.drawable.search_type_example)
            }
        }


    }
}
