/*
 * Declares no view fields of its own, so its constructor only passes the binding component, root
 * view and count of observed local fields up to ViewDataBinding.
 */
package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for activity_extra_permission.
 */
public abstract class ActivityExtraPermissionBinding extends ViewDataBinding {
  public ActivityExtraPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
