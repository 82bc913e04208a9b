/*
 * Declares no view fields. The constructor passes the component, root and observable-field count
 * unchanged to ViewDataBinding.
 */
package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for item_bg_spinner.
 */
public abstract class ItemBgSpinnerBinding extends ViewDataBinding {
  public ItemBgSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
