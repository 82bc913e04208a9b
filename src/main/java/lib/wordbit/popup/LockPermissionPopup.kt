/*
 * Shows an alert that explains a device maker's lock-screen permission, and calls the listener
 * when OK is pressed. The companion's show builds a new instance, sets status and listener on it,
 * and shows it under the tag lock_permission.
 */
package lib.wordbit.popup

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import lib.page.core.util.Utils
import lib.wordbit.R

/** Explains the maker's lock-screen permission and hands the confirmation on. */
class LockPermissionPopup : DialogFragment() {
    interface Listener {
        fun onConfirmed()
    }

    private var listener: Listener? = null
    /**
     * Defaults to the Xiaomi status. Any status other than the Huawei one picks the Xiaomi
     * message.
     */
    private var status = Utils.LockPermissionStatus.STATUS_XIAOMI_OS

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(if (status == Utils.LockPermissionStatus.STATUS_HUAWEI_OS) R.string.lock_permission_huawei else R.string.lock_permission_xiaomi)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onConfirmed() }
            .create()

    companion object {
        fun show(manager: FragmentManager, status: Int, listener: Listener) {
            LockPermissionPopup().apply {
                this.status = status
                this.listener = listener
            }.show(manager, "lock_permission")
        }
    }
}
