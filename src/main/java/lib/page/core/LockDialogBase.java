/*
 * Base for the lock screen's dialogs: each one opens with the dialog_fullscreen style, and
 * subclasses can share a confirm-callback interface.
 */
package lib.page.core;

import android.app.Dialog;
import android.content.Context;

/** Base of the lock screen's dialogs. */
public class LockDialogBase extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface Listener extends OnConfirmListener {
    }

    public LockDialogBase(Context context) {
        super(context, R.style.dialog_fullscreen);
    }
}
