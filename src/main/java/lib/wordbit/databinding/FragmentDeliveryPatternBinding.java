/*
 * Base type for fragment_delivery_pattern bindings; its constructor forwards component, root view
 * and local field count unchanged to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for fragment_delivery_pattern.
 */
public abstract class FragmentDeliveryPatternBinding extends ViewDataBinding {
  public FragmentDeliveryPatternBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
