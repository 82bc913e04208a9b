/*
 * Finds the Spinner and RecyclerView under the root and passes them to the base class fields, then
 * runs an empty binding cycle. The static id table tells mapBindings which slot each found view
 * goes into. The private constructor casts those slots and stores them. A dirty flag marks the
 * pending rebind, and executeBindings clears it without touching either view.
 */
package lib.page.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import lib.page.core.R;

/**
 * Generated binding of fragment_gallery_picker: maps its views to fields; no variables or expressions.
 */
public class FragmentGalleryPickerBindingImpl extends FragmentGalleryPickerBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // header goes to slot 1 and recycler to slot 2. The array given to mapBindings has 3
        // entries, so indexes 1 and 2 are both in range.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }

    public FragmentGalleryPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentGalleryPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume the ids in the table name a Spinner and a RecyclerView. A view of
        // another type at either id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (Spinner) bindings[1]
            , (RecyclerView) bindings[2]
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

    /**
     * Clears the flag under the instance lock, so hasPendingBindings reports false from then on
     * until invalidateAll runs again.
     */
    @Override
    protected synchronized void executeBindings() { mDirtyFlags = 0; }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
