/*
 * Base type for the activity_overlay_select binding; it has no view fields and just forwards its
 * arguments to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for activity_overlay_select.
 */
public abstract class ActivityOverlaySelectBinding extends ViewDataBinding {
  public ActivityOverlaySelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
