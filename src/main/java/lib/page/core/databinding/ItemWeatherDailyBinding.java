/*
 * Holds no views or variables. The constructor forwards the component, root and observable-field
 * count to ViewDataBinding.
 */
package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for item_weather_daily.
 */
public abstract class ItemWeatherDailyBinding extends ViewDataBinding {
  public ItemWeatherDailyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
