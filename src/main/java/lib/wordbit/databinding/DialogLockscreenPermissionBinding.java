/*
 * Base type for the dialog_lockscreen_permission binding; it declares no views and passes its
 * arguments unchanged to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for dialog_lockscreen_permission.
 */
public abstract class DialogLockscreenPermissionBinding extends ViewDataBinding {
  public DialogLockscreenPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
