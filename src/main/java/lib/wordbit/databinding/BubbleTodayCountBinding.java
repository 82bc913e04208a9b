/*
 * Base type for the bubble_today_count binding. It keeps four view references that a subclass
 * finds and passes in, and its static bind returns the binding for a view that is already
 * inflated.
 */
package lib.wordbit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import lib.wordbit.R;

/**
 * Abstract data-binding base for bubble_today_count.
 */
public abstract class BubbleTodayCountBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fieldMyMemo;

  @NonNull
  public final LinearLayout onlyBubbleLayout;

  @NonNull
  public final TextView textBubbleTodayCount;

  @NonNull
  public final TextView textBubbleUntillCount;

  /**
   * Takes views the subclass has already located; the order of these four parameters must match
   * the order of the casts in BubbleTodayCountBindingImpl.
   */
  public BubbleTodayCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fieldMyMemo,
      LinearLayout onlyBubbleLayout,
      TextView textBubbleTodayCount,
      TextView textBubbleUntillCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldMyMemo = fieldMyMemo;
    this.onlyBubbleLayout = onlyBubbleLayout;
    this.textBubbleTodayCount = textBubbleTodayCount;
    this.textBubbleUntillCount = textBubbleUntillCount;
  }

  @NonNull
  public static BubbleTodayCountBinding bind(@NonNull View view) {
    // Delegates to the base bind with no binding component and this layout's id; the cast assumes
    // the binding made for that layout has this type.
    return (BubbleTodayCountBinding) bind(null, view, R.layout.bubble_today_count);
  }
}
