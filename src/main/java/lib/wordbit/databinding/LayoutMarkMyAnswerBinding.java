/*
 * Wraps the layout_mark_my_answer layout, whose root must be a LinearLayout and which has no child
 * views bound by id. inflate builds the tree detached and passes it to bind, which only checks and
 * casts the root.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import lib.wordbit.R;

public final class LayoutMarkMyAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMarkMyAnswerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkMyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkMyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mark_my_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkMyAnswerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected directly with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutMarkMyAnswerBinding((LinearLayout) rootView);
  }
}
