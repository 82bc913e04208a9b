package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for layout_saved_gallery_item.
 */
public abstract class LayoutSavedGalleryItemBinding extends ViewDataBinding {
  /**
   * The Impl subclass passes 0 for _localFieldCount, as it observes no fields.
   */
  public LayoutSavedGalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
