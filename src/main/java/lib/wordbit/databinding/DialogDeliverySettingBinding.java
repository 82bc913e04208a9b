/*
 * Base type for the dialog_delivery_setting binding; it declares no view fields and forwards its
 * three arguments to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for dialog_delivery_setting.
 */
public abstract class DialogDeliverySettingBinding extends ViewDataBinding {
  public DialogDeliverySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
