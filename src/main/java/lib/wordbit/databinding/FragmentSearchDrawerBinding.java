/*
 * Wraps the view tree inflated from R.layout.fragment_search_drawer in one object that holds a
 * typed reference to each of its 26 required child views, so callers reach them through fields
 * instead of repeated id lookups. Callers either inflate the layout through one of the two inflate
 * overloads or hand an already inflated root to bind, and both routes end in bind. bind finds
 * every child by id, stops at the first one that is absent, and otherwise calls the private
 * constructor. The object keeps no other state: its fields are final and point at views inside the
 * tree returned by getRoot.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.wordbit.R;
import lib.wordbit.search.AutoCompleteView;

/**
 * Instances come only from bind, because the constructor is private; every public field has
 * therefore been checked non-null before the object exists.
 */
public final class FragmentSearchDrawerBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that class; it stays private and is
   * reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is filled once by bind from a lookup under the root and never
   * reassigned, so it names the same view for the life of this object.
   */
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final LinearLayout buttonDeleteAll;

  @NonNull
  public final ImageButton buttonSearch;

  @NonNull
  public final LinearLayout drawerTabMenu;

  @NonNull
  public final ImageView imgSearchResultNothing;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchAuto;

  @NonNull
  public final LinearLayout layoutSearchResult;

  @NonNull
  public final LinearLayout layoutSearchResultNothing;

  @NonNull
  public final RecyclerView listHistory;

  @NonNull
  public final RecyclerView listSearchAuto;

  @NonNull
  public final RecyclerView listSearchResult;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchNocontentsTextSub;

  @NonNull
  public final LinearLayout searchOutLayout;

  @NonNull
  public final RelativeLayout tabMean;

  @NonNull
  public final RelativeLayout tabWord;

  @NonNull
  public final TextView textResultMore;

  @NonNull
  public final TextView textSearchResultNothing;

  @NonNull
  public final TextView textSearchTotalCount;

  @NonNull
  public final TextView textTabMean;

  @NonNull
  public final TextView textTabWord;

  @NonNull
  public final TextView textTitleHistory;

  /**
   * Typed as the app's AutoCompleteView, so the view under R.id.view_auto_search must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoCompleteView viewAutoSearch;

  /**
   * Takes the views in exactly the order bind passes them; many neighbouring parameters share a
   * type (LinearLayout, TextView), so swapping two arguments would still compile and bind fields
   * to the wrong views.
   */
  private FragmentSearchDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull LinearLayout buttonDeleteAll,
      @NonNull ImageButton buttonSearch, @NonNull LinearLayout drawerTabMenu,
      @NonNull ImageView imgSearchResultNothing, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutHistory, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutSearchAuto, @NonNull LinearLayout layoutSearchResult,
      @NonNull LinearLayout layoutSearchResultNothing, @NonNull RecyclerView listHistory,
      @NonNull RecyclerView listSearchAuto, @NonNull RecyclerView listSearchResult,
      @NonNull LinearLayout searchLayout, @NonNull TextView searchNocontentsTextSub,
      @NonNull LinearLayout searchOutLayout, @NonNull RelativeLayout tabMean,
      @NonNull RelativeLayout tabWord, @NonNull TextView textResultMore,
      @NonNull TextView textSearchResultNothing, @NonNull TextView textSearchTotalCount,
      @NonNull TextView textTabMean, @NonNull TextView textTabWord,
      @NonNull TextView textTitleHistory, @NonNull AutoCompleteView viewAutoSearch) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDeleteAll = buttonDeleteAll;
    this.buttonSearch = buttonSearch;
    this.drawerTabMenu = drawerTabMenu;
    this.imgSearchResultNothing = imgSearchResultNothing;
    this.layoutHeader = layoutHeader;
    this.layoutHistory = layoutHistory;
    this.layoutSearch = layoutSearch;
    this.layoutSearchAuto = layoutSearchAuto;
    this.layoutSearchResult = layoutSearchResult;
    this.layoutSearchResultNothing = layoutSearchResultNothing;
    this.listHistory = listHistory;
    this.listSearchAuto = listSearchAuto;
    this.listSearchResult = listSearchResult;
    this.searchLayout = searchLayout;
    this.searchNocontentsTextSub = searchNocontentsTextSub;
    this.searchOutLayout = searchOutLayout;
    this.tabMean = tabMean;
    this.tabWord = tabWord;
    this.textResultMore = textResultMore;
    this.textSearchResultNothing = textSearchResultNothing;
    this.textSearchTotalCount = textSearchTotalCount;
    this.textTabMean = textTabMean;
    this.textTabWord = textTabWord;
    this.textTitleHistory = textTitleHistory;
    this.viewAutoSearch = viewAutoSearch;
  }

  /**
   * Returns the same root that was passed to bind, so adding it to a container shows the very
   * views these fields point at.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSearchDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView would
   * otherwise throw a NullPointerException.
   */
  @NonNull
  public static FragmentSearchDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below lets the root still take layout parameters from
    // parent while inflate returns the layout's own root rather than parent, which bind needs in
    // order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_search_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: a tree lacking any required id throws here instead of yielding an object with a
   * null field.
   */
  @NonNull
  public static FragmentSearchDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code with id still
    // holding the missing view's id; only a full pass reaches the return inside it.
    missingId: {
      // Lookups run in declaration order and id is overwritten before each one, so only the first
      // missing view is reported; with button_search and tab_word both absent, the message names
      // button_search and tab_word is never looked up.
      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_delete_all;
      LinearLayout buttonDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAll == null) {
        break missingId;
      }

      id = R.id.button_search;
      ImageButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.drawerTabMenu;
      LinearLayout drawerTabMenu = ViewBindings.findChildViewById(rootView, id);
      if (drawerTabMenu == null) {
        break missingId;
      }

      id = R.id.img_search_result_nothing;
      ImageView imgSearchResultNothing = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchResultNothing == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_auto;
      LinearLayout layoutSearchAuto = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchAuto == null) {
        break missingId;
      }

      id = R.id.layout_search_result;
      LinearLayout layoutSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchResult == null) {
        break missingId;
      }

      id = R.id.layout_search_result_nothing;
      LinearLayout layoutSearchResultNothing = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchResultNothing == null) {
        break missingId;
      }

      id = R.id.list_history;
      RecyclerView listHistory = ViewBindings.findChildViewById(rootView, id);
      if (listHistory == null) {
        break missingId;
      }

      id = R.id.list_search_auto;
      RecyclerView listSearchAuto = ViewBindings.findChildViewById(rootView, id);
      if (listSearchAuto == null) {
        break missingId;
      }

      id = R.id.list_search_result;
      RecyclerView listSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (listSearchResult == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_nocontents_text_sub;
      TextView searchNocontentsTextSub = ViewBindings.findChildViewById(rootView, id);
      if (searchNocontentsTextSub == null) {
        break missingId;
      }

      id = R.id.search_out_layout;
      LinearLayout searchOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchOutLayout == null) {
        break missingId;
      }

      id = R.id.tab_mean;
      RelativeLayout tabMean = ViewBindings.findChildViewById(rootView, id);
      if (tabMean == null) {
        break missingId;
      }

      id = R.id.tab_word;
      RelativeLayout tabWord = ViewBindings.findChildViewById(rootView, id);
      if (tabWord == null) {
        break missingId;
      }

      id = R.id.text_result_more;
      TextView textResultMore = ViewBindings.findChildViewById(rootView, id);
      if (textResultMore == null) {
        break missingId;
      }

      id = R.id.text_search_result_nothing;
      TextView textSearchResultNothing = ViewBindings.findChildViewById(rootView, id);
      if (textSearchResultNothing == null) {
        break missingId;
      }

      id = R.id.text_search_total_count;
      TextView textSearchTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (textSearchTotalCount == null) {
        break missingId;
      }

      id = R.id.text_tab_mean;
      TextView textTabMean = ViewBindings.findChildViewById(rootView, id);
      if (textTabMean == null) {
        break missingId;
      }

      id = R.id.text_tab_word;
      TextView textTabWord = ViewBindings.findChildViewById(rootView, id);
      if (textTabWord == null) {
        break missingId;
      }

      id = R.id.text_title_history;
      TextView textTitleHistory = ViewBindings.findChildViewById(rootView, id);
      if (textTitleHistory == null) {
        break missingId;
      }

      id = R.id.view_auto_search;
      AutoCompleteView viewAutoSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoSearch == null) {
        break missingId;
      }

      // Even when every child id was found, this cast throws ClassCastException if the given root
      // is not a LinearLayout.
      return new FragmentSearchDrawerBinding((LinearLayout) rootView, buttonClose, buttonDeleteAll,
          buttonSearch, drawerTabMenu, imgSearchResultNothing, layoutHeader, layoutHistory,
          layoutSearch, layoutSearchAuto, layoutSearchResult, layoutSearchResultNothing,
          listHistory, listSearchAuto, listSearchResult, searchLayout, searchNocontentsTextSub,
          searchOutLayout, tabMean, tabWord, textResultMore, textSearchResultNothing,
          textSearchTotalCount, textTabMean, textTabWord, textTitleHistory, viewAutoSearch);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:type/entry, so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message is the fixed prefix followed by that
    // resource name, for example ending in id/list_history when that list is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
