package lib.page.core

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieCompositionFactory

/** The user's memo shown over the ad's loading screen (the JSON of UserRepository.fetchUser()). */
class Memo(var text: String? = null)

object MemoBinder {
    fun bind(view: TextView, show: Boolean, memo: Memo?) {
        view.text = memo?.text
        // The text is set either way. The view is hidden when show is false or the memo text is
        // null or empty.
        view.visibility = if (show && !memo?.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}

class FlagRef {
    var value = false
}

object AnimationLoader {
    /**
     * fromRawResSync parses on the calling thread and returns a result holding the composition or
     * the error.
     */
    fun load(context: Context, @RawRes res: Int) = LottieCompositionFactory.fromRawResSync(context, res)
}
