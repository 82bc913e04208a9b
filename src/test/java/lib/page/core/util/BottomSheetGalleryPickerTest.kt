/*
 * Exercises BottomSheetGalleryPicker against an in-memory image table registered as the media
 * content provider. TestMediaProvider stores rows in SQLite and turns the Bundle query arguments
 * into SQL sort and LIMIT clauses, so paging and ordering can be checked. Each test shows the
 * picker on a bare FragmentActivity and idles the main looper. It records in three fields what
 * reaches the selection callback, the permission callback and the dismiss callback. The tests
 * cover album listing, paging by scroll, album switching, a photo pick, the camera tile, a sheet
 * rebuilt without its builder, and denied permissions.
 */
package lib.page.core.util

import android.Manifest
import android.content.ContentProvider
import android.content.ContentResolver.*
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.provider.MediaStore.Images.Media
import androidx.fragment.app.FragmentActivity
import lib.page.core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MediaStore's image table in memory, honouring the selection, sort, limit and offset the picker asks for. */
class TestMediaProvider : ContentProvider() {
    /**
     * SQLiteDatabase.create(null) gives an in-memory database that lives as long as the provider.
     * Its columns are named after the MediaStore image columns the test inserts.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id INTEGER, bucket_display_name TEXT, date_modified INTEGER)")
    }
    override fun onCreate() = true
    /**
     * The new row id is appended to the request uri, so inserts return content uris of the same
     * form that photo builds.
     */
    override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("images", null, values))
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = db.query("images", p, s, a, null, null, o)
    /**
     * Builds ORDER BY from the sort columns, adding DESC only for the descending direction, and
     * LIMIT as "offset,limit"; offset 2 with limit 2 gives "2,2". An absent offset reads as 0
     * through getInt's default, and with no sort columns the order stays null.
     */
    override fun query(uri: Uri, p: Array<String>?, args: Bundle?, c: CancellationSignal?) = with(args ?: Bundle()) {
        val order = getStringArray(QUERY_ARG_SORT_COLUMNS)?.joinToString()
            ?.plus(if (getInt(QUERY_ARG_SORT_DIRECTION) == QUERY_SORT_DIRECTION_DESCENDING) " DESC" else "")
        val limit = if (containsKey(QUERY_ARG_LIMIT)) "${getInt(QUERY_ARG_OFFSET)},${getInt(QUERY_ARG_LIMIT)}" else null
        db.query("images", p, getString(QUERY_ARG_SQL_SELECTION), null, null, null, order, limit)
    }
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class BottomSheetGalleryPickerTest {
    /**
     * Each pick is stored as its uri list paired with the from-camera flag, in call order.
     */
    private val picked = mutableListOf<Pair<List<Uri?>, Boolean>>()
    private val asked = mutableListOf<Int>()
    private var dismissed = 0
    private val activity = Robolectric.setupActivity(FragmentActivity::class.java)
    /**
     * The trailing lambda is the dismiss callback; it only counts closes.
     */
    private val picker = BottomSheetGalleryPicker.Builder(object : BottomSheetGalleryPicker.OnImagesSelectedListener {
        override fun onImagesSelected(images: List<Uri?>, fromCamera: Boolean) { picked += images to fromCamera }
        override fun permissionRequest(title: Int, description: Int, doTitle: Int) { asked += title }
    }) { dismissed++ }.build()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun photo(id: Long) = ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, id)

    /**
     * Registers the provider under the "media" authority and inserts one row per pair, so row ids
     * run 1, 2, 3 in argument order. Each bucket id is the name's length, so rows sharing a name
     * share an album: Camera gets 6 and Screenshots gets 11. Media and camera are granted before
     * showing, so no permission request interrupts.
     */
    private fun showGranted(vararg buckets: Pair<String, Int>) {
        Robolectric.setupContentProvider(TestMediaProvider::class.java, "media")
        for ((bucket, date) in buckets) {
            activity.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(Media.BUCKET_ID, bucket.length); put(Media.BUCKET_DISPLAY_NAME, bucket); put(Media.DATE_MODIFIED, date)
            })
        }
        shadowOf(activity).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        picker.show(activity.supportFragmentManager, "gallery")
        idle()
    }

    private fun tap(position: Int) {
        picker.binding.recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun listsAlbumsAndPagesOfPhotosNewestFirstAndHandsOnAPick() {
        // With limitCount 2, the first list holds the camera tile (shown as Uri.EMPTY) followed by
        // photos 3 and 2, newest date first.
        picker.limitCount = 2
        showGranted("Camera" to 1, "Camera" to 2, "Screenshots" to 3)
        val header = picker.binding.header
        val adapter = picker.binding.recycler.adapter as GalleryAdapter
        assertEquals(listOf("All photos (3)", "Camera (2)", "Screenshots (1)"), List(header.count) { "${header.getItemAtPosition(it)}" })
        assertEquals(listOf(Uri.EMPTY, photo(3), photo(2)), adapter.getItemList())

        // A one-pixel scroll is expected to load the next page, which brings in only photo 1 since
        // just three rows exist.
        picker.binding.recycler.smoothScrollBy(0, 1)
        assertEquals(listOf(Uri.EMPTY, photo(3), photo(2), photo(1)), adapter.getItemList())

        // Selecting the Camera album reloads the list with only ids 2 and 1, still newest first
        // and still led by the camera tile.
        header.setSelection(1)
        idle()
        assertEquals(listOf(Uri.EMPTY, photo(2), photo(1)), adapter.getItemList())

        // Position 2 is photo 1 in the Camera list; a pick hands it on with fromCamera false and
        // closes the sheet once.
        tap(2)
        assertEquals(listOf(listOf(photo(1)) to false), picked)
        assertEquals(1, dismissed)
    }

    @Test
    fun cameraTileReportsACameraRequest() {
        // No rows are needed: position 0 is the camera tile, reported as an empty list with
        // fromCamera true.
        showGranted()
        tap(0)
        assertEquals(listOf(emptyList<Uri>() to true), picked)
        assertEquals(1, dismissed)
    }

    @Test
    fun aSheetTheSystemRebuiltClosesWithoutItsListeners() {
        val fragments = activity.supportFragmentManager
        // Instantiating by class name through the fragment factory builds the sheet the way a
        // restore does, without the builder or its callbacks. It still has to show, dismiss and
        // leave the fragment manager.
        val rebuilt = fragments.fragmentFactory.instantiate(activity.classLoader, BottomSheetGalleryPicker::class.java.name)
        (rebuilt as BottomSheetGalleryPicker).show(fragments, "gallery")
        idle()
        rebuilt.dismiss()
        idle()
        assertEquals(null, fragments.findFragmentByTag("gallery"))
    }

    @Test
    fun deniedGrantsDismissAndAskAgainWithTheMessage() {
        // Shown without grants, the picker asks for media and camera together. Denying both must
        // send the photo-permission title to permissionRequest and dismiss exactly once.
        picker.show(activity.supportFragmentManager, "gallery")
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(listOf(R.string.txt_permission_require_photo_title), asked)
        assertEquals(1, dismissed)
    }
}
