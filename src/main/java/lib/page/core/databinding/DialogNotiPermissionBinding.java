/*
 * Binds a LinearLayout root and its three required child views for one dialog layout. Both inflate
 * overloads end in bind, which looks up each view by id and throws if any is missing. As a result,
 * every constructed instance holds non-null views.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.page.core.R;

public final class DialogNotiPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleField;

  @NonNull
  public final TextView descPermission;

  @NonNull
  public final Button okBtn;

  private DialogNotiPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView titleField, @NonNull TextView descPermission, @NonNull Button okBtn) {
    this.rootView = rootView;
    this.titleField = titleField;
    this.descPermission = descPermission;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotiPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotiPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. A non-null parent only supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_noti_permission, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotiPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of the block leaves id naming the first
    // view not found. No later lookups run.
    missingId: {
      id = R.id.title_field;
      TextView titleField = ViewBindings.findChildViewById(rootView, id);
      if (titleField == null) {
        break missingId;
      }

      id = R.id.desc_permission;
      TextView descPermission = ViewBindings.findChildViewById(rootView, id);
      if (descPermission == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogNotiPermissionBinding((LinearLayout) rootView, titleField, descPermission, okBtn);
    }
    // The id becomes its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
