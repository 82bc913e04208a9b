/*
 * Wraps the banner container's root FrameLayout. bind casts the view it is given, and getRoot only
 * hands that view back.
 */
package lib.page.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for container_banner, the frame that holds a screen's banner ad.
 */
public final class ContainerBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ContainerBannerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBannerBinding bind(@NonNull View rootView) {
    // A null view fails here with an exception naming the argument. A view that is not a
    // FrameLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ContainerBannerBinding((FrameLayout) rootView);
  }
}
