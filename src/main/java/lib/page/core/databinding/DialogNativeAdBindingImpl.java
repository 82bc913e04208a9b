/*
 * Resolves the dialog's views into the base class fields and then runs a binding cycle that
 * touches no view. A static table maps each view id to a numbered slot. The public constructor has
 * the library fill a slot array from the root, and the private constructor casts each slot to its
 * field. A dirty flag then records a pending rebind, which executeBindings simply clears.
 */
package lib.page.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import lib.page.core.R;

/**
 * Generated binding of dialog_native_ad: maps its views to fields; no variables or expressions.
 */
public class DialogNativeAdBindingImpl extends DialogNativeAdBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 hold the views. The array given to mapBindings has 12 entries, so no id in
        // this table uses slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_layout, 1);
        sViewsWithIds.put(R.id.field_blur, 2);
        sViewsWithIds.put(R.id.field_my_memo, 3);
        sViewsWithIds.put(R.id.loading_field, 4);
        sViewsWithIds.put(R.id.lotte_ani_field, 5);
        sViewsWithIds.put(R.id.lotte_loading_field, 6);
        sViewsWithIds.put(R.id.text_field, 7);
        sViewsWithIds.put(R.id.progress_close, 8);
        sViewsWithIds.put(R.id.progress_time, 9);
        sViewsWithIds.put(R.id.progress_close_btn, 10);
        sViewsWithIds.put(R.id.txt_debug_action, 11);
    }

    public DialogNativeAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private DialogNativeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by number, not in table order. For example, progressClose takes slot 8,
        // but the next parameter, progressCloseBtn, takes slot 10 and progressTime takes slot 9,
        // which matches the ids put at 10 and 9 above.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (LottieAnimationView) bindings[5]
            , (LottieAnimationView) bindings[6]
            , (ProgressBar) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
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
     * Set to all ones by the field initializer after super returns. The constructor's
     * invalidateAll then lowers it to 0x1, and executeBindings resets it to zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
