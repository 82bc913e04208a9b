/*
 * Base type for the activity_my_memo_delivery_setting binding; it declares no view fields and only
 * hands its three arguments to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for activity_my_memo_delivery_setting.
 */
public abstract class ActivityMyMemoDeliverySettingBinding extends ViewDataBinding {
  public ActivityMyMemoDeliverySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
