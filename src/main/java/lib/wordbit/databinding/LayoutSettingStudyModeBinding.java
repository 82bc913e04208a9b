/*
 * Binds a settings row whose LinearLayout root holds a title TextView and a summary TextView.
 * inflate creates the row and hands it to bind, which finds the title and then the summary by id
 * and builds the binding only when both exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.wordbit.R;

public final class LayoutSettingStudyModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textItemSettingTitle;

  @NonNull
  public final TextView textItemSettingSummary;

  private LayoutSettingStudyModeBinding(@NonNull LinearLayout rootView, @NonNull TextView textItemSettingTitle, @NonNull TextView textItemSettingSummary) {
    this.rootView = rootView;
    this.textItemSettingTitle = textItemSettingTitle;
    this.textItemSettingSummary = textItemSettingSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingStudyModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingStudyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflating rather than by the inflater, and it calls the
    // parent, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_setting_study_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingStudyModeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.text_item_setting_title;
      TextView textItemSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemSettingTitle == null) {
        break missingId;
      }

      id = R.id.text_item_setting_summary;
      TextView textItemSettingSummary = ViewBindings.findChildViewById(rootView, id);
      if (textItemSettingSummary == null) {
        break missingId;
      }

      return new LayoutSettingStudyModeBinding((LinearLayout) rootView, textItemSettingTitle, textItemSettingSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
