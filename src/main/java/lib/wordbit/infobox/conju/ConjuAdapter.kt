/*
 * Turns the conjugation lines of one verb into RecyclerView rows and reads a row aloud on tap.
 * refreshData groups the repository's lines into blocks of the configured set size, one block per
 * row. It does not notify the list, so notiDataChanged must follow. Binding fills each row's
 * header, prefix column and content, and the prefix is chosen from the header text just set. A tap
 * on the speaker pairs prefix and content lines into a queue that playTTS speaks one line at a
 * time.
 */
package lib.wordbit.infobox.conju

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.page.core.AppContext
import lib.page.core.ConjuRepository
import lib.page.core.ConjuSettings
import lib.page.core.DisplayPrefs
import lib.page.core.TextConverter
import lib.page.core.TtsManager
import lib.page.core.util.CLog
import lib.wordbit.R
import lib.wordbit.ThemeResources

class ConjuAdapter(
    var mContext: Context
) : RecyclerView.Adapter<ConjuAdapter.ViewHolder>() {

    /**
     * Each entry is one row: a block of lines, each ending in "\n".
     */
    var mList = mutableListOf<String>()

    /**
     * Overwritten from the settings on every isSet call, so 6 holds only until refreshData runs.
     */
    var mSetCount = 6

    /**
     * Throws if called before refreshData has loaded a verb, because mVerb is lateinit.
     */
    public fun getVerb(): String {
        return mVerb
    }

//<editor-fold desc="LifeCycle">
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_conju_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * The holder bound last; setHeader and getPrefixStr write to it and read from it, so their
     * results are valid only during a bind.
     */
    lateinit var mHolder: ViewHolder
    lateinit var mVerb: String

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {

        // Must be set before setHeader and getPrefixStr, which use mHolder instead of taking the
        // holder as a parameter.
        this.mHolder = holder
        mHolder.applyTheme()

        val text = mList[i]

        // An empty entry leaves whatever the recycled holder showed before.
        if (!TextUtils.isEmpty(text)) {
            // Order matters: getPrefixStr reads the header texts that setHeader writes.
            setHeader(i)
            mHolder.text_prefix.setText(getPrefixStr())
            mHolder.text_content.setText(TextConverter.toDisplayText(text))
        }

        mHolder.button_tts.setOnClickListener {
            // Clearing first stops a new tap from adding lines to a queue that is still playing, and
            // a new chain id ends the chain of the earlier tap.
            mPlayTTSList.clear()
            mPlayChain++

            val prefixList = holder.text_prefix.text
                .split("\n")
            val contentList = text
                .split("\n")

            val prefixSize = prefixList.size
            // Prefix line i is paired with content line i, so both columns must keep the same line
            // order.
            for (i in 0 until prefixSize) {
                makeTTSStr(prefixList[i], contentList[i]).let {
                    if (it != null) {
                        mPlayTTSList.add(it)
                    }
                }
            }
            playTTS()
        }
    }
//</editor-fold desc="LifeCycle">

//<editor-fold desc="-- Methods">
    public fun refreshData(position: Int) {
        // Cleared first, so a missing conjugation leaves an empty list while mVerb keeps the
        // earlier verb.
        mList.clear()

        val infoConju = ConjuRepository.getConjugation(position)

        if (infoConju == null) return

        mVerb = infoConju.verb
        val buffer = StringBuffer()
        val data = infoConju.conjugations
        val size = data.size

        for (i in 0 until size) {

            buffer.append(data[i] + "\n")

            // each completed set of lines becomes one list item
            if (isSet(i)) {
                mList.add(buffer.toString())
                buffer.setLength(0)
            }
        }
    }

    private fun isSet(idx: Int): Boolean {

        val setCount = ConjuSettings.getSetCount()
        mSetCount = setCount

        // With setCount 6 this is true at 5, 11, 17 and so on, the last index of each set.
        if (idx != 0 && idx % setCount == setCount - 1) {
            return true
        }

        return false
    }

    private fun setHeader(i: Int) {
        // The header array is indexed by row position, so it needs at least as many entries as
        // there are rows.
        val headerArr = mContext.resources.getStringArray(ConjuSettings.getHeaderArrayRes())
        val headerText = headerArr[i]

        mHolder.text_header_sort.text = headerText
        mHolder.text_header_sort.setBackgroundResource(ConjuSettings.getHeaderBackground(mContext, headerText))

        val explainResId = ConjuSettings.getExplainArrayRes()
        // An id of 0 or less means the current settings have no explanation array.
        if (explainResId > 0) {
            val explainArr = mContext.resources.getStringArray(explainResId)
            val explainText = explainArr[i]

            mHolder.text_header_explain.text = explainText
            mHolder.text_header_explain.visibility = View.VISIBLE
        } else {
            // A recycled holder is shown again by the branch above once an explanation exists.
            mHolder.text_header_explain.visibility = View.GONE
        }
    }

    private fun getPrefixStr(): String {

        // the prefix array depends on the header sort and its explanation
        val headerSort = mHolder.text_header_sort.text
        val headerExplain = mHolder.text_header_explain.text

        val prefixType = ConjuSettings.getPrefixArrayRes(mContext, headerSort.toString(), headerExplain.toString())

        // Rows with the same header and explanation get the same prefix column; each prefix line
        // ends in "\n", like the content lines.
        val prefixArr = mContext.resources.getStringArray(prefixType)

        val buf = StringBuffer()
        val size = prefixArr.size
        for (i in 0 .. size - 1) {
            buf.append(prefixArr[i] + "\n")
        }

        return buf.toString()
    }
//</editor-fold desc="-- Methods">

//<editor-fold desc="-- TTS">

    private val mPlayTTSList = mutableListOf<String>()
    private var mPlayChain = 0

    /**
     * Returns null when nothing is left to speak, so the caller skips that line.
     */
    private fun makeTTSStr(prefix: String, content: String): String? {

        val conjuTemp = TextConverter.toSpeechText(content)
        // Hyphens and parentheses are stripped, so "ab-(c)" is spoken as "abc".
        val conjuStr = conjuTemp.replace("-", "")
            .replace("(", "")
            .replace(")", "")

        // "Uds." is replaced before "Ud.", so it becomes "Ustedes".
        val spokenPrefix = prefix.replace("Uds.", "Ustedes")
            .replace("Ud.", "Usted")

        return if (TextUtils.isEmpty(conjuStr)) null else "$spokenPrefix $conjuStr"
    }

    /**
     * Lines play one at a time. When each line finishes, the head of the queue is removed after a
     * 1000 ms pause and the next line starts. A tap starts a new chain, and a callback of an earlier
     * chain then does nothing.
     */
    fun playTTS() {
        if (mPlayTTSList.size > 0) {
            val playData = mPlayTTSList[0]
            // Captured so the delayed callback can tell whether a newer tap has started another
            // chain.
            val chain = mPlayChain

            CLog.d("page_app", "playTTS()     :::::::::::::     $playData")
            TtsManager.getInstance().speak(playData, {
                Handler().postDelayed({
                    // The size check covers the queue being cleared during the delay.
                    if (chain == mPlayChain && mPlayTTSList.size > 0) {
                        mPlayTTSList.removeAt(0)
                        playTTS()
                    }
                }, 1000)
            }, TextToSpeech.QUEUE_ADD)
        }
    }

//</editor-fold desc="// TTS">

//<editor-fold desc="-- Data Methods">

    fun notiDataChanged() {
        // refreshData does not notify by itself, so this is what makes the rows show new data.
        notifyDataSetChanged()
    }

//</editor-fold desc="-- Data Methods">


    //<editor-fold desc="ViewHolder">

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val divider_sub_info: View = itemView.findViewById(R.id.divider_sub_info)
        val text_header_sort: TextView = itemView.findViewById(R.id.text_header_sort)
        val text_header_explain: TextView = itemView.findViewById(R.id.text_header_explain)
        val button_tts: ImageView = itemView.findViewById(R.id.button_tts)
        val layout_prefix_content: LinearLayout = itemView.findViewById(R.id.layout_prefix_content)
        val text_prefix: TextView = itemView.findViewById(R.id.text_prefix)
        val text_content: TextView = itemView.findViewById(R.id.text_content)

        /**
         * Runs on every bind, so a theme change appears once the rows are bound again.
         */
        fun applyTheme() {
            divider_sub_info.setBackgroundResource(ThemeResources.getDividerModuleDrawable())
            text_header_sort.setTextColor(getHeaderTextColor())
            button_tts.setImageResource(ThemeResources.getTtsIcon())
            text_content.setTextColor(ThemeResources.getNormalTextColor())
            setDirection()
        }

        fun getHeaderTextColor(): ColorStateList {
            // A dark theme gets the light text color, and a light theme gets the dark one.
            val colorId = if (ThemeResources.isDarkTheme()) {
                R.color.text_mean_light
            } else {
                R.color.text_mean_dark
            }
            return AppContext.getAppContext().resources.getColorStateList(colorId)
        }

        fun setDirection() {
            // Right to left if either language setting is an RTL language, which reverses how the
            // prefix and content are laid out.
            if (DisplayPrefs.isRtlLanguage() || DisplayPrefs.isRtlAltLanguage())
                layout_prefix_content.layoutDirection = View.LAYOUT_DIRECTION_RTL
            else
                layout_prefix_content.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

//</editor-fold desc="ViewHolder">

}
