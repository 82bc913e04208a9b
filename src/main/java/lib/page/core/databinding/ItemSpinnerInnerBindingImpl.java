/*
 * Connects its root to this binding and tracks one dirty flag. The constructor marks a pending
 * rebind through invalidateAll, and executeBindings clears the flag with no view work.
 */
package lib.page.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Generated binding of item_spinner_inner: only the root; no variables or expressions.
 */
public class ItemSpinnerInnerBindingImpl extends ItemSpinnerInnerBinding {

    public ItemSpinnerInnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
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

    /**
     * Synchronized so that clearing the flag cannot interleave with invalidateAll setting it on
     * another thread.
     */
    @Override
    protected synchronized void executeBindings() { mDirtyFlags = 0; }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
