/*
 * Base type for the activity_user_edit binding; it has no view fields and forwards all arguments
 * to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for activity_user_edit.
 */
public abstract class ActivityUserEditBinding extends ViewDataBinding {
  public ActivityUserEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
