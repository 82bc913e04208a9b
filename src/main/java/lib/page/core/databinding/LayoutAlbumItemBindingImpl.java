/*
 * Binds one album entry to its views. The view model and an AlbumItem arrive through setVm,
 * setData or setVariable; each setter sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later pushes the album's image, name, item count and selection state into the
 * views. A click on the root layout goes through a ClickCallback into _internalCallbackOnClick,
 * which hands the current item to the view model. The flag word is read and cleared under the
 * object lock, so a setter called during a binding pass schedules a fresh pass.
 */
package lib.page.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lib.page.core.AlbumItem;
import lib.page.core.BindingVariables;
import lib.page.core.ClickCallback;
import lib.page.core.R;
import lib.page.core.ViewBindingAdapters;
import lib.page.core.gallery.GalleryViewModel;

public class LayoutAlbumItemBindingImpl extends LayoutAlbumItemBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id: card_view fills slot 5 of the six-slot
     * array built by mapBindings, while slots 0 to 4 are the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public LayoutAlbumItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the mapped views into their fields and clears their tags. invalidateAll must come
     * after mCallback1 exists, because the first binding pass attaches that listener.
     */
    private LayoutAlbumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.itemSelect.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x4 alone satisfies every mask tested
                // in executeBindings (0x7, 0x6 and 0x4), so the next pass redoes all views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.vm == variableId) {
            setVm((GalleryViewModel) variable);
        }
        else if (BindingVariables.data == variableId) {
            setData((AlbumItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable GalleryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 reaches only the selection adapter, whose mask 0x7 includes it; the image
            // and texts are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.vm);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable AlbumItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them in one locked step, so changes that arrive while views
        // are being updated are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataDataGetName = null;
        int dataDataGetCount = 0;
        GalleryViewModel Vm = mVm;
        AlbumItem Data = mData;
        String dataDataGetCountJavaLangString = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // With Data null, the count stays 0 and the name stays null, so the counter shows "0"
            // and the name text is set to null.
            if ((dirtyFlags & 0x6L) != 0) {
                    // read Data != null
                if (Data != null) {
                    // read Data.getCount()
                    dataDataGetCount = Data.getCount();
                    // read Data.getName()
                    dataDataGetName = Data.getName();
                }
                    // read String.valueOf(Data.getCount())
                    dataDataGetCountJavaLangString = String.valueOf(dataDataGetCount);
            }

        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Selection depends on both the item and the view model, hence the wider 0x7 mask.
            ViewBindingAdapters.setAlbumSelection(this.itemSelect, Data, Vm);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setAlbumImage(this.mboundView1, Data);
            TextViewBindingAdapter.setText(this.mboundView4, dataDataGetCountJavaLangString);
            TextViewBindingAdapter.setText(this.textName, dataDataGetName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        GalleryViewModel Vm = mVm;
        // Vm != null
        boolean VmJavaLangObjectNull = false;
        // Data
        AlbumItem Data = mData;

        // A click with no view model is ignored; Data is passed on even when it is null.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {
            Vm.onClickItem(Data);
        }
    }
    // dirty flag: 0x1 vm, 0x2 data, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
