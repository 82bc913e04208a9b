package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for view_full_admob_type_c.
 */
public abstract class ViewFullAdmobTypeCBinding extends ViewDataBinding {
  /**
   * The Impl subclass passes 0 for _localFieldCount, as it observes no fields.
   */
  public ViewFullAdmobTypeCBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
