package lib.page.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import lib.page.core.gallery.PagingViewModel;

/**
 * Typed binding for layout_paging_item, a page of the pinch-zoom view; data is the page and vm
 * receives the back and radio clicks.
 */
public abstract class LayoutPagingItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fieldTop;

  @NonNull
  public final ImageView imgRadio;

  @NonNull
  public final TextView textCounter;

  /**
   * PagingItem.select is nullable, and PagingViewModel.onRadioClick treats null as not picked, so
   * the first tap on a fresh page picks it.
   */
  @Bindable
  protected PagingViewModel.PagingItem mData;

  @Bindable
  protected PagingViewModel mVm;

  /**
   * The three views are final and non-null. data and vm are set afterwards through the setters.
   */
  public LayoutPagingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fieldTop, ImageView imgRadio, TextView textCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldTop = fieldTop;
    this.imgRadio = imgRadio;
    this.textCounter = textCounter;
  }

  public abstract void setData(@Nullable PagingViewModel.PagingItem Data);

  public abstract void setVm(@Nullable PagingViewModel Vm);
}
