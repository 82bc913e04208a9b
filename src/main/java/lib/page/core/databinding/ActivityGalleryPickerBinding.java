/*
 * Holds no view references. Its constructor only forwards the binding component, root view and
 * local field count to ViewDataBinding.
 */
package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for activity_gallery_picker.
 */
public abstract class ActivityGalleryPickerBinding extends ViewDataBinding {
  public ActivityGalleryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
