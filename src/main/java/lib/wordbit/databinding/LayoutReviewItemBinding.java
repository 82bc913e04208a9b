/*
 * Declares the typed view fields and the holderItem variable for a review list row, and leaves
 * change tracking and the writing of values to a subclass. inflate asks the data-binding runtime
 * to inflate the row layout with the default component, which yields the concrete subclass that
 * fills these fields. Callers then pass a ReviewHolderItem through setHolderItem so the row can
 * show it.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.page.core.ReviewHolderItem;
import lib.wordbit.R;

/**
 * Abstract data-binding base for layout_review_item.
 */
public abstract class LayoutReviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final TextView btnLearned;

  @NonNull
  public final TextView btnUncertain;

  @NonNull
  public final TextView btnUnknown;

  @NonNull
  public final LinearLayout containerBtnStudy;

  @NonNull
  public final View coverMean;

  @NonNull
  public final View coverWord;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textMean;

  @NonNull
  public final TextView textWord;

  /**
   * Backing field for the bindable holderItem variable; subclasses write it in setHolderItem, and
   * getHolderItem returns it as is, null included.
   */
  @Bindable
  protected ReviewHolderItem mHolderItem;

  /**
   * Takes every view already found in the layout so the fields can be final; the int is the number
   * of observed local fields handed to the base class.
   */
  public LayoutReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFavorite,
      TextView btnLearned,
      TextView btnUncertain,
      TextView btnUnknown,
      LinearLayout containerBtnStudy,
      View coverMean,
      View coverWord,
      ImageView imageNext,
      TextView textDate,
      TextView textMean,
      TextView textWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFavorite = btnFavorite;
    this.btnLearned = btnLearned;
    this.btnUncertain = btnUncertain;
    this.btnUnknown = btnUnknown;
    this.containerBtnStudy = containerBtnStudy;
    this.coverMean = coverMean;
    this.coverWord = coverWord;
    this.imageNext = imageNext;
    this.textDate = textDate;
    this.textMean = textMean;
    this.textWord = textWord;
  }

  /**
   * Implementations store the item and schedule a rebind; null is accepted.
   */
  public abstract void setHolderItem(@Nullable ReviewHolderItem HolderItem);

  @Nullable
  public ReviewHolderItem getHolderItem() {
    return mHolderItem;
  }

  @NonNull
  public static LayoutReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutReviewItemBinding>inflateInternal(inflater, R.layout.layout_review_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
