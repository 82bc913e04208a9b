/*
 * Wraps the item_setting_radio layout: inflate builds the view tree and hands it to bind, which
 * finds the title text and radio button by id and keeps them in final fields. A binding exists
 * only once both views are found; otherwise bind throws rather than return a partial object.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.wordbit.R;

public final class ItemSettingRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textItemSettingTitle;

  @NonNull
  public final RadioButton radioItemSetting;

  private ItemSettingRadioBinding(@NonNull LinearLayout rootView, @NonNull TextView textItemSettingTitle, @NonNull RadioButton radioItemSetting) {
    this.rootView = rootView;
    this.textItemSettingTitle = textItemSettingTitle;
    this.radioItemSetting = radioItemSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_*
    // attributes go unused and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it while
    // attaching happens separately below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingRadioBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first missing view's id and the
    // throw below reports that view.
    missingId: {
      id = R.id.text_item_setting_title;
      TextView textItemSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemSettingTitle == null) {
        break missingId;
      }

      id = R.id.radio_item_setting;
      RadioButton radioItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (radioItemSetting == null) {
        break missingId;
      }

      return new ItemSettingRadioBinding((LinearLayout) rootView, textItemSettingTitle, radioItemSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
