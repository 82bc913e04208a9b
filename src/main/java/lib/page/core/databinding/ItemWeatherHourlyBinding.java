/*
 * Carries no view fields. Construction passes the component, root and observable-field count
 * unchanged to ViewDataBinding.
 */
package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for item_weather_hourly.
 */
public abstract class ItemWeatherHourlyBinding extends ViewDataBinding {
  public ItemWeatherHourlyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
