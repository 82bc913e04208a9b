/*
 * Base type for the dialog_select_review_item binding; the constructor forwards binding component,
 * root view and field count to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for dialog_select_review_item.
 */
public abstract class DialogSelectReviewItemBinding extends ViewDataBinding {
  public DialogSelectReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
