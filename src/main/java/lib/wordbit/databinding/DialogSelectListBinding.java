/*
 * Base type for dialog_select_list bindings; its only member forwards the component, root view and
 * local field count to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for dialog_select_list.
 */
public abstract class DialogSelectListBinding extends ViewDataBinding {
  public DialogSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
