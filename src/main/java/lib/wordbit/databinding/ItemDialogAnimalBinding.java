/*
 * Shared base for the default and ldrtl item_dialog_animal bindings; the constructor forwards
 * component, root and field count to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for item_dialog_animal.
 */
public abstract class ItemDialogAnimalBinding extends ViewDataBinding {
  public ItemDialogAnimalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
