package lib.wordbit.setting.pronunciation

import android.content.Context
import lib.page.core.DisplayPrefs
import lib.wordbit.R
import lib.wordbit.setting.general.ChoiceItemAdapter

/** Whether content shows its reading marks (the symbol style) or plain. */
class ContentClickItemAdapter(context: Context) : ChoiceItemAdapter(
    arrayOf("symbol", "plain"),
    context.resources.getStringArray(R.array.titles_content_click),
    { if (DisplayPrefs.prefersSymbolStyle()) "symbol" else "plain" }
)
