package lib.page.core.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentUris
import android.content.DialogInterface
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.ArrayList
import java.util.LinkedHashSet
import lib.page.core.R
import lib.page.core.databinding.FragmentGalleryPickerBinding

/**
 * Shows the device's images in a three-column grid. An album spinner in the header filters the
 * grid, and more images are paged in from MediaStore as the user scrolls down. Album loading
 * starts only after storage and camera permission is granted. The sheet closes, after notifying
 * the listener, as soon as any image is selected or any grid item is clicked.
 */
@SuppressLint("LogNotTimber")
class BottomSheetGalleryPicker : BottomSheetDialogFragment() {

    /**
     * Assigned only by Builder.build(); when it is null, every notification through it is skipped.
     */
    private var onImagesSelectedListener: OnImagesSelectedListener? = null
    private var dismissListener: (() -> Unit)? = null

    /**
     * Passed to the adapter as a callback. It binds the back camera's preview into the PreviewView
     * with id camera_preview inside the given item view.
     */
    private fun bindCameraPreview(
        cameraProvider: ProcessCameraProvider,
        itemView: View
    ) {
        // Unbinding first means each call leaves only this one Preview bound to the provider,
        // however many times the adapter calls it.
        cameraProvider.unbindAll()
        // Preview
        val preview = Preview.Builder()
            .build()
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
        // The camera is tied to this fragment's lifecycle, so CameraX starts and stops the back
        // camera along with the fragment.
        cameraProvider.bindToLifecycle(
            this,
            cameraSelector,
            preview
        )
        // COMPATIBLE mode makes PreviewView render through a TextureView instead of a SurfaceView.
        itemView.findViewById<PreviewView>(R.id.camera_preview).implementationMode =
            PreviewView.ImplementationMode.COMPATIBLE
        // The preview begins delivering frames only once it has this surface provider.
        preview.setSurfaceProvider(itemView.findViewById<PreviewView>(R.id.camera_preview).surfaceProvider)
    }

    /**
     * Peek height in dp, filled in by initDimensions() from the peek height resource.
     */
    private var collapsedTopMarginInDp = 0F

    /**
     * Dimension resource ids. loadArguments() replaces the defaults when the arguments carry the
     * matching keys.
     */
    @DimenRes
    private var peekHeight: Int = R.dimen.imagePickerPeekHeight

    @DimenRes
    private var columnSizeRes: Int = R.dimen.imagePickerColumnSize

    /**
     * The page size for each loadMore() query. It is also the amount added to mOffset after a page
     * that produced entries.
     */
    var limitCount = 100

    /**
     * One entry of the header spinner. Id 0 is kept for the first entry, which covers every album.
     */
    data class SpinnerItem(
        var id: Long = 0,
        var name: String = "",
        var size: Int = 0
    ) {
        /**
         * ArrayAdapter shows each entry through toString, so name "Camera" with size 42 is
         * displayed as "Camera (42)".
         */
        override fun toString(): String = "$name ($size)"
    }

    val bucketList = mutableListOf<SpinnerItem>()
    var mBucketId: Long? = null
    /**
     * The number of rows already requested for the album shown. onItemSelected resets it to 0 when
     * the user picks an album.
     */
    var mOffset = 0

    /**
     * Fills the header spinner. It adds one summary entry, then queries every image's bucket
     * sorted by display name, and runs one extra count query for each distinct bucket it finds.
     * The per-bucket counts are summed into the summary entry. Finally, the spinner adapter is
     * replaced.
     */
    fun loadAlbums() {
        activity?.let {
            val cursor = it.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID),
                null,
                null,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " ASC"
            )

            val start = System.currentTimeMillis()
            var allSize = 0

            // Index 0 starts with size 0 and is only given the total at the end of the cursor
            // loop.
            bucketList.add(SpinnerItem(0, it.getString(R.string.total)))
            cursor?.use { cursor2 ->
                //hashset를 이용한 중복제거
                val mWindows = LinkedHashSet<Long>()
                while (cursor2.moveToNext()) {
                    try {
                        val bucketId = cursor2.getLong(cursor2.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID))
                        val bucketName = cursor2.getString(cursor2.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))

                        // Rows without a bucket name are skipped and their images are not counted
                        // in the total.
                        if (bucketName.isNullOrEmpty()) {
                            continue
                        }

                        // Only the first row of each bucket id gets a count query.
                        if (mWindows.contains(bucketId)) {
                            continue
                        }

                        mWindows.add(bucketId)

                        // Below API 30 the selection is passed as a plain string. From API 30 on
                        // it is passed as QUERY_ARG_SQL_SELECTION inside a Bundle. Both filter on
                        // the same bucket id.
                        val sizeCheckCursor = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            it.contentResolver.query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                arrayOf(MediaStore.Images.Media._ID), //projection
                                "${MediaStore.Images.Media.BUCKET_ID}=$bucketId", //selection
                                null, //selectionArgs
                                null
                            )
                        } else {
                            val queryArgs = bundleOf(
                                ContentResolver.QUERY_ARG_SQL_SELECTION to "${MediaStore.Images.Media.BUCKET_ID}=$bucketId"
                            )
                            it.contentResolver.query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                arrayOf(MediaStore.Images.Media._ID),
                                queryArgs,
                                null
                            )
                        }

                        // A null cursor counts as 0 images. For example, buckets of 40 and 60
                        // images bring allSize to 100.
                        val size = sizeCheckCursor?.count ?: 0
                        allSize += size
                        sizeCheckCursor?.close()

                        CLog.e("bucketId : $bucketId, bucketName : $bucketName, size : $size")
                        bucketList.add(SpinnerItem(bucketId, bucketName, size))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                cursor2.close()
                // This runs only when the first query returned a cursor; otherwise the first entry
                // keeps size 0.
                bucketList[0].size = allSize
            }
            CLog.e("앨범숫자 : ${bucketList.size}, CalcTime : ${(System.currentTimeMillis() - start) / 1000}")
            // The spinner gets a copy of bucketList as an array, so later changes to the list do
            // not reach it.
            binding.header.adapter = ArrayAdapter<SpinnerItem>(
                it,
                R.layout.gallery_spinner_item,
                bucketList.toTypedArray()
            )
        }
    }

    /**
     * Appends one page of image URIs, at most limitCount rows starting at mOffset, to the grid. A
     * null bucketId means all albums. The header's item-selected listener and the scroll listener
     * are the two callers.
     */
    fun loadMore(bucketId: Long? = null) {
        activity?.let {
            val cursor =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val queryArgs = bundleOf(
                        ContentResolver.QUERY_ARG_OFFSET to mOffset,
                        ContentResolver.QUERY_ARG_LIMIT to limitCount,
                        ContentResolver.QUERY_ARG_SORT_COLUMNS to arrayOf(MediaStore.Images.Media.DATE_MODIFIED),
                        ContentResolver.QUERY_ARG_SORT_DIRECTION to ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                    )
                    // A bucket filter is added only for a specific album. Without it, the page
                    // spans every image.
                    if (bucketId != null) {
                        queryArgs.putString(
                            ContentResolver.QUERY_ARG_SQL_SELECTION,
                            "${MediaStore.Images.Media.BUCKET_ID}=$bucketId"
                        )
                    }
                    it.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        arrayOf(MediaStore.Images.Media._ID),
                        queryArgs,
                        null
                    )
                } else {
                    // Before API 30, LIMIT and OFFSET ride in the sort string, ordered by
                    // DATE_ADDED. With limitCount 100 and mOffset 200, this asks for rows 200 to
                    // 299.
                    val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC LIMIT $limitCount OFFSET $mOffset"
                    // A null bucketId gives a null selection, so no bucket filter is applied.
                    val bucketIdSelection = bucketId?.let { "bucket_id=$bucketId" }

                    it.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        arrayOf(MediaStore.Images.Media._ID),
                        bucketIdSelection,
                        null,
                        sortOrder
                    )
                }

            cursor?.use { cursor2 ->
                val uriList = ArrayList<Uri>()
                // The extra leading entry is added only while the adapter is empty, so it appears
                // once, at the top of the first page.
                if (adapter.getItemList().isEmpty()) {
                    uriList.add(Uri.parse(""))
                }

                while (cursor2.moveToNext()) {
                    // The projection has only _ID, so each row yields exactly one content URI
                    // built from that id.
                    val columnNames = cursor2.columnNames
                    for (columnName in columnNames) {
                        val columnIndex = cursor2.getColumnIndex(columnName)
                        val uri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            cursor2.getLong(columnIndex)
                        )
                        uriList.add(uri)
                    }
                }

                if (uriList.isNotEmpty()) {
                    // The offset moves forward by a full page even when the page came back short.
                    // With limitCount 100, offsets go 0, 100, 200.
                    mOffset += limitCount
                    // The first page replaces the adapter's items; each later page is appended
                    // after them.
                    if (adapter.getItemList().isEmpty()) {
                        adapter.setItemList(uriList)
                    } else {
                        adapter.addItems(uriList)
                    }
                }
                cursor2.close()
            }
        }
    }

    /**
     * Assigned in the dialog's show listener, so it must not be read before the sheet is shown.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Assigned at the start of onCreateView; loadAlbums() and the listeners read it after that.
     */
    lateinit var binding: FragmentGalleryPickerBinding

    /**
     * Taken from the system display metrics when the fragment is constructed.
     */
    private var screenHeight: Float = Resources.getSystem().displayMetrics.heightPixels.toFloat()

    private var titleString: String = ""

    private var multiSelectMin = 1

    private var multiSelectMax = 5

    /**
     * The last state reported by the sheet callback, stored through setState().
     */
    private var state = BottomSheetBehavior.STATE_COLLAPSED

    /**
     * The callbacks through which the sheet reports to its host: the chosen images, or the
     * resource ids of a permission message to show.
     */
    interface OnImagesSelectedListener {
        fun onImagesSelected(
            images: List<Uri?>,
            fromCamera: Boolean = false
        )

        fun permissionRequest(
            title: Int,
            description: Int,
            doTitle: Int
        )
    }

    private fun initDimensions() {
        // Converts pixels to dp. For example, a 300 px peek height at density 2.0 gives 150.
        collapsedTopMarginInDp = resources.getDimension(peekHeight) / resources.displayMetrics.density
    }

    private fun initRecycler() {
        // The grid is fixed at three columns.
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recycler.itemAnimator.let {
            // Turning off change animations lets items that change redraw in place, without a
            // cross-fade.
            if (it is SimpleItemAnimator) it.supportsChangeAnimations = false
        }

        binding.recycler.adapter = adapter
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // The check is true when the list cannot scroll further down, that is, when it is
                // at the bottom. The next page is then loaded for the album currently chosen in
                // the spinner.
                if (!recyclerView.canScrollVertically(1)) {
                    val item = binding.header.selectedItem as SpinnerItem
                    // Id 0 is the first spinner entry, which loads pages across all albums.
                    if (item.id == 0L) {
                        loadMore()
                    } else {
                        loadMore(
                            item.id
                        )
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before any view exists, so initDimensions() and the dialog see
        // the values passed to the Builder.
        loadArguments()
    }

    @SuppressLint("Recycle")
    private fun initLoader() {
        activity?.let {
            // On API 26 and later, this asks the media provider to refresh the image collection
            // before the albums are read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.contentResolver.refresh(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null)
            }
            loadAlbums()
        }
    }

    /**
     * Reports an empty list with fromCamera true and closes the sheet. Opening the camera is left
     * to the listener.
     */
    private fun launchCamera() {
        onImagesSelectedListener?.onImagesSelected(
            emptyList(),
            true
        )
        dismissAllowingStateLoss()
    }

    private fun loadArguments() {
        // Without arguments, every field keeps its default.
        val args = arguments ?: return
        columnSizeRes = args.getInt(KEY_COLUMN_SIZE_RES, columnSizeRes)
        peekHeight = args.getInt(KEY_PEEK_HEIGHT, peekHeight)
        // An absent title becomes an empty string.
        titleString = args.getString(KEY_TITLE, "")
        multiSelectMin = args.getInt(KEY_MULTI_SELECT_MIN, multiSelectMin)
        multiSelectMax = args.getInt(KEY_MULTI_SELECT_MAX, multiSelectMax)
    }

    /**
     * The listeners are stored on the instance in build() and are not put in the arguments Bundle.
     * Only the instance returned by build() carries them; one that the system recreates has none,
     * so its picks and its dismissal reach no one.
     */
    class Builder(
        private val onImagesSelectedListenerTemp: OnImagesSelectedListener,
        val mDismissListener: () -> Unit
    ) {
        /**
         * The values are collected here and set as the fragment's arguments in build(), so they
         * come back through loadArguments() in onCreate.
         */
        private val args = Bundle()

        fun columnSize(@DimenRes columnSizeRes: Int): Builder {
            args.putInt(KEY_COLUMN_SIZE_RES, columnSizeRes)
            return this
        }

        fun peekHeight(@DimenRes peekHeightRes: Int): Builder {
            args.putInt(KEY_PEEK_HEIGHT, peekHeightRes)
            return this
        }

        /**
         * Min and max are stored as given, with no check that min is at most max.
         */
        fun selectionRange(min: Int = 1, max: Int = 5): Builder {
            args.putInt(KEY_MULTI_SELECT_MIN, min)
            args.putInt(KEY_MULTI_SELECT_MAX, max)
            return this
        }

        fun selectionTitles(@PluralsRes titleCount: Int, @StringRes titleLimit: Int): Builder {
            args.putInt(KEY_TITLE_RES_MULTI, titleCount)
            args.putInt(KEY_TITLE_RES_MULTI_LIMIT, titleLimit)
            return this
        }

        fun setTitle(title: String): Builder {
            args.putString(KEY_TITLE, title)
            return this
        }

        fun build(): BottomSheetGalleryPicker {
            // A new fragment is created on every call, but all of them share this Builder's
            // Bundle.
            val bottomSheetGalleryPicker = BottomSheetGalleryPicker()
            bottomSheetGalleryPicker.arguments = args
            bottomSheetGalleryPicker.onImagesSelectedListener = onImagesSelectedListenerTemp
            bottomSheetGalleryPicker.dismissListener = mDismissListener
            return bottomSheetGalleryPicker
        }
    }

    companion object {
        /**
         * The Bundle keys shared by the Builder and loadArguments().
         */
        const val KEY_COLUMN_SIZE_RES = "columnCount"
        const val KEY_PEEK_HEIGHT = "peekHeight"
        const val KEY_TITLE = "titleRes"
        const val KEY_TITLE_RES_MULTI = "titleResMulti"
        const val KEY_TITLE_RES_MULTI_MORE = "titleResMultiMore"
        const val KEY_TITLE_RES_MULTI_LIMIT = "titleResMultiLimit"
        const val KEY_MULTI_SELECT_MIN = "multiSelectMin"
        const val KEY_MULTI_SELECT_MAX = "multiSelectMax"

        const val STATE_SELECTION = "stateSelection"

        /**
         * Request codes that onRequestPermissionsResult() matches to decide how to continue.
         */
        const val REQUEST_PERMISSION_READ_STORAGE = 1
        const val REQUEST_PERMISSION_WRITE_STORAGE = 2
        const val REQUEST_PERMISSION_READ_STORAGE_AND_CAMERA = 3
        const val REQUEST_PERMISSION_CAMERA = 4

        const val MAX_CURSOR_IMAGES = 5000

        const val VIDEO_AND_IMAGE_SELECTION = "media_type=1"
    }

    /**
     * The adapter is created on first access. It calls back into this fragment for clicks,
     * selection changes and camera binding.
     */
    private val adapter by lazy {
        GalleryAdapter(
            ::onItemClick,
            ::selectionCountChanged,
            ::bindCameraPreview
        )
    }

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // BottomSheetBehavior reports a negative offset, down to -1, between collapsed and
                // hidden. The content fades accordingly: an offset of -0.25 gives alpha 0.75.
                // Above collapsed, alpha stays at 1.
                view?.alpha = if (slideOffset < 0) {
                    1F + slideOffset
                } else {
                    1F
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                setState(newState)
                // Dragging the sheet to hidden closes the whole dialog instead of leaving an empty
                // dialog open.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private val attachMediaOnClickListener = View.OnClickListener {
        // Delivers the adapter's current selection, then closes the sheet.
        onImagesSelectedListener?.onImagesSelected(adapter.getSelectedImages())
        dismissAllowingStateLoss()
    }

    private fun setState(newState: Int) {
        state = newState
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom-sheet view can be looked up only once the dialog is shown. Any failure here
        // is reported to Crashlytics, and the dialog stays as it is.
        dialog.setOnShowListener(DialogInterface.OnShowListener { _ ->
            try {
                if (dialog.isShowing) {
                    val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    // The peek height resource is converted to whole pixels for the behavior.
                    bottomSheetBehavior.peekHeight = resources.getDimensionPixelSize(peekHeight)
                    bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
        })
        return dialog
    }

    private fun changeToExpandedFab() {
    }

    private fun changeToCollapsedFab() {
    }

    @Suppress("DEPRECATION")
    @SuppressLint("WrongThread")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGalleryPickerBinding.inflate(inflater, container, false)

        // Albums load right away only if permission is already held. Otherwise, loading waits for
        // onRequestPermissionsResult().
        if (requestReadStorageAndCameraPreviewPermission(this, REQUEST_PERMISSION_READ_STORAGE_AND_CAMERA)) {
            //permission already granted
            initLoader()
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initDimensions()

        // Choosing an album empties the grid and starts paging again from offset 0 for that album.
        binding.header.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedView: View?,
                position: Int,
                id: Long
            ) {
                val item = binding.header.getItemAtPosition(position) as SpinnerItem
                adapter.clearAllItem()
                mOffset = 0
                if (item.id == 0L) {
                    loadMore()
                } else {
                    loadMore(item.id)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        initRecycler()
        // Restores a saved selection by index, if one was stored under STATE_SELECTION.
        savedInstanceState?.let { bundle: Bundle? ->
            bundle?.getIntArray(STATE_SELECTION)?.run {
                val list = this.toList()
                adapter.setSelection(list)
            }
        }
        // When the restored selection is not empty, this delivers it at once and closes the sheet.
        selectionCountChanged(adapter.getSelection().size)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    private fun selectionCountChanged(count: Int) {
        // Any selection of one or more items is delivered at once and the sheet is closed, so
        // multiSelectMin and multiSelectMax do not take effect here.
        if(count > 0) {
            onImagesSelectedListener?.onImagesSelected(adapter.getSelectedImages())
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every way the sheet closes: a selection, launching the camera, a permission
        // refusal or swiping the sheet away.
        dismissListener?.invoke()
    }

    /**
     * The clicked item is not inspected; every click goes toward the camera. Without camera
     * permission, it is requested first and the flow continues in REQUEST_PERMISSION_CAMERA.
     */
    private fun onItemClick(item: ClickedGalleryItem) {
        val context = requireContext()
        if (!getHasCameraPermission(context)) {
            //camera permission not granted
            requestPermission(this, Manifest.permission.CAMERA, REQUEST_PERMISSION_CAMERA)
        } else {
            //camera permission granted
            launchCamera()
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        CLog.e(requestCode.toString())
        // Codes 1 and 3 lead to album loading, and code 4 leads to the camera. Any refusal closes
        // the sheet and passes the listener string resources for a permission message.
        when (requestCode) {
            REQUEST_PERMISSION_READ_STORAGE -> {
                //load pictures
                if (isPermissionGranted(grantResults)) {
                    initLoader()
                } else {
                    dismissAllowingStateLoss()
                    onImagesSelectedListener?.permissionRequest(
                        R.string.txt_permission_require_photo_title,
                        R.string.txt_permission_require_photo_desc,
                        R.string.txt_do_permission
                    )
                }
            }
            REQUEST_PERMISSION_WRITE_STORAGE -> {
                //not used
            }
            REQUEST_PERMISSION_READ_STORAGE_AND_CAMERA -> {
                if (isPermissionGranted(grantResults)) {
                    initLoader()
                } else {
                    dismissAllowingStateLoss()
                    onImagesSelectedListener?.permissionRequest(
                        R.string.txt_permission_require_photo_title,
                        R.string.txt_permission_require_photo_desc,
                        R.string.txt_do_permission
                    )
                }
            }
            REQUEST_PERMISSION_CAMERA -> {
                if (isPermissionGranted(grantResults)) {
                    launchCamera()
                } else {
                    dismissAllowingStateLoss()
                    onImagesSelectedListener?.permissionRequest(
                        R.string.txt_permission_require_camera_title,
                        R.string.txt_permission_require_camera_desc,
                        R.string.txt_do_permission
                    )
                }
            }
        }
        // The superclass is called after the handling above has run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
