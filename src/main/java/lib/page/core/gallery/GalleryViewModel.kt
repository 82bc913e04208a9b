package lib.page.core.gallery

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import lib.page.core.AlbumItem

/** State of the gallery picker, which its album, camera and photo tiles report their taps to. */
class GalleryViewModel : ViewModel() {
    /** The album shown; null shows every photo. */
    val album = MutableLiveData<AlbumItem?>()

    /** The photos picked, in the order picked. */
    val selection = MutableLiveData<List<String>>(emptyList())

    /** Set when the camera tile is tapped; the host opens the camera. */
    val camera = MutableLiveData<Unit>()

    /** The photo to show in the pinch-zoom view. */
    val expanded = MutableLiveData<String?>()

    /** The lifecycle the camera preview follows; set by the host. */
    var lifecycleOwner: LifecycleOwner? = null

    fun onClickItem(item: AlbumItem?) {
        album.value = item
    }

    /**
     * A null photo is ignored. A picked photo is removed and any other is appended, so the list
     * keeps pick order, and each tap sets a new list.
     */
    fun onClickItem(photo: String?) {
        photo ?: return
        val picked = selection.value.orEmpty()
        selection.value = if (photo in picked) picked - photo else picked + photo
    }

    fun onClickCamera() {
        // LiveData notifies observers on every set, even when the value is the same Unit, so each
        // tap reaches the host.
        camera.value = Unit
    }

    fun clickExpand(photo: String?) {
        expanded.value = photo
    }
}
