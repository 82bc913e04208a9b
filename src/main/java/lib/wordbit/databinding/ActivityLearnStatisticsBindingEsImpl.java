/*
 * Binds the view tree of a statistics screen to typed view fields and fills eleven text views from
 * a LearnStatisticsTexts object. Two static tables tell mapBindings where each view lands in an
 * 89-slot array. The private constructor hands those slots to the superclass, links the included
 * bubble binding, clears view tags and marks everything dirty. setStaticdata sets dirty bit 0x2,
 * and a change in the included binding sets bit 0x1. executeBindings takes and clears the flags,
 * copies the strings out of the data object only when bit 0x2 or 0x4 is set, and then runs the
 * included binding; every access to mDirtyFlags outside executeBindings' pass is guarded by
 * synchronized(this).
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.page.core.databinding.ContainerBannerBinding;
import lib.wordbit.R;

public class ActivityLearnStatisticsBindingEsImpl extends ActivityLearnStatisticsBinding  {

    /**
     * Describes the included layouts. Its size of 89 must equal the slot count that the public
     * constructor passes to mapBindings, so valid slots run from 0 to 88.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(89);
        // Index 0 is the root view, which holds one include tagged bubble_today_count. Its binding
        // object is stored at slot 13, which is why the private constructor casts bindings[13] to
        // BubbleTodayCountBinding.
        sIncludes.setIncludes(0, 
            new String[] {"bubble_today_count"},
            new int[] {13},
            new int[] {R.layout.bubble_today_count});
        // Maps view ids to slots 12 and 14 through 88. Slots 1 to 11 have no id entry; they belong
        // to the text views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        // The ad view sits at slot 12. The private constructor wraps it with
        // ContainerBannerBinding.bind only when the slot is non-null, so a layout without this
        // view yields a null banner binding instead of a crash.
        sViewsWithIds.put(R.id.ad_view, 12);
        sViewsWithIds.put(R.id.layout_learn_statistics_screen, 14);
        sViewsWithIds.put(R.id.layout_learn_statistics_delivery, 15);
        sViewsWithIds.put(R.id.image_learn_statistics_delivery, 16);
        sViewsWithIds.put(R.id.text_learn_statistics_delivery, 17);
        sViewsWithIds.put(R.id.txt_delivery_state, 18);
        sViewsWithIds.put(R.id.layout_learn_statistics_scroll, 19);
        sViewsWithIds.put(R.id.layout_learn_statistics_main, 20);
        sViewsWithIds.put(R.id.btn_learn_statistics_pre, 21);
        sViewsWithIds.put(R.id.btn_learn_statistics_next, 22);
        sViewsWithIds.put(R.id.text_learn_statistics_title, 23);
        sViewsWithIds.put(R.id.layout_learn_statistics_today, 24);
        sViewsWithIds.put(R.id.text_learn_statistics_today_title, 25);
        sViewsWithIds.put(R.id.image_learn_statics_diamond, 26);
        sViewsWithIds.put(R.id.text_learn_statistics_today_count, 27);
        sViewsWithIds.put(R.id.text_learn_statistics_today_subtext, 28);
        sViewsWithIds.put(R.id.layout_learn_statistics_mode, 29);
        sViewsWithIds.put(R.id.text_learn_statistics_study_mode_main, 30);
        sViewsWithIds.put(R.id.text_learn_statistics_study_mode, 31);
        sViewsWithIds.put(R.id.layout_learn_statistics_quiz, 32);
        sViewsWithIds.put(R.id.text_learn_statistics_quiz_title, 33);
        sViewsWithIds.put(R.id.text_learn_statistics_quiz_subtitle, 34);
        sViewsWithIds.put(R.id.inlayout_learn_statistics_quiz, 35);
        sViewsWithIds.put(R.id.text_learn_statistics_quiz_count, 36);
        sViewsWithIds.put(R.id.layout_learn_statistics_review, 37);
        sViewsWithIds.put(R.id.text_learn_statistics_review_title, 38);
        sViewsWithIds.put(R.id.text_learn_statistics_review_count, 39);
        sViewsWithIds.put(R.id.layout_learn_statistics_listchange, 40);
        sViewsWithIds.put(R.id.learn_statistics_listchange_title, 41);
        sViewsWithIds.put(R.id.layout_learn_statistics_unknown, 42);
        sViewsWithIds.put(R.id.image_learn_statistics, 43);
        sViewsWithIds.put(R.id.layout_learn_statistics_uncertain, 44);
        sViewsWithIds.put(R.id.image_learn_statistics2, 45);
        sViewsWithIds.put(R.id.layout_learn_statistics_known, 46);
        sViewsWithIds.put(R.id.image_learn_statistics3, 47);
        sViewsWithIds.put(R.id.layout_learn_statistics_bookmark, 48);
        sViewsWithIds.put(R.id.image_learn_statistics4, 49);
        sViewsWithIds.put(R.id.layout_learn_statistics_wrong, 50);
        sViewsWithIds.put(R.id.image_learn_statistics5, 51);
        sViewsWithIds.put(R.id.layout_learn_statistics_reviewmode, 52);
        sViewsWithIds.put(R.id.line_learn_statistics3, 53);
        sViewsWithIds.put(R.id.layout_learn_statistics_review_today, 54);
        sViewsWithIds.put(R.id.text_learn_statistics_review_today, 55);
        sViewsWithIds.put(R.id.circle_view_today, 56);
        sViewsWithIds.put(R.id.layout_learn_statistics_review_yesterday, 57);
        sViewsWithIds.put(R.id.text_learn_statistics_review_yesterday, 58);
        sViewsWithIds.put(R.id.circle_view_yesterday, 59);
        sViewsWithIds.put(R.id.layout_learn_statistics_review_weekago, 60);
        sViewsWithIds.put(R.id.text_learn_statistics_review_weekago, 61);
        sViewsWithIds.put(R.id.circle_view_weekago, 62);
        sViewsWithIds.put(R.id.layout_learn_statistics_review_monthago, 63);
        sViewsWithIds.put(R.id.text_learn_statistics_review_monthago, 64);
        sViewsWithIds.put(R.id.circle_view_monthago, 65);
        sViewsWithIds.put(R.id.layout_learn_statistics_review_mylist, 66);
        sViewsWithIds.put(R.id.text_learn_statistics_review_mylist, 67);
        sViewsWithIds.put(R.id.circle_view_mylist, 68);
        sViewsWithIds.put(R.id.layout_learn_statistics_searchwords, 69);
        sViewsWithIds.put(R.id.text_learn_statistics_title2, 70);
        sViewsWithIds.put(R.id.text_learn_statistics_search_count2, 71);
        sViewsWithIds.put(R.id.learn_statistics_recycler, 72);
        sViewsWithIds.put(R.id.text_learn_statistics_search, 73);
        sViewsWithIds.put(R.id.text_learn_statistics_launch, 74);
        sViewsWithIds.put(R.id.text_learn_statistics_all_total, 75);
        sViewsWithIds.put(R.id.line_learn_statistics_ist3, 76);
        sViewsWithIds.put(R.id.guide_learn_statistics, 77);
        sViewsWithIds.put(R.id.guide_learn_statistics2, 78);
        sViewsWithIds.put(R.id.button_learn_statistics_download, 79);
        sViewsWithIds.put(R.id.button_learn_statistics_share, 80);
        sViewsWithIds.put(R.id.image_learn_statistics_logo, 81);
        sViewsWithIds.put(R.id.layout_slider, 82);
        sViewsWithIds.put(R.id.slider_thumb, 83);
        sViewsWithIds.put(R.id.bg_slider_thumb, 84);
        sViewsWithIds.put(R.id.img_slider_thumb, 85);
        sViewsWithIds.put(R.id.btn_done, 86);
        sViewsWithIds.put(R.id.img_btn_done, 87);
        // Slot 88 is the last one. Adding a view means adding an entry here, raising the size 89
        // in both places it appears, and adding a matching argument in the private constructor.
        sViewsWithIds.put(R.id.txt_btn_done, 88);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root once and fills an Object[89] using the include table and the id
     * table. The resulting array is then handed to the private constructor, which turns each slot
     * into a field.
     */
    public ActivityLearnStatisticsBindingEsImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 89, sIncludes, sViewsWithIds));
    }
    /**
     * Argument positions must match the superclass constructor's parameter order. Each slot is
     * cast to the view type expected at that position, so moving a view to another slot without
     * updating its cast fails with ClassCastException. Two positions receive null, so the matching
     * superclass fields hold null.
     */
    private ActivityLearnStatisticsBindingEsImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields. Only local id 0, the included bubble
        // binding, is handled in onFieldChange.
        super(bindingComponent, root, 1
            , (bindings[12] != null) ? ContainerBannerBinding.bind((View) bindings[12]) : null
            , (android.widget.ImageButton) bindings[84]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[79]
            , (android.widget.ImageButton) bindings[80]
            , (lib.wordbit.delivery.review.PercentCircleView) bindings[65]
            , (lib.wordbit.delivery.review.PercentCircleView) bindings[68]
            , (lib.wordbit.delivery.review.PercentCircleView) bindings[56]
            , (lib.wordbit.delivery.review.PercentCircleView) bindings[62]
            , (lib.wordbit.delivery.review.PercentCircleView) bindings[59]
            , (androidx.constraintlayout.widget.Guideline) bindings[77]
            , (androidx.constraintlayout.widget.Guideline) bindings[78]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[87]
            , null
            , (android.widget.ImageView) bindings[85]
            , (android.widget.LinearLayout) bindings[35]
            , (lib.wordbit.databinding.BubbleTodayCountBinding) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ScrollView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (lib.page.core.ui.slidetounlock.SlideLayout) bindings[82]
            , (android.widget.TextView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[72]
            , (android.widget.TextView) bindings[53]
            , (android.widget.ImageView) bindings[76]
            , null
            , (android.widget.FrameLayout) bindings[83]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[18]
            );
        // Links the included binding to this one, so its changes come back through onFieldChange
        // with local id 0. Without this call, onChangeLayoutBubbleToday is never reached.
        setContainedBinding(this.layoutBubbleToday);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the root and on slots 1 to 11 only serve the view mapping, so they are reset
        // once the fields are assigned.
        this.mboundView0.setTag(null);
        this.textLearnStatisticsBookmarkChange.setTag(null);
        this.textLearnStatisticsBookmarkTotal.setTag(null);
        this.textLearnStatisticsConfuseChange.setTag(null);
        this.textLearnStatisticsConfuseTotal.setTag(null);
        this.textLearnStatisticsCuriousChange.setTag(null);
        this.textLearnStatisticsCuriousTotal.setTag(null);
        this.textLearnStatisticsKnowTotal.setTag(null);
        this.textLearnStatisticsKnownChange.setTag(null);
        this.textLearnStatisticsSubtitle.setTag(null);
        this.textLearnStatisticsWronglistChange.setTag(null);
        this.textLearnStatisticsWronglistTotal.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Forces a first pass even if setStaticdata is never called. In that case mStaticdata is
        // null and all eleven text views receive null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags with 0x4. That bit is not in the flag mapping, but
                // it falls inside the 0x6 mask in executeBindings, so the next pass rewrites every
                // text.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty flags, so invalidating this binding alone would
        // leave it stale.
        layoutBubbleToday.invalidateAll();
        // Only schedules a pass; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this lock, since the included binding guards its own state.
        if (layoutBubbleToday.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the variable id lib.page.core.BindingIds.staticdata. Returns false for any other id, so the
     * caller can tell the variable was not set here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is cleared only in the else branch, so the result reports whether the
        // id was handled.
        boolean variableSet = true;
        if (lib.page.core.BindingIds.staticdata == variableId) {
            // The cast throws ClassCastException if the value for this id is not a
            // LearnStatisticsTexts; null is passed through.
            setStaticdata((lib.page.core.LearnStatisticsTexts) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaticdata(@Nullable lib.page.core.LearnStatisticsTexts Staticdata) {
        // The field is assigned before bit 0x2 is set, and executeBindings reads the field only
        // after taking the flags.
        this.mStaticdata = Staticdata;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets any listener registered on this binding for the staticdata id react to the new
        // value.
        notifyPropertyChanged(lib.page.core.BindingIds.staticdata);
        // Calls the superclass version directly, so a rebind is scheduled even if a subclass
        // overrides requestRebind.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding must share the lifecycle owner, because it does not receive one
        // from its parent in any other way.
        layoutBubbleToday.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field, as declared by the 1 passed to the superclass.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBubbleToday((lib.wordbit.databinding.BubbleTodayCountBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change with field id lib.page.core.BindingIds._all marks this binding dirty (flag 0x1). Other
     * field ids return false and cause no rebind.
     */
    private boolean onChangeLayoutBubbleToday(lib.wordbit.databinding.BubbleTodayCountBinding LayoutBubbleToday, int fieldId) {
        // Only the all-fields id marks this binding dirty; changes to individual fields of the
        // included binding return false and schedule nothing here.
        if (fieldId == lib.page.core.BindingIds._all) {
            synchronized(this) {
                // Bit 0x1 is outside the 0x6 mask, so it leads to a pass that skips the text
                // updates and only runs the included binding.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter call made during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String staticdataBookmarkTotal = null;
        java.lang.String staticdataWronglistTotal = null;
        java.lang.String staticdataBookmarkChange = null;
        java.lang.String staticdataCuriousChange = null;
        java.lang.String staticdataCuriousTotal = null;
        java.lang.String staticdataConfuseTotal = null;
        java.lang.String staticdataWronglistChange = null;
        java.lang.String staticdataKnownChange = null;
        java.lang.String staticdataConfuseChange = null;
        java.lang.String staticdataSubtitle = null;
        java.lang.String staticdataKnowTotal = null;
        // The field is read once into a local, so the getter calls and the text writes below use
        // the same object even if setStaticdata runs meanwhile.
        lib.page.core.LearnStatisticsTexts staticdata = mStaticdata;

        // 0x6 combines the staticdata bit 0x2 and the invalidate-all bit 0x4. Example: flags 0x1
        // give 0x1 & 0x6 = 0, so no text is touched; flags 0x2 or 0x4 give a nonzero result, so
        // all texts are refreshed.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data the eleven locals stay null. The writes below then clear the
                // texts rather than skipping them.
                if (staticdata != null) {
                    staticdataBookmarkTotal = staticdata.getBookmarkTotal();
                    staticdataWronglistTotal = staticdata.getWronglistTotal();
                    staticdataBookmarkChange = staticdata.getBookmarkChange();
                    staticdataCuriousChange = staticdata.getCuriousChange();
                    staticdataCuriousTotal = staticdata.getCuriousTotal();
                    staticdataConfuseTotal = staticdata.getConfuseTotal();
                    staticdataWronglistChange = staticdata.getWronglistChange();
                    staticdataKnownChange = staticdata.getKnownChange();
                    staticdataConfuseChange = staticdata.getConfuseChange();
                    staticdataSubtitle = staticdata.getSubtitle();
                    staticdataKnowTotal = staticdata.getKnowTotal();
                }
        }
        // Uses the same mask as the block above, so the texts are written only when the strings
        // were just read. Each call goes through TextViewBindingAdapter.setText, which leaves a
        // view alone when its text already matches.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLearnStatisticsBookmarkChange, staticdataBookmarkChange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLearnStatisticsBookmarkTotal, staticdataBookmarkTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLearnStatisticsConfuseChange, staticdataConfuseChange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLearnStatisticsConfuseTotal, staticdataConfuseTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLearnStatisticsCuriousChange, staticdataCuriousChange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLearnStatisticsCuriousTotal, staticdataCuriousTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLearnStatisticsKnowTotal, staticdataKnowTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLearnStatisticsKnownChange, staticdataKnownChange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLearnStatisticsSubtitle, staticdataSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLearnStatisticsWronglistChange, staticdataWronglistChange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLearnStatisticsWronglistTotal, staticdataWronglistTotal);
        }
        // Runs on every pass regardless of this binding's flags; the included binding decides from
        // its own flags whether it has work to do.
        executeBindingsOn(layoutBubbleToday);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBubbleToday
        flag 1 (0x2L): staticdata
    flag mapping end*/
}
