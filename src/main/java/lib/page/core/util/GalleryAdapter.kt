package lib.page.core.util

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import lib.page.core.BindingVariables
import lib.page.core.R
import lib.page.core.gallery.GalleryViewModel

/** The grid entry the picker's click listener gets: the camera tile's empty Uri. */
class ClickedGalleryItem(val uri: Uri)

/**
 * The picker's grid. The empty Uri entry is the camera tile (layout_camera_item), every other entry
 * a photo tile (layout_photo_item); both bind to one GalleryViewModel, which their taps report to.
 * A photo tap toggles the photo in the view model's selection and reports the new count; a camera
 * tap goes to onItemClick.
 */
class GalleryAdapter(
    private val onItemClick: (ClickedGalleryItem) -> Unit,
    private val selectionCountChanged: (Int) -> Unit,
    private val bindCameraPreview: (ProcessCameraProvider, View) -> Unit
) : RecyclerView.Adapter<GalleryAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private val itemList = ArrayList<Uri>()
    private val vm = GalleryViewModel()

    init {
        /**
         * These observers are never removed. Every selection change rebinds all rows so each tile
         * shows its own checked state.
         */
        vm.selection.observeForever {
            notifyItemRangeChanged(0, itemCount)
            selectionCountChanged(it.size)
        }
        /**
         * A camera tap is reported with the empty Uri, the same value that marks the camera tile.
         */
        vm.camera.observeForever { onItemClick(ClickedGalleryItem(Uri.EMPTY)) }
    }

    fun getItemList(): List<Uri> = itemList

    fun setItemList(items: List<Uri>) {
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    fun addItems(items: List<Uri>) {
        itemList.addAll(items)
        // The insert starts at the old size: 10 items plus 3 new ones inserts 3 at position 10.
        notifyItemRangeInserted(itemList.size - items.size, items.size)
    }

    fun clearAllItem() {
        itemList.clear()
        // This also fires the selection observer, which reports a count of 0.
        vm.selection.value = emptyList()
        notifyDataSetChanged()
    }

    fun getSelectedImages(): List<Uri?> = vm.selection.value.orEmpty().map { Uri.parse(it) }

    /**
     * A selected Uri that is no longer in the list maps to -1.
     */
    fun getSelection(): Collection<Int> = vm.selection.value.orEmpty().map { itemList.indexOf(Uri.parse(it)) }

    fun setSelection(positions: List<Int>) {
        // The selection holds Uri strings; positions outside the list are dropped.
        vm.selection.value = positions.mapNotNull { itemList.getOrNull(it)?.toString() }
    }

    override fun getItemCount() = itemList.size

    /**
     * An entry whose string form is empty is the camera tile.
     */
    override fun getItemViewType(position: Int) = if (itemList[position].toString().isEmpty()) CAMERA else PHOTO

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (viewType == CAMERA) R.layout.layout_camera_item else R.layout.layout_photo_item
        return Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Every tile binds the same view model, so a tap anywhere changes the one shared
        // selection.
        holder.binding.setVariable(BindingVariables.vm, vm)
        holder.binding.setVariable(BindingVariables.data, itemList[position].toString())
        holder.binding.executePendingBindings()
        if (getItemViewType(position) == CAMERA) {
            val context = holder.itemView.context
            // The provider arrives asynchronously; the listener runs on the main thread.
            val future = ProcessCameraProvider.getInstance(context)
            future.addListener({
                // Without a (back) camera the tile keeps no preview.
                runCatching { bindCameraPreview(future.get(), holder.itemView) }.onFailure { CLog.e(it) }
            }, ContextCompat.getMainExecutor(context))
        }
    }

    private companion object {
        const val CAMERA = 0
        const val PHOTO = 1
    }
}
