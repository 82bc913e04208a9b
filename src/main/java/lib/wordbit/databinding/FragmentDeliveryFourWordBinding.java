/*
 * Declares the fragment_delivery_four_word binding type, whose constructor forwards the component,
 * root view and observed-field count to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for fragment_delivery_four_word.
 */
public abstract class FragmentDeliveryFourWordBinding extends ViewDataBinding {
  public FragmentDeliveryFourWordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
