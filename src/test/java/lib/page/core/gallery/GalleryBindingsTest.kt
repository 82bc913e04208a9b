/*
 * Checks the gallery's data-bound rows and its pinch-to-zoom grid under Robolectric. Each row
 * layout is inflated through data binding with a data item and a view model, then clicked. It is
 * then rebound so that view-model state changed by the click shows in the views before the
 * assertions read them. The pinch test feeds hand-built multi-touch events straight into a
 * GestureRecyclerView's onTouchEvent and reads the GridLayoutManager's span count after each
 * gesture.
 */
package lib.page.core.gallery

import android.view.InputDevice
import android.view.LayoutInflater
import android.view.MotionEvent.*
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import lib.page.core.AlbumItem
import lib.page.core.R
import lib.page.core.databinding.LayoutAlbumItemBinding
import lib.page.core.databinding.LayoutPagingItemBinding
import lib.page.core.databinding.LayoutPhotoItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GalleryBindingsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Inflates without a parent and runs the bindings at once, so the views hold the bound values
     * as soon as setUp has set the variables. Without executePendingBindings, the text and
     * visibility would still be waiting for the next frame when asserted.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int, setUp: T.() -> Unit): T =
        DataBindingUtil.inflate<T>(LayoutInflater.from(context), layout, null, false).apply { setUp(); executePendingBindings() }

    /**
     * Marks every binding expression dirty and re-evaluates it, so a view-model value changed by a
     * click reaches the views even though the data variable itself did not change.
     */
    private fun ViewDataBinding.rebind() { invalidateAll(); executePendingBindings() }

    @Test
    fun itemBindingsShowTheirDataAndPassClicksToTheViewModels() {
        val gallery = GalleryViewModel()
        val album = AlbumItem("Camera", 2, null)
        val albumRow = inflate<LayoutAlbumItemBinding>(R.layout.layout_album_item) { setData(album); setVm(gallery) }
        assertEquals("Camera", albumRow.textName.text.toString())
        assertEquals(View.INVISIBLE, albumRow.itemSelect.visibility)
        albumRow.root.performClick()
        albumRow.rebind()
        assertEquals(album, gallery.album.value)
        assertEquals(View.VISIBLE, albumRow.itemSelect.visibility)

        val photo = inflate<LayoutPhotoItemBinding>(R.layout.layout_photo_item) { setData("content://media/1"); setVm(gallery) }
        photo.root.performClick()
        photo.rebind()
        assertEquals(listOf("content://media/1"), gallery.selection.value)
        assertEquals(true, photo.root.isSelected)

        val paging = PagingViewModel()
        val item = PagingViewModel.PagingItem("content://media/1", true, 3, null)
        val page = inflate<LayoutPagingItemBinding>(R.layout.layout_paging_item) { setData(item); setVm(paging) }
        assertEquals("3", page.textCounter.text.toString())
        assertEquals(View.VISIBLE, page.fieldTop.visibility)
        page.imgRadio.performClick()
        page.rebind()
        assertEquals(true, page.imgRadio.isSelected)
        assertEquals(item, paging.picked.value)
    }

    /**
     * Sends one event carrying one pointer per x value, all at y 300, with pointer ids 0, 1, and
     * so on in index order. Down time and event time stay 0, so only the positions tell the events
     * apart.
     */
    private fun touch(view: View, action: Int, vararg xs: Float) {
        val props = Array(xs.size) { PointerProperties().apply { id = it; toolType = TOOL_TYPE_FINGER } }
        val coords = Array(xs.size) { PointerCoords().apply { x = xs[it]; y = 300f } }
        view.onTouchEvent(obtain(0, 0, action, xs.size, props, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0))
    }

    /** Two fingers from `from` to `to` pixels apart, in four moves. */
    private fun pinch(view: View, from: Float, to: Float) {
        touch(view, ACTION_DOWN, 0f)
        // The pointer index is packed into the action's upper bits: index 1 shifted by
        // ACTION_POINTER_INDEX_SHIFT marks the second finger as the one going down.
        touch(view, ACTION_POINTER_DOWN or (1 shl ACTION_POINTER_INDEX_SHIFT), 0f, from)
        // For from 800 and to 400, the second finger moves to 700, 600, 500, then 400 while the
        // first stays at 0, so the spread shrinks by 100 each move.
        for (step in 1..4) touch(view, ACTION_MOVE, 0f, from + (to - from) * step / 4)
        touch(view, ACTION_POINTER_UP or (1 shl ACTION_POINTER_INDEX_SHIFT), 0f, to)
        touch(view, ACTION_UP, 0f)
    }

    @Test
    fun pinchChangesTheColumnsByOneAGestureWithinTwoToFive() {
        val grid = GridLayoutManager(context, 3)
        val view = GestureRecyclerView(context).apply { layoutManager = grid }
        // Three pinches in (800 to 400) are followed by four spreads (400 to 800). Starting from 3
        // columns, the expected counts show each gesture moves the span count by one, and the
        // count stays clamped at 5 and at 2.
        val columns = listOf(800f, 800f, 800f, 400f, 400f, 400f, 400f).map { pinch(view, it, 1200f - it); grid.spanCount }
        assertEquals(listOf(4, 5, 5, 4, 3, 2, 2), columns)
    }
}
