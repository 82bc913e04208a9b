/*
 * Binds the views of popup_slide_main by id, with nothing to evaluate. A static table pairs each
 * view id with a slot index, mapBindings fills an array of 13 slots from the root, and the private
 * constructor casts each slot into the superclass's view fields. The dirty flags only record that
 * a rebind was requested. executeBindings just clears them, so a rebind changes no view.
 */
package lib.wordbit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import lib.wordbit.R;

/**
 * Generated binding of popup_slide_main: maps its views to fields; no variables or expressions.
 */
public class PopupSlideMainBindingImpl extends PopupSlideMainBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot indices start at 1 and end at 12. The array that mapBindings fills is therefore
        // sized 13, so that index 12 fits.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_field, 1);
        sViewsWithIds.put(R.id.popup_main, 2);
        sViewsWithIds.put(R.id.popup_title, 3);
        sViewsWithIds.put(R.id.today_count, 4);
        sViewsWithIds.put(R.id.yesterday_count, 5);
        sViewsWithIds.put(R.id.list_field, 6);
        sViewsWithIds.put(R.id.empty, 7);
        sViewsWithIds.put(R.id.empty_title, 8);
        sViewsWithIds.put(R.id.empty_favorite, 9);
        sViewsWithIds.put(R.id.empty_unknown, 10);
        sViewsWithIds.put(R.id.empty_uncertain, 11);
        sViewsWithIds.put(R.id.btn_start, 12);
    }

    public PopupSlideMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is one more than the highest index in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private PopupSlideMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the superclass constructor's parameters, not the slot
        // numbers. For example, btn_start (slot 12) comes first and main_field (slot 1) comes
        // eighth. The leading 0 is the count of observed local fields, of which this binding has
        // none.
        super(bindingComponent, root, 0
            , (Button) bindings[12]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[6]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the tag that data binding left on the root while mapping. setRootTag then stores
        // this binding on the root instead.
        root.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, which here only clears the flags.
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
     * Every bit is set at first, so hasPendingBindings reports true until a rebind runs. The
     * constructor's invalidateAll then narrows the flags to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
