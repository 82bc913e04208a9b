/*
 * Typed base for dialog_using_time_setting bindings; the constructor passes component, root and
 * local field count straight to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for dialog_using_time_setting.
 */
public abstract class DialogUsingTimeSettingBinding extends ViewDataBinding {
  public DialogUsingTimeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
