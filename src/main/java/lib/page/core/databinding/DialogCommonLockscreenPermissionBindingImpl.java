/*
 * Finds the lockscreen permission dialog's six views once and passes them to the base class.
 * sViewsWithIds gives each id a slot from 1 to 6. mapBindings fills a seven-entry array from the
 * view tree, and the private constructor casts each slot to the matching field type. Nothing is
 * bound, so rebinding only resets the dirty flag under the object's lock.
 */
package lib.page.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import lib.page.core.R;

/**
 * Generated binding of dialog_common_lockscreen_permission: maps its views to fields; no variables or expressions.
 */
public class DialogCommonLockscreenPermissionBindingImpl extends DialogCommonLockscreenPermissionBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.field_notification, 2);
        sViewsWithIds.put(R.id.field_call, 3);
        sViewsWithIds.put(R.id.field_battery, 4);
        sViewsWithIds.put(R.id.field_overlay, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
    }

    public DialogCommonLockscreenPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs seven entries to hold slot 6. Null stands where the included-layout
        // table would be.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogCommonLockscreenPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base parameters. For example, slot 2
        // (field_notification) becomes the fourth argument, fieldNotification, and slot 1
        // (text_title) becomes the last, textTitle.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() { return mDirtyFlags != 0; }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected synchronized void executeBindings() { mDirtyFlags = 0; }

    /**
     * The constructor's invalidateAll overwrites this value, since field initialisers run right
     * after the super call.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
