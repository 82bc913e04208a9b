/*
 * No views or variables are held. Its constructor forwards the component, root and
 * observable-field count to ViewDataBinding.
 */
package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for item_for_br.
 */
public abstract class ItemForBrBinding extends ViewDataBinding {
  public ItemForBrBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
