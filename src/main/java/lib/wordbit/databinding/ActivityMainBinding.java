/*
 * Collects the views of the activity_main layout into one object whose root is a DrawerLayout, so
 * callers reach each child through a typed final field instead of repeated lookups. A caller
 * either inflates the layout through one of the two inflate methods or passes an already inflated
 * root to bind. Both paths end in bind, which looks up every required id in a fixed order. Four of
 * those ids lead to included layouts, whose views are wrapped in their own binding classes before
 * the constructor stores them. If any id is absent, bind stops at the first one and throws, so no
 * binding is ever built with a null field.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.page.core.databinding.ContainerBannerBinding;
import lib.wordbit.R;
import lib.wordbit.search.ScrimInsetsFrameLayout;

/**
 * Holds one reference per required view. Every field is final and set once in the private
 * constructor, so an instance only reflects the view tree it was bound to and must be rebuilt
 * after a fresh inflation.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to DrawerLayout,
   * so a root of any other type fails with ClassCastException during binding.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the binding of the included action bar layout rather than the raw view, so callers reach
   * its children through that binding's own fields.
   */
  @NonNull
  public final LayoutActionbarBinding actionbar;

  @NonNull
  public final ContainerBannerBinding adLayout;

  @NonNull
  public final View bgField;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final View bgMatchField;

  @NonNull
  public final View bgPrevMatchField;

  @NonNull
  public final ImageButton btnMainInterval;

  @NonNull
  public final FrameLayout containerSearch;

  @NonNull
  public final ScrimInsetsFrameLayout drawerInset;

  @NonNull
  public final LinearLayout fieldCategoryGuide;

  @NonNull
  public final LayoutFloatingDeliveryAnimBinding floatingDelivery;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgDog;

  @NonNull
  public final ImageView imgMatch;

  @NonNull
  public final ImageView imgPrevDog;

  @NonNull
  public final RelativeLayout intervalField;

  /**
   * Same object as the root. bind assigns the cast root here rather than looking up a child, so
   * this field and getRoot return the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout layoutDrawerLayout;

  @NonNull
  public final RelativeLayout matchField;

  @NonNull
  public final ImageView prevImgMatch;

  @NonNull
  public final RelativeLayout prevMatchField;

  @NonNull
  public final LinearLayout textField;

  @NonNull
  public final TextView textFingerUp;

  @NonNull
  public final LinearLayout textMatchField;

  @NonNull
  public final LinearLayout textPrevMatchField;

  @NonNull
  public final TutorialAdView2Binding tutorialAdView;

  @NonNull
  public final TextView txtFlagComment;

  @NonNull
  public final TextView txtIntervalCount;

  @NonNull
  public final TextView txtMatchComment;

  @NonNull
  public final TextView txtPrevMatchComment;

  @NonNull
  public final TextView txtPrevTimeComment;

  @NonNull
  public final TextView txtTimeComment;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * is non-null. It stores references and does no lookups of its own.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LayoutActionbarBinding actionbar,
      @NonNull ContainerBannerBinding adLayout, @NonNull View bgField,
      @NonNull LinearLayout bgMain, @NonNull View bgMatchField, @NonNull View bgPrevMatchField,
      @NonNull ImageButton btnMainInterval, @NonNull FrameLayout containerSearch,
      @NonNull ScrimInsetsFrameLayout drawerInset, @NonNull LinearLayout fieldCategoryGuide,
      @NonNull LayoutFloatingDeliveryAnimBinding floatingDelivery,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imgDog, @NonNull ImageView imgMatch,
      @NonNull ImageView imgPrevDog, @NonNull RelativeLayout intervalField,
      @NonNull DrawerLayout layoutDrawerLayout, @NonNull RelativeLayout matchField,
      @NonNull ImageView prevImgMatch, @NonNull RelativeLayout prevMatchField,
      @NonNull LinearLayout textField, @NonNull TextView textFingerUp,
      @NonNull LinearLayout textMatchField, @NonNull LinearLayout textPrevMatchField,
      @NonNull TutorialAdView2Binding tutorialAdView, @NonNull TextView txtFlagComment,
      @NonNull TextView txtIntervalCount, @NonNull TextView txtMatchComment,
      @NonNull TextView txtPrevMatchComment, @NonNull TextView txtPrevTimeComment,
      @NonNull TextView txtTimeComment) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adLayout = adLayout;
    this.bgField = bgField;
    this.bgMain = bgMain;
    this.bgMatchField = bgMatchField;
    this.bgPrevMatchField = bgPrevMatchField;
    this.btnMainInterval = btnMainInterval;
    this.containerSearch = containerSearch;
    this.drawerInset = drawerInset;
    this.fieldCategoryGuide = fieldCategoryGuide;
    this.floatingDelivery = floatingDelivery;
    this.fragmentContainer = fragmentContainer;
    this.imgDog = imgDog;
    this.imgMatch = imgMatch;
    this.imgPrevDog = imgPrevDog;
    this.intervalField = intervalField;
    this.layoutDrawerLayout = layoutDrawerLayout;
    this.matchField = matchField;
    this.prevImgMatch = prevImgMatch;
    this.prevMatchField = prevMatchField;
    this.textField = textField;
    this.textFingerUp = textFingerUp;
    this.textMatchField = textMatchField;
    this.textPrevMatchField = textPrevMatchField;
    this.tutorialAdView = tutorialAdView;
    this.txtFlagComment = txtFlagComment;
    this.txtIntervalCount = txtIntervalCount;
    this.txtMatchComment = txtMatchComment;
    this.txtPrevMatchComment = txtPrevMatchComment;
    this.txtPrevTimeComment = txtPrevTimeComment;
    this.txtTimeComment = txtTimeComment;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. This way inflate returns
    // the layout's own root rather than the parent, and bind needs that root as its DrawerLayout.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Keeps the id of the view currently being looked up, so the code after the labeled block can
    // name the view that was not found.
    int id;
    // Any lookup that returns null breaks out of this labeled block. Only a run in which every
    // view is found reaches the return inside it.
    missingId: {
      id = R.id.actionbar;
      // findChildViewById searches the children of the root and their descendants by id, so these
      // views may sit at any depth below the root.
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // Wraps the found view in its include's binding class, so the stored field gives typed
      // access to the included layout's own views.
      LayoutActionbarBinding binding_actionbar = LayoutActionbarBinding.bind(actionbar);
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      ContainerBannerBinding binding_adLayout = ContainerBannerBinding.bind(adLayout);
      id = R.id.bg_field;
      View bgField = ViewBindings.findChildViewById(rootView, id);
      if (bgField == null) {
        break missingId;
      }
      id = R.id.bg_main;
      // The lookup is generic, so the declared local type acts as the cast. A view of another
      // class under this id throws ClassCastException here.
      LinearLayout bgMain = ViewBindings.findChildViewById(rootView, id);
      if (bgMain == null) {
        break missingId;
      }
      id = R.id.bg_match_field;
      View bgMatchField = ViewBindings.findChildViewById(rootView, id);
      if (bgMatchField == null) {
        break missingId;
      }
      id = R.id.bg_prev_match_field;
      View bgPrevMatchField = ViewBindings.findChildViewById(rootView, id);
      if (bgPrevMatchField == null) {
        break missingId;
      }
      id = R.id.btn_main_interval;
      ImageButton btnMainInterval = ViewBindings.findChildViewById(rootView, id);
      if (btnMainInterval == null) {
        break missingId;
      }
      id = R.id.container_search;
      FrameLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }
      id = R.id.drawer_inset;
      ScrimInsetsFrameLayout drawerInset = ViewBindings.findChildViewById(rootView, id);
      if (drawerInset == null) {
        break missingId;
      }
      id = R.id.field_category_guide;
      LinearLayout fieldCategoryGuide = ViewBindings.findChildViewById(rootView, id);
      if (fieldCategoryGuide == null) {
        break missingId;
      }
      id = R.id.floating_delivery;
      View floatingDelivery = ViewBindings.findChildViewById(rootView, id);
      if (floatingDelivery == null) {
        break missingId;
      }
      // Wrapped like the action bar: the raw view found under floating_delivery becomes a binding
      // object before it is stored.
      LayoutFloatingDeliveryAnimBinding binding_floatingDelivery = LayoutFloatingDeliveryAnimBinding.bind(floatingDelivery);
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.img_dog;
      ImageView imgDog = ViewBindings.findChildViewById(rootView, id);
      if (imgDog == null) {
        break missingId;
      }
      id = R.id.img_match;
      ImageView imgMatch = ViewBindings.findChildViewById(rootView, id);
      if (imgMatch == null) {
        break missingId;
      }
      id = R.id.img_prev_dog;
      ImageView imgPrevDog = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevDog == null) {
        break missingId;
      }
      id = R.id.interval_field;
      RelativeLayout intervalField = ViewBindings.findChildViewById(rootView, id);
      if (intervalField == null) {
        break missingId;
      }
      // No lookup for this field. The root itself is cast, so the constructor receives the same
      // object twice, once as the root and once as layoutDrawerLayout.
      DrawerLayout layoutDrawerLayout = (DrawerLayout) rootView;
      id = R.id.match_field;
      RelativeLayout matchField = ViewBindings.findChildViewById(rootView, id);
      if (matchField == null) {
        break missingId;
      }
      id = R.id.prev_img_match;
      ImageView prevImgMatch = ViewBindings.findChildViewById(rootView, id);
      if (prevImgMatch == null) {
        break missingId;
      }
      id = R.id.prev_match_field;
      RelativeLayout prevMatchField = ViewBindings.findChildViewById(rootView, id);
      if (prevMatchField == null) {
        break missingId;
      }
      id = R.id.text_field;
      LinearLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }
      id = R.id.text_finger_up;
      TextView textFingerUp = ViewBindings.findChildViewById(rootView, id);
      if (textFingerUp == null) {
        break missingId;
      }
      id = R.id.text_match_field;
      LinearLayout textMatchField = ViewBindings.findChildViewById(rootView, id);
      if (textMatchField == null) {
        break missingId;
      }
      id = R.id.text_prev_match_field;
      LinearLayout textPrevMatchField = ViewBindings.findChildViewById(rootView, id);
      if (textPrevMatchField == null) {
        break missingId;
      }
      id = R.id.tutorial_ad_view;
      View tutorialAdView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialAdView == null) {
        break missingId;
      }
      // Last of the four included layouts. Its raw view is replaced by a binding object, just as
      // actionbar, ad_layout and floating_delivery were.
      TutorialAdView2Binding binding_tutorialAdView = TutorialAdView2Binding.bind(tutorialAdView);
      id = R.id.txt_flag_comment;
      TextView txtFlagComment = ViewBindings.findChildViewById(rootView, id);
      if (txtFlagComment == null) {
        break missingId;
      }
      id = R.id.txt_interval_count;
      TextView txtIntervalCount = ViewBindings.findChildViewById(rootView, id);
      if (txtIntervalCount == null) {
        break missingId;
      }
      id = R.id.txt_match_comment;
      TextView txtMatchComment = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchComment == null) {
        break missingId;
      }
      id = R.id.txt_prev_match_comment;
      TextView txtPrevMatchComment = ViewBindings.findChildViewById(rootView, id);
      if (txtPrevMatchComment == null) {
        break missingId;
      }
      id = R.id.txt_prev_time_comment;
      TextView txtPrevTimeComment = ViewBindings.findChildViewById(rootView, id);
      if (txtPrevTimeComment == null) {
        break missingId;
      }
      id = R.id.txt_time_comment;
      TextView txtTimeComment = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeComment == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root cast is repeated here for the
      // rootView parameter.
      return new ActivityMainBinding((DrawerLayout) rootView, binding_actionbar, binding_adLayout,
          bgField, bgMain, bgMatchField, bgPrevMatchField, btnMainInterval, containerSearch,
          drawerInset, fieldCategoryGuide, binding_floatingDelivery, fragmentContainer, imgDog,
          imgMatch, imgPrevDog, intervalField, layoutDrawerLayout, matchField, prevImgMatch,
          prevMatchField, textField, textFingerUp, textMatchField, textPrevMatchField,
          binding_tutorialAdView, txtFlagComment, txtIntervalCount, txtMatchComment,
          txtPrevMatchComment, txtPrevTimeComment, txtTimeComment);
    }
    // Turns the numeric id into its resource name so the message is readable. For example, if
    // txt_time_comment is the only missing view, id still holds R.id.txt_time_comment, and the
    // message names it in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a runtime NullPointerException at bind time, rather than as a
    // null field that would fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
