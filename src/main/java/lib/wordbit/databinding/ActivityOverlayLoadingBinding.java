/*
 * Base type for the activity_overlay_loading binding; with no view fields, it only forwards its
 * arguments to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for activity_overlay_loading.
 */
public abstract class ActivityOverlayLoadingBinding extends ViewDataBinding {
  public ActivityOverlayLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
