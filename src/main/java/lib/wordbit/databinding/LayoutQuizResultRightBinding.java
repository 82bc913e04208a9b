/*
 * Holds typed references for a quiz result section whose LinearLayout root contains three parts,
 * each bound by its own binding class. inflate builds the view tree and passes it to bind, which
 * finds each part by id, wraps it with that part's bind, and only then constructs the instance. A
 * missing part ends bind with a NullPointerException naming the absent id, so a returned binding
 * always has all three nested bindings.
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

public final class LayoutQuizResultRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutQuizResultDetailPatternBinding containerDetailPattern;

  @NonNull
  public final LayoutQuizResultDetailWordImageBinding containerDetailWordImage;

  @NonNull
  public final LayoutQuizResultOthersBinding layoutOthers;

  private LayoutQuizResultRightBinding(@NonNull LinearLayout rootView, @NonNull LayoutQuizResultDetailPatternBinding containerDetailPattern, @NonNull LayoutQuizResultDetailWordImageBinding containerDetailWordImage, @NonNull LayoutQuizResultOthersBinding layoutOthers) {
    this.rootView = rootView;
    this.containerDetailPattern = containerDetailPattern;
    this.containerDetailWordImage = containerDetailWordImage;
    this.layoutOthers = layoutOthers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuizResultRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuizResultRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; the root is added by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_quiz_result_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuizResultRightBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first part not
    // found; if container_detail_word_image is absent, the pattern part has already been bound but
    // the message names container_detail_word_image.
    missingId: {
      id = R.id.container_detail_pattern;
      View containerDetailPattern = ViewBindings.findChildViewById(rootView, id);
      if (containerDetailPattern == null) {
        break missingId;
      }
      LayoutQuizResultDetailPatternBinding binding_containerDetailPattern = LayoutQuizResultDetailPatternBinding.bind(containerDetailPattern);

      id = R.id.container_detail_word_image;
      View containerDetailWordImage = ViewBindings.findChildViewById(rootView, id);
      if (containerDetailWordImage == null) {
        break missingId;
      }
      LayoutQuizResultDetailWordImageBinding binding_containerDetailWordImage = LayoutQuizResultDetailWordImageBinding.bind(containerDetailWordImage);

      id = R.id.layout_others;
      View layoutOthers = ViewBindings.findChildViewById(rootView, id);
      if (layoutOthers == null) {
        break missingId;
      }
      LayoutQuizResultOthersBinding binding_layoutOthers = LayoutQuizResultOthersBinding.bind(layoutOthers);

      // The cast throws ClassCastException when the given root is not a LinearLayout.
      return new LayoutQuizResultRightBinding((LinearLayout) rootView, binding_containerDetailPattern, binding_containerDetailWordImage, binding_layoutOthers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
