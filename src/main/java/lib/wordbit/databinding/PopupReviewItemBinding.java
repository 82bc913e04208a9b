/*
 * Base type for the review popup item binding, holding two ImageViews and three TextViews (title,
 * main content, meaning) that its constructor receives already found, so the fields can be final.
 */
package lib.wordbit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for popup_review_item.
 */
public abstract class PopupReviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconField;

  @NonNull
  public final ImageView iconField2;

  @NonNull
  public final TextView textMainContent;

  @NonNull
  public final TextView textMean;

  @NonNull
  public final TextView title;

  /**
   * The int is the count of observed local fields handed to ViewDataBinding.
   */
  public PopupReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconField,
      ImageView iconField2,
      TextView textMainContent,
      TextView textMean,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconField = iconField;
    this.iconField2 = iconField2;
    this.textMainContent = textMainContent;
    this.textMean = textMean;
    this.title = title;
  }
}
