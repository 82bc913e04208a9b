/*
 * Gives item_spinner bindings a shared type, passing the binding component, root view and
 * observed-field count straight to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for item_spinner.
 */
public abstract class ItemSpinnerBinding extends ViewDataBinding {
  public ItemSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
