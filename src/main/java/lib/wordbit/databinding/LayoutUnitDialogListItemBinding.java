/*
 * Base type for the unit dialog list row binding; it declares no view fields or variables and only
 * forwards its arguments to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for layout_unit_dialog_list_item.
 */
public abstract class LayoutUnitDialogListItemBinding extends ViewDataBinding {
  public LayoutUnitDialogListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
