/*
 * Base type for the continuous_use_popup binding; it holds no views and only forwards its
 * arguments to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for continuous_use_popup.
 */
public abstract class ContinuousUsePopupBinding extends ViewDataBinding {
  public ContinuousUsePopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
