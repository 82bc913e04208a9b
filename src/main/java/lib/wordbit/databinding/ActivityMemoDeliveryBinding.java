package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for activity_memo_delivery.
 */
public abstract class ActivityMemoDeliveryBinding extends ViewDataBinding {
  /**
   * Passes the local field count on; the generated subclass supplies 0.
   */
  public ActivityMemoDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
