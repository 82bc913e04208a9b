/*
 * Base type for the user delivery layout binding; it adds no fields or variables and passes its
 * arguments straight to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for layout_user_delivery.
 */
public abstract class LayoutUserDeliveryBinding extends ViewDataBinding {
  public LayoutUserDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
