/*
 * Concrete binding for activity_matching_game. It gathers the layout's views by id into numbered
 * slots of an array, then passes them, cast to their types, to the abstract parent's constructor.
 * The layout has no variables or observed fields, so the rebinding methods only track a dirty
 * flag. The constructor sets that flag, and executeBindings clears it without touching any view.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMatchingGameBindingImpl extends ActivityMatchingGameBinding {

    /**
     * Null, so mapBindings gets no table of included layouts. The banner view is still found
     * through its id and wrapped afterward in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 23 are the indexes the
     * private constructor reads, and the constructor reads slot 0 as the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lib.wordbit.R.id.ad_view, 1);
        sViewsWithIds.put(lib.wordbit.R.id.img_delivery, 2);
        sViewsWithIds.put(lib.wordbit.R.id.text_delivery, 3);
        sViewsWithIds.put(lib.wordbit.R.id.btn_setting, 4);
        sViewsWithIds.put(lib.wordbit.R.id.icon_pray_delivery, 5);
        sViewsWithIds.put(lib.wordbit.R.id.txt_delivery_time, 6);
        sViewsWithIds.put(lib.wordbit.R.id.btn_switch, 7);
        sViewsWithIds.put(lib.wordbit.R.id.img_switch, 8);
        sViewsWithIds.put(lib.wordbit.R.id.txt_switch, 9);
        sViewsWithIds.put(lib.wordbit.R.id.container_review_count, 10);
        sViewsWithIds.put(lib.wordbit.R.id.txt_screen_review_count, 11);
        sViewsWithIds.put(lib.wordbit.R.id.btn_response_sound, 12);
        sViewsWithIds.put(lib.wordbit.R.id.container_middle, 13);
        sViewsWithIds.put(lib.wordbit.R.id.layout_main_problem, 14);
        sViewsWithIds.put(lib.wordbit.R.id.layout_hint_mother, 15);
        sViewsWithIds.put(lib.wordbit.R.id.check_match_game, 16);
        sViewsWithIds.put(lib.wordbit.R.id.btn_hint, 17);
        sViewsWithIds.put(lib.wordbit.R.id.container_bottom, 18);
        sViewsWithIds.put(lib.wordbit.R.id.text_check, 19);
        sViewsWithIds.put(lib.wordbit.R.id.layout_hint_dialog, 20);
        sViewsWithIds.put(lib.wordbit.R.id.lottie_catch, 21);
        sViewsWithIds.put(lib.wordbit.R.id.layout_deem, 22);
        sViewsWithIds.put(lib.wordbit.R.id.lottie_wrong_start, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMatchingGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: the root at index 0 plus the 23 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityMatchingGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, consistent with onFieldChange never reporting a
        // change. Arguments follow the parent constructor's order, not the slot numbers. For
        // example, btnHint is the second view argument but reads slot 17. Slot 1 is wrapped in a
        // banner binding only when that view was found.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? lib.page.core.databinding.ContainerBannerBinding.bind((View) bindings[1]) : null
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (lib.wordbit.utils.LottieAnimationContainer) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Index 0 holds the layout root, kept here as a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag on the root before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs for the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the single binding state as dirty. No other bits are used.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request does not hold the monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind was requested but executeBindings has not cleared it
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag. The layout binds no expressions, so no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
