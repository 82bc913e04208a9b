/*
 * Binds layout_learning_exam, a LinearLayout root with one required TextView, text_main_exam;
 * inflate creates the tree and bind returns a binding only when that view is found.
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

public final class LayoutLearningExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textMainExam;

  private LayoutLearningExamBinding(@NonNull LinearLayout rootView, @NonNull TextView textMainExam) {
    this.rootView = rootView;
    this.textMainExam = textMainExam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearningExamBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no inflater-built layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearningExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gets layout params from it while the addView below does the
    // attaching; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_learning_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearningExamBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break means text_main_exam was missing, and id still holds its
    // value for the message.
    missingId: {
      id = R.id.text_main_exam;
      TextView textMainExam = ViewBindings.findChildViewById(rootView, id);
      if (textMainExam == null) {
        break missingId;
      }

      return new LayoutLearningExamBinding((LinearLayout) rootView, textMainExam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
