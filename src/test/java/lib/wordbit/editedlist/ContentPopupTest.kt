package lib.wordbit.editedlist

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import lib.page.core.ItemRepository
import lib.page.core.Navigator
import lib.wordbit.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentPopupTest {
    @Test
    fun aBundleOpensThePopupOnItsItemWithItsHeader() {
        val item = ItemRepository.nextRandomItem()!!
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.openItemDetail(Bundle().apply {
            putInt("item_id", item.itemId)
            putInt("icon", R.drawable.ic_launcher)
            putInt("title", R.string.app_name)
        })
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ContentPopupActivity::class.java.name, intent.component?.className)

        val popup = Robolectric.buildActivity(ContentPopupActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(popup.getString(R.string.app_name), popup.findViewById<android.widget.TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.icon).visibility)
    }
}
