/*
 * Turns Android layout resource ids and view tags into the binding objects that wrap inflated
 * views for the layouts of this package. A layout id is first translated through a sparse table
 * into a local number from 1 to 44. The switch in getDataBinder then matches the root view's tag
 * string to choose between a default layout and its ldrtl (right-to-left) or "es" (Spanish-locale)
 * folder variant. getLayoutId runs the other way, turning a tag back into a layout id through
 * LayoutTagMap, and convertBrIdToString turns a binding variable number into its name. All lookup
 * tables are filled by static initializers when the class loads, so they are complete before any
 * method reads them.
 */
package lib.wordbit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.wordbit.databinding.ActivityDeliveryOthersBindingImpl;
import lib.wordbit.databinding.ActivityExampleGameBindingImpl;
import lib.wordbit.databinding.ActivityExampleGameBindingLdrtlImpl;
import lib.wordbit.databinding.ActivityLearnStatisticsBindingEsImpl;
import lib.wordbit.databinding.ActivityLearnStatisticsBindingImpl;
import lib.wordbit.databinding.ActivityMatchingGameBindingImpl;
import lib.wordbit.databinding.ActivityMemoDeliveryBindingImpl;
import lib.wordbit.databinding.ActivityMyMemoDeliverySettingBindingImpl;
import lib.wordbit.databinding.ActivityOverlayLoadingBindingImpl;
import lib.wordbit.databinding.ActivityOverlaySelectBindingImpl;
import lib.wordbit.databinding.ActivityPreviewMatchingGameBindingImpl;
import lib.wordbit.databinding.ActivityReviewBindingImpl;
import lib.wordbit.databinding.ActivityReviewBindingLdrtlImpl;
import lib.wordbit.databinding.ActivityReviewNotifySettingBindingImpl;
import lib.wordbit.databinding.ActivityUserEditBindingImpl;
import lib.wordbit.databinding.ActivityUserListBindingImpl;
import lib.wordbit.databinding.BubbleTodayCountBindingImpl;
import lib.wordbit.databinding.ContinuousUsePopupBindingImpl;
import lib.wordbit.databinding.DialogDeliverySettingBindingImpl;
import lib.wordbit.databinding.DialogExamGuideBindingImpl;
import lib.wordbit.databinding.DialogLockscreenPermissionBindingImpl;
import lib.wordbit.databinding.DialogMatchGuideBindingImpl;
import lib.wordbit.databinding.DialogReviewGuideBindingImpl;
import lib.wordbit.databinding.DialogSelectListBindingImpl;
import lib.wordbit.databinding.DialogSelectReviewBindingImpl;
import lib.wordbit.databinding.DialogSelectReviewItemBindingImpl;
import lib.wordbit.databinding.DialogUsingTimeSettingBindingImpl;
import lib.wordbit.databinding.FragmentDeliveryFourWordBindingImpl;
import lib.wordbit.databinding.FragmentDeliveryFunBindingImpl;
import lib.wordbit.databinding.FragmentDeliveryIdiomBindingImpl;
import lib.wordbit.databinding.FragmentDeliveryPatternBindingImpl;
import lib.wordbit.databinding.FragmentDeliverySoundBindingImpl;
import lib.wordbit.databinding.FragmentDeliveryTalkBindingImpl;
import lib.wordbit.databinding.ItemDialogAnimalBindingImpl;
import lib.wordbit.databinding.ItemDialogAnimalBindingLdrtlImpl;
import lib.wordbit.databinding.ItemMatchingGameBindingImpl;
import lib.wordbit.databinding.ItemMatchingHintBindingImpl;
import lib.wordbit.databinding.ItemReviewSettingBindingImpl;
import lib.wordbit.databinding.ItemSpinnerBindingImpl;
import lib.wordbit.databinding.ItemStatisticsProgressBindingImpl;
import lib.wordbit.databinding.LayoutDialogListItemBindingImpl;
import lib.wordbit.databinding.LayoutLearnlevelButtonsBindingImpl;
import lib.wordbit.databinding.LayoutReviewItemBindingImpl;
import lib.wordbit.databinding.LayoutUnitDialogListItemBindingImpl;
import lib.wordbit.databinding.LayoutUserDeliveryBindingImpl;
import lib.wordbit.databinding.LayoutUserItemWordbitBindingImpl;
import lib.wordbit.databinding.PopupReviewItemBindingImpl;
import lib.wordbit.databinding.PopupSlideMainBindingImpl;

/**
 * Answers three lookups: layout id plus root view to binding object, tag string to layout id, and
 * variable number to variable name. It has no instance fields, and this class writes its tables
 * only in static initializers, so every instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 44 with no gaps or repeats. They must stay positive because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats anything not above 0
   * as a layout it does not own. Each number is both a value in INTERNAL_LAYOUT_ID_LOOKUP and a
   * case label in getDataBinder, so the two must be edited together.
   */
  private static final int LAYOUT_ACTIVITYDELIVERYOTHERS = 1;

  private static final int LAYOUT_ACTIVITYEXAMPLEGAME = 2;

  /**
   * activity_learn_statistics has a Spanish-locale variant that shares this number; the tag, not a
   * separate number, picks the binding class.
   */
  private static final int LAYOUT_ACTIVITYLEARNSTATISTICS = 3;

  private static final int LAYOUT_ACTIVITYMATCHINGGAME = 4;

  private static final int LAYOUT_ACTIVITYMEMODELIVERY = 5;

  private static final int LAYOUT_ACTIVITYMYMEMODELIVERYSETTING = 6;

  private static final int LAYOUT_ACTIVITYOVERLAYLOADING = 7;

  private static final int LAYOUT_ACTIVITYOVERLAYSELECT = 8;

  private static final int LAYOUT_ACTIVITYPREVIEWMATCHINGGAME = 9;

  /**
   * Covers both the default and the ldrtl version of activity_review; getDataBinder tells them
   * apart by tag.
   */
  private static final int LAYOUT_ACTIVITYREVIEW = 10;

  private static final int LAYOUT_ACTIVITYREVIEWNOTIFYSETTING = 11;

  private static final int LAYOUT_ACTIVITYUSEREDIT = 12;

  private static final int LAYOUT_ACTIVITYUSERLIST = 13;

  private static final int LAYOUT_BUBBLETODAYCOUNT = 14;

  private static final int LAYOUT_CONTINUOUSUSEPOPUP = 15;

  private static final int LAYOUT_DIALOGDELIVERYSETTING = 16;

  private static final int LAYOUT_DIALOGEXAMGUIDE = 17;

  private static final int LAYOUT_DIALOGLOCKSCREENPERMISSION = 18;

  private static final int LAYOUT_DIALOGMATCHGUIDE = 19;

  private static final int LAYOUT_DIALOGREVIEWGUIDE = 20;

  private static final int LAYOUT_DIALOGSELECTLIST = 21;

  private static final int LAYOUT_DIALOGSELECTREVIEW = 22;

  private static final int LAYOUT_DIALOGSELECTREVIEWITEM = 23;

  private static final int LAYOUT_DIALOGUSINGTIMESETTING = 24;

  private static final int LAYOUT_FRAGMENTDELIVERYFOURWORD = 25;

  private static final int LAYOUT_FRAGMENTDELIVERYFUN = 26;

  private static final int LAYOUT_FRAGMENTDELIVERYIDIOM = 27;

  private static final int LAYOUT_FRAGMENTDELIVERYPATTERN = 28;

  private static final int LAYOUT_FRAGMENTDELIVERYSOUND = 29;

  private static final int LAYOUT_FRAGMENTDELIVERYTALK = 30;

  private static final int LAYOUT_ITEMDIALOGANIMAL = 31;

  private static final int LAYOUT_ITEMMATCHINGGAME = 32;

  private static final int LAYOUT_ITEMMATCHINGHINT = 33;

  private static final int LAYOUT_ITEMREVIEWSETTING = 34;

  private static final int LAYOUT_ITEMSPINNER = 35;

  private static final int LAYOUT_ITEMSTATISTICSPROGRESS = 36;

  private static final int LAYOUT_LAYOUTDIALOGLISTITEM = 37;

  private static final int LAYOUT_LAYOUTLEARNLEVELBUTTONS = 38;

  private static final int LAYOUT_LAYOUTREVIEWITEM = 39;

  private static final int LAYOUT_LAYOUTUNITDIALOGLISTITEM = 40;

  private static final int LAYOUT_LAYOUTUSERDELIVERY = 41;

  private static final int LAYOUT_LAYOUTUSERITEMWORDBIT = 42;

  private static final int LAYOUT_POPUPREVIEWITEM = 43;

  /**
   * Highest local number; a new layout would take 45 and need a matching put below, a case in the
   * switch and at least one tag in LayoutTagMap.
   */
  private static final int LAYOUT_POPUPSLIDEMAIN = 44;

  /**
   * Keys are R.layout ids and values are the local numbers above, sized for 44 entries. Because
   * keys are layout ids rather than tags, a layout and its qualified folder variants share a
   * single entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Runs once at class initialization, before any method can read the table. If a layout were
    // missing here, getDataBinder would return null for it even with a case in the switch, because
    // the lookup would yield 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_others, LAYOUT_ACTIVITYDELIVERYOTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_example_game, LAYOUT_ACTIVITYEXAMPLEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_statistics, LAYOUT_ACTIVITYLEARNSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_matching_game, LAYOUT_ACTIVITYMATCHINGGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memo_delivery, LAYOUT_ACTIVITYMEMODELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_memo_delivery_setting, LAYOUT_ACTIVITYMYMEMODELIVERYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overlay_loading, LAYOUT_ACTIVITYOVERLAYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overlay_select, LAYOUT_ACTIVITYOVERLAYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_matching_game, LAYOUT_ACTIVITYPREVIEWMATCHINGGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review, LAYOUT_ACTIVITYREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_notify_setting, LAYOUT_ACTIVITYREVIEWNOTIFYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_edit, LAYOUT_ACTIVITYUSEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_list, LAYOUT_ACTIVITYUSERLIST);
    // Insertion order does not matter; SparseIntArray keeps its keys sorted, so each get is a
    // binary search whatever order these puts run in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bubble_today_count, LAYOUT_BUBBLETODAYCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.continuous_use_popup, LAYOUT_CONTINUOUSUSEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delivery_setting, LAYOUT_DIALOGDELIVERYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exam_guide, LAYOUT_DIALOGEXAMGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lockscreen_permission, LAYOUT_DIALOGLOCKSCREENPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_match_guide, LAYOUT_DIALOGMATCHGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_review_guide, LAYOUT_DIALOGREVIEWGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_list, LAYOUT_DIALOGSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_review, LAYOUT_DIALOGSELECTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_review_item, LAYOUT_DIALOGSELECTREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_using_time_setting, LAYOUT_DIALOGUSINGTIMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_four_word, LAYOUT_FRAGMENTDELIVERYFOURWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_fun, LAYOUT_FRAGMENTDELIVERYFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_idiom, LAYOUT_FRAGMENTDELIVERYIDIOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_pattern, LAYOUT_FRAGMENTDELIVERYPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_sound, LAYOUT_FRAGMENTDELIVERYSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_talk, LAYOUT_FRAGMENTDELIVERYTALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_animal, LAYOUT_ITEMDIALOGANIMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_matching_game, LAYOUT_ITEMMATCHINGGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_matching_hint, LAYOUT_ITEMMATCHINGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_setting, LAYOUT_ITEMREVIEWSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spinner, LAYOUT_ITEMSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_statistics_progress, LAYOUT_ITEMSTATISTICSPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_list_item, LAYOUT_LAYOUTDIALOGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_learnlevel_buttons, LAYOUT_LAYOUTLEARNLEVELBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_review_item, LAYOUT_LAYOUTREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_unit_dialog_list_item, LAYOUT_LAYOUTUNITDIALOGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_delivery, LAYOUT_LAYOUTUSERDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_item_wordbit, LAYOUT_LAYOUTUSERITEMWORDBIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_review_item, LAYOUT_POPUPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_slide_main, LAYOUT_POPUPSLIDEMAIN);
  }

  /**
   * Returns a new list on every call, sized exactly for its two entries, holding a fresh instance
   * of each of two other mappers to be used alongside this one: one from the androidx base
   * adapters package and one declared in lib.page.core.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new lib.page.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the number up in BindingVariableNames. For 2 it returns "holderItem"; for any number
   * outside 0 to 4, SparseArray.get yields null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BindingVariableNames.idToName.get(localId);
  }

  /**
   * Builds the binding object for a single inflated root view. It maps layoutId to a local number,
   * requires the view to carry a tag, then compares that tag with each variant string for the
   * layout and constructs the matching class. Example: R.layout.activity_review maps to 10; a tag
   * of "layout-ldrtl/activity_review_0" then yields ActivityReviewBindingLdrtlImpl, while
   * "layout/activity_review_0" yields ActivityReviewBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table comes back as 0, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts owned here are checked. For any other id the method skips to return null
    // without reading the view's tag, so an unknown layout id never raises an error.
    if(localizedLayoutId > 0) {
      // The tag is compared with String.equals, so it matches only when it is a String with
      // exactly the text used in the cases below.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any variant, so this is a hard
      // failure rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below either returns a new binding or throws, so control never leaves the
      // switch for a local number from 1 to 44. The final return null is reached only for unknown
      // layouts.
      switch(localizedLayoutId) {
        // Single-variant layouts accept exactly one tag. Any other string, including a tag meant
        // for a different layout, raises IllegalArgumentException.
        case  LAYOUT_ACTIVITYDELIVERYOTHERS: {
          if ("layout/activity_delivery_others_0".equals(tag)) {
            return new ActivityDeliveryOthersBindingImpl(component, view);
          }
          // The message names the layout and echoes the received tag, so a mismatched tag shows up
          // directly in the exception text.
          throw new IllegalArgumentException("The tag for activity_delivery_others is invalid. Received: " + tag);
        }
        // Two variants share local number 2: the ldrtl folder version and the default one. The
        // order of the two checks does not change the result, because a tag can equal at most one
        // of the strings.
        case  LAYOUT_ACTIVITYEXAMPLEGAME: {
          if ("layout-ldrtl/activity_example_game_0".equals(tag)) {
            return new ActivityExampleGameBindingLdrtlImpl(component, view);
          }
          if ("layout/activity_example_game_0".equals(tag)) {
            return new ActivityExampleGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_example_game is invalid. Received: " + tag);
        }
        // The default tag is checked before the "layout-es" one. A tag of
        // "layout-es/activity_learn_statistics_0" fails the first test and builds
        // ActivityLearnStatisticsBindingEsImpl.
        case  LAYOUT_ACTIVITYLEARNSTATISTICS: {
          if ("layout/activity_learn_statistics_0".equals(tag)) {
            return new ActivityLearnStatisticsBindingImpl(component, view);
          }
          if ("layout-es/activity_learn_statistics_0".equals(tag)) {
            return new ActivityLearnStatisticsBindingEsImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHINGGAME: {
          if ("layout/activity_matching_game_0".equals(tag)) {
            return new ActivityMatchingGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_matching_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMODELIVERY: {
          if ("layout/activity_memo_delivery_0".equals(tag)) {
            return new ActivityMemoDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_memo_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMEMODELIVERYSETTING: {
          if ("layout/activity_my_memo_delivery_setting_0".equals(tag)) {
            return new ActivityMyMemoDeliverySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_memo_delivery_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERLAYLOADING: {
          if ("layout/activity_overlay_loading_0".equals(tag)) {
            return new ActivityOverlayLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_overlay_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERLAYSELECT: {
          if ("layout/activity_overlay_select_0".equals(tag)) {
            return new ActivityOverlaySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_overlay_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWMATCHINGGAME: {
          if ("layout/activity_preview_matching_game_0".equals(tag)) {
            return new ActivityPreviewMatchingGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_matching_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEW: {
          if ("layout/activity_review_0".equals(tag)) {
            return new ActivityReviewBindingImpl(component, view);
          }
          // Here the ldrtl check comes second, unlike activity_example_game. Since tags are
          // compared exactly, swapping the two tests would not change which class is built.
          if ("layout-ldrtl/activity_review_0".equals(tag)) {
            return new ActivityReviewBindingLdrtlImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWNOTIFYSETTING: {
          if ("layout/activity_review_notify_setting_0".equals(tag)) {
            return new ActivityReviewNotifySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_notify_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSEREDIT: {
          if ("layout/activity_user_edit_0".equals(tag)) {
            return new ActivityUserEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERLIST: {
          if ("layout/activity_user_list_0".equals(tag)) {
            return new ActivityUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BUBBLETODAYCOUNT: {
          if ("layout/bubble_today_count_0".equals(tag)) {
            return new BubbleTodayCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bubble_today_count is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTINUOUSUSEPOPUP: {
          if ("layout/continuous_use_popup_0".equals(tag)) {
            return new ContinuousUsePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for continuous_use_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELIVERYSETTING: {
          if ("layout/dialog_delivery_setting_0".equals(tag)) {
            return new DialogDeliverySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delivery_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXAMGUIDE: {
          if ("layout/dialog_exam_guide_0".equals(tag)) {
            return new DialogExamGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exam_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCKSCREENPERMISSION: {
          if ("layout/dialog_lockscreen_permission_0".equals(tag)) {
            return new DialogLockscreenPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lockscreen_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMATCHGUIDE: {
          if ("layout/dialog_match_guide_0".equals(tag)) {
            return new DialogMatchGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_match_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREVIEWGUIDE: {
          if ("layout/dialog_review_guide_0".equals(tag)) {
            return new DialogReviewGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_review_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTLIST: {
          if ("layout/dialog_select_list_0".equals(tag)) {
            return new DialogSelectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTREVIEW: {
          if ("layout/dialog_select_review_0".equals(tag)) {
            return new DialogSelectReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_review is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTREVIEWITEM: {
          if ("layout/dialog_select_review_item_0".equals(tag)) {
            return new DialogSelectReviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_review_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSINGTIMESETTING: {
          if ("layout/dialog_using_time_setting_0".equals(tag)) {
            return new DialogUsingTimeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_using_time_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYFOURWORD: {
          if ("layout/fragment_delivery_four_word_0".equals(tag)) {
            return new FragmentDeliveryFourWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_four_word is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYFUN: {
          if ("layout/fragment_delivery_fun_0".equals(tag)) {
            return new FragmentDeliveryFunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_fun is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYIDIOM: {
          if ("layout/fragment_delivery_idiom_0".equals(tag)) {
            return new FragmentDeliveryIdiomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_idiom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYPATTERN: {
          if ("layout/fragment_delivery_pattern_0".equals(tag)) {
            return new FragmentDeliveryPatternBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_pattern is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYSOUND: {
          if ("layout/fragment_delivery_sound_0".equals(tag)) {
            return new FragmentDeliverySoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYTALK: {
          if ("layout/fragment_delivery_talk_0".equals(tag)) {
            return new FragmentDeliveryTalkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_talk is invalid. Received: " + tag);
        }
        // Same two-variant pattern as activity_review: default tag first, then the ldrtl tag, each
        // mapped to its own binding class.
        case  LAYOUT_ITEMDIALOGANIMAL: {
          if ("layout/item_dialog_animal_0".equals(tag)) {
            return new ItemDialogAnimalBindingImpl(component, view);
          }
          if ("layout-ldrtl/item_dialog_animal_0".equals(tag)) {
            return new ItemDialogAnimalBindingLdrtlImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_animal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHINGGAME: {
          if ("layout/item_matching_game_0".equals(tag)) {
            return new ItemMatchingGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_matching_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHINGHINT: {
          if ("layout/item_matching_hint_0".equals(tag)) {
            return new ItemMatchingHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_matching_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREVIEWSETTING: {
          if ("layout/item_review_setting_0".equals(tag)) {
            return new ItemReviewSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_review_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPINNER: {
          if ("layout/item_spinner_0".equals(tag)) {
            return new ItemSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATISTICSPROGRESS: {
          if ("layout/item_statistics_progress_0".equals(tag)) {
            return new ItemStatisticsProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_statistics_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGLISTITEM: {
          if ("layout/layout_dialog_list_item_0".equals(tag)) {
            return new LayoutDialogListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLEARNLEVELBUTTONS: {
          if ("layout/layout_learnlevel_buttons_0".equals(tag)) {
            return new LayoutLearnlevelButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_learnlevel_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREVIEWITEM: {
          if ("layout/layout_review_item_0".equals(tag)) {
            return new LayoutReviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_review_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUNITDIALOGLISTITEM: {
          if ("layout/layout_unit_dialog_list_item_0".equals(tag)) {
            return new LayoutUnitDialogListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_unit_dialog_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERDELIVERY: {
          if ("layout/layout_user_delivery_0".equals(tag)) {
            return new LayoutUserDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERITEMWORDBIT: {
          if ("layout/layout_user_item_wordbit_0".equals(tag)) {
            return new LayoutUserItemWordbitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_item_wordbit is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPREVIEWITEM: {
          if ("layout/popup_review_item_0".equals(tag)) {
            return new PopupReviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_review_item is invalid. Received: " + tag);
        }
        // Last case; 44 is the highest value INTERNAL_LAYOUT_ID_LOOKUP can return.
        case  LAYOUT_POPUPSLIDEMAIN: {
          if ("layout/popup_slide_main_0".equals(tag)) {
            return new PopupSlideMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_slide_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP. Null means this mapper
    // has no binding for that layout.
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: turns a root view tag back into an R.layout id.
   * Several tags can give the same id. For example, "layout-es/activity_learn_statistics_0" and
   * "layout/activity_learn_statistics_0" both return R.layout.activity_learn_statistics;
   * getDataBinder maps that id to 3 and then uses the tag again to pick the class.
   */
  @Override
  public int getLayoutId(String tag) {
    // A missing tag returns 0, the same as an unknown tag, so callers get one "not found" value
    // for both cases.
    if (tag == null) {
      return 0;
    }
    // The HashMap lookup is exact and case-sensitive; a tag with extra text or another folder
    // prefix is not found.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // The null check prevents a NullPointerException from unboxing a missing Integer into the int
    // return value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout whose binding spans several root views. A null or empty array returns
   * null before views[0] is read. For a known layout, the first view must carry a tag or the
   * method throws. No case here builds a binding from several roots, so every path that does not
   * throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the layout is not owned here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Names of binding variables indexed by their numeric ids, read by convertBrIdToString. The ids
   * run densely from 0 to 4, and the array is sized for those five entries.
   */
  public static class BindingVariableNames {
    public static final SparseArray<String> idToName = new SparseArray<String>(5);

    static {
      // Id 0 carries the name "_all", and ids 1 to 4 hold the other four names. Any id added later
      // needs its own put here, or convertBrIdToString returns null for it.
      idToName.put(0, "_all");
      idToName.put(1, "data");
      idToName.put(2, "holderItem");
      idToName.put(3, "staticdata");
      idToName.put(4, "vm");
    }
  }

  /**
   * Maps each full tag string to its R.layout id for getLayoutId. It holds 48 entries: one per
   * layout, plus a second tag for the four layouts that have a qualified folder variant (example
   * game, learn statistics, review and item dialog animal).
   */
  public static class LayoutTagMap {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(48);

    static {
      // _v holds the current layout id, so a layout with two tags stores the same id under both
      // keys.
      int _v;
      _v = R.layout.activity_delivery_others;
      tagToLayoutId.put("layout/activity_delivery_others_0", _v);
      // Both example game tags point to one id; only the folder prefix differs.
      _v = R.layout.activity_example_game;
      tagToLayoutId.put("layout-ldrtl/activity_example_game_0", _v);
      tagToLayoutId.put("layout/activity_example_game_0", _v);
      _v = R.layout.activity_learn_statistics;
      tagToLayoutId.put("layout/activity_learn_statistics_0", _v);
      // The Spanish-locale tag maps to the same id as the default one. getDataBinder, not this
      // map, decides between the two binding classes.
      tagToLayoutId.put("layout-es/activity_learn_statistics_0", _v);
      _v = R.layout.activity_matching_game;
      tagToLayoutId.put("layout/activity_matching_game_0", _v);
      _v = R.layout.activity_memo_delivery;
      tagToLayoutId.put("layout/activity_memo_delivery_0", _v);
      _v = R.layout.activity_my_memo_delivery_setting;
      tagToLayoutId.put("layout/activity_my_memo_delivery_setting_0", _v);
      _v = R.layout.activity_overlay_loading;
      tagToLayoutId.put("layout/activity_overlay_loading_0", _v);
      _v = R.layout.activity_overlay_select;
      tagToLayoutId.put("layout/activity_overlay_select_0", _v);
      _v = R.layout.activity_preview_matching_game;
      tagToLayoutId.put("layout/activity_preview_matching_game_0", _v);
      _v = R.layout.activity_review;
      tagToLayoutId.put("layout/activity_review_0", _v);
      tagToLayoutId.put("layout-ldrtl/activity_review_0", _v);
      _v = R.layout.activity_review_notify_setting;
      tagToLayoutId.put("layout/activity_review_notify_setting_0", _v);
      _v = R.layout.activity_user_edit;
      tagToLayoutId.put("layout/activity_user_edit_0", _v);
      _v = R.layout.activity_user_list;
      tagToLayoutId.put("layout/activity_user_list_0", _v);
      _v = R.layout.bubble_today_count;
      tagToLayoutId.put("layout/bubble_today_count_0", _v);
      _v = R.layout.continuous_use_popup;
      tagToLayoutId.put("layout/continuous_use_popup_0", _v);
      _v = R.layout.dialog_delivery_setting;
      tagToLayoutId.put("layout/dialog_delivery_setting_0", _v);
      _v = R.layout.dialog_exam_guide;
      tagToLayoutId.put("layout/dialog_exam_guide_0", _v);
      _v = R.layout.dialog_lockscreen_permission;
      tagToLayoutId.put("layout/dialog_lockscreen_permission_0", _v);
      _v = R.layout.dialog_match_guide;
      tagToLayoutId.put("layout/dialog_match_guide_0", _v);
      _v = R.layout.dialog_review_guide;
      tagToLayoutId.put("layout/dialog_review_guide_0", _v);
      _v = R.layout.dialog_select_list;
      tagToLayoutId.put("layout/dialog_select_list_0", _v);
      _v = R.layout.dialog_select_review;
      tagToLayoutId.put("layout/dialog_select_review_0", _v);
      _v = R.layout.dialog_select_review_item;
      tagToLayoutId.put("layout/dialog_select_review_item_0", _v);
      _v = R.layout.dialog_using_time_setting;
      tagToLayoutId.put("layout/dialog_using_time_setting_0", _v);
      _v = R.layout.fragment_delivery_four_word;
      tagToLayoutId.put("layout/fragment_delivery_four_word_0", _v);
      _v = R.layout.fragment_delivery_fun;
      tagToLayoutId.put("layout/fragment_delivery_fun_0", _v);
      _v = R.layout.fragment_delivery_idiom;
      tagToLayoutId.put("layout/fragment_delivery_idiom_0", _v);
      _v = R.layout.fragment_delivery_pattern;
      tagToLayoutId.put("layout/fragment_delivery_pattern_0", _v);
      _v = R.layout.fragment_delivery_sound;
      tagToLayoutId.put("layout/fragment_delivery_sound_0", _v);
      _v = R.layout.fragment_delivery_talk;
      tagToLayoutId.put("layout/fragment_delivery_talk_0", _v);
      _v = R.layout.item_dialog_animal;
      tagToLayoutId.put("layout/item_dialog_animal_0", _v);
      tagToLayoutId.put("layout-ldrtl/item_dialog_animal_0", _v);
      _v = R.layout.item_matching_game;
      tagToLayoutId.put("layout/item_matching_game_0", _v);
      _v = R.layout.item_matching_hint;
      tagToLayoutId.put("layout/item_matching_hint_0", _v);
      _v = R.layout.item_review_setting;
      tagToLayoutId.put("layout/item_review_setting_0", _v);
      _v = R.layout.item_spinner;
      tagToLayoutId.put("layout/item_spinner_0", _v);
      _v = R.layout.item_statistics_progress;
      tagToLayoutId.put("layout/item_statistics_progress_0", _v);
      _v = R.layout.layout_dialog_list_item;
      tagToLayoutId.put("layout/layout_dialog_list_item_0", _v);
      _v = R.layout.layout_learnlevel_buttons;
      tagToLayoutId.put("layout/layout_learnlevel_buttons_0", _v);
      _v = R.layout.layout_review_item;
      tagToLayoutId.put("layout/layout_review_item_0", _v);
      _v = R.layout.layout_unit_dialog_list_item;
      tagToLayoutId.put("layout/layout_unit_dialog_list_item_0", _v);
      _v = R.layout.layout_user_delivery;
      tagToLayoutId.put("layout/layout_user_delivery_0", _v);
      _v = R.layout.layout_user_item_wordbit;
      tagToLayoutId.put("layout/layout_user_item_wordbit_0", _v);
      _v = R.layout.popup_review_item;
      tagToLayoutId.put("layout/popup_review_item_0", _v);
      // Last entry. Any tag added to the switch in getDataBinder also needs an entry here, or
      // getLayoutId returns 0 for it.
      _v = R.layout.popup_slide_main;
      tagToLayoutId.put("layout/popup_slide_main_0", _v);
    }
  }
}
