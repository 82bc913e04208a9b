/*
 * Holds the lockscreen permission dialog's title, OK button and four permission rows as final
 * fields, filled by a subclass constructor from the views it has found. inflate always builds the
 * layout with no parent and without attaching it, using the default binding component, and leaves
 * it to the caller to place the root.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.page.core.R;

/**
 * Abstract data-binding base for dialog_common_lockscreen_permission.
 */
public abstract class DialogCommonLockscreenPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout fieldBattery;

  @NonNull
  public final LinearLayout fieldCall;

  @NonNull
  public final LinearLayout fieldNotification;

  @NonNull
  public final LinearLayout fieldOverlay;

  @NonNull
  public final TextView textTitle;

  /**
   * A subclass supplies the views by position in this order, so reordering the parameters would
   * mix up the rows or break a cast.
   */
  public DialogCommonLockscreenPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOk,
      LinearLayout fieldBattery,
      LinearLayout fieldCall,
      LinearLayout fieldNotification,
      LinearLayout fieldOverlay,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.fieldBattery = fieldBattery;
    this.fieldCall = fieldCall;
    this.fieldNotification = fieldNotification;
    this.fieldOverlay = fieldOverlay;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DialogCommonLockscreenPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Because there is no parent, the root gets no layout params from one until the caller adds it
    // somewhere.
    return ViewDataBinding.<DialogCommonLockscreenPermissionBinding>inflateInternal(inflater, R.layout.dialog_common_lockscreen_permission, null, false, DataBindingUtil.getDefaultComponent());
  }
}
