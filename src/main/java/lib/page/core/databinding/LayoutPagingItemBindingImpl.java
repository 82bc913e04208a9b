/*
 * Binds one page of the pager. A PagingViewModel and a PagingItem arrive through setVm, setData or
 * setVariable, which set dirty bits and request a rebind. executeBindings reads the item's url,
 * top-bar visibility, number and selection into the top bar, the radio image, the PhotoView and
 * the counter text. Two ClickCallback listeners, ids 1 and 2, route clicks on the back image and
 * the radio image to _internalCallbackOnClick, which calls the view model. The view model is read
 * only when a click happens; no view content depends on it.
 */
package lib.page.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import lib.page.core.BindingVariables;
import lib.page.core.ClickCallback;
import lib.page.core.ViewBindingAdapters;
import lib.page.core.gallery.PagingViewModel;

public class LayoutPagingItemBindingImpl extends LayoutPagingItemBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sViewsWithIds is null, so all six views (slots 0 to 5) are found through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final PhotoView mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;

    public LayoutPagingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is the top bar, 2 the back image, 3 the counter, 4 the radio image and 5 the
     * PhotoView. Each view's tag is cleared after it is taken.
     */
    private LayoutPagingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            );
        this.fieldTop.setTag(null);
        this.imgRadio.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (PhotoView) bindings[5];
        this.mboundView5.setTag(null);
        this.textCounter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickCallback(this, 2);
        mCallback4 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x6 data mask and the 0x4 listener mask, so everything is
                // redone.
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
            setVm((PagingViewModel) variable);
        }
        else if (BindingVariables.data == variableId) {
            setData((PagingViewModel.PagingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PagingViewModel Vm) {
        // Bit 0x1 is set, but no view update tests it, so a new view model only changes what later
        // clicks call.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.vm);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable PagingViewModel.PagingItem Data) {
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
        // Copies and zeroes the flags in one locked step, so setters called during this pass
        // trigger another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataDataGetUrl = null;
        PagingViewModel.PagingItem Data = mData;
        Boolean dataDataGetSelect = null;
        int dataDataGetNumber = 0;
        int dataIsTopVisibleViewVISIBLEViewGONE = 0;
        boolean dataDataIsTopVisible = false;
        String dataDataGetNumberJavaLangString = null;

        // Mask 0x6 means new data or a full rebind. With Data null, every read keeps its default:
        // url null, select null, number 0 and the top bar hidden.
        if ((dirtyFlags & 0x6L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                    // read Data != null
                if (Data != null) {
                    // read Data.getUrl()
                    dataDataGetUrl = Data.getUrl();
                    // read Data.isTopVisible()
                    dataDataIsTopVisible = Data.isTopVisible();
                    // read Data.getNumber()
                    dataDataGetNumber = Data.getNumber();
                    // read Data.getSelect()
                    dataDataGetSelect = Data.getSelect();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(dataDataIsTopVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read Data.isTopVisible() ? View.VISIBLE : View.GONE
                    dataIsTopVisibleViewVISIBLEViewGONE = ((dataDataIsTopVisible) ? (View.VISIBLE) : (View.GONE));
                    // read String.valueOf(Data.getNumber())
                    dataDataGetNumberJavaLangString = String.valueOf(dataDataGetNumber);


            }

        }
            if ((dirtyFlags & 0x6L) != 0) {
                // For example, isTopVisible true gives View.VISIBLE for the top bar, while false
                // gives View.GONE so the bar takes no space. A number of 7 shows as "7".
                this.fieldTop.setVisibility(dataIsTopVisibleViewVISIBLEViewGONE);
                // select is a Boolean and may be null; it is passed to the adapter unchanged.
                ViewBindingAdapters.setRadioChecked(this.imgRadio, dataDataGetSelect);
                ViewBindingAdapters.setPagingImage(this.mboundView5, dataDataGetUrl);
                TextViewBindingAdapter.setText(this.textCounter, dataDataGetNumberJavaLangString);
            }
        // The click listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imgRadio.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 2 is the radio image and source 1 is the back image, matching the ClickCallback
        // ids set in the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                PagingViewModel Vm = mVm;
                // Data
                PagingViewModel.PagingItem Data = mData;
                // Vm != null
                boolean VmJavaLangObjectNull = false;

                // Clicks are ignored while no view model is set; the item is passed on even if it
                // is null.
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {
                    Vm.onRadioClick(Data);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // Vm
                PagingViewModel Vm = mVm;
                // Vm != null
                boolean VmJavaLangObjectNull = false;

                // The back click carries no item, only the view model call.
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {
                    Vm.onBackClick();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 vm, 0x2 data, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
