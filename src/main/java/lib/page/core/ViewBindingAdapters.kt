package lib.page.core

import android.view.View
import android.widget.ImageView
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import lib.page.core.gallery.GalleryViewModel

/** What the gallery layouts' bindings set on their views. */
object ViewBindingAdapters {
    /** Shows the check mark on the album the picker shows. */
    @JvmStatic
    fun setAlbumSelection(view: ImageView, item: AlbumItem?, vm: GalleryViewModel?) {
        // A null item is never checked. INVISIBLE rather than GONE keeps the tile's layout the
        // same either way.
        view.visibility = if (item != null && item == vm?.album?.value) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    fun setAlbumImage(view: ImageView, item: AlbumItem?) {
        setPhotoImage(view, item?.thumbnail)
    }

    /** Binds the back camera's preview to the tile, for the lifecycle the picker gives. */
    @JvmStatic
    fun setCameraPreview(view: PreviewView, vm: GalleryViewModel?) {
        // With no view model or no lifecycle owner, no preview is bound.
        val owner = vm?.lifecycleOwner ?: return
        val future = ProcessCameraProvider.getInstance(view.context)
        // The provider can only be used once the future completes. The listener then runs on the
        // main thread.
        future.addListener({
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(view.surfaceProvider) }
            // The camera follows owner's lifecycle. Each call binds another Preview use case.
            future.get().bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview)
        }, ContextCompat.getMainExecutor(view.context))
    }

    @JvmStatic
    fun setPhotoImage(view: ImageView, uri: String?) {
        // Glide.with(view) ties the load to the view's lifecycle.
        Glide.with(view).load(uri).into(view)
    }

    /** Marks the tile of a picked photo as selected. */
    @JvmStatic
    fun setPhotoSelection(view: View, uri: String?, vm: GalleryViewModel?) {
        // A null uri, or a missing or empty selection, leaves the tile unselected.
        view.isSelected = uri != null && vm?.selection?.value.orEmpty().contains(uri)
    }

    @JvmStatic
    fun setRadioChecked(view: ImageView, checked: Boolean?) {
        // Null counts as unchecked.
        view.isSelected = checked == true
    }

    @JvmStatic
    fun setPagingImage(view: ImageView, uri: String?) {
        setPhotoImage(view, uri)
    }
}
