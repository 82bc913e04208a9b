/*
 * Holds no view fields. The constructor hands the component, root and observable-field count
 * straight to ViewDataBinding.
 */
package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for fragment_forecast.
 */
public abstract class FragmentForecastBinding extends ViewDataBinding {
  public FragmentForecastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
