/*
 * Declares no view fields. The constructor passes the component, root and observable-field count
 * straight to ViewDataBinding.
 */
package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for item_spinner_inner.
 */
public abstract class ItemSpinnerInnerBinding extends ViewDataBinding {
  public ItemSpinnerInnerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
