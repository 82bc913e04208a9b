/*
 * Runs the settings screen through one view binding. On construction it attaches click handlers,
 * fills each row's icon, title, summary and checkbox from UserSettings or Prefs, and then applies
 * theme colours through ThemeResources. Toggle rows flip their checkbox, store the new value and
 * pass it to PopupManager.onSettingChanged. The theme, notification colour, sort order, review
 * notification and font rows open dialogs, an activity or AppManager screens instead. Content is
 * set by the init* methods, colours by the bind* methods, and bindShowMeaningItem does both for
 * its row.
 */
package lib.page.core

import android.content.Intent
import android.view.View
import lib.page.core.util.ViewExtensions
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.data.user.UserSettings
import lib.wordbit.databinding.ActivitySettingBinding
import lib.wordbit.popup.PopupManager
import lib.wordbit.setting.SettingsConstants
import lib.wordbit.setting.noti.NotiReviewSettingActivity

/**
 * Every row is a sub-binding of the same shape: root, imageItemSettingIcon, textItemSettingTitle,
 * textItemSettingSummary and checkItemSettingToggle. Themed rows also have an underline.
 */
class SettingViewController(
    val binding: ActivitySettingBinding
) {
    /**
     * These read the stored values on demand and are used only while the rows are first filled in.
     */
    private fun isButtonSwapOn(): Boolean = UserSettings.isButtonSwap
    private fun isOkButtonNextOn(): Boolean = UserSettings.isOkButtonNext

    /**
     * Pairs the titles_theme_color resource array with the fixed code list by index, then looks up
     * the stored theme name. For example, a stored name of "theme4" is at index 2, so the summary
     * becomes the third resource title. A name not in the list yields null, which leaves the
     * summary empty.
     */
    private fun getThemeTitle(): String? {
        val codes = binding.root.resources.getStringArray(R.array.titles_theme_color)
        val strings = arrayOf(
            "random",
            "theme2",
            "theme4",
            "theme6",
            "theme8",
            "theme10",
            "theme12",
            "theme1",
            "theme3",
            "theme5",
            "theme7",
            "theme9",
            "theme11"
        )
        // Map each theme code to the title at the same position
        val titles = HashMap<String, String>()
        // The loop length comes from the resource array, so that array must have no more entries
        // than the code list.
        for (i in codes.indices) {
            titles[strings[i]] = codes[i]
        }
        return titles[UserSettings.getThemeName()]
    }

    private fun isUseMarksEnabled(): Boolean = UserSettings.isUseMarks

    /**
     * Uses the same index pairing as getThemeTitle. For example, a stored value of "planned" is at
     * index 1 and picks the second title in titles_sort_words.
     */
    private fun getSortWordsTitle(): String? {
        val sortWords = arrayOf(
            "random",
            "planned",
            "alphabet"
        )
        val sortWordsTitles = binding.root.resources.getStringArray(R.array.titles_sort_words)
        // Map each sort mode to the title at the same position
        val titles = HashMap<String, String>()
        for (i in sortWordsTitles.indices) {
            titles[sortWords[i]] = sortWordsTitles[i]
        }
        return titles[UserSettings.getSortWords()]
    }

    fun setupClickListeners() {
        // with(ViewExtensions) brings onThrottleClick into scope as an extension on each row's
        // root view. Inside each handler, it is the clicked view.
        with(ViewExtensions) {
            binding.itemTheme.root.onThrottleClick {
                ThemeDialog().apply {
                    setListener(object: ThemeDialog.ThemeDialogListener{
                        // A null selection changes nothing. Otherwise the new name is stored
                        // before AppManager.applyTheme runs with the clicked view's context.
                        override fun onThemeSelected(theme: String?) {
                            if (theme != null) {
                                UserSettings.setThemeName(theme)
                                AppManager.applyTheme(it.context)
                            }
                        }

                    })
                }.show()
            }
            binding.itemNotiColor.root.onThrottleClick {
                NotiColorDialog(it.context).show()
            }
            binding.itemReviewNotiSetting.root.onThrottleClick {
                val intent = Intent(it.context, NotiReviewSettingActivity::class.java)
                it.context.startActivity(intent)
            }


            binding.itemUseMarks.root.onThrottleClick {
                // Clicking the row, not the checkbox, drives the toggle. The new value is the
                // inverse of the checkbox's current state; it is shown, then stored, then passed
                // to PopupManager. The button-swap and OK-button-next rows follow the same steps.
                val mode = !binding.itemUseMarks.checkItemSettingToggle.isChecked()
                binding.itemUseMarks.checkItemSettingToggle.isChecked = mode
                UserSettings.setUseMarks(mode)
                PopupManager.onSettingChanged(mode)
            }
            binding.itemShowMeaning.root.onThrottleClick {
                val mode = !binding.itemShowMeaning.checkItemSettingToggle.isChecked()
                binding.itemShowMeaning.checkItemSettingToggle.isChecked = mode
                // This writes straight to Prefs under MODE_SHOW_MEANING, the same key
                // bindShowMeaningItem reads with a default of true.
                Prefs.putBoolean(SettingsConstants.MODE_SHOW_MEANING, mode)
                PopupManager.onSettingChanged(mode)
            }
            binding.itemSortWords.root.onThrottleClick {
                // In random order, no dialog opens and only a message appears. Otherwise the
                // chosen filterName is stored. A null name throws at the !! operator. The summary
                // takes the dialog's title as given instead of going through getSortWordsTitle
                // again.
                if (SortOrderManager.getInstance().isRandom) {
                    showRandomOrderNotice()
                } else {
                    val rv = SortWordDialog()
                    rv.setListener(object : SortWordDialog.SortSelectionListener{
                        override fun onSelected(filterName: String?, title: String?) {
                            UserSettings.setSortWords(filterName!!)
                            binding.itemSortWords.textItemSettingSummary.text = title
                        }

                    })
                    rv.show()
                }
            }
            binding.itemOkButtonNext.root.onThrottleClick {
                val mode = !binding.itemOkButtonNext.checkItemSettingToggle.isChecked()
                binding.itemOkButtonNext.checkItemSettingToggle.isChecked = mode
                UserSettings.setOkButtonNext(mode)
                // The summary switches between the on and off texts so it matches what
                // initOkButtonNextItem would show after a rebuild.
                binding.itemOkButtonNext.textItemSettingSummary.setText(
                    if (mode) R.string.des_ok_button_next_on else R.string.des_ok_button_next_off
                )
                PopupManager.onSettingChanged(mode)
            }



            binding.itemButtonSwap.root.onThrottleClick {
                val mode = !binding.itemButtonSwap.checkItemSettingToggle.isChecked()
                binding.itemButtonSwap.checkItemSettingToggle.isChecked = mode
                UserSettings.setButtonSwap(mode)
                // This uses the same on/off summary choice as initButtonSwapItem, so a click and a
                // fresh screen agree.
                binding.itemButtonSwap.textItemSettingSummary.setText(
                    if (mode) R.string.des_button_swap_on else R.string.des_button_swap_off
                )
                PopupManager.onSettingChanged(mode)
            }


            binding.itemFontVocb.root.onThrottleClick {
                AppManager.openVocabFontSetting()
            }
            binding.itemFontPhrase.root.onThrottleClick {
                AppManager.openPhraseFontSetting()
            }
        }

    }

    /**
     * Shows the message only while SortOrderManager reports random order, whoever calls it.
     */
    private fun showRandomOrderNotice() {
        if (SortOrderManager.getInstance().isRandom) {
            PopupManager.showMessage(R.string.des_not_support_random_order, null)
        }
    }
    fun initThemeItem() {
        binding.itemTheme.imageItemSettingIcon.setImageResource(R.drawable.setting_theme)
        binding.itemTheme.textItemSettingTitle.setText(R.string.title_theme)
        // May set a null summary when the stored theme name has no title.
        binding.itemTheme.textItemSettingSummary.text = getThemeTitle()
    }

    fun initButtonSwapItem() {
        binding.itemButtonSwap.imageItemSettingIcon.setImageResource(R.drawable.setting_swaphoriz)
        binding.itemButtonSwap.textItemSettingTitle.setText(R.string.title_button_swap)
        // Only rows that act as toggles make their checkbox visible here. The other rows leave it
        // as the layout defines it.
        binding.itemButtonSwap.checkItemSettingToggle.visibility = View.VISIBLE
        val use = isButtonSwapOn()
        binding.itemButtonSwap.checkItemSettingToggle.isChecked = use
        binding.itemButtonSwap.textItemSettingSummary.setText(
            if (use) R.string.des_button_swap_on else R.string.des_button_swap_off
        )
    }

    fun initNotiColorItem() {
        binding.itemNotiColor.imageItemSettingIcon.setImageResource(R.drawable.ic_alarm_color)
        binding.itemNotiColor.textItemSettingTitle.setText(R.string.title_notibar_color)
        // Rows without a description hide their summary view instead of leaving it blank.
        binding.itemNotiColor.textItemSettingSummary.visibility = View.GONE
    }

    fun initReviewNotiItem() {
        binding.itemReviewNotiSetting.imageItemSettingIcon.setImageResource(lib.wordbit.R.drawable.ic_review_setting)
        binding.itemReviewNotiSetting.textItemSettingTitle.setText(R.string.title_review_noti_setting2)
        binding.itemReviewNotiSetting.textItemSettingSummary.setText(R.string.txt_noti_review_advance)
        binding.itemReviewNotiSetting.textItemSettingSummary.visibility = View.VISIBLE
    }

    fun initSortWordsItem() {
        binding.itemSortWords.imageItemSettingIcon.setImageResource(R.drawable.setting_random)
        binding.itemSortWords.textItemSettingTitle.setText(R.string.title_sort_words)
        binding.itemSortWords.textItemSettingSummary.text = getSortWordsTitle()
        // The row is filled in and then hidden, so its summary and click handler matter only if
        // something makes the row visible again.
        binding.itemSortWords.root.visibility = View.GONE
    }

    fun initUseMarksItem() {
        binding.itemUseMarks.imageItemSettingIcon.setImageResource(R.drawable.setting_emoji)
        binding.itemUseMarks.textItemSettingTitle.setText(R.string.title_use_mark)
        val useMarks = isUseMarksEnabled()
        // The summary is a fixed description; only the checkbox reflects the stored value.
        binding.itemUseMarks.textItemSettingSummary.setText(R.string.des_use_mark)
        binding.itemUseMarks.checkItemSettingToggle.visibility = View.VISIBLE
        binding.itemUseMarks.checkItemSettingToggle.isChecked = useMarks
    }

    fun initFontVocabItem() {
        binding.itemFontVocb.imageItemSettingIcon.setImageResource(R.drawable.setting_fontsize)
        binding.itemFontVocb.textItemSettingTitle.setText(R.string.title_font_vobcab)
        binding.itemFontVocb.textItemSettingSummary.visibility = View.GONE
    }

    fun initFontPhraseItem() {
        binding.itemFontPhrase.imageItemSettingIcon.setImageResource(R.drawable.setting_fontsize)
        binding.itemFontPhrase.textItemSettingTitle.setText(R.string.title_font_phrase)
        binding.itemFontPhrase.textItemSettingSummary.visibility = View.GONE
    }
    fun initOkButtonNextItem() {
        binding.itemOkButtonNext.imageItemSettingIcon.setImageResource(R.drawable.setting_nextword)
        binding.itemOkButtonNext.textItemSettingTitle.setText(R.string.title_ok_button_next)
        // Unlike the other rows, this one sets its root visible explicitly.
        binding.itemOkButtonNext.root.visibility = View.VISIBLE
        binding.itemOkButtonNext.checkItemSettingToggle.visibility = View.VISIBLE
        val use = isOkButtonNextOn()
        binding.itemOkButtonNext.checkItemSettingToggle.isChecked = use
        binding.itemOkButtonNext.textItemSettingSummary.setText(
            if (use) R.string.des_ok_button_next_on else R.string.des_ok_button_next_off
        )
    }

    /**
     * Styles both section headers and every row except show-meaning, which gets its title colour
     * and checkbox drawable inside bindShowMeaningItem.
     */
    fun bindAllItems() {
        ThemeResources.styleHeader(binding.headerGeneral)
        ThemeResources.styleHeader(binding.headerNoti)
        bindThemeItem()
        bindNotiColorItem()
        bindReviewNotiItem()
        bindUseMarksItem()
        bindSortWordsItem()
        bindOkButtonNextItem()
        bindButtonSwapItem()
        bindFontVocabItem()
        bindFontPhraseItem()

    }

    /**
     * The theme row also sets its title colour explicitly after styleSettingItem; the other rows
     * rely on styleSettingItem alone for the title.
     */
    private fun bindThemeItem() {
        ThemeResources.styleSettingItem(
            binding.itemTheme.root,
            binding.itemTheme.textItemSettingTitle
        )

        binding.itemTheme.textItemSettingTitle.setTextColor(
            ThemeResources.getSettingItemTitleColor()
        )

        binding.itemTheme.textItemSettingSummary.setTextColor(
            ThemeResources.getSettingItemSummaryColor()
        )

        binding.itemTheme.underline.setBackgroundColor(
            ThemeResources.getDividerListColor()
        )
    }
    /**
     * Rows that act as toggles also get the themed checkbox drawable: use-marks, OK-button-next
     * and button-swap.
     */
    private fun bindUseMarksItem() {
        ThemeResources.styleSettingItem(
            binding.itemUseMarks.root,
            binding.itemUseMarks.textItemSettingTitle
        )
        binding.itemUseMarks.textItemSettingSummary.setTextColor(
            ThemeResources.getSettingItemSummaryColor()
        )
        binding.itemUseMarks.checkItemSettingToggle.setButtonDrawable(
            ThemeResources.getCheckBoxThemeIcon()
        )
        binding.itemUseMarks.underline.setBackgroundColor(
            ThemeResources.getDividerListColor()
        )
    }
    private fun bindShowMeaningItem() {
        // The option is shown only when neither language in the package string is English
        val locale = AppManager.getConstants().packageString.substring(0, 2)
        if ("en" != locale) {
            val locale2 = AppManager.getConstants().packageString.substring(2, 4)
            if ("en" != locale2) {
                binding.itemShowMeaning.root.visibility = View.VISIBLE
                binding.itemShowMeaning.imageItemSettingIcon.setImageResource(R.drawable.show_english_meaning_icon)
                binding.itemShowMeaning.textItemSettingSummary.visibility = View.GONE
                binding.itemShowMeaning.textItemSettingTitle.setText(R.string.show_meaning)
                binding.itemShowMeaning.textItemSettingTitle.setTextColor(
                    ThemeResources.getSettingItemTitleColor()
                )
                binding.itemShowMeaning.checkItemSettingToggle.visibility = View.VISIBLE
                binding.itemShowMeaning.checkItemSettingToggle.setButtonDrawable(
                    ThemeResources.getCheckBoxThemeIcon()
                )
                // With no stored value, the checkbox starts checked.
                val mode = Prefs.getBoolean(
                    SettingsConstants.MODE_SHOW_MEANING, true
                )
                binding.itemShowMeaning.checkItemSettingToggle.isChecked = mode
                // The return skips the GONE line below; both failed English checks fall through to
                // it.
                return
            }
        }
        binding.itemShowMeaning.root.visibility = View.GONE

    }
    /**
     * The sort row is styled even though initSortWordsItem hides it.
     */
    private fun bindSortWordsItem() {
        ThemeResources.styleSettingItem(
            binding.itemSortWords.root,
            binding.itemSortWords.textItemSettingTitle
        )
        binding.itemSortWords.textItemSettingSummary.setTextColor(
            ThemeResources.getSettingItemSummaryColor()
        )
        binding.itemSortWords.underline.setBackgroundColor(
            ThemeResources.getDividerListColor()
        )
    }

    private fun bindOkButtonNextItem() {
        ThemeResources.styleSettingItem(
            binding.itemOkButtonNext.root,
            binding.itemOkButtonNext.textItemSettingTitle
        )
        binding.itemOkButtonNext.textItemSettingSummary.setTextColor(
            ThemeResources.getSettingItemSummaryColor()
        )
        binding.itemOkButtonNext.checkItemSettingToggle.setButtonDrawable(
            ThemeResources.getCheckBoxThemeIcon()
        )
        binding.itemOkButtonNext.underline.setBackgroundColor(
            ThemeResources.getDividerListColor()
        )
    }

    private fun bindButtonSwapItem() {
        ThemeResources.styleSettingItem(
            binding.itemButtonSwap.root,
            binding.itemButtonSwap.textItemSettingTitle
        )
        binding.itemButtonSwap.textItemSettingSummary.setTextColor(
            ThemeResources.getSettingItemSummaryColor()
        )

        binding.itemButtonSwap.checkItemSettingToggle.setButtonDrawable(
            ThemeResources.getCheckBoxThemeIcon()
        )

        binding.itemButtonSwap.underline.setBackgroundColor(
            ThemeResources.getDividerListColor()
        )

    }

    /**
     * The font rows get a summary colour even though their summary views were set to GONE during
     * init.
     */
    private fun bindFontVocabItem() {
        ThemeResources.styleSettingItem(
            binding.itemFontVocb.root,
            binding.itemFontVocb.textItemSettingTitle
        )

        binding.itemFontVocb.textItemSettingSummary.setTextColor(
            ThemeResources.getSettingItemSummaryColor()
        )

        binding.itemFontVocb.underline.setBackgroundColor(
            ThemeResources.getDividerListColor()
        )
    }

    private fun bindFontPhraseItem() {
        ThemeResources.styleSettingItem(
            binding.itemFontPhrase.root,
            binding.itemFontPhrase.textItemSettingTitle
        )

        binding.itemFontPhrase.textItemSettingSummary.setTextColor(
        ThemeResources.getSettingItemSummaryColor()
        )

        binding.itemFontPhrase.underline.setBackgroundColor(
        ThemeResources.getDividerListColor()
        )
    }

    /**
     * The notification colour row has no checkbox, so only the row, summary and divider are
     * styled.
     */
    private fun bindNotiColorItem() {
        ThemeResources.styleSettingItem(
            binding.itemNotiColor.root,
            binding.itemNotiColor.textItemSettingTitle
        )
        binding.itemNotiColor.textItemSettingSummary.setTextColor(
            ThemeResources.getSettingItemSummaryColor()
        )
        binding.itemNotiColor.underline.setBackgroundColor(
            ThemeResources.getDividerListColor()
        )
    }

    /**
     * The review row's summary stays visible, so the summary colour set here is what the user
     * sees.
     */
    private fun bindReviewNotiItem() {
        ThemeResources.styleSettingItem(
            binding.itemReviewNotiSetting.root,
            binding.itemReviewNotiSetting.textItemSettingTitle
        )
        binding.itemReviewNotiSetting.textItemSettingSummary.setTextColor(
            ThemeResources.getSettingItemSummaryColor()
        )
        binding.itemReviewNotiSetting.underline.setBackgroundColor(
            ThemeResources.getDividerListColor()
        )
    }

    /**
     * Listeners are attached first. Content comes next, with the show-meaning row handled whole by
     * bindShowMeaningItem. Colours for the other rows come last. Click handlers read checkbox
     * state only when clicked, so they see the values loaded after them.
     */
    init {
        setupClickListeners()
        initThemeItem()
        initNotiColorItem()
        initReviewNotiItem()
        initUseMarksItem()
        initSortWordsItem()
        initOkButtonNextItem()
        bindShowMeaningItem()
        initButtonSwapItem()
        initFontVocabItem()
        initFontPhraseItem()

        // The colour pass runs once, after every row's content is set.
        bindAllItems()

    }
}
