/*
 * Base type for item_review_setting bindings; the constructor forwards the binding component, root
 * view and field count to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for item_review_setting.
 */
public abstract class ItemReviewSettingBinding extends ViewDataBinding {
  public ItemReviewSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
