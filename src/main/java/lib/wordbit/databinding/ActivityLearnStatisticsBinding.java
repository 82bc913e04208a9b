/*
 * Holds typed references to the views of the learn statistics screen, plus the one bindable
 * variable that feeds its texts. A concrete binding maps the inflated view tree into numbered
 * slots and passes each view to the constructor, which stores them in final fields that never
 * change afterwards. Callers read the views directly and supply texts through setStaticdata; in
 * the default implementation that marks the binding dirty, and the next binding pass copies eleven
 * strings into eleven of the text views. getStaticdata returns whatever was last set, or null
 * before any call.
 */
package lib.wordbit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lib.page.core.databinding.ContainerBannerBinding;
import lib.page.core.LearnStatisticsTexts;
import lib.page.core.ui.slidetounlock.SlideLayout;
import lib.wordbit.delivery.review.PercentCircleView;

/**
 * Abstract data-binding base for activity_learn_statistics (layout/ and layout-es/). Its
 * variable staticdata gives the texts of the statistics.
 */
public abstract class ActivityLearnStatisticsBinding extends ViewDataBinding {
  /**
   * This is a binding, not a plain view: the default implementation wraps the view in slot 12 with
   * ContainerBannerBinding.bind and stores the result here.
   */
  @NonNull
  public final ContainerBannerBinding adView;

  /**
   * Slot 84. The slider-related views occupy slots 82 to 90 in the default mapping, starting with
   * layoutSlider.
   */
  @NonNull
  public final ImageButton bgSliderThumb;

  /**
   * Slot 86, next to imgBtnDone (87) and txtBtnDone (88).
   */
  @NonNull
  public final LinearLayout btnDone;

  /**
   * Slot 22, directly after btnLearnStatisticsPre in slot 21.
   */
  @NonNull
  public final ImageButton btnLearnStatisticsNext;

  @NonNull
  public final ImageButton btnLearnStatisticsPre;

  /**
   * Slot 79; the share button follows in slot 80.
   */
  @NonNull
  public final ImageButton buttonLearnStatisticsDownload;

  @NonNull
  public final ImageButton buttonLearnStatisticsShare;

  /**
   * The five PercentCircleView fields come from slots 56, 59, 62, 65 and 68. Each sits in the slot
   * right after its matching textLearnStatisticsReview view (today, yesterday, week ago, month
   * ago, my list), and the binding never sets their values.
   */
  @NonNull
  public final PercentCircleView circleViewMonthago;

  @NonNull
  public final PercentCircleView circleViewMylist;

  @NonNull
  public final PercentCircleView circleViewToday;

  @NonNull
  public final PercentCircleView circleViewWeekago;

  @NonNull
  public final PercentCircleView circleViewYesterday;

  /**
   * Guidelines from slots 77 and 78. They are held only as references, and nothing in the binding
   * changes them.
   */
  @NonNull
  public final Guideline guideLearnStatistics;

  @NonNull
  public final Guideline guideLearnStatistics2;

  /**
   * Slot 26, between the today title (25) and the today count (27).
   */
  @NonNull
  public final ImageView imageLearnStaticsDiamond;

  /**
   * imageLearnStatistics through imageLearnStatistics5 come from slots 43, 45, 47, 49 and 51. Each
   * one directly follows the unknown, uncertain, known, bookmark and wrong layout, in that order.
   */
  @NonNull
  public final ImageView imageLearnStatistics;

  @NonNull
  public final ImageView imageLearnStatistics2;

  @NonNull
  public final ImageView imageLearnStatistics3;

  @NonNull
  public final ImageView imageLearnStatistics4;

  @NonNull
  public final ImageView imageLearnStatistics5;

  /**
   * Slot 16, within the run of slots 15 to 18 that also holds the delivery layout, the delivery
   * text and the delivery state text.
   */
  @NonNull
  public final ImageView imageLearnStatisticsDelivery;

  @NonNull
  public final ImageView imageLearnStatisticsLogo;

  @NonNull
  public final ImageView imgBtnDone;

  /**
   * Slot 90, the highest slot of the 91 in the default mapping.
   */
  @NonNull
  public final ImageView imgSliderArrow;

  @NonNull
  public final ImageView imgSliderThumb;

  /**
   * Slot 35, between the quiz subtitle (34) and the quiz count (36).
   */
  @NonNull
  public final LinearLayout inlayoutLearnStatisticsQuiz;

  /**
   * Binding of the included bubble_today_count layout, placed in slot 13. The default
   * implementation registers it as a contained binding and as observed local field 0, and forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final BubbleTodayCountBinding layoutBubbleToday;

  @NonNull
  public final ConstraintLayout layoutLearnStatisticsBookmark;

  @NonNull
  public final ConstraintLayout layoutLearnStatisticsDelivery;

  @NonNull
  public final ConstraintLayout layoutLearnStatisticsKnown;

  @NonNull
  public final ConstraintLayout layoutLearnStatisticsListchange;

  /**
   * Slot 20, the first slot after the scroll view in slot 19.
   */
  @NonNull
  public final ConstraintLayout layoutLearnStatisticsMain;

  @NonNull
  public final ConstraintLayout layoutLearnStatisticsMode;

  @NonNull
  public final ConstraintLayout layoutLearnStatisticsQuiz;

  @NonNull
  public final ConstraintLayout layoutLearnStatisticsReview;

  @NonNull
  public final ConstraintLayout layoutLearnStatisticsReviewMonthago;

  @NonNull
  public final ConstraintLayout layoutLearnStatisticsReviewMylist;

  @NonNull
  public final ConstraintLayout layoutLearnStatisticsReviewToday;

  @NonNull
  public final ConstraintLayout layoutLearnStatisticsReviewWeekago;

  @NonNull
  public final ConstraintLayout layoutLearnStatisticsReviewYesterday;

  @NonNull
  public final ConstraintLayout layoutLearnStatisticsReviewmode;

  /**
   * Slot 14, the first id-mapped view after the include in slot 13.
   */
  @NonNull
  public final ConstraintLayout layoutLearnStatisticsScreen;

  @NonNull
  public final ScrollView layoutLearnStatisticsScroll;

  @NonNull
  public final ConstraintLayout layoutLearnStatisticsSearchwords;

  @NonNull
  public final ConstraintLayout layoutLearnStatisticsToday;

  @NonNull
  public final ConstraintLayout layoutLearnStatisticsUncertain;

  @NonNull
  public final ConstraintLayout layoutLearnStatisticsUnknown;

  @NonNull
  public final ConstraintLayout layoutLearnStatisticsWrong;

  /**
   * Typed as the library's SlideLayout; it comes from slot 82 in the default mapping.
   */
  @NonNull
  public final SlideLayout layoutSlider;

  @NonNull
  public final TextView learnStatisticsListchangeTitle;

  /**
   * Slot 72. The binding sets no adapter or items on this list.
   */
  @NonNull
  public final RecyclerView learnStatisticsRecycler;

  @NonNull
  public final TextView lineLearnStatistics3;

  @NonNull
  public final ImageView lineLearnStatisticsIst3;

  /**
   * Declared as a plain View, so only the base View API is available through it; slot 89 in the
   * default mapping.
   */
  @NonNull
  public final View sliderBg;

  @NonNull
  public final FrameLayout sliderThumb;

  /**
   * Slot 75. It is not bound to staticdata, so its text is whatever the layout or the caller puts
   * there.
   */
  @NonNull
  public final TextView textLearnStatisticsAllTotal;

  /**
   * Set from staticdata.getBookmarkChange() on every pass where bit 0x2 or 0x4 is dirty, and set
   * to null when staticdata is null; slot 8.
   */
  @NonNull
  public final TextView textLearnStatisticsBookmarkChange;

  /**
   * Set from staticdata.getBookmarkTotal() on the same passes as the other bound texts; slot 9.
   */
  @NonNull
  public final TextView textLearnStatisticsBookmarkTotal;

  /**
   * Set from staticdata.getConfuseChange() on passes with bit 0x2 or 0x4 dirty; slot 4.
   */
  @NonNull
  public final TextView textLearnStatisticsConfuseChange;

  /**
   * Set from staticdata.getConfuseTotal() on passes with bit 0x2 or 0x4 dirty; slot 5.
   */
  @NonNull
  public final TextView textLearnStatisticsConfuseTotal;

  /**
   * Set from staticdata.getCuriousChange() on passes with bit 0x2 or 0x4 dirty; slot 2.
   */
  @NonNull
  public final TextView textLearnStatisticsCuriousChange;

  /**
   * Set from staticdata.getCuriousTotal() on passes with bit 0x2 or 0x4 dirty; slot 3.
   */
  @NonNull
  public final TextView textLearnStatisticsCuriousTotal;

  /**
   * Slot 17. It is not bound to staticdata.
   */
  @NonNull
  public final TextView textLearnStatisticsDelivery;

  /**
   * Set from staticdata.getKnowTotal() on passes with bit 0x2 or 0x4 dirty; slot 7.
   */
  @NonNull
  public final TextView textLearnStatisticsKnowTotal;

  /**
   * Set from staticdata.getKnownChange() on passes with bit 0x2 or 0x4 dirty; slot 6.
   */
  @NonNull
  public final TextView textLearnStatisticsKnownChange;

  @NonNull
  public final TextView textLearnStatisticsLaunch;

  @NonNull
  public final TextView textLearnStatisticsQuizCount;

  @NonNull
  public final TextView textLearnStatisticsQuizSubtitle;

  @NonNull
  public final TextView textLearnStatisticsQuizTitle;

  /**
   * Slot 39, directly after the review title in slot 38. It is not bound to staticdata.
   */
  @NonNull
  public final TextView textLearnStatisticsReviewCount;

  @NonNull
  public final TextView textLearnStatisticsReviewMonthago;

  @NonNull
  public final TextView textLearnStatisticsReviewMylist;

  @NonNull
  public final TextView textLearnStatisticsReviewTitle;

  @NonNull
  public final TextView textLearnStatisticsReviewToday;

  @NonNull
  public final TextView textLearnStatisticsReviewWeekago;

  @NonNull
  public final TextView textLearnStatisticsReviewYesterday;

  /**
   * Slot 73. It is not bound, unlike the search count in slot 71.
   */
  @NonNull
  public final TextView textLearnStatisticsSearch;

  @NonNull
  public final TextView textLearnStatisticsSearchCount2;

  @NonNull
  public final TextView textLearnStatisticsStudyMode;

  @NonNull
  public final TextView textLearnStatisticsStudyModeMain;

  /**
   * Set from staticdata.getSubtitle(); it is slot 1, the first of the eleven bound text views in
   * slots 1 to 11.
   */
  @NonNull
  public final TextView textLearnStatisticsSubtitle;

  /**
   * Slot 23. It is not bound to staticdata, unlike the subtitle.
   */
  @NonNull
  public final TextView textLearnStatisticsTitle;

  @NonNull
  public final TextView textLearnStatisticsTitle2;

  @NonNull
  public final TextView textLearnStatisticsTodayCount;

  @NonNull
  public final TextView textLearnStatisticsTodaySubtext;

  @NonNull
  public final TextView textLearnStatisticsTodayTitle;

  /**
   * Set from staticdata.getWronglistChange() on passes with bit 0x2 or 0x4 dirty; slot 10.
   */
  @NonNull
  public final TextView textLearnStatisticsWronglistChange;

  /**
   * Set from staticdata.getWronglistTotal(); slot 11, the last of the bound text views.
   */
  @NonNull
  public final TextView textLearnStatisticsWronglistTotal;

  /**
   * Slot 88, directly after imgBtnDone in slot 87.
   */
  @NonNull
  public final TextView txtBtnDone;

  /**
   * Slot 18, the last of the delivery run of slots 15 to 18.
   */
  @NonNull
  public final TextView txtDeliveryState;

  @Bindable
  protected LearnStatisticsTexts mStaticdata;

  /**
   * Each argument is stored unchanged in the field of the same name. The subclass decides which
   * slot feeds which parameter, so the order of its super call must match this parameter list
   * exactly. _localFieldCount is the number of observables the subclass tracks; the default
   * implementation passes 1.
   */
  public ActivityLearnStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContainerBannerBinding adView,
      ImageButton bgSliderThumb,
      LinearLayout btnDone,
      ImageButton btnLearnStatisticsNext,
      ImageButton btnLearnStatisticsPre,
      ImageButton buttonLearnStatisticsDownload,
      ImageButton buttonLearnStatisticsShare,
      PercentCircleView circleViewMonthago,
      PercentCircleView circleViewMylist,
      PercentCircleView circleViewToday,
      PercentCircleView circleViewWeekago,
      PercentCircleView circleViewYesterday,
      Guideline guideLearnStatistics,
      Guideline guideLearnStatistics2,
      ImageView imageLearnStaticsDiamond,
      ImageView imageLearnStatistics,
      ImageView imageLearnStatistics2,
      ImageView imageLearnStatistics3,
      ImageView imageLearnStatistics4,
      ImageView imageLearnStatistics5,
      ImageView imageLearnStatisticsDelivery,
      ImageView imageLearnStatisticsLogo,
      ImageView imgBtnDone,
      ImageView imgSliderArrow,
      ImageView imgSliderThumb,
      LinearLayout inlayoutLearnStatisticsQuiz,
      BubbleTodayCountBinding layoutBubbleToday,
      ConstraintLayout layoutLearnStatisticsBookmark,
      ConstraintLayout layoutLearnStatisticsDelivery,
      ConstraintLayout layoutLearnStatisticsKnown,
      ConstraintLayout layoutLearnStatisticsListchange,
      ConstraintLayout layoutLearnStatisticsMain,
      ConstraintLayout layoutLearnStatisticsMode,
      ConstraintLayout layoutLearnStatisticsQuiz,
      ConstraintLayout layoutLearnStatisticsReview,
      ConstraintLayout layoutLearnStatisticsReviewMonthago,
      ConstraintLayout layoutLearnStatisticsReviewMylist,
      ConstraintLayout layoutLearnStatisticsReviewToday,
      ConstraintLayout layoutLearnStatisticsReviewWeekago,
      ConstraintLayout layoutLearnStatisticsReviewYesterday,
      ConstraintLayout layoutLearnStatisticsReviewmode,
      ConstraintLayout layoutLearnStatisticsScreen,
      ScrollView layoutLearnStatisticsScroll,
      ConstraintLayout layoutLearnStatisticsSearchwords,
      ConstraintLayout layoutLearnStatisticsToday,
      ConstraintLayout layoutLearnStatisticsUncertain,
      ConstraintLayout layoutLearnStatisticsUnknown,
      ConstraintLayout layoutLearnStatisticsWrong,
      SlideLayout layoutSlider,
      TextView learnStatisticsListchangeTitle,
      RecyclerView learnStatisticsRecycler,
      TextView lineLearnStatistics3,
      ImageView lineLearnStatisticsIst3,
      View sliderBg,
      FrameLayout sliderThumb,
      TextView textLearnStatisticsAllTotal,
      TextView textLearnStatisticsBookmarkChange,
      TextView textLearnStatisticsBookmarkTotal,
      TextView textLearnStatisticsConfuseChange,
      TextView textLearnStatisticsConfuseTotal,
      TextView textLearnStatisticsCuriousChange,
      TextView textLearnStatisticsCuriousTotal,
      TextView textLearnStatisticsDelivery,
      TextView textLearnStatisticsKnowTotal,
      TextView textLearnStatisticsKnownChange,
      TextView textLearnStatisticsLaunch,
      TextView textLearnStatisticsQuizCount,
      TextView textLearnStatisticsQuizSubtitle,
      TextView textLearnStatisticsQuizTitle,
      TextView textLearnStatisticsReviewCount,
      TextView textLearnStatisticsReviewMonthago,
      TextView textLearnStatisticsReviewMylist,
      TextView textLearnStatisticsReviewTitle,
      TextView textLearnStatisticsReviewToday,
      TextView textLearnStatisticsReviewWeekago,
      TextView textLearnStatisticsReviewYesterday,
      TextView textLearnStatisticsSearch,
      TextView textLearnStatisticsSearchCount2,
      TextView textLearnStatisticsStudyMode,
      TextView textLearnStatisticsStudyModeMain,
      TextView textLearnStatisticsSubtitle,
      TextView textLearnStatisticsTitle,
      TextView textLearnStatisticsTitle2,
      TextView textLearnStatisticsTodayCount,
      TextView textLearnStatisticsTodaySubtext,
      TextView textLearnStatisticsTodayTitle,
      TextView textLearnStatisticsWronglistChange,
      TextView textLearnStatisticsWronglistTotal,
      TextView txtBtnDone,
      TextView txtDeliveryState) {
    // The base class receives the binding component, the root and the observable count before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bgSliderThumb = bgSliderThumb;
    this.btnDone = btnDone;
    this.btnLearnStatisticsNext = btnLearnStatisticsNext;
    this.btnLearnStatisticsPre = btnLearnStatisticsPre;
    this.buttonLearnStatisticsDownload = buttonLearnStatisticsDownload;
    this.buttonLearnStatisticsShare = buttonLearnStatisticsShare;
    this.circleViewMonthago = circleViewMonthago;
    this.circleViewMylist = circleViewMylist;
    this.circleViewToday = circleViewToday;
    this.circleViewWeekago = circleViewWeekago;
    this.circleViewYesterday = circleViewYesterday;
    this.guideLearnStatistics = guideLearnStatistics;
    this.guideLearnStatistics2 = guideLearnStatistics2;
    this.imageLearnStaticsDiamond = imageLearnStaticsDiamond;
    this.imageLearnStatistics = imageLearnStatistics;
    this.imageLearnStatistics2 = imageLearnStatistics2;
    this.imageLearnStatistics3 = imageLearnStatistics3;
    this.imageLearnStatistics4 = imageLearnStatistics4;
    this.imageLearnStatistics5 = imageLearnStatistics5;
    this.imageLearnStatisticsDelivery = imageLearnStatisticsDelivery;
    this.imageLearnStatisticsLogo = imageLearnStatisticsLogo;
    this.imgBtnDone = imgBtnDone;
    this.imgSliderArrow = imgSliderArrow;
    this.imgSliderThumb = imgSliderThumb;
    this.inlayoutLearnStatisticsQuiz = inlayoutLearnStatisticsQuiz;
    this.layoutBubbleToday = layoutBubbleToday;
    this.layoutLearnStatisticsBookmark = layoutLearnStatisticsBookmark;
    this.layoutLearnStatisticsDelivery = layoutLearnStatisticsDelivery;
    this.layoutLearnStatisticsKnown = layoutLearnStatisticsKnown;
    this.layoutLearnStatisticsListchange = layoutLearnStatisticsListchange;
    this.layoutLearnStatisticsMain = layoutLearnStatisticsMain;
    this.layoutLearnStatisticsMode = layoutLearnStatisticsMode;
    this.layoutLearnStatisticsQuiz = layoutLearnStatisticsQuiz;
    this.layoutLearnStatisticsReview = layoutLearnStatisticsReview;
    this.layoutLearnStatisticsReviewMonthago = layoutLearnStatisticsReviewMonthago;
    this.layoutLearnStatisticsReviewMylist = layoutLearnStatisticsReviewMylist;
    this.layoutLearnStatisticsReviewToday = layoutLearnStatisticsReviewToday;
    this.layoutLearnStatisticsReviewWeekago = layoutLearnStatisticsReviewWeekago;
    this.layoutLearnStatisticsReviewYesterday = layoutLearnStatisticsReviewYesterday;
    this.layoutLearnStatisticsReviewmode = layoutLearnStatisticsReviewmode;
    this.layoutLearnStatisticsScreen = layoutLearnStatisticsScreen;
    this.layoutLearnStatisticsScroll = layoutLearnStatisticsScroll;
    this.layoutLearnStatisticsSearchwords = layoutLearnStatisticsSearchwords;
    this.layoutLearnStatisticsToday = layoutLearnStatisticsToday;
    this.layoutLearnStatisticsUncertain = layoutLearnStatisticsUncertain;
    this.layoutLearnStatisticsUnknown = layoutLearnStatisticsUnknown;
    this.layoutLearnStatisticsWrong = layoutLearnStatisticsWrong;
    this.layoutSlider = layoutSlider;
    this.learnStatisticsListchangeTitle = learnStatisticsListchangeTitle;
    this.learnStatisticsRecycler = learnStatisticsRecycler;
    this.lineLearnStatistics3 = lineLearnStatistics3;
    this.lineLearnStatisticsIst3 = lineLearnStatisticsIst3;
    this.sliderBg = sliderBg;
    this.sliderThumb = sliderThumb;
    this.textLearnStatisticsAllTotal = textLearnStatisticsAllTotal;
    this.textLearnStatisticsBookmarkChange = textLearnStatisticsBookmarkChange;
    this.textLearnStatisticsBookmarkTotal = textLearnStatisticsBookmarkTotal;
    this.textLearnStatisticsConfuseChange = textLearnStatisticsConfuseChange;
    this.textLearnStatisticsConfuseTotal = textLearnStatisticsConfuseTotal;
    this.textLearnStatisticsCuriousChange = textLearnStatisticsCuriousChange;
    this.textLearnStatisticsCuriousTotal = textLearnStatisticsCuriousTotal;
    this.textLearnStatisticsDelivery = textLearnStatisticsDelivery;
    this.textLearnStatisticsKnowTotal = textLearnStatisticsKnowTotal;
    this.textLearnStatisticsKnownChange = textLearnStatisticsKnownChange;
    this.textLearnStatisticsLaunch = textLearnStatisticsLaunch;
    this.textLearnStatisticsQuizCount = textLearnStatisticsQuizCount;
    this.textLearnStatisticsQuizSubtitle = textLearnStatisticsQuizSubtitle;
    this.textLearnStatisticsQuizTitle = textLearnStatisticsQuizTitle;
    this.textLearnStatisticsReviewCount = textLearnStatisticsReviewCount;
    this.textLearnStatisticsReviewMonthago = textLearnStatisticsReviewMonthago;
    this.textLearnStatisticsReviewMylist = textLearnStatisticsReviewMylist;
    this.textLearnStatisticsReviewTitle = textLearnStatisticsReviewTitle;
    this.textLearnStatisticsReviewToday = textLearnStatisticsReviewToday;
    this.textLearnStatisticsReviewWeekago = textLearnStatisticsReviewWeekago;
    this.textLearnStatisticsReviewYesterday = textLearnStatisticsReviewYesterday;
    this.textLearnStatisticsSearch = textLearnStatisticsSearch;
    this.textLearnStatisticsSearchCount2 = textLearnStatisticsSearchCount2;
    this.textLearnStatisticsStudyMode = textLearnStatisticsStudyMode;
    this.textLearnStatisticsStudyModeMain = textLearnStatisticsStudyModeMain;
    this.textLearnStatisticsSubtitle = textLearnStatisticsSubtitle;
    this.textLearnStatisticsTitle = textLearnStatisticsTitle;
    this.textLearnStatisticsTitle2 = textLearnStatisticsTitle2;
    this.textLearnStatisticsTodayCount = textLearnStatisticsTodayCount;
    this.textLearnStatisticsTodaySubtext = textLearnStatisticsTodaySubtext;
    this.textLearnStatisticsTodayTitle = textLearnStatisticsTodayTitle;
    this.textLearnStatisticsWronglistChange = textLearnStatisticsWronglistChange;
    this.textLearnStatisticsWronglistTotal = textLearnStatisticsWronglistTotal;
    this.txtBtnDone = txtBtnDone;
    this.txtDeliveryState = txtDeliveryState;
  }

  /**
   * Implemented by each concrete layout binding. In the default one it stores the value, sets
   * dirty bit 0x2, notifies observers and requests a rebind.
   */
  public abstract void setStaticdata(@Nullable LearnStatisticsTexts Staticdata);

  /**
   * Returns the field as it is: the last value passed to setStaticdata, or null before the first
   * call.
   */
  @Nullable
  public LearnStatisticsTexts getStaticdata() {
    return mStaticdata;
  }
}
