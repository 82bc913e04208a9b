/*
 * Common type for layout_dialog_list_item bindings; its constructor hands the component, root and
 * observed-field count to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for layout_dialog_list_item.
 */
public abstract class LayoutDialogListItemBinding extends ViewDataBinding {
  public LayoutDialogListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
