/*
 * Holds typed references to the views of the activity_content_popup layout. inflate builds the
 * layout from the resource, optionally attaches it to a parent, and passes the root to bind. bind
 * finds each required child by id, wraps the included sections in their own binding classes and
 * hands everything to the private constructor, so a returned binding has every field set. If any
 * id is not found, bind throws a NullPointerException naming that id instead of returning a
 * partial binding.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import lib.page.core.databinding.ContainerBannerBinding;
import lib.wordbit.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot.
 */
public final class ActivityContentPopupBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns. bind fills it by casting the view it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a plain view: it wraps the view found under ad_layout, and that
   * view's own children are reached through it.
   */
  @NonNull
  public final ContainerBannerBinding adLayout;

  @NonNull
  public final ConstraintLayout btnDelivery;

  @NonNull
  public final LinearLayout btnStudy;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final ImageButton buttonFavorite;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final ImageButton buttonPrev;

  /**
   * The five container fields are bindings of separate learning layouts (exam, pattern, sentence,
   * word, and word with image), each built from the view found under its id.
   */
  @NonNull
  public final LayoutLearningExamBinding containerExam;

  @NonNull
  public final LayoutLearningPatternBinding containerPattern;

  @NonNull
  public final LayoutLearningSentenceBinding containerSentence;

  @NonNull
  public final LayoutLearningWordBinding containerWord;

  @NonNull
  public final LayoutLearningWordImageBinding containerWordImage;

  @NonNull
  public final LottieAnimationView dialogLottie;

  @NonNull
  public final LinearLayout fieldClose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelNextDelivery;

  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutOverlayButtons;

  @NonNull
  public final LinearLayout layoutPopup;

  @NonNull
  public final ConstraintLayout layoutTitle;

  /**
   * Also a nested binding, built from the view with id learnlevel_buttons.
   */
  @NonNull
  public final LayoutLearnlevelButtonsBinding learnlevelButtons;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textClose;

  @NonNull
  public final TextView textExtraInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtDeliveryCount;

  @NonNull
  public final TextView txtNextDelivery;

  @NonNull
  public final TextView txtTodayCount;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument. Here each argument is just stored in its field.
   */
  private ActivityContentPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerBannerBinding adLayout, @NonNull ConstraintLayout btnDelivery,
      @NonNull LinearLayout btnStudy, @NonNull Button buttonClose,
      @NonNull ImageButton buttonFavorite, @NonNull ImageButton buttonNext,
      @NonNull ImageButton buttonPrev, @NonNull LayoutLearningExamBinding containerExam,
      @NonNull LayoutLearningPatternBinding containerPattern,
      @NonNull LayoutLearningSentenceBinding containerSentence,
      @NonNull LayoutLearningWordBinding containerWord,
      @NonNull LayoutLearningWordImageBinding containerWordImage,
      @NonNull LottieAnimationView dialogLottie, @NonNull LinearLayout fieldClose,
      @NonNull ImageView icon, @NonNull TextView labelNextDelivery, @NonNull LinearLayout layoutAd,
      @NonNull LinearLayout layoutButtons, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutOverlayButtons, @NonNull LinearLayout layoutPopup,
      @NonNull ConstraintLayout layoutTitle,
      @NonNull LayoutLearnlevelButtonsBinding learnlevelButtons, @NonNull ScrollView scroll,
      @NonNull TextView textClose, @NonNull TextView textExtraInfo, @NonNull TextView title,
      @NonNull TextView txtDeliveryCount, @NonNull TextView txtNextDelivery,
      @NonNull TextView txtTodayCount) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnDelivery = btnDelivery;
    this.btnStudy = btnStudy;
    this.buttonClose = buttonClose;
    this.buttonFavorite = buttonFavorite;
    this.buttonNext = buttonNext;
    this.buttonPrev = buttonPrev;
    this.containerExam = containerExam;
    this.containerPattern = containerPattern;
    this.containerSentence = containerSentence;
    this.containerWord = containerWord;
    this.containerWordImage = containerWordImage;
    this.dialogLottie = dialogLottie;
    this.fieldClose = fieldClose;
    this.icon = icon;
    this.labelNextDelivery = labelNextDelivery;
    this.layoutAd = layoutAd;
    this.layoutButtons = layoutButtons;
    this.layoutContent = layoutContent;
    this.layoutOverlayButtons = layoutOverlayButtons;
    this.layoutPopup = layoutPopup;
    this.layoutTitle = layoutTitle;
    this.learnlevelButtons = learnlevelButtons;
    this.scroll = scroll;
    this.textClose = textClose;
    this.textExtraInfo = textExtraInfo;
    this.title = title;
    this.txtDeliveryCount = txtDeliveryCount;
    this.txtNextDelivery = txtNextDelivery;
    this.txtTodayCount = txtTodayCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The result is detached, so the caller must add getRoot() to a view
   * tree or set it as content.
   */
  @NonNull
  public static ActivityContentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the layout is inflated against it but not attached during inflation;
   * attachToParent then adds it with addView. Passing attachToParent true with a null parent fails
   * at addView.
   */
  @NonNull
  public static ActivityContentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that suit the parent's
    // type, while false keeps the root unattached until the check below.
    View root = inflater.inflate(R.layout.activity_content_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookups are left to bind, so freshly inflated views and views inflated elsewhere
    // go through the same checks.
    return bind(root);
  }

  /**
   * Works on a view that is already inflated, for example one set with setContentView. Ids are
   * checked in the order below, and the first one not found ends the search. If both btn_study and
   * title were absent, the error would name only btn_study.
   */
  @NonNull
  public static ActivityContentPopupBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The labelled block lets every failed lookup jump to the shared error code with a single
    // break instead of repeating the throw. Reaching the return at the end of the block means
    // every id was found.
    missingId: {
      // id is reassigned before each lookup, so on a break it holds exactly the id that was not
      // found.
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining ids are
      // looked up.
      ContainerBannerBinding binding_adLayout = ContainerBannerBinding.bind(adLayout);

      id = R.id.btn_delivery;
      ConstraintLayout btnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnDelivery == null) {
        break missingId;
      }

      id = R.id.btn_study;
      LinearLayout btnStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnStudy == null) {
        break missingId;
      }

      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_favorite;
      ImageButton buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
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

      id = R.id.container_exam;
      // Included sections are looked up as a plain View because only their binding class, not a
      // widget type, is needed here.
      View containerExam = ViewBindings.findChildViewById(rootView, id);
      if (containerExam == null) {
        break missingId;
      }
      LayoutLearningExamBinding binding_containerExam = LayoutLearningExamBinding.bind(containerExam);

      id = R.id.container_pattern;
      View containerPattern = ViewBindings.findChildViewById(rootView, id);
      if (containerPattern == null) {
        break missingId;
      }
      LayoutLearningPatternBinding binding_containerPattern = LayoutLearningPatternBinding.bind(containerPattern);

      id = R.id.container_sentence;
      View containerSentence = ViewBindings.findChildViewById(rootView, id);
      if (containerSentence == null) {
        break missingId;
      }
      LayoutLearningSentenceBinding binding_containerSentence = LayoutLearningSentenceBinding.bind(containerSentence);

      id = R.id.container_word;
      View containerWord = ViewBindings.findChildViewById(rootView, id);
      if (containerWord == null) {
        break missingId;
      }
      LayoutLearningWordBinding binding_containerWord = LayoutLearningWordBinding.bind(containerWord);

      id = R.id.container_word_image;
      View containerWordImage = ViewBindings.findChildViewById(rootView, id);
      if (containerWordImage == null) {
        break missingId;
      }
      LayoutLearningWordImageBinding binding_containerWordImage = LayoutLearningWordImageBinding.bind(containerWordImage);

      id = R.id.dialog_lottie;
      LottieAnimationView dialogLottie = ViewBindings.findChildViewById(rootView, id);
      if (dialogLottie == null) {
        break missingId;
      }

      id = R.id.field_close;
      LinearLayout fieldClose = ViewBindings.findChildViewById(rootView, id);
      if (fieldClose == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label_next_delivery;
      TextView labelNextDelivery = ViewBindings.findChildViewById(rootView, id);
      if (labelNextDelivery == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      LinearLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_overlay_buttons;
      LinearLayout layoutOverlayButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverlayButtons == null) {
        break missingId;
      }

      id = R.id.layout_popup;
      LinearLayout layoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopup == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.learnlevel_buttons;
      View learnlevelButtons = ViewBindings.findChildViewById(rootView, id);
      if (learnlevelButtons == null) {
        break missingId;
      }
      LayoutLearnlevelButtonsBinding binding_learnlevelButtons = LayoutLearnlevelButtonsBinding.bind(learnlevelButtons);

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_close;
      TextView textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.text_extra_info;
      TextView textExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (textExtraInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_delivery_count;
      TextView txtDeliveryCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryCount == null) {
        break missingId;
      }

      id = R.id.txt_next_delivery;
      TextView txtNextDelivery = ViewBindings.findChildViewById(rootView, id);
      if (txtNextDelivery == null) {
        break missingId;
      }

      id = R.id.txt_today_count;
      TextView txtTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayCount == null) {
        break missingId;
      }

      // The cast expects the root passed in to be a ConstraintLayout. A root of another type fails
      // here with ClassCastException, not with the missing-view error below.
      return new ActivityContentPopupBinding((ConstraintLayout) rootView, binding_adLayout,
          btnDelivery, btnStudy, buttonClose, buttonFavorite, buttonNext, buttonPrev,
          binding_containerExam, binding_containerPattern, binding_containerSentence,
          binding_containerWord, binding_containerWordImage, dialogLottie, fieldClose, icon,
          labelNextDelivery, layoutAd, layoutButtons, layoutContent, layoutOverlayButtons,
          layoutPopup, layoutTitle, binding_learnlevelButtons, scroll, textClose, textExtraInfo,
          title, txtDeliveryCount, txtNextDelivery, txtTodayCount);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
