package lib.page.core.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** The storage grant that reads photos: READ_MEDIA_IMAGES from Android 13, else READ_EXTERNAL_STORAGE. */
private val readImagesPermission =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
    else Manifest.permission.READ_EXTERNAL_STORAGE

/** True when photos and the camera may be read; otherwise asks for both with requestCode and returns false. */
fun requestReadStorageAndCameraPreviewPermission(fragment: Fragment, requestCode: Int): Boolean {
    val permissions = arrayOf(readImagesPermission, Manifest.permission.CAMERA)
    // Returns true only when both are granted; if either is missing, both are asked for again.
    if (permissions.all { ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
        return true
    }
    // The answer comes to the fragment's onRequestPermissionsResult with requestCode.
    @Suppress("DEPRECATION")
    fragment.requestPermissions(permissions, requestCode)
    return false
}

fun getHasCameraPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

/**
 * Nothing is checked first, so this asks even when the permission is already granted.
 */
fun requestPermission(fragment: Fragment, permission: String, requestCode: Int) {
    @Suppress("DEPRECATION")
    fragment.requestPermissions(arrayOf(permission), requestCode)
}

/** True when results came back and every one is a grant. */
fun isPermissionGranted(grantResults: IntArray): Boolean =
    grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
