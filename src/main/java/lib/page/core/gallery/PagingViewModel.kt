package lib.page.core.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the pinch-zoom pages, which their radio and back icons report their taps to. */
class PagingViewModel : ViewModel() {
    /** A photo page: its uri, whether its top bar shows, its number and whether it is picked. */
    class PagingItem(val url: String, val isTopVisible: Boolean, val number: Int, var select: Boolean?)

    /** The page whose radio was tapped last, after its pick flipped. */
    val picked = MutableLiveData<PagingItem?>()

    /** Set when the back icon is tapped; the host closes the pages. */
    val back = MutableLiveData<Unit>()

    fun onRadioClick(item: PagingItem?) {
        item ?: return
        /**
         * A null pick counts as unpicked, so the first tap sets true and each later tap flips it.
         */
        item.select = item.select != true
        picked.value = item
    }

    fun onBackClick() {
        // Each set notifies observers, even though the value is always Unit.
        back.value = Unit
    }
}
