/*
 * Exposes no views. The constructor simply hands the binding component, root view and
 * observed-field count to ViewDataBinding.
 */
package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for activity_overlay_contents.
 */
public abstract class ActivityOverlayContentsBinding extends ViewDataBinding {
  public ActivityOverlayContentsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
