/*
 * Binds layout_quiz_result_detail_word_image, a LinearLayout root with one required ImageView.
 * inflate produces the tree without attaching and passes it to bind. bind either wraps the image
 * view or throws naming image_beginner_image.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.wordbit.R;

public final class LayoutQuizResultDetailWordImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the id image_beginner_image with LayoutLearningWordImageBinding; each binding finds it
   * only below its own root.
   */
  @NonNull
  public final ImageView imageBeginnerImage;

  private LayoutQuizResultDetailWordImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBeginnerImage) {
    this.rootView = rootView;
    this.imageBeginnerImage = imageBeginnerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuizResultDetailWordImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuizResultDetailWordImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_quiz_result_detail_word_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuizResultDetailWordImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_beginner_image;
      // A view with this id that is not an ImageView causes a ClassCastException on this
      // assignment, not the missing-view error.
      ImageView imageBeginnerImage = ViewBindings.findChildViewById(rootView, id);
      if (imageBeginnerImage == null) {
        break missingId;
      }

      return new LayoutQuizResultDetailWordImageBinding((LinearLayout) rootView, imageBeginnerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Since image_beginner_image is the only id looked up, it is the only name this error can
    // carry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
