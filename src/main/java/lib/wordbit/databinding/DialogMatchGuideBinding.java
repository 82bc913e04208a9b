/*
 * Declares the typed dialog_match_guide binding; its constructor hands the component, root view
 * and observed-field count unchanged to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for dialog_match_guide.
 */
public abstract class DialogMatchGuideBinding extends ViewDataBinding {
  public DialogMatchGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
