/*
 * No views or variables are declared. Construction simply forwards the component, root and
 * observable-field count to ViewDataBinding.
 */
package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for fragment_weather.
 */
public abstract class FragmentWeatherBinding extends ViewDataBinding {
  public FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
