/*
 * Declares no view fields. The constructor only forwards the component, root and observable-field
 * count to ViewDataBinding.
 */
package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for layout_admob_native_rect.
 */
public abstract class LayoutAdmobNativeRectBinding extends ViewDataBinding {
  public LayoutAdmobNativeRectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
