/*
 * Base type for the activity_review_notify_setting binding; it declares no views and forwards its
 * arguments to ViewDataBinding unchanged.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for activity_review_notify_setting.
 */
public abstract class ActivityReviewNotifySettingBinding extends ViewDataBinding {
  public ActivityReviewNotifySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
