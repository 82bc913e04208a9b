/*
 * Base type for the dialog_exam_guide binding; it has no view fields and only forwards its
 * arguments to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for dialog_exam_guide.
 */
public abstract class DialogExamGuideBinding extends ViewDataBinding {
  public DialogExamGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
