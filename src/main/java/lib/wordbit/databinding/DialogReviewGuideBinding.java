/*
 * Typed base for the dialog_review_guide binding; the constructor forwards component, root and
 * field count to ViewDataBinding without change.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for dialog_review_guide.
 */
public abstract class DialogReviewGuideBinding extends ViewDataBinding {
  public DialogReviewGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
