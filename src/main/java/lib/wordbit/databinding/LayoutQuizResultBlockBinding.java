/*
 * Binds layout_quiz_result_block, a LinearLayout root whose single bound child is an included
 * layout, bound in turn as a LayoutQuizResultRightBinding. bind finds that child by id, delegates
 * to the nested bind and wraps the result. inflate builds the tree detached and then calls bind.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.wordbit.R;

public final class LayoutQuizResultBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Views inside the included layout are reached through the fields of this nested binding, not
   * through this class.
   */
  @NonNull
  public final LayoutQuizResultRightBinding containerRight;

  private LayoutQuizResultBlockBinding(@NonNull LinearLayout rootView, @NonNull LayoutQuizResultRightBinding containerRight) {
    this.rootView = rootView;
    this.containerRight = containerRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuizResultBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuizResultBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_quiz_result_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuizResultBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_right;
      View containerRight = ViewBindings.findChildViewById(rootView, id);
      if (containerRight == null) {
        break missingId;
      }
      // Any view missing inside the included layout throws from LayoutQuizResultRightBinding.bind,
      // so the error may name an id of that layout rather than container_right.
      LayoutQuizResultRightBinding binding_containerRight = LayoutQuizResultRightBinding.bind(containerRight);

      return new LayoutQuizResultBlockBinding((LinearLayout) rootView, binding_containerRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
