/*
 * Gives callers direct, typed references to the eleven views of one dialog layout, so they never
 * look views up by id. A concrete subclass resolves the views and passes them to the constructor,
 * which stores each in a final field. The set of views therefore cannot change for the life of the
 * binding. The static inflate builds the layout through the data-binding library and returns the
 * bound result typed as this base class, so callers never name the subclass.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import lib.page.core.R;

/**
 * Abstract data-binding base for dialog_native_ad.
 */
public abstract class DialogNativeAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final View fieldBlur;

  @NonNull
  public final TextView fieldMyMemo;

  @NonNull
  public final ImageView loadingField;

  @NonNull
  public final LottieAnimationView lotteAniField;

  @NonNull
  public final LottieAnimationView lotteLoadingField;

  @NonNull
  public final ProgressBar progressClose;

  @NonNull
  public final TextView progressCloseBtn;

  @NonNull
  public final TextView progressTime;

  @NonNull
  public final TextView textField;

  @NonNull
  public final TextView txtDebugAction;

  /**
   * Parameter order is fixed and must match the subclass call. For example, progressClose comes
   * before progressCloseBtn and progressTime, while textField comes near the end.
   */
  public DialogNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout,
      View fieldBlur,
      TextView fieldMyMemo,
      ImageView loadingField,
      LottieAnimationView lotteAniField,
      LottieAnimationView lotteLoadingField,
      ProgressBar progressClose,
      TextView progressCloseBtn,
      TextView progressTime,
      TextView textField,
      TextView txtDebugAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.fieldBlur = fieldBlur;
    this.fieldMyMemo = fieldMyMemo;
    this.loadingField = loadingField;
    this.lotteAniField = lotteAniField;
    this.lotteLoadingField = lotteLoadingField;
    this.progressClose = progressClose;
    this.progressCloseBtn = progressCloseBtn;
    this.progressTime = progressTime;
    this.textField = textField;
    this.txtDebugAction = txtDebugAction;
  }

  @NonNull
  public static DialogNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false. The returned root is detached and has no
    // container layout params, so the caller must add it to a window or view itself.
    return ViewDataBinding.<DialogNativeAdBinding>inflateInternal(inflater, R.layout.dialog_native_ad, null, false, DataBindingUtil.getDefaultComponent());
  }
}
