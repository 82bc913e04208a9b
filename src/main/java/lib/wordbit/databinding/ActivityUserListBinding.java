/*
 * Base type for the activity_user_list binding; it declares no views and passes its arguments
 * straight to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for activity_user_list.
 */
public abstract class ActivityUserListBinding extends ViewDataBinding {
  public ActivityUserListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
