/*
 * Keeps no view fields. Its constructor passes the binding component, root view and local field
 * count straight to ViewDataBinding.
 */
package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for activity_pinch_zoom.
 */
public abstract class ActivityPinchZoomBinding extends ViewDataBinding {
  public ActivityPinchZoomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
