/*
 * Connects the review row layout to its views and keeps the word text in step with the holderItem
 * variable. The constructor maps each tagged view id to a slot, hands the found views to the base
 * class, then marks everything dirty so the first rebind writes the text. setHolderItem and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind; executeBindings takes and
 * clears those bits under the lock and rewrites only textWord.
 */
package lib.wordbit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lib.page.core.ReviewHolderItem;
import lib.page.core.TextConverter;
import lib.page.core.BindingIds;
import lib.wordbit.R;

/**
 * Generated binding of layout_review_item: maps its views to fields; the row's word is read from holderItem.
 */
public class LayoutReviewItemBindingImpl extends LayoutReviewItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the twelve-entry array that mapBindings fills; the constructor reads
        // slots 1 to 11 by these numbers, so btn_favorite at 8 becomes btnFavorite.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_word, 1);
        sViewsWithIds.put(R.id.cover_word, 2);
        sViewsWithIds.put(R.id.text_mean, 3);
        sViewsWithIds.put(R.id.cover_mean, 4);
        sViewsWithIds.put(R.id.image_next, 5);
        sViewsWithIds.put(R.id.text_date, 6);
        sViewsWithIds.put(R.id.container_btn_study, 7);
        sViewsWithIds.put(R.id.btn_favorite, 8);
        sViewsWithIds.put(R.id.btn_unknown, 9);
        sViewsWithIds.put(R.id.btn_uncertain, 10);
        sViewsWithIds.put(R.id.btn_learned, 11);
    }

    public LayoutReviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private LayoutReviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[7]
            , (View) bindings[4]
            , (View) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 means rebind everything; it also replaces the all-ones start value, so
        // hasPendingBindings reports true only until the next executeBindings.
        synchronized(this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() { return mDirtyFlags != 0; }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused with false; a value of another type would fail the cast
        // below.
        if (BindingIds.holderItem != variableId) {
            return false;
        }
        setHolderItem((ReviewHolderItem) variable);
        return true;
    }

    @Override
    public void setHolderItem(@Nullable ReviewHolderItem HolderItem) {
        this.mHolderItem = HolderItem;
        // Bit 0x1 marks holderItem as changed, set under the same lock that executeBindings uses
        // to read and clear the bits.
        synchronized(this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BindingIds.holderItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewHolderItem holderItem = mHolderItem;
        CharSequence holderItemItemContent = null;

        // Mask 0x3 covers both bits, so either setHolderItem (0x1) or invalidateAll (0x2) leads
        // here; a null holderItem leaves the text null, which clears textWord.
        if ((dirtyFlags & 0x3L) != 0) {
            // read TextConverter.toDisplayText(holderItem.item.content), as the cards show an item
            if (holderItem != null) {
                holderItemItemContent = TextConverter.INSTANCE.toDisplayText(holderItem.getItem().content, true);
            }
            TextViewBindingAdapter.setText(this.textWord, holderItemItemContent);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
