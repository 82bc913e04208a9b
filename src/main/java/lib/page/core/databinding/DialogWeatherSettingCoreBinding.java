/*
 * Holds no views or variables of its own. The constructor forwards the component, root and
 * observable-field count unchanged to ViewDataBinding.
 */
package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for dialog_weather_setting_core.
 */
public abstract class DialogWeatherSettingCoreBinding extends ViewDataBinding {
  public DialogWeatherSettingCoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
