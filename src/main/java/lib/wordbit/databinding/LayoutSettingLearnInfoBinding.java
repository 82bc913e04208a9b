/*
 * Holds the four count TextViews of a settings panel whose root is a LinearLayout: today's count
 * and the unknown, uncertain and favorite counts. inflate builds the view tree and passes it to
 * bind, which looks each view up by id in a fixed order and constructs the binding only when all
 * four are found. When one is absent, bind throws a NullPointerException with that id's resource
 * name, so a returned instance has no null fields.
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

public final class LayoutSettingLearnInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTodayCount;

  @NonNull
  public final TextView textUnknownCount;

  @NonNull
  public final TextView textUncertainCount;

  @NonNull
  public final TextView textFavoriteCount;

  private LayoutSettingLearnInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView textTodayCount, @NonNull TextView textUnknownCount, @NonNull TextView textUncertainCount, @NonNull TextView textFavoriteCount) {
    this.rootView = rootView;
    this.textTodayCount = textTodayCount;
    this.textUnknownCount = textUnknownCount;
    this.textUncertainCount = textUncertainCount;
    this.textFavoriteCount = textFavoriteCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingLearnInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingLearnInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params while the view stays detached; it is
    // added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_setting_learn_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingLearnInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so leaving the block by break keeps the id of the first view
    // not found; if text_uncertain_count is missing, the message names it even though the two
    // earlier views were found.
    missingId: {
      id = R.id.text_today_count;
      TextView textTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (textTodayCount == null) {
        break missingId;
      }

      id = R.id.text_unknown_count;
      TextView textUnknownCount = ViewBindings.findChildViewById(rootView, id);
      if (textUnknownCount == null) {
        break missingId;
      }

      id = R.id.text_uncertain_count;
      TextView textUncertainCount = ViewBindings.findChildViewById(rootView, id);
      if (textUncertainCount == null) {
        break missingId;
      }

      id = R.id.text_favorite_count;
      TextView textFavoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (textFavoriteCount == null) {
        break missingId;
      }

      return new LayoutSettingLearnInfoBinding((LinearLayout) rootView, textTodayCount, textUnknownCount, textUncertainCount, textFavoriteCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
