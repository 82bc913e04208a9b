/*
 * Wraps the item_setting_shortcut layout, exposing its title and summary texts, two image views
 * and a plain underline view. inflate creates the tree and defers to bind, which resolves the five
 * children by id in a fixed order and builds the binding only when all are present. The root must
 * be a LinearLayout or the cast in bind fails.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.wordbit.R;

public final class ItemSettingShortcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textItemSettingTitle;

  @NonNull
  public final TextView textItemSettingSummary;

  @NonNull
  public final ImageView imageItemSettingIcon;

  /**
   * Declared as View, so the lookup accepts any view type at this id.
   */
  @NonNull
  public final View underline;

  @NonNull
  public final ImageView shortIcon;

  private ItemSettingShortcutBinding(@NonNull LinearLayout rootView, @NonNull TextView textItemSettingTitle, @NonNull TextView textItemSettingSummary, @NonNull ImageView imageItemSettingIcon, @NonNull View underline, @NonNull ImageView shortIcon) {
    this.rootView = rootView;
    this.textItemSettingTitle = textItemSettingTitle;
    this.textItemSettingSummary = textItemSettingSummary;
    this.imageItemSettingIcon = imageItemSettingIcon;
    this.underline = underline;
    this.shortIcon = shortIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingShortcutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out with id still set; for example, a
    // missing underline skips the short_icon lookup and the message names the underline id.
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

      id = R.id.image_item_setting_icon;
      ImageView imageItemSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageItemSettingIcon == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.short_icon;
      ImageView shortIcon = ViewBindings.findChildViewById(rootView, id);
      if (shortIcon == null) {
        break missingId;
      }

      return new ItemSettingShortcutBinding((LinearLayout) rootView, textItemSettingTitle, textItemSettingSummary, imageItemSettingIcon, underline, shortIcon);
    }
    // getResourceName turns the numeric id into its resource name for the message; every missing
    // view raises the same NullPointerException type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
