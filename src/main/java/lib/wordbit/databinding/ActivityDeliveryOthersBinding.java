/*
 * Abstract base for the activity_delivery_others binding; it passes the binding component, root
 * view and local field count to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for activity_delivery_others.
 */
public abstract class ActivityDeliveryOthersBinding extends ViewDataBinding {
  public ActivityDeliveryOthersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
