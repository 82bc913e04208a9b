/*
 * Lets item_statistics_progress bindings share one type; the constructor forwards the binding
 * component, root and count of observed fields to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for item_statistics_progress.
 */
public abstract class ItemStatisticsProgressBinding extends ViewDataBinding {
  public ItemStatisticsProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
