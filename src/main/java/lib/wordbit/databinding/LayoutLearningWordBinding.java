/*
 * Gives typed access to the three TextViews of the layout_learning_word layout, whose root must be
 * a LinearLayout. Both inflate overloads lead to bind, which looks up each child by id. bind
 * either returns a binding that holds all three views or throws, naming the first id it could not
 * find.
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

public final class LayoutLearningWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textMainWord;

  @NonNull
  public final TextView textMeanWord;

  @NonNull
  public final TextView textTtsWord;

  private LayoutLearningWordBinding(@NonNull LinearLayout rootView, @NonNull TextView textMainWord, @NonNull TextView textMeanWord, @NonNull TextView textTtsWord) {
    this.rootView = rootView;
    this.textMainWord = textMainWord;
    this.textMeanWord = textMeanWord;
    this.textTtsWord = textTtsWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearningWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so any layout params declared on the XML root are not applied and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearningWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's XML layout params are resolved against it. Attaching is
    // done by hand below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_learning_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearningWordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view.
    // For example, if text_mean_word is absent, the error reads "Missing required view with ID: "
    // followed by its package:id/text_mean_word resource name.
    int id;
    missingId: {
      id = R.id.text_main_word;
      TextView textMainWord = ViewBindings.findChildViewById(rootView, id);
      if (textMainWord == null) {
        break missingId;
      }

      id = R.id.text_mean_word;
      TextView textMeanWord = ViewBindings.findChildViewById(rootView, id);
      if (textMeanWord == null) {
        break missingId;
      }

      id = R.id.text_tts_word;
      TextView textTtsWord = ViewBindings.findChildViewById(rootView, id);
      if (textTtsWord == null) {
        break missingId;
      }

      return new LayoutLearningWordBinding((LinearLayout) rootView, textMainWord, textMeanWord, textTtsWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
