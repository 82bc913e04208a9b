/*
 * Binds one photo cell. setVm and setData store the view model and the photo String, set dirty
 * bits and request a rebind. executeBindings then loads the photo into imgPhoto and applies the
 * selection state to the root layout. Two ClickCallback listeners send clicks on the root (id 1)
 * and on the second image (id 2) to _internalCallbackOnClick, which passes the photo String to
 * onClickItem or clickExpand on the view model. Flags are read and cleared under the object lock.
 */
package lib.page.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.page.core.BindingVariables;
import lib.page.core.ClickCallback;
import lib.page.core.R;
import lib.page.core.ViewBindingAdapters;
import lib.page.core.gallery.GalleryViewModel;

public class LayoutPhotoItemBindingImpl extends LayoutPhotoItemBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * item_select has no binding expression, so it is found by id into slot 3. Slots 0 to 2 are
     * the tagged root, the photo and the second image; itemSelect's tag is not touched.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_select, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback6;

    public LayoutPhotoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPhotoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            );
        this.imgPhoto.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickCallback(this, 2);
        mCallback6 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies every mask tested below (0x6, 0x4 and 0x7), so a full pass
                // redoes the image, the listeners and the selection.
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
            setData((String) variable);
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
            // Bit 0x1 reaches only the selection update, since that is the one update that reads
            // the view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.vm);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable String Data) {
        this.mData = Data;
        // Bit 0x2 reaches both the photo image (mask 0x6) and the selection (mask 0x7).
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
        // The snapshot and reset happen together, so a setter called mid-pass marks work for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GalleryViewModel Vm = mVm;
        String Data = mData;

        // For example, setData alone leaves flags at 0x2, so the image and selection update but
        // the listeners are not reattached.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setPhotoImage(this.imgPhoto, Data);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback6);
            this.mboundView2.setOnClickListener(mCallback7);
        }
            if ((dirtyFlags & 0x7L) != 0) {
                // Selection is applied to the root layout rather than to itemSelect, and it uses
                // both Data and Vm.
                ViewBindingAdapters.setPhotoSelection(this.mboundView0, Data, Vm);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 2 is the second image and calls clickExpand; source 1 is the whole cell and calls
        // onClickItem.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                GalleryViewModel Vm = mVm;
                // Data
                String Data = mData;
                // Vm != null
                boolean VmJavaLangObjectNull = false;

                // Both branches skip the call when the view model is null; Data may be null and is
                // passed as it is.
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {
                    Vm.clickExpand(Data);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // Vm
                GalleryViewModel Vm = mVm;
                // Data
                String Data = mData;
                // Vm != null
                boolean VmJavaLangObjectNull = false;

                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {
                    Vm.onClickItem(Data);
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 vm, 0x2 data, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
