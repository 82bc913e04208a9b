/*
 * Declares the data-binding type for the activity_matching_game layout. It exposes typed final
 * fields for the game screen's views, along with static factories that inflate or bind that
 * layout. The overloads without a component argument fill in DataBindingUtil's default component
 * and pass it on to the deprecated overloads, which hand the work to ViewDataBinding's static
 * helpers. The class is abstract, so its fields are filled only through the public constructor
 * that a subclass calls with views it has already found.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import lib.page.core.databinding.ContainerBannerBinding;
import lib.wordbit.R;
import lib.wordbit.utils.LottieAnimationContainer;

public abstract class ActivityMatchingGameBinding extends ViewDataBinding {
  /**
   * Holds a banner binding from the core module rather than a raw view, so the banner's children
   * are reached through that binding's fields.
   */
  @NonNull
  public final ContainerBannerBinding adView;

  @NonNull
  public final ImageButton btnHint;

  @NonNull
  public final ImageButton btnResponseSound;

  @NonNull
  public final ConstraintLayout btnSetting;

  @NonNull
  public final LinearLayout btnSwitch;

  @NonNull
  public final CheckBox checkMatchGame;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final ConstraintLayout containerMiddle;

  @NonNull
  public final LinearLayout containerReviewCount;

  @NonNull
  public final ImageView iconPrayDelivery;

  @NonNull
  public final ImageView imgDelivery;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final ConstraintLayout layoutDeem;

  @NonNull
  public final LinearLayout layoutHintDialog;

  @NonNull
  public final LinearLayout layoutHintMother;

  @NonNull
  public final LinearLayout layoutMainProblem;

  @NonNull
  public final LottieAnimationContainer lottieCatch;

  @NonNull
  public final LottieAnimationView lottieWrongStart;

  @NonNull
  public final TextView textCheck;

  @NonNull
  public final TextView textDelivery;

  @NonNull
  public final TextView txtDeliveryTime;

  @NonNull
  public final TextView txtScreenReviewCount;

  @NonNull
  public final TextView txtSwitch;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks. Every
   * other argument is stored exactly as given.
   */
  public ActivityMatchingGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContainerBannerBinding adView, ImageButton btnHint, ImageButton btnResponseSound,
      ConstraintLayout btnSetting, LinearLayout btnSwitch, CheckBox checkMatchGame,
      LinearLayout containerBottom, ConstraintLayout containerMiddle,
      LinearLayout containerReviewCount, ImageView iconPrayDelivery, ImageView imgDelivery,
      ImageView imgSwitch, ConstraintLayout layoutDeem, LinearLayout layoutHintDialog,
      LinearLayout layoutHintMother, LinearLayout layoutMainProblem,
      LottieAnimationContainer lottieCatch, LottieAnimationView lottieWrongStart,
      TextView textCheck, TextView textDelivery, TextView txtDeliveryTime,
      TextView txtScreenReviewCount, TextView txtSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnHint = btnHint;
    this.btnResponseSound = btnResponseSound;
    this.btnSetting = btnSetting;
    this.btnSwitch = btnSwitch;
    this.checkMatchGame = checkMatchGame;
    this.containerBottom = containerBottom;
    this.containerMiddle = containerMiddle;
    this.containerReviewCount = containerReviewCount;
    this.iconPrayDelivery = iconPrayDelivery;
    this.imgDelivery = imgDelivery;
    this.imgSwitch = imgSwitch;
    this.layoutDeem = layoutDeem;
    this.layoutHintDialog = layoutHintDialog;
    this.layoutHintMother = layoutHintMother;
    this.layoutMainProblem = layoutMainProblem;
    this.lottieCatch = lottieCatch;
    this.lottieWrongStart = lottieWrongStart;
    this.textCheck = textCheck;
    this.textDelivery = textDelivery;
    this.txtDeliveryTime = txtDeliveryTime;
    this.txtScreenReviewCount = txtScreenReviewCount;
    this.txtSwitch = txtSwitch;
  }

  @NonNull
  public static ActivityMatchingGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, with the default component, through the two-argument inflate
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMatchingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, so root and attachToRoot keep
    // their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it. The explicit type
    // argument types that result without a cast.
    return ViewDataBinding.<ActivityMatchingGameBinding>inflateInternal(inflater, R.layout.activity_matching_game, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMatchingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form, fixed to no parent and no attachment.
    return ViewDataBinding.<ActivityMatchingGameBinding>inflateInternal(inflater, R.layout.activity_matching_game, null, false, component);
  }

  public static ActivityMatchingGameBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of an inflated activity_matching_game
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchingGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind finds the binding for this view by layout id. The cast assumes the
    // view came from activity_matching_game.
    return (ActivityMatchingGameBinding)bind(component, view, R.layout.activity_matching_game);
  }
}
