/*
 * Finds the four named views of bubble_today_count and hands them to the base class, then runs a
 * rebind cycle that writes nothing. The public constructor calls mapBindings to fill an array, and
 * the private one casts slots of that array into the base fields. After that, invalidateAll and
 * executeBindings share a synchronized dirty flag.
 */
package lib.wordbit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import lib.wordbit.R;

/**
 * Generated binding of bubble_today_count: maps its views to fields; no variables or expressions.
 */
public class BubbleTodayCountBindingImpl extends BubbleTodayCountBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills; these use slots 1 to 4, and
     * none uses slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.field_my_memo, 1);
        sViewsWithIds.put(R.id.only_bubble_layout, 2);
        sViewsWithIds.put(R.id.text_bubble_today_count, 3);
        sViewsWithIds.put(R.id.text_bubble_untill_count, 4);
    }

    public BubbleTodayCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of 5 slots filled from the ids in sViewsWithIds; the null
        // argument means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private BubbleTodayCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id got above; for example, text_bubble_today_count goes to
        // slot 3 and becomes textBubbleTodayCount. Renumbering a slot means changing the matching
        // index here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
