/*
 * Binds layout_learning_cover, keeping only its FrameLayout root;
 * LayoutLearningCoordinatorFrameBinding.bind also builds one from the view it finds at
 * layout_cover.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import lib.wordbit.R;

public final class LayoutLearningCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutLearningCoverBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearningCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearningCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_learning_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearningCoverBinding bind(@NonNull View rootView) {
    // The null check throws before the cast, so the only other failure is a root that is not a
    // FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutLearningCoverBinding((FrameLayout) rootView);
  }
}
