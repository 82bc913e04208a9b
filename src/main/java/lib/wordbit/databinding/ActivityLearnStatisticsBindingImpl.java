/*
 * Implements the default learn statistics binding. A static table maps layout ids and one include
 * to 91 slots, mapBindings fills those slots from the inflated tree, and the private constructor
 * passes them to the base class as typed views. The variable staticdata and the included bubble
 * binding each own a dirty bit, and a third bit stands for a full invalidation. Setters and child
 * changes set bits and request a rebind. executeBindings then snapshots and clears the bits,
 * copies eleven strings from staticdata into their text views when needed, and always lets the
 * included binding run its own pass.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.page.core.databinding.ContainerBannerBinding;
import lib.wordbit.R;

/**
 * Binding of the default (layout/) activity_learn_statistics. The same as the es variant, which
 * lacks the slider's background and arrow (slots 89 and 90).
 */
public class ActivityLearnStatisticsBindingImpl extends ActivityLearnStatisticsBinding  {

    /**
     * Declares one include under the root in slot 0: the bubble_today_count layout lands in slot
     * 13, which the constructor then receives as a ready BubbleTodayCountBinding. The table is
     * sized for the same 91 slots that mapBindings allocates.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 12 and 14 through 90. Slots 1 to 11 have no entry because those
     * views carry expressions and are found by their binding tags; slot 13 is the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(91);
        sIncludes.setIncludes(0, 
            new String[] {"bubble_today_count"},
            new int[] {13},
            new int[] {R.layout.bubble_today_count});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 12 is collected as a plain View and only turned into a ContainerBannerBinding
        // inside the constructor.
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
        sViewsWithIds.put(R.id.txt_btn_done, 88);
        // Slots 89 and 90 are the last entries, which gives 91 slots, numbered 0 through 90.
        sViewsWithIds.put(R.id.slider_bg, 89);
        sViewsWithIds.put(R.id.img_slider_arrow, 90);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Entry point for inflation. mapBindings walks the root and places each tagged or id-mapped
     * view, and the included binding, into a 91-element array; the private constructor takes over
     * from there.
     */
    public ActivityLearnStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 91, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 1 as the local field count because exactly one observable is tracked: the included
     * bubble binding, as local field 0.
     */
    private ActivityLearnStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // bgSliderThumb comes from slot 84 and textLearnStatisticsSubtitle from slot 1. Swapping
        // two casts of the same type would still compile but would put the wrong view in a field.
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
            , (android.widget.ImageView) bindings[90]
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
            , (android.view.View) bindings[89]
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
        // Links the included binding to this one as its container; onFieldChange handles its
        // changes as local field 0.
        setContainedBinding(this.layoutBubbleToday);
        // Slot 0 is the root ConstraintLayout; it is kept here only to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate the root and the eleven bound
        // text views in slots 1 to 11.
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
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with a full invalidation, so the first pass writes every bound text even though
        // staticdata is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidation flag, beyond the two mapped flags, and it
                // replaces the all-ones start value. Because executeBindings tests 0x6, this bit
                // alone forces all eleven texts to be rewritten.
                mDirtyFlags = 0x4L;
        }
        // Cascades to the included binding so that it also rebinds everything on its next pass.
        layoutBubbleToday.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock first; the included binding's pending state is
        // checked after the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBubbleToday.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the staticdata id and casts the value to LearnStatisticsTexts, so a value
        // of another type throws ClassCastException. Any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (lib.page.core.BindingIds.staticdata == variableId) {
            setStaticdata((lib.page.core.LearnStatisticsTexts) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaticdata(@Nullable lib.page.core.LearnStatisticsTexts Staticdata) {
        // The field is written before the lock is taken; bit 0x2 then marks the texts stale,
        // observers of this binding are notified, and a rebind is scheduled. Passing null is
        // allowed and clears all eleven texts on the next pass.
        this.mStaticdata = Staticdata;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(lib.page.core.BindingIds.staticdata);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding so both observe under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutBubbleToday.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. Any other id returns false, which
        // means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBubbleToday((lib.wordbit.databinding.BubbleTodayCountBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutBubbleToday(lib.wordbit.databinding.BubbleTodayCountBinding LayoutBubbleToday, int fieldId) {
        // Only a change reported as _all sets bit 0x1 and returns true; a change to a single field
        // of the child returns false and sets nothing.
        if (fieldId == lib.page.core.BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock. A setter that runs during
        // this pass sets its bit again and triggers another pass, so its change is not lost.
        synchronized(this) {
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
        // Read once into a local, so all eleven strings come from the same object even if
        // setStaticdata runs in the meantime.
        lib.page.core.LearnStatisticsTexts staticdata = mStaticdata;

        // Mask 0x6 combines the staticdata bit (0x2) and the full-invalidation bit (0x4). Example:
        // after only a bubble change the flags are 0x1, 0x1 & 0x6 = 0, and the texts are left
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
                // When staticdata is null every string stays null, so the texts below are set to
                // null.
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
        // Uses the same mask as the getter block, so the setText calls run on exactly the passes
        // that read the getters.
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
        // Runs whatever the flags are, so the included binding can apply its own pending changes.
        // A bubble-only change (0x1) leads to this line and nothing else.
        executeBindingsOn(layoutBubbleToday);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBubbleToday
        flag 1 (0x2L): staticdata
    flag mapping end*/
}
