/*
 * Declares no views. Its constructor just forwards the binding component, root view and
 * observed-field count to ViewDataBinding.
 */
package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for activity_weather.
 */
public abstract class ActivityWeatherBinding extends ViewDataBinding {
  public ActivityWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
