/*
 * Binds the layout_popup_lottie layout, a FrameLayout root holding one Lottie animation view.
 * inflate creates the tree detached and optionally adds it to the parent. bind then finds the
 * animation view by id or throws.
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
import com.airbnb.lottie.LottieAnimationView;
import lib.wordbit.R;

public final class LayoutPopupLottieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The generic result of findChildViewById is cast to this type on assignment in bind, so a view
   * with this id that is not a LottieAnimationView throws ClassCastException there.
   */
  @NonNull
  public final LottieAnimationView dialogLottie;

  private LayoutPopupLottieBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView dialogLottie) {
    this.rootView = rootView;
    this.dialogLottie = dialogLottie;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupLottieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_lottie;
      LottieAnimationView dialogLottie = ViewBindings.findChildViewById(rootView, id);
      if (dialogLottie == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new LayoutPopupLottieBinding((FrameLayout) rootView, dialogLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the resource name of
    // dialog_lottie, the only id checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
