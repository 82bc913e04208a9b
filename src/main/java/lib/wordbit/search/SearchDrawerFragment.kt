/*
 * Hosts the search drawer: a text field with live suggestions, a paged result list, a history list
 * and word/meaning tabs, with one of four panels visible at a time. Typing two or more characters
 * runs searchAuto, whose listener fills the suggestion adapter. The search button or the keyboard
 * search action calls search, which records history and sends results to mSearchResultLisener,
 * where page 1 replaces the list and later pages append. The scroll listener asks for the next
 * page using mPage, mSearchedWord and mResultTotalCount, which it shares with those listeners.
 * Whether the tab row shows depends on a remote config flag cached in Prefs and read on each
 * resume.
 */
package lib.wordbit.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import lib.page.core.AppController
import lib.page.core.Prefs
import lib.page.core.highlightWords
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.TextUtil
import lib.page.core.util.ToastUtil
import lib.page.core.util.ViewExtensions.onThrottleClick
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.data.Item
import lib.wordbit.data.user.LearningSettings
import lib.wordbit.databinding.FragmentSearchDrawerBinding
import lib.wordbit.search.history.HistoryAdapter

class SearchDrawerFragment : Fragment() {

    /**
     * Created on first access, so the view model lives as long as this fragment instance, not as
     * long as its view.
     */
    val viewModel: SearchDrawerFragmentViewModel by lazy { SearchDrawerFragmentViewModel() }

    private var mFirebaseRemoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig? = null
    /**
     * Last word sent to either search path; paging, highlighting and the adapters all read it, so
     * a suggestion lookup also replaces the word used for the next page.
     */
    private var mSearchedWord = ""
    private var mAutoAdapter: SearchResultAdapter? = null
    private var mSearchResultAdapter: SearchResultAdapter? = null
    private var mHistoryAdapter: HistoryAdapter? = null

    var _binding: FragmentSearchDrawerBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    val binding get() = _binding!!

    /**
     * Page of the last submitted search: 1 for a fresh search, then raised by the scroll listener.
     * It stays 0 until the first search, which blocks paging.
     */
    private var mPage = 0
    /**
     * Total hits reported by the last result callback, compared with the adapter count to decide
     * whether more pages exist.
     */
    private var mResultTotalCount = 0

    var mMode = SearchMode.WORD

    var isMulti = false
    private fun applyTheme() {
        TextUtil.applyFontFromAsset(binding.textTabWord, "font/Quicksand-Bold.ttf")
        TextUtil.applyFontFromAsset(binding.textTabMean, "font/Quicksand-Bold.ttf")
    }

    fun initListener() {
        binding.buttonClose.onThrottleClick(CloseButtonClick.instance)
        binding.buttonSearch.onThrottleClick {
            // Trims spaces and control characters at both ends; search rejects an empty result
            // with a hint toast.
            search(binding.viewAutoSearch.text.toString().trim { it <= ' ' }, true, 1)
            EventLogger.sendEventLog("action_click_search")
        }
        binding.tabWord.onThrottleClick {
            initSearchDrawer(SearchMode.WORD)
        }
        binding.tabMean.onThrottleClick {
            initSearchDrawer(SearchMode.MEAN)
        }
        binding.buttonDeleteAll.onThrottleClick {
            LearningSettings.clearHistory()
            mHistoryAdapter?.refreshData()
        }
    }

    /**
     * Generates a no-argument overload for Java callers that opens in word mode, then clears the
     * field, resets the mode and shows the history panel.
     */
    @JvmOverloads
    fun initSearchDrawer(mode: SearchMode = SearchMode.WORD) {
        binding.viewAutoSearch.setText("")
        setMode(mode)
        showHistory()
    }

    fun getMode(): SearchMode {
        return mMode
    }

    private fun setMode(mode: SearchMode) {
        mMode = mode
        if (mode == SearchMode.WORD) {
            binding.tabWord.isSelected = true
            binding.tabMean.isSelected = false
        } else {
            binding.tabWord.isSelected = false
            binding.tabMean.isSelected = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSearchDrawerBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initAutoSearch()
        initSearchResultList()
        initHistoryList()
        initSearchType()
    }

    override fun onResume() {
        super.onResume()
        applyTheme()
        // Read again on every resume, so a flag fetched by initSearchType during an earlier visit
        // takes effect.
        initMultiSearch()
    }

    private fun initMultiSearch() {
        if (Prefs.getBoolean("MultiSearch", false)) {
            binding.drawerTabMenu.visibility = View.VISIBLE
        } else {
            binding.drawerTabMenu.visibility = View.GONE
        }
    }

    /**
     * Fetches a per-content boolean from remote config, keyed by the current content code plus
     * "_search_type", and caches it in Prefs under "MultiSearch". The completion runs
     * asynchronously, so initMultiSearch in onResume may still see the previously cached value.
     * Any exception thrown while setting up the fetch is ignored.
     */
    fun initSearchType() {
        try {
            mFirebaseRemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
            val configSettings = com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder()
                    .build()
            mFirebaseRemoteConfig?.setConfigSettingsAsync(configSettings)
            val task = mFirebaseRemoteConfig?.fetchAndActivate()
            task?.addOnCompleteListener {
                val configName = AppController.instance.getCurrentContent().getCode() + "_search_type"
                CLog.d("gmldus", "mFirebaseRemoteConfig.getBoolean(configName)  " + mFirebaseRemoteConfig?.getBoolean(configName))
                isMulti = mFirebaseRemoteConfig?.getBoolean(configName) ?: false
                Prefs.putBoolean("MultiSearch", isMulti)
                CLog.d("gmldus", "mFirebaseRemoteConfig.isMulti  " + isMulti)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    private fun initAutoSearch() {
        binding.viewAutoSearch.addTextChangedListener(mSearchTextWather)
        // Handles only the keyboard's search action and returns true to consume it; other actions
        // return false and get the default handling.
        binding.viewAutoSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val src = binding.viewAutoSearch.text.toString().trim { it <= ' ' }
                search(src, true, 1)
                hideKeyboard()
                return@setOnEditorActionListener true
            }
            false
        }

        // The suggestion list reuses the result adapter type but is filled only by
        // mSearchAutoListener.
        mAutoAdapter = SearchResultAdapter(this)
        binding.listSearchAuto.adapter = mAutoAdapter
    }

    private fun initSearchResultList() {
        mSearchResultAdapter = SearchResultAdapter(this)
        binding.listSearchResult.adapter = mSearchResultAdapter
        // Loads the next page once the list is scrolled to the bottom
        binding.listSearchResult.setOnScrollChangeListener { _, _, _, _, _ ->
            if (binding.listSearchResult.canScrollVertically(-1) && !binding.listSearchResult.canScrollVertically(1)) {

                // Example: 50 total hits with 20 rows loaded requests another page; once the rows
                // reach the total, scrolling stops fetching.
                val count = mSearchResultAdapter?.itemCount ?: 0
                if (mResultTotalCount > count) {
                    // mPage stays 0 until a search runs, so scrolling before any search does
                    // nothing; the result listener appends because the page is no longer 1.
                    if (mPage >= 1) {
                        mPage++
                        search(mSearchedWord, false, mPage)
                    }
                }
            }
        }
    }

    private fun initHistoryList() {
        mHistoryAdapter = HistoryAdapter(this)
        binding.listHistory.adapter = mHistoryAdapter
        // Loads saved history right away so the drawer has content before any search.
        mHistoryAdapter?.refreshData()
    }

    /**
     * Public entry point, which always follows the selected tab.
     */
    fun search(src: String, saveHistory: Boolean, page: Int) {
        search(src, saveHistory, page, false)
    }

    // wordOnly searches the content even when the mean mode is selected
    private fun search(word: String, saveHistory: Boolean, page: Int, wordOnly: Boolean) {
        if (word.isEmpty()) {
            ToastUtil.messageCenter(R.string.search_text_input_hint, Toast.LENGTH_SHORT)
            return
        }
        // Stored before the request so the listener highlights and pages against this word;
        // history is saved before results arrive, even if the search finds nothing.
        mSearchedWord = word
        mPage = page
        if (saveHistory) {
            LearningSettings.addHistory(word)
        }
        // The content search takes no page, so only the meaning search is paged by mPage.
        if (wordOnly || mMode == SearchMode.WORD) {
            viewModel.searchContent(word, mSearchResultLisener)
        } else {
            viewModel.searchMean(word, page, mSearchResultLisener)
        }
        mHistoryAdapter?.refreshData()
    }

    private fun searchAuto(word: String) {
        mSearchedWord = word
        // Single characters are ignored here as well as in the text watcher. Meaning suggestions
        // pass page 0, and mPage is left unchanged.
        if (word.length > 1) {
            if (mMode == SearchMode.WORD) {
                viewModel.searchContent(word, mSearchAutoListener)
            } else {
                viewModel.searchMean(word, 0, mSearchAutoListener)
            }
        }
    }

    /**
     * One of four mutually exclusive panels; showSearchResult and showHistory set the same four
     * visibilities.
     */
    private fun showSearchAuto() {
        if (_binding == null) {
            return
        }
        binding.layoutSearchResult.visibility = View.GONE
        binding.layoutSearchResultNothing.visibility = View.GONE
        binding.layoutHistory.visibility = View.GONE
        binding.layoutSearchAuto.visibility = View.VISIBLE
    }

    /**
     * When isNoResult is true, the empty-result panel replaces the list; the suggestion and
     * history panels hide either way.
     */
    private fun showSearchResult(isNoResult: Boolean) {
        if (binding.layoutSearchResult == null) {
            return
        }
        if (isNoResult) {
            binding.layoutSearchResult.visibility = View.GONE
            binding.layoutSearchResultNothing.visibility = View.VISIBLE
        } else {
            binding.layoutSearchResult.visibility = View.VISIBLE
            binding.layoutSearchResultNothing.visibility = View.GONE
        }
        binding.layoutHistory.visibility = View.GONE
        binding.layoutSearchAuto.visibility = View.GONE

    }

    private fun showHistory() {
        binding.layoutSearchResult.visibility = View.GONE
        binding.layoutSearchResultNothing.visibility = View.GONE
        binding.layoutHistory.visibility = View.VISIBLE
        binding.layoutSearchAuto.visibility = View.GONE

    }

    /**
     * word fills the format placeholder and mSearchedWord is highlighted in the theme's main
     * colour; every caller passes the same value for both.
     */
    private fun showSearchResultNothing(word: String) {
        val mainColor = ThemeResources.getNorColor()
        val format: String = java.lang.String.format(getString(R.string.search_no_result_with_word), word)
        binding.textSearchResultNothing.text = format.highlightWords(arrayOf(mSearchedWord), binding.textSearchResultNothing.currentTextColor, mainColor, false)
    }

    private val mSearchTextWather: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        // Fewer than two trimmed characters fall back to the history panel: "a" shows history,
        // while "ab" starts a suggestion lookup.
        override fun afterTextChanged(s: Editable) {
            if (_binding == null) {
                return
            }
            val src = binding.viewAutoSearch.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(src) == false && src.length > 1) {
                searchAuto(src)
            } else {
                showHistory()
            }
        }
    }
    /**
     * Receives suggestion results; zero hits switch straight to the no-result panel instead of
     * showing an empty suggestion list.
     */
    var mSearchAutoListener: SearchListener = object : SearchListener {
        override fun onResult(totalCount: Int, list: List<Item>) {
            if (_binding == null) {
                return
            }
            if (totalCount > 0) {
                showSearchAuto()
                mAutoAdapter?.refreshData(list, mSearchedWord)
            } else {
                showSearchResult(true)
                showSearchResultNothing(mSearchedWord)
            }
        }

        override fun onError() {
            ToastUtil.messageTop(R.string.send_report_error, Toast.LENGTH_SHORT)
        }
    }
    /**
     * Receives the results of search: page 1 replaces the list and later pages append, then the
     * remaining count is refreshed and the keyboard hidden.
     */
    var mSearchResultLisener: SearchListener = object : SearchListener {
        override fun onResult(totalCount: Int, list: List<Item>) {
            if (_binding == null) {
                return
            }
            // Stored so the scroll listener can compare it against the number of loaded rows.
            mResultTotalCount = totalCount
            if (mResultTotalCount > 0) {
                showSearchResult(false)
                binding.textSearchTotalCount.text = String.format(getString(R.string.search_total_result_count), totalCount)

                if (mPage == 1) {
                    mSearchResultAdapter?.refreshData(list, mSearchedWord)
                } else {
                    mSearchResultAdapter?.addData(list)
                }
                updateResultMore()
            } else {
                showSearchResult(true)
                showSearchResultNothing(mSearchedWord)
            }
            hideKeyboard()
        }

        override fun onError() {
            ToastUtil.messageTop(R.string.send_report_error, Toast.LENGTH_SHORT)
        }

        // Remaining rows are the total minus the loaded rows, so 50 total with 20 loaded shows "30
        // more"; the label hides once nothing remains.
        fun updateResultMore() {
            var more = mResultTotalCount
            val count = mSearchResultAdapter?.itemCount ?: 0
            more -= count
            binding.textResultMore.text = more.toString() + " more"

            if (more > 0) {
                binding.textResultMore.visibility = View.VISIBLE
            } else {
                binding.textResultMore.visibility = View.GONE
            }
        }
    }

    /**
     * Uses the search button's window token, so the view must be attached to a window.
     */
    fun hideKeyboard() {
        val imm: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.buttonSearch.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Callback contract shared by both search paths; both implementations here show a top toast on
     * error.
     */
    interface SearchListener {
        fun onResult(totalCount: Int, list: List<Item>)
        fun onError()
    }

    /**
     * WORD searches content without paging; MEAN searches meanings with paging.
     */
    enum class SearchMode {
        WORD, MEAN
    }
}
