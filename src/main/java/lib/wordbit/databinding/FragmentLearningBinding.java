/*
 * Gives typed access to the fragment_learning layout: a FrameLayout root, a plain background view
 * and three included layouts, each wrapped in its own binding. The inflate overloads build the
 * view tree and pass it to bind, which looks up each child by id in a fixed order and either
 * returns a fully populated binding or throws. Every field is final and set once by the private
 * constructor.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.wordbit.R;

public final class FragmentLearningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgLearning;

  /**
   * Binding of the included layout, built by BubbleTodayCountBinding.bind on the child found under
   * bubble_today_count.
   */
  @NonNull
  public final BubbleTodayCountBinding bubbleTodayCount;

  @NonNull
  public final LayoutLearningCoordinatorFrameBinding containerLearningContent;

  @NonNull
  public final LayoutPopupLottieBinding popupLottie;

  private FragmentLearningBinding(@NonNull FrameLayout rootView, @NonNull View bgLearning, @NonNull BubbleTodayCountBinding bubbleTodayCount, @NonNull LayoutLearningCoordinatorFrameBinding containerLearningContent, @NonNull LayoutPopupLottieBinding popupLottie) {
    this.rootView = rootView;
    this.bgLearning = bgLearning;
    this.bubbleTodayCount = bubbleTodayCount;
    this.containerLearningContent = containerLearningContent;
    this.popupLottie = popupLottie;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind runs on the new root itself; when attachToParent is true
    // the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view; for example,
    // if bg_learning exists but bubble_today_count does not, the exception names
    // bubble_today_count and no included binding is created.
    missingId: {
      id = R.id.bg_learning;
      View bgLearning = ViewBindings.findChildViewById(rootView, id);
      if (bgLearning == null) {
        break missingId;
      }

      id = R.id.bubble_today_count;
      View bubbleTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTodayCount == null) {
        break missingId;
      }
      BubbleTodayCountBinding binding_bubbleTodayCount = BubbleTodayCountBinding.bind(bubbleTodayCount);

      id = R.id.container_learning_content;
      View containerLearningContent = ViewBindings.findChildViewById(rootView, id);
      if (containerLearningContent == null) {
        break missingId;
      }
      LayoutLearningCoordinatorFrameBinding binding_containerLearningContent = LayoutLearningCoordinatorFrameBinding.bind(containerLearningContent);

      id = R.id.popup_lottie;
      View popupLottie = ViewBindings.findChildViewById(rootView, id);
      if (popupLottie == null) {
        break missingId;
      }
      LayoutPopupLottieBinding binding_popupLottie = LayoutPopupLottieBinding.bind(popupLottie);

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new FragmentLearningBinding((FrameLayout) rootView, bgLearning, binding_bubbleTodayCount, binding_containerLearningContent, binding_popupLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
