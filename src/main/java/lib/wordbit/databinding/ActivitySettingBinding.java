/*
 * Gives typed access to the views of the settings screen layout. inflate loads
 * R.layout.activity_setting and passes the inflated tree to bind. bind looks up each required
 * child by id, wraps each included sub-layout in its own binding object, and hands everything to
 * the private constructor. The result holds final references that never change after construction,
 * and getRoot exposes the top-level RelativeLayout. bind stops at the first id it cannot find and
 * throws a NullPointerException naming that id, so a caller either gets a fully populated binding
 * or an exception, never a partly filled one.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.page.core.databinding.ContainerBannerBinding;
import lib.wordbit.R;

/**
 * Holds one final reference per looked-up view, so a caller can reach any widget of the screen
 * without its own findViewById calls. Instances come only from bind, and both inflate overloads
 * also end in bind.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The top-level view that bind received. It is typed as RelativeLayout because bind casts to
   * that type, and it is kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a raw view. bind finds the top view of this sub-layout by
   * R.id.ad_layout and wraps it with ContainerBannerBinding.bind, so its children are reached
   * through that object's own fields.
   */
  @NonNull
  public final ContainerBannerBinding adLayout;

  /**
   * A plain LinearLayout found directly by R.id.bg. Unlike adLayout, it carries no nested binding.
   */
  @NonNull
  public final LinearLayout bg;

  /**
   * The button and its container below are looked up separately by their own ids, so the layout
   * must keep both ids. If either is missing, bind throws.
   */
  @NonNull
  public final Button btnLockscreen;

  @NonNull
  public final LinearLayout btnLockscreenContainer;

  @NonNull
  public final Button buttonClose;

  /**
   * Wrapped in LayoutSettingLearnInfoBinding, so a view missing inside that sub-layout fails in
   * that type's own bind call, not in this class's missingId check.
   */
  @NonNull
  public final LayoutSettingLearnInfoBinding fieldLearnInfo;

  /**
   * The nine header fields from here down to headerSupport are plain TextViews. bind checks them
   * in the same order they are declared.
   */
  @NonNull
  public final TextView headerAppInfo;

  @NonNull
  public final TextView headerDelivery;

  @NonNull
  public final TextView headerGeneral;

  @NonNull
  public final TextView headerNoti;

  @NonNull
  public final TextView headerOthers;

  @NonNull
  public final TextView headerOverlay;

  @NonNull
  public final TextView headerPronunciation;

  @NonNull
  public final TextView headerSelectMode;

  @NonNull
  public final TextView headerSupport;

  /**
   * Most item fields share the ItemSettingBinding type, so those rows expose the same set of child
   * references. The exceptions are itemSelectMode, itemShortcut, itemTtsSystem and itemTtsWeb,
   * which use other binding types.
   */
  @NonNull
  public final ItemSettingBinding itemAppInfo;

  @NonNull
  public final ItemSettingBinding itemAutoTts;

  @NonNull
  public final ItemSettingBinding itemButtonSwap;

  @NonNull
  public final ItemSettingBinding itemCallAlert;

  @NonNull
  public final ItemSettingBinding itemCautionBattery;

  @NonNull
  public final ItemSettingBinding itemChoiceVoice;

  @NonNull
  public final ItemSettingBinding itemContentClick;

  @NonNull
  public final ItemSettingBinding itemDeleteHistory;

  @NonNull
  public final ItemSettingBinding itemFavorite;

  @NonNull
  public final ItemSettingBinding itemFeedback;

  @NonNull
  public final ItemSettingBinding itemFontPhrase;

  @NonNull
  public final ItemSettingBinding itemFontVocb;

  @NonNull
  public final ItemSettingBinding itemGoPlaystore;

  @NonNull
  public final ItemSettingBinding itemGoogleBackup;

  @NonNull
  public final ItemSettingBinding itemGoogleSync;

  @NonNull
  public final ItemSettingBinding itemInstallTts;

  @NonNull
  public final ItemSettingBinding itemMemo;

  @NonNull
  public final ItemSettingBinding itemNotiColor;

  @NonNull
  public final ItemSettingBinding itemOffApp;

  @NonNull
  public final ItemSettingBinding itemOffForAlarm;

  @NonNull
  public final ItemSettingBinding itemOkButtonNext;

  @NonNull
  public final ItemSettingBinding itemOtherLanguages;

  @NonNull
  public final ItemSettingBinding itemOverlaySetting;

  @NonNull
  public final ItemSettingBinding itemPincodeSetting;

  @NonNull
  public final ItemSettingBinding itemReviewNotiSetting;

  @NonNull
  public final ItemSettingBinding itemReviewReceiveSetting;

  @NonNull
  public final ItemSettingBinding itemReviewSetting;

  /**
   * Despite the item prefix, this field is a LayoutSettingStudyModeBinding, so code that handles
   * the ItemSettingBinding rows as one group cannot include it.
   */
  @NonNull
  public final LayoutSettingStudyModeBinding itemSelectMode;

  @NonNull
  public final ItemSettingBinding itemShare;

  /**
   * Typed as ItemSettingShortcutBinding, so it does not fit code written against
   * ItemSettingBinding either.
   */
  @NonNull
  public final ItemSettingShortcutBinding itemShortcut;

  @NonNull
  public final ItemSettingBinding itemShowMeaning;

  @NonNull
  public final ItemSettingBinding itemSortWords;

  @NonNull
  public final ItemSettingBinding itemStressMarkNSyllable;

  @NonNull
  public final ItemSettingBinding itemTheme;

  @NonNull
  public final ItemSettingBinding itemTtsSetting;

  /**
   * This field and itemTtsWeb are the only two ItemSettingRadioBinding rows. Both must be present
   * in the layout for bind to succeed.
   */
  @NonNull
  public final ItemSettingRadioBinding itemTtsSystem;

  @NonNull
  public final ItemSettingRadioBinding itemTtsWeb;

  @NonNull
  public final ItemSettingBinding itemTutorial;

  @NonNull
  public final ItemSettingBinding itemUseMarks;

  @NonNull
  public final ItemSettingBinding itemWeatherSetting;

  @NonNull
  public final ItemSettingBinding itemWrongAnswers;

  /**
   * A plain TextView. It is checked after all the item rows, so it is reported missing only when
   * every row resolved.
   */
  @NonNull
  public final TextView openAdStatus;

  @NonNull
  public final LinearLayout overlayLayout;

  /**
   * A FrameLayout found directly by id, unlike its neighbour popupSlideMain, which is wrapped in a
   * nested binding.
   */
  @NonNull
  public final FrameLayout popupDim;

  @NonNull
  public final PopupSlideMainBinding popupSlideMain;

  @NonNull
  public final LinearLayout reviewLayout;

  /**
   * The last id bind checks, so a missing scroll is reported only when every earlier id resolved.
   */
  @NonNull
  public final ScrollView scroll;

  /**
   * Private, so an instance exists only after bind has found every view. The constructor stores
   * its arguments without checks and relies on bind having rejected nulls. Many parameters share a
   * type, so two swapped arguments of the same type in bind would still compile but wire the wrong
   * views; the argument order in bind must match this list position by position.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ContainerBannerBinding adLayout, @NonNull LinearLayout bg,
      @NonNull Button btnLockscreen, @NonNull LinearLayout btnLockscreenContainer,
      @NonNull Button buttonClose, @NonNull LayoutSettingLearnInfoBinding fieldLearnInfo,
      @NonNull TextView headerAppInfo, @NonNull TextView headerDelivery,
      @NonNull TextView headerGeneral, @NonNull TextView headerNoti, @NonNull TextView headerOthers,
      @NonNull TextView headerOverlay, @NonNull TextView headerPronunciation,
      @NonNull TextView headerSelectMode, @NonNull TextView headerSupport,
      @NonNull ItemSettingBinding itemAppInfo, @NonNull ItemSettingBinding itemAutoTts,
      @NonNull ItemSettingBinding itemButtonSwap, @NonNull ItemSettingBinding itemCallAlert,
      @NonNull ItemSettingBinding itemCautionBattery, @NonNull ItemSettingBinding itemChoiceVoice,
      @NonNull ItemSettingBinding itemContentClick, @NonNull ItemSettingBinding itemDeleteHistory,
      @NonNull ItemSettingBinding itemFavorite, @NonNull ItemSettingBinding itemFeedback,
      @NonNull ItemSettingBinding itemFontPhrase, @NonNull ItemSettingBinding itemFontVocb,
      @NonNull ItemSettingBinding itemGoPlaystore, @NonNull ItemSettingBinding itemGoogleBackup,
      @NonNull ItemSettingBinding itemGoogleSync, @NonNull ItemSettingBinding itemInstallTts,
      @NonNull ItemSettingBinding itemMemo, @NonNull ItemSettingBinding itemNotiColor,
      @NonNull ItemSettingBinding itemOffApp, @NonNull ItemSettingBinding itemOffForAlarm,
      @NonNull ItemSettingBinding itemOkButtonNext, @NonNull ItemSettingBinding itemOtherLanguages,
      @NonNull ItemSettingBinding itemOverlaySetting, @NonNull ItemSettingBinding itemPincodeSetting,
      @NonNull ItemSettingBinding itemReviewNotiSetting,
      @NonNull ItemSettingBinding itemReviewReceiveSetting,
      @NonNull ItemSettingBinding itemReviewSetting,
      @NonNull LayoutSettingStudyModeBinding itemSelectMode, @NonNull ItemSettingBinding itemShare,
      @NonNull ItemSettingShortcutBinding itemShortcut, @NonNull ItemSettingBinding itemShowMeaning,
      @NonNull ItemSettingBinding itemSortWords,
      @NonNull ItemSettingBinding itemStressMarkNSyllable, @NonNull ItemSettingBinding itemTheme,
      @NonNull ItemSettingBinding itemTtsSetting, @NonNull ItemSettingRadioBinding itemTtsSystem,
      @NonNull ItemSettingRadioBinding itemTtsWeb, @NonNull ItemSettingBinding itemTutorial,
      @NonNull ItemSettingBinding itemUseMarks, @NonNull ItemSettingBinding itemWeatherSetting,
      @NonNull ItemSettingBinding itemWrongAnswers, @NonNull TextView openAdStatus,
      @NonNull LinearLayout overlayLayout, @NonNull FrameLayout popupDim,
      @NonNull PopupSlideMainBinding popupSlideMain, @NonNull LinearLayout reviewLayout,
      @NonNull ScrollView scroll) {
    // Each field is final, so a field added to the class needs a parameter here, an assignment in
    // this list and an argument in bind's constructor call. A final field left unassigned does not
    // compile.
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.bg = bg;
    this.btnLockscreen = btnLockscreen;
    this.btnLockscreenContainer = btnLockscreenContainer;
    this.buttonClose = buttonClose;
    this.fieldLearnInfo = fieldLearnInfo;
    this.headerAppInfo = headerAppInfo;
    this.headerDelivery = headerDelivery;
    this.headerGeneral = headerGeneral;
    this.headerNoti = headerNoti;
    this.headerOthers = headerOthers;
    this.headerOverlay = headerOverlay;
    this.headerPronunciation = headerPronunciation;
    this.headerSelectMode = headerSelectMode;
    this.headerSupport = headerSupport;
    this.itemAppInfo = itemAppInfo;
    this.itemAutoTts = itemAutoTts;
    this.itemButtonSwap = itemButtonSwap;
    this.itemCallAlert = itemCallAlert;
    this.itemCautionBattery = itemCautionBattery;
    this.itemChoiceVoice = itemChoiceVoice;
    this.itemContentClick = itemContentClick;
    this.itemDeleteHistory = itemDeleteHistory;
    this.itemFavorite = itemFavorite;
    this.itemFeedback = itemFeedback;
    this.itemFontPhrase = itemFontPhrase;
    this.itemFontVocb = itemFontVocb;
    this.itemGoPlaystore = itemGoPlaystore;
    this.itemGoogleBackup = itemGoogleBackup;
    this.itemGoogleSync = itemGoogleSync;
    this.itemInstallTts = itemInstallTts;
    this.itemMemo = itemMemo;
    this.itemNotiColor = itemNotiColor;
    this.itemOffApp = itemOffApp;
    this.itemOffForAlarm = itemOffForAlarm;
    this.itemOkButtonNext = itemOkButtonNext;
    this.itemOtherLanguages = itemOtherLanguages;
    this.itemOverlaySetting = itemOverlaySetting;
    this.itemPincodeSetting = itemPincodeSetting;
    this.itemReviewNotiSetting = itemReviewNotiSetting;
    this.itemReviewReceiveSetting = itemReviewReceiveSetting;
    this.itemReviewSetting = itemReviewSetting;
    // itemSelectMode is assigned among the ItemSettingBinding rows in name order even though its
    // type differs. This works only because each parameter carries its own declared type.
    this.itemSelectMode = itemSelectMode;
    this.itemShare = itemShare;
    this.itemShortcut = itemShortcut;
    this.itemShowMeaning = itemShowMeaning;
    this.itemSortWords = itemSortWords;
    this.itemStressMarkNSyllable = itemStressMarkNSyllable;
    this.itemTheme = itemTheme;
    this.itemTtsSetting = itemTtsSetting;
    this.itemTtsSystem = itemTtsSystem;
    this.itemTtsWeb = itemTtsWeb;
    this.itemTutorial = itemTutorial;
    this.itemUseMarks = itemUseMarks;
    this.itemWeatherSetting = itemWeatherSetting;
    this.itemWrongAnswers = itemWrongAnswers;
    this.openAdStatus = openAdStatus;
    this.overlayLayout = overlayLayout;
    this.popupDim = popupDim;
    this.popupSlideMain = popupSlideMain;
    this.reviewLayout = reviewLayout;
    // After this last assignment, every field is non-null as long as bind passed non-null values,
    // which its null checks ensure.
    this.scroll = scroll;
  }

  /**
   * Returns the same RelativeLayout that bind received. This narrows ViewBinding's View return
   * type through a covariant override, so callers get a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no container, LayoutInflater has nothing
   * from which to build layout parameters for the root view.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root to parent by hand only when
   * attachToParent is true. A non-null parent still lets LayoutInflater build matching layout
   * parameters for the root even when it is not attached.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here makes the returned root the layout's own top view. With true, LayoutInflater
    // would return parent instead, and bind would then search from and cast the parent rather than
    // the layout root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView, so a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails, the root has already been added to parent
    // when the exception leaves this method.
    return bind(root);
  }

  /**
   * Can also be used on a view tree inflated elsewhere. It requires rootView to be a
   * RelativeLayout that contains every id below; otherwise it throws instead of returning.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The labeled block replaces deeply nested ifs: success returns from inside the block, so
    // reaching the code after it means some break fired. The label shares its name with the String
    // local below, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      // id is assigned before each lookup, not after. When a break fires, id still holds the id
      // that failed, and the throw after the block uses it in the message.
      id = R.id.ad_layout;
      // Views of included sub-layouts are fetched as plain View, because their typed access comes
      // from the nested binding built right after the null check.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The nested bind runs right after this view's null check, before any later id is checked.
      // If it throws for a missing child, this method stops there and the remaining outer ids are
      // never checked.
      ContainerBannerBinding binding_adLayout = ContainerBannerBinding.bind(adLayout);

      id = R.id.bg;
      // findChildViewById is generic in its return type, so assigning to a LinearLayout inserts a
      // cast. A view of another class under this id throws ClassCastException here instead of
      // producing null.
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The checks run in a fixed order. If btn_lockscreen and btn_lockscreen_container are both
      // missing, the break here leaves id as R.id.btn_lockscreen, and only that name reaches the
      // exception message.
      id = R.id.btn_lockscreen;
      Button btnLockscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnLockscreen == null) {
        break missingId;
      }

      id = R.id.btn_lockscreen_container;
      LinearLayout btnLockscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnLockscreenContainer == null) {
        break missingId;
      }

      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // Like adLayout, this sub-layout is found as a plain View and then wrapped, so a failure
      // inside LayoutSettingLearnInfoBinding.bind surfaces from that call rather than from this
      // block's break.
      id = R.id.field_learn_info;
      View fieldLearnInfo = ViewBindings.findChildViewById(rootView, id);
      if (fieldLearnInfo == null) {
        break missingId;
      }
      LayoutSettingLearnInfoBinding binding_fieldLearnInfo = LayoutSettingLearnInfoBinding.bind(fieldLearnInfo);

      // The header lookups that follow create no nested bindings. Each one is a single find, null
      // check and typed assignment.
      id = R.id.header_app_info;
      TextView headerAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerAppInfo == null) {
        break missingId;
      }

      id = R.id.header_delivery;
      TextView headerDelivery = ViewBindings.findChildViewById(rootView, id);
      if (headerDelivery == null) {
        break missingId;
      }

      id = R.id.header_general;
      TextView headerGeneral = ViewBindings.findChildViewById(rootView, id);
      if (headerGeneral == null) {
        break missingId;
      }

      id = R.id.header_noti;
      TextView headerNoti = ViewBindings.findChildViewById(rootView, id);
      if (headerNoti == null) {
        break missingId;
      }

      id = R.id.header_others;
      TextView headerOthers = ViewBindings.findChildViewById(rootView, id);
      if (headerOthers == null) {
        break missingId;
      }

      id = R.id.header_overlay;
      TextView headerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (headerOverlay == null) {
        break missingId;
      }

      id = R.id.header_pronunciation;
      TextView headerPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (headerPronunciation == null) {
        break missingId;
      }

      id = R.id.header_select_mode;
      TextView headerSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (headerSelectMode == null) {
        break missingId;
      }

      id = R.id.header_support;
      TextView headerSupport = ViewBindings.findChildViewById(rootView, id);
      if (headerSupport == null) {
        break missingId;
      }

      // From here through item_wrong_answers, each row repeats the same steps: set id, find the
      // view, break on null, then wrap it in its row binding before moving to the next id.
      id = R.id.item_app_info;
      View itemAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemAppInfo == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemAppInfo = ItemSettingBinding.bind(itemAppInfo);

      id = R.id.item_auto_tts;
      View itemAutoTts = ViewBindings.findChildViewById(rootView, id);
      if (itemAutoTts == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemAutoTts = ItemSettingBinding.bind(itemAutoTts);

      id = R.id.item_button_swap;
      View itemButtonSwap = ViewBindings.findChildViewById(rootView, id);
      if (itemButtonSwap == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemButtonSwap = ItemSettingBinding.bind(itemButtonSwap);

      id = R.id.item_call_alert;
      View itemCallAlert = ViewBindings.findChildViewById(rootView, id);
      if (itemCallAlert == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemCallAlert = ItemSettingBinding.bind(itemCallAlert);

      id = R.id.item_caution_battery;
      View itemCautionBattery = ViewBindings.findChildViewById(rootView, id);
      if (itemCautionBattery == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemCautionBattery = ItemSettingBinding.bind(itemCautionBattery);

      id = R.id.item_choice_voice;
      View itemChoiceVoice = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceVoice == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemChoiceVoice = ItemSettingBinding.bind(itemChoiceVoice);

      id = R.id.item_content_click;
      View itemContentClick = ViewBindings.findChildViewById(rootView, id);
      if (itemContentClick == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemContentClick = ItemSettingBinding.bind(itemContentClick);

      id = R.id.item_delete_history;
      View itemDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteHistory == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemDeleteHistory = ItemSettingBinding.bind(itemDeleteHistory);

      id = R.id.item_favorite;
      View itemFavorite = ViewBindings.findChildViewById(rootView, id);
      if (itemFavorite == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemFavorite = ItemSettingBinding.bind(itemFavorite);

      id = R.id.item_feedback;
      View itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemFeedback = ItemSettingBinding.bind(itemFeedback);

      id = R.id.item_font_phrase;
      View itemFontPhrase = ViewBindings.findChildViewById(rootView, id);
      if (itemFontPhrase == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemFontPhrase = ItemSettingBinding.bind(itemFontPhrase);

      id = R.id.item_font_vocb;
      View itemFontVocb = ViewBindings.findChildViewById(rootView, id);
      if (itemFontVocb == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemFontVocb = ItemSettingBinding.bind(itemFontVocb);

      id = R.id.item_go_playstore;
      View itemGoPlaystore = ViewBindings.findChildViewById(rootView, id);
      if (itemGoPlaystore == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemGoPlaystore = ItemSettingBinding.bind(itemGoPlaystore);

      id = R.id.item_google_backup;
      View itemGoogleBackup = ViewBindings.findChildViewById(rootView, id);
      if (itemGoogleBackup == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemGoogleBackup = ItemSettingBinding.bind(itemGoogleBackup);

      id = R.id.item_google_sync;
      View itemGoogleSync = ViewBindings.findChildViewById(rootView, id);
      if (itemGoogleSync == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemGoogleSync = ItemSettingBinding.bind(itemGoogleSync);

      id = R.id.item_install_tts;
      View itemInstallTts = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallTts == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemInstallTts = ItemSettingBinding.bind(itemInstallTts);

      id = R.id.item_memo;
      View itemMemo = ViewBindings.findChildViewById(rootView, id);
      if (itemMemo == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemMemo = ItemSettingBinding.bind(itemMemo);

      id = R.id.item_noti_color;
      View itemNotiColor = ViewBindings.findChildViewById(rootView, id);
      if (itemNotiColor == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemNotiColor = ItemSettingBinding.bind(itemNotiColor);

      id = R.id.item_off_app;
      View itemOffApp = ViewBindings.findChildViewById(rootView, id);
      if (itemOffApp == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemOffApp = ItemSettingBinding.bind(itemOffApp);

      id = R.id.item_off_for_alarm;
      View itemOffForAlarm = ViewBindings.findChildViewById(rootView, id);
      if (itemOffForAlarm == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemOffForAlarm = ItemSettingBinding.bind(itemOffForAlarm);

      id = R.id.item_ok_button_next;
      View itemOkButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (itemOkButtonNext == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemOkButtonNext = ItemSettingBinding.bind(itemOkButtonNext);

      id = R.id.item_other_languages;
      View itemOtherLanguages = ViewBindings.findChildViewById(rootView, id);
      if (itemOtherLanguages == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemOtherLanguages = ItemSettingBinding.bind(itemOtherLanguages);

      id = R.id.item_overlay_setting;
      View itemOverlaySetting = ViewBindings.findChildViewById(rootView, id);
      if (itemOverlaySetting == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemOverlaySetting = ItemSettingBinding.bind(itemOverlaySetting);

      id = R.id.item_pincode_setting;
      View itemPincodeSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemPincodeSetting == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemPincodeSetting = ItemSettingBinding.bind(itemPincodeSetting);

      id = R.id.item_review_noti_setting;
      View itemReviewNotiSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewNotiSetting == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemReviewNotiSetting = ItemSettingBinding.bind(itemReviewNotiSetting);

      id = R.id.item_review_receive_setting;
      View itemReviewReceiveSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewReceiveSetting == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemReviewReceiveSetting = ItemSettingBinding.bind(itemReviewReceiveSetting);

      id = R.id.item_review_setting;
      View itemReviewSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewSetting == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemReviewSetting = ItemSettingBinding.bind(itemReviewSetting);

      // This row is wrapped with LayoutSettingStudyModeBinding instead of ItemSettingBinding, so
      // the layout must give it the structure that type's bind expects.
      id = R.id.item_select_mode;
      View itemSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectMode == null) {
        break missingId;
      }
      LayoutSettingStudyModeBinding binding_itemSelectMode = LayoutSettingStudyModeBinding.bind(itemSelectMode);

      id = R.id.item_share;
      View itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemShare = ItemSettingBinding.bind(itemShare);

      // Wrapped with ItemSettingShortcutBinding, another row whose nested type differs from the
      // shared one.
      id = R.id.item_shortcut;
      View itemShortcut = ViewBindings.findChildViewById(rootView, id);
      if (itemShortcut == null) {
        break missingId;
      }
      ItemSettingShortcutBinding binding_itemShortcut = ItemSettingShortcutBinding.bind(itemShortcut);

      id = R.id.item_show_meaning;
      View itemShowMeaning = ViewBindings.findChildViewById(rootView, id);
      if (itemShowMeaning == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemShowMeaning = ItemSettingBinding.bind(itemShowMeaning);

      id = R.id.item_sort_words;
      View itemSortWords = ViewBindings.findChildViewById(rootView, id);
      if (itemSortWords == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemSortWords = ItemSettingBinding.bind(itemSortWords);

      id = R.id.item_stress_mark_n_syllable;
      View itemStressMarkNSyllable = ViewBindings.findChildViewById(rootView, id);
      if (itemStressMarkNSyllable == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemStressMarkNSyllable = ItemSettingBinding.bind(itemStressMarkNSyllable);

      id = R.id.item_theme;
      View itemTheme = ViewBindings.findChildViewById(rootView, id);
      if (itemTheme == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemTheme = ItemSettingBinding.bind(itemTheme);

      id = R.id.item_tts_setting;
      View itemTtsSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemTtsSetting == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemTtsSetting = ItemSettingBinding.bind(itemTtsSetting);

      // Together with item_tts_web below, this is one of the two rows wrapped with
      // ItemSettingRadioBinding. Each is found and checked on its own, so either id can be the one
      // reported missing.
      id = R.id.item_tts_system;
      View itemTtsSystem = ViewBindings.findChildViewById(rootView, id);
      if (itemTtsSystem == null) {
        break missingId;
      }
      ItemSettingRadioBinding binding_itemTtsSystem = ItemSettingRadioBinding.bind(itemTtsSystem);

      id = R.id.item_tts_web;
      View itemTtsWeb = ViewBindings.findChildViewById(rootView, id);
      if (itemTtsWeb == null) {
        break missingId;
      }
      ItemSettingRadioBinding binding_itemTtsWeb = ItemSettingRadioBinding.bind(itemTtsWeb);

      id = R.id.item_tutorial;
      View itemTutorial = ViewBindings.findChildViewById(rootView, id);
      if (itemTutorial == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemTutorial = ItemSettingBinding.bind(itemTutorial);

      id = R.id.item_use_marks;
      View itemUseMarks = ViewBindings.findChildViewById(rootView, id);
      if (itemUseMarks == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemUseMarks = ItemSettingBinding.bind(itemUseMarks);

      id = R.id.item_weather_setting;
      View itemWeatherSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemWeatherSetting == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemWeatherSetting = ItemSettingBinding.bind(itemWeatherSetting);

      id = R.id.item_wrong_answers;
      View itemWrongAnswers = ViewBindings.findChildViewById(rootView, id);
      if (itemWrongAnswers == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemWrongAnswers = ItemSettingBinding.bind(itemWrongAnswers);

      // After the item rows, the remaining lookups are plain typed views, except popup_slide_main,
      // which gets a nested binding.
      id = R.id.open_ad_status;
      TextView openAdStatus = ViewBindings.findChildViewById(rootView, id);
      if (openAdStatus == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      LinearLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.popup_dim;
      // Assigning to FrameLayout casts the found view, so a view of another class under
      // R.id.popup_dim throws ClassCastException rather than breaking out of the block.
      FrameLayout popupDim = ViewBindings.findChildViewById(rootView, id);
      if (popupDim == null) {
        break missingId;
      }

      id = R.id.popup_slide_main;
      View popupSlideMain = ViewBindings.findChildViewById(rootView, id);
      if (popupSlideMain == null) {
        break missingId;
      }
      // The nested PopupSlideMainBinding is built only after every earlier id and nested bind has
      // succeeded.
      PopupSlideMainBinding binding_popupSlideMain = PopupSlideMainBinding.bind(popupSlideMain);

      id = R.id.review_layout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      // Passing this last check means every required view was found, so execution reaches the
      // return and never the throw below.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all lookups succeed. A root of another type
      // therefore passes every id check and then throws ClassCastException here. The arguments
      // follow the constructor's parameter order, using the nested binding objects for sub-layouts
      // and the raw views for the rest.
      return new ActivitySettingBinding((RelativeLayout) rootView, binding_adLayout, bg,
          btnLockscreen, btnLockscreenContainer, buttonClose, binding_fieldLearnInfo, headerAppInfo,
          headerDelivery, headerGeneral, headerNoti, headerOthers, headerOverlay,
          headerPronunciation, headerSelectMode, headerSupport, binding_itemAppInfo,
          binding_itemAutoTts, binding_itemButtonSwap, binding_itemCallAlert,
          binding_itemCautionBattery, binding_itemChoiceVoice, binding_itemContentClick,
          binding_itemDeleteHistory, binding_itemFavorite, binding_itemFeedback,
          binding_itemFontPhrase, binding_itemFontVocb, binding_itemGoPlaystore,
          binding_itemGoogleBackup, binding_itemGoogleSync, binding_itemInstallTts,
          binding_itemMemo, binding_itemNotiColor, binding_itemOffApp, binding_itemOffForAlarm,
          binding_itemOkButtonNext, binding_itemOtherLanguages, binding_itemOverlaySetting,
          binding_itemPincodeSetting, binding_itemReviewNotiSetting,
          binding_itemReviewReceiveSetting, binding_itemReviewSetting, binding_itemSelectMode,
          binding_itemShare, binding_itemShortcut, binding_itemShowMeaning, binding_itemSortWords,
          binding_itemStressMarkNSyllable, binding_itemTheme, binding_itemTtsSetting,
          binding_itemTtsSystem, binding_itemTtsWeb, binding_itemTutorial, binding_itemUseMarks,
          binding_itemWeatherSetting, binding_itemWrongAnswers, openAdStatus, overlayLayout,
          popupDim, binding_popupSlideMain, reviewLayout, scroll);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry resource name, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull return contract. Only the first
    // missing id is reported, so when several views are absent, each must be restored and bind run
    // again to find the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
