/*
 * Binds one camera tile. The view model set through setVm or setVariable marks bit 0x1 and
 * requests a rebind, and executeBindings hands that view model to the preview view's binding
 * adapter. A click on the root card is routed through a ClickCallback to _internalCallbackOnClick,
 * which calls onClickCamera on the view model. The data variable is accepted but only stored.
 */
package lib.page.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.page.core.BindingVariables;
import lib.page.core.ClickCallback;
import lib.page.core.R;
import lib.page.core.ViewBindingAdapters;
import lib.page.core.gallery.GalleryViewModel;

public class LayoutCameraItemBindingImpl extends LayoutCameraItemBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * item_icon has no binding expression, so it is located by id into slot 2; slot 0 is the root
     * card and slot 1 is the preview.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_icon, 2);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    public LayoutCameraItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The listener is created before invalidateAll so that the first pass can attach it to the
     * root card.
     */
    private LayoutCameraItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PreviewView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.cameraPreview.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks tested later (0x5 and 0x4), so a full rebind redoes
                // both the preview and the click listener.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.vm);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable String Data) {
        // Stores the value only: no dirty bit is set and no rebind is requested, and
        // executeBindings reads no data.
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock, so a setVm made during this
        // pass is picked up by the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GalleryViewModel Vm = mVm;
        // Mask 0x5 means a new view model or a full rebind. For example, setVm alone leaves flags
        // at 0x1, so the preview is set again but the listener is not reattached.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setCameraPreview(this.cameraPreview, Vm);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        GalleryViewModel Vm = mVm;
        // Vm != null
        boolean VmJavaLangObjectNull = false;

        // Without a view model the click does nothing.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {
            Vm.onClickCamera();
        }
    }
    // dirty flag: 0x1 vm, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
