package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for layout_rect_admob.
 */
public abstract class LayoutRectAdmobBinding extends ViewDataBinding {
  /**
   * The Impl subclass passes 0 for _localFieldCount, as it observes no fields.
   */
  public LayoutRectAdmobBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
