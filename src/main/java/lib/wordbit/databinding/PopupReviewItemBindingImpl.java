/*
 * Binds the review popup item's views with no variables: the constructor finds the tagged views,
 * passes them to the base class and marks the binding dirty, and later rebinds just clear that
 * mark.
 */
package lib.wordbit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import lib.wordbit.R;

/**
 * Generated binding of popup_review_item: maps its views to fields; no variables or expressions.
 */
public class PopupReviewItemBindingImpl extends PopupReviewItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a slot in the six-entry array filled by mapBindings; the constructor reads
        // slots by these numbers, so title at 2 becomes the title field and icon_field2 at 3
        // becomes iconField2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_field, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.icon_field2, 3);
        sViewsWithIds.put(R.id.text_main_content, 4);
        sViewsWithIds.put(R.id.text_mean, 5);
    }

    public PopupReviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PopupReviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 keeps hasPendingBindings true until executeBindings resets the flags to zero.
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() { return mDirtyFlags != 0; }

    /**
     * Returns true for any id and ignores the value, as the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected synchronized void executeBindings() { mDirtyFlags = 0; }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
