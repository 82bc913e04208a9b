/*
 * Binds the layout_learning_word_image layout. Its LinearLayout root holds two ImageViews, a
 * nested LinearLayout, four TextViews and an included report-error button, which gets its own
 * LayoutReportErrorButtonBinding. inflate builds the view tree detached and hands it to bind. bind
 * resolves the eight children in a fixed order and fails on the first one missing. The resulting
 * object keeps only these view references.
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

public final class LayoutLearningWordImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the root of the included report-error button; that layout's own children are resolved by
   * LayoutReportErrorButtonBinding.bind, not by this class.
   */
  @NonNull
  public final LayoutReportErrorButtonBinding buttonReportErrorWordImage;

  @NonNull
  public final ImageView iconTtsWordImage;

  @NonNull
  public final ImageView imageBeginnerImage;

  @NonNull
  public final LinearLayout layoutMainWordImage;

  @NonNull
  public final TextView textMainWordImage;

  @NonNull
  public final TextView textMeanWordImage;

  @NonNull
  public final TextView textTtsWordImage;

  /**
   * Mapped from the id text_voice2_symbol_imge; the field name follows that id as spelled.
   */
  @NonNull
  public final TextView textVoice2SymbolImge;

  private LayoutLearningWordImageBinding(@NonNull LinearLayout rootView, @NonNull LayoutReportErrorButtonBinding buttonReportErrorWordImage, @NonNull ImageView iconTtsWordImage, @NonNull ImageView imageBeginnerImage, @NonNull LinearLayout layoutMainWordImage, @NonNull TextView textMainWordImage, @NonNull TextView textMeanWordImage, @NonNull TextView textTtsWordImage, @NonNull TextView textVoice2SymbolImge) {
    this.rootView = rootView;
    this.buttonReportErrorWordImage = buttonReportErrorWordImage;
    this.iconTtsWordImage = iconTtsWordImage;
    this.imageBeginnerImage = imageBeginnerImage;
    this.layoutMainWordImage = layoutMainWordImage;
    this.textMainWordImage = textMainWordImage;
    this.textMeanWordImage = textMeanWordImage;
    this.textTtsWordImage = textTtsWordImage;
    this.textVoice2SymbolImge = textVoice2SymbolImge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearningWordImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearningWordImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate. parent, when given, only supplies layout params, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_learning_word_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearningWordImageBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception after the block reports exactly the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.button_report_error_word_image;
      // findChildViewById searches below rootView, not rootView itself, so a root that carries
      // this id does not satisfy the lookup.
      View buttonReportErrorWordImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonReportErrorWordImage == null) {
        break missingId;
      }
      // The include is bound here, before the remaining lookups. A view missing inside the
      // included layout therefore throws from LayoutReportErrorButtonBinding.bind before any later
      // id in this layout is checked.
      LayoutReportErrorButtonBinding binding_buttonReportErrorWordImage = LayoutReportErrorButtonBinding.bind(buttonReportErrorWordImage);

      id = R.id.icon_tts_word_image;
      ImageView iconTtsWordImage = ViewBindings.findChildViewById(rootView, id);
      if (iconTtsWordImage == null) {
        break missingId;
      }

      id = R.id.image_beginner_image;
      ImageView imageBeginnerImage = ViewBindings.findChildViewById(rootView, id);
      if (imageBeginnerImage == null) {
        break missingId;
      }

      id = R.id.layout_main_word_image;
      LinearLayout layoutMainWordImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainWordImage == null) {
        break missingId;
      }

      id = R.id.text_main_word_image;
      TextView textMainWordImage = ViewBindings.findChildViewById(rootView, id);
      if (textMainWordImage == null) {
        break missingId;
      }

      id = R.id.text_mean_word_image;
      TextView textMeanWordImage = ViewBindings.findChildViewById(rootView, id);
      if (textMeanWordImage == null) {
        break missingId;
      }

      id = R.id.text_tts_word_image;
      TextView textTtsWordImage = ViewBindings.findChildViewById(rootView, id);
      if (textTtsWordImage == null) {
        break missingId;
      }

      id = R.id.text_voice2_symbol_imge;
      TextView textVoice2SymbolImge = ViewBindings.findChildViewById(rootView, id);
      if (textVoice2SymbolImge == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new LayoutLearningWordImageBinding((LinearLayout) rootView, binding_buttonReportErrorWordImage, iconTtsWordImage, imageBeginnerImage, layoutMainWordImage, textMainWordImage, textMeanWordImage, textTtsWordImage, textVoice2SymbolImge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
