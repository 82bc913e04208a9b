/*
 * Base type for the slide popup binding, holding its header views, a RecyclerView list, a start
 * button and an empty-state group with its own title and three TextViews. The constructor receives
 * every view already found so the fields can be final. bind turns an existing view into this type
 * by passing it, the popup_slide_main layout id and the default binding component to the
 * data-binding runtime and casting the result.
 */
package lib.wordbit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lib.wordbit.R;

/**
 * Abstract data-binding base for popup_slide_main.
 */
public abstract class PopupSlideMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStart;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyFavorite;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptyUncertain;

  @NonNull
  public final TextView emptyUnknown;

  @NonNull
  public final RecyclerView listField;

  @NonNull
  public final FrameLayout mainField;

  @NonNull
  public final LinearLayout popupMain;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final TextView todayCount;

  @NonNull
  public final TextView yesterdayCount;

  public PopupSlideMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStart,
      LinearLayout empty,
      TextView emptyFavorite,
      TextView emptyTitle,
      TextView emptyUncertain,
      TextView emptyUnknown,
      RecyclerView listField,
      FrameLayout mainField,
      LinearLayout popupMain,
      TextView popupTitle,
      TextView todayCount,
      TextView yesterdayCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.empty = empty;
    this.emptyFavorite = emptyFavorite;
    this.emptyTitle = emptyTitle;
    this.emptyUncertain = emptyUncertain;
    this.emptyUnknown = emptyUnknown;
    this.listField = listField;
    this.mainField = mainField;
    this.popupMain = popupMain;
    this.popupTitle = popupTitle;
    this.todayCount = todayCount;
    this.yesterdayCount = yesterdayCount;
  }

  public static PopupSlideMainBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, so whatever component is set there also
    // applies to this bind.
    return (PopupSlideMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popup_slide_main);
  }
}
