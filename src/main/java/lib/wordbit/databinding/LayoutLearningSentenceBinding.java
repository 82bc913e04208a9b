/*
 * Binds layout_learning_sentence: a LinearLayout root with an icon, an inner LinearLayout, four
 * TextViews and the include at button_report_error_sentence. bind resolves the include first,
 * wrapping it in LayoutReportErrorButtonBinding through that class's bind, then finds the
 * remaining six views in order. Only when all are present is the binding built; otherwise an
 * exception names the first id that was not found.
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

public final class LayoutLearningSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding, typed by the included layout rather than by a widget class, built from the
   * view at button_report_error_sentence.
   */
  @NonNull
  public final LayoutReportErrorButtonBinding buttonReportErrorSentence;

  @NonNull
  public final ImageView iconTtsSentence;

  @NonNull
  public final LinearLayout layoutMainSentence;

  @NonNull
  public final TextView textExplain;

  @NonNull
  public final TextView textInformation;

  @NonNull
  public final TextView textMainSentence;

  @NonNull
  public final TextView textTtsSentence;

  /**
   * Private so instances come only from bind, once every view is found.
   */
  private LayoutLearningSentenceBinding(@NonNull LinearLayout rootView, @NonNull LayoutReportErrorButtonBinding buttonReportErrorSentence, @NonNull ImageView iconTtsSentence, @NonNull LinearLayout layoutMainSentence, @NonNull TextView textExplain, @NonNull TextView textInformation, @NonNull TextView textMainSentence, @NonNull TextView textTtsSentence) {
    this.rootView = rootView;
    this.buttonReportErrorSentence = buttonReportErrorSentence;
    this.iconTtsSentence = iconTtsSentence;
    this.layoutMainSentence = layoutMainSentence;
    this.textExplain = textExplain;
    this.textInformation = textInformation;
    this.textMainSentence = textMainSentence;
    this.textTtsSentence = textTtsSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearningSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearningSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_learning_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearningSentenceBinding bind(@NonNull View rootView) {
    int id;
    // Because the include is resolved first, an exception from LayoutReportErrorButtonBinding.bind
    // surfaces before any other view is checked; after that, for example, a missing text_explain
    // leaves id at text_explain and the message names it.
    missingId: {
      id = R.id.button_report_error_sentence;
      View buttonReportErrorSentence = ViewBindings.findChildViewById(rootView, id);
      if (buttonReportErrorSentence == null) {
        break missingId;
      }
      LayoutReportErrorButtonBinding binding_buttonReportErrorSentence = LayoutReportErrorButtonBinding.bind(buttonReportErrorSentence);

      id = R.id.icon_tts_sentence;
      ImageView iconTtsSentence = ViewBindings.findChildViewById(rootView, id);
      if (iconTtsSentence == null) {
        break missingId;
      }

      id = R.id.layout_main_sentence;
      LinearLayout layoutMainSentence = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainSentence == null) {
        break missingId;
      }

      id = R.id.text_explain;
      TextView textExplain = ViewBindings.findChildViewById(rootView, id);
      if (textExplain == null) {
        break missingId;
      }

      id = R.id.text_information;
      TextView textInformation = ViewBindings.findChildViewById(rootView, id);
      if (textInformation == null) {
        break missingId;
      }

      id = R.id.text_main_sentence;
      TextView textMainSentence = ViewBindings.findChildViewById(rootView, id);
      if (textMainSentence == null) {
        break missingId;
      }

      id = R.id.text_tts_sentence;
      TextView textTtsSentence = ViewBindings.findChildViewById(rootView, id);
      if (textTtsSentence == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; the nested binding is passed
      // in place of the raw include view.
      return new LayoutLearningSentenceBinding((LinearLayout) rootView, binding_buttonReportErrorSentence, iconTtsSentence, layoutMainSentence, textExplain, textInformation, textMainSentence, textTtsSentence);
    }
    // Reached only by a break; the id left there becomes a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
