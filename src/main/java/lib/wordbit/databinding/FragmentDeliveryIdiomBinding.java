/*
 * Declares the fragment_delivery_idiom binding base; the constructor hands the binding component,
 * root and observed-field count to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for fragment_delivery_idiom.
 */
public abstract class FragmentDeliveryIdiomBinding extends ViewDataBinding {
  public FragmentDeliveryIdiomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
