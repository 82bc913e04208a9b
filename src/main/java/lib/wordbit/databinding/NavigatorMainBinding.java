/*
 * Holds the views of a navigation bar whose LinearLayout root contains previous and next
 * ImageButtons and a slider made of a FrameLayout container, a SlideLayout, and a thumb drawn as a
 * background View with a TextView on it. inflate creates the bar and passes it to bind, which
 * looks up the six views by id one after another. The binding is built only when every one is
 * found; the first missing id ends bind with a NullPointerException carrying that id's resource
 * name.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.page.core.ui.slidetounlock.SlideLayout;
import lib.wordbit.R;

public final class NavigatorMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgSliderThumb;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final ImageButton buttonPrev;

  @NonNull
  public final FrameLayout containerSlider;

  @NonNull
  public final SlideLayout layoutSlider;

  @NonNull
  public final TextView textSliderThumb;

  private NavigatorMainBinding(@NonNull LinearLayout rootView, @NonNull View bgSliderThumb, @NonNull ImageButton buttonNext, @NonNull ImageButton buttonPrev, @NonNull FrameLayout containerSlider, @NonNull SlideLayout layoutSlider, @NonNull TextView textSliderThumb) {
    this.rootView = rootView;
    this.bgSliderThumb = bgSliderThumb;
    this.buttonNext = buttonNext;
    this.buttonPrev = buttonPrev;
    this.containerSlider = containerSlider;
    this.layoutSlider = layoutSlider;
    this.textSliderThumb = textSliderThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigatorMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigatorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root afterwards only on request; parent must
    // be non-null then.
    View root = inflater.inflate(R.layout.navigator_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigatorMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the throw below reports the lookup that failed; if
    // button_prev is absent, bg_slider_thumb and button_next were found but the message names
    // button_prev.
    missingId: {
      id = R.id.bg_slider_thumb;
      View bgSliderThumb = ViewBindings.findChildViewById(rootView, id);
      if (bgSliderThumb == null) {
        break missingId;
      }

      id = R.id.button_next;
      ImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_prev;
      ImageButton buttonPrev = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrev == null) {
        break missingId;
      }

      id = R.id.container_slider;
      FrameLayout containerSlider = ViewBindings.findChildViewById(rootView, id);
      if (containerSlider == null) {
        break missingId;
      }

      id = R.id.layout_slider;
      // The generic lookup is assigned to a SlideLayout, so a view of another class under this id
      // throws ClassCastException here rather than being skipped.
      SlideLayout layoutSlider = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlider == null) {
        break missingId;
      }

      id = R.id.text_slider_thumb;
      TextView textSliderThumb = ViewBindings.findChildViewById(rootView, id);
      if (textSliderThumb == null) {
        break missingId;
      }

      return new NavigatorMainBinding((LinearLayout) rootView, bgSliderThumb, buttonNext, buttonPrev, containerSlider, layoutSlider, textSliderThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
