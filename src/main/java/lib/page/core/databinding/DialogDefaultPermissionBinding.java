/*
 * Adds no view fields. The constructor only passes the binding component, root view and local
 * field count up to ViewDataBinding.
 */
package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for dialog_default_permission.
 */
public abstract class DialogDefaultPermissionBinding extends ViewDataBinding {
  public DialogDefaultPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
