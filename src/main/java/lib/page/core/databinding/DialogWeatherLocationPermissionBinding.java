/*
 * Declares no view fields and no variables. Its constructor only passes the component, root and
 * observable-field count up to ViewDataBinding, and a subclass does the setup.
 */
package lib.page.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for dialog_weather_location_permission.
 */
public abstract class DialogWeatherLocationPermissionBinding extends ViewDataBinding {
  public DialogWeatherLocationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
