/*
 * Finds the bottom sheet's views once and hands them to the base class. sViewsWithIds maps each
 * view id to a slot from 1 to 6. mapBindings fills a seven-entry array by walking the root, and
 * the private constructor casts each slot to its field's type. With no variables or expressions, a
 * rebind only clears the dirty flag, which the synchronized methods guard.
 */
package lib.page.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import lib.page.core.R;

/**
 * Generated binding of dialog_bottom_sheet_permission: maps its views to fields; no variables or expressions.
 */
public class DialogBottomSheetPermissionBindingImpl extends DialogBottomSheetPermissionBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_app_icon, 1);
        sViewsWithIds.put(R.id.text_app_name, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.field_image, 4);
        sViewsWithIds.put(R.id.img_alert, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
    }

    public DialogBottomSheetPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven entries because the slot indexes run up to 6. Null is passed where a
        // table of included layouts would go.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogBottomSheetPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's order, not by slot number. For example, slot 6
        // (btn_ok) goes first as btnOk, and slot 1 (img_app_icon) goes fourth as imgAppIcon.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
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
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with a
     * single bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
