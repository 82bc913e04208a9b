/*
 * Holds the permission bottom sheet's six views as final fields, so callers reach them without
 * lookups. A subclass constructor fills the fields from the views it has found. inflate builds the
 * layout through ViewDataBinding with the default binding component and attaches it to the given
 * parent only when asked.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.page.core.R;

/**
 * Abstract data-binding base for dialog_bottom_sheet_permission.
 */
public abstract class DialogBottomSheetPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final FrameLayout fieldImage;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final TextView textAppName;

  @NonNull
  public final TextView textTitle;

  /**
   * The subclass passes the found views by position, so reordering these parameters would put
   * views into the wrong fields or fail a cast.
   */
  public DialogBottomSheetPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOk,
      FrameLayout fieldImage,
      ImageView imgAlert,
      ImageView imgAppIcon,
      TextView textAppName,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.fieldImage = fieldImage;
    this.imgAlert = imgAlert;
    this.imgAppIcon = imgAppIcon;
    this.textAppName = textAppName;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DialogBottomSheetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout params and the caller adds the
    // root itself.
    return ViewDataBinding.<DialogBottomSheetPermissionBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_permission, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
