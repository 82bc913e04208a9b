/*
 * Binds R.layout.layout_learning_content, a ConstraintLayout holding buttons, images, a scroll
 * view, a text view, four Lottie animation views and five included sub-layouts. Both inflate
 * overloads end in bind, which finds each child by id, wraps each included container in its own
 * binding class by calling that class's bind, and passes everything to the private constructor. A
 * missing required view makes bind throw, naming the first one absent. The four Lottie views are
 * fetched without a check, so their fields may be null and callers must test them before use.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import lib.wordbit.R;

/**
 * Every field is set once from bind through the private constructor; nothing here changes after
 * construction.
 */
public final class LayoutLearningContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bubbleGameHelp;

  @NonNull
  public final ImageButton buttonCoupang;

  @NonNull
  public final ImageButton buttonFavorite;

  @NonNull
  public final ImageButton buttonGame;

  @NonNull
  public final ImageView buttonGameMother;

  @NonNull
  public final ImageButton buttonPreviewGame;

  @NonNull
  public final ImageButton buttonSimpleActionbar;

  /**
   * Holds a binding object, not a view: its root is the view found under R.id.container_exam, and
   * the views inside that included layout are reached through this object's own fields.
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
  public final ScrollView contentScroll;

  /**
   * bind stores whatever the lookup returned, so this is null when the inflated layout has no view
   * with this id; the same holds for the other three Lottie fields below.
   */
  @Nullable
  public final LottieAnimationView lottiNudgeEnd;

  @Nullable
  public final LottieAnimationView lottiNudgeStart;

  @Nullable
  public final LottieAnimationView lottiPrevNudgeEnd;

  @Nullable
  public final LottieAnimationView lottiPrevNudgeStart;

  @NonNull
  public final TextView notiCoupang;

  /**
   * Parameters follow the order bind passes them; the five container bindings and the four Lottie
   * views sit next to others of the same type, so a swap would compile and mix up fields.
   */
  private LayoutLearningContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bubbleGameHelp, @NonNull ImageButton buttonCoupang,
      @NonNull ImageButton buttonFavorite, @NonNull ImageButton buttonGame,
      @NonNull ImageView buttonGameMother, @NonNull ImageButton buttonPreviewGame,
      @NonNull ImageButton buttonSimpleActionbar, @NonNull LayoutLearningExamBinding containerExam,
      @NonNull LayoutLearningPatternBinding containerPattern,
      @NonNull LayoutLearningSentenceBinding containerSentence,
      @NonNull LayoutLearningWordBinding containerWord,
      @NonNull LayoutLearningWordImageBinding containerWordImage,
      @NonNull ScrollView contentScroll, @Nullable LottieAnimationView lottiNudgeEnd,
      @Nullable LottieAnimationView lottiNudgeStart,
      @Nullable LottieAnimationView lottiPrevNudgeEnd,
      @Nullable LottieAnimationView lottiPrevNudgeStart, @NonNull TextView notiCoupang) {
    this.rootView = rootView;
    this.bubbleGameHelp = bubbleGameHelp;
    this.buttonCoupang = buttonCoupang;
    this.buttonFavorite = buttonFavorite;
    this.buttonGame = buttonGame;
    this.buttonGameMother = buttonGameMother;
    this.buttonPreviewGame = buttonPreviewGame;
    this.buttonSimpleActionbar = buttonSimpleActionbar;
    this.containerExam = containerExam;
    this.containerPattern = containerPattern;
    this.containerSentence = containerSentence;
    this.containerWord = containerWord;
    this.containerWordImage = containerWordImage;
    this.contentScroll = contentScroll;
    this.lottiNudgeEnd = lottiNudgeEnd;
    this.lottiNudgeStart = lottiNudgeStart;
    this.lottiPrevNudgeEnd = lottiPrevNudgeEnd;
    this.lottiPrevNudgeStart = lottiPrevNudgeStart;
    this.notiCoupang = notiCoupang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearningContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearningContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root to cast to ConstraintLayout;
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_learning_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearningContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed required lookup breaks out with id holding that view's id; the optional lookups
    // further down never break.
    missingId: {
      id = R.id.bubble_game_help;
      LinearLayout bubbleGameHelp = ViewBindings.findChildViewById(rootView, id);
      if (bubbleGameHelp == null) {
        break missingId;
      }

      id = R.id.button_coupang;
      ImageButton buttonCoupang = ViewBindings.findChildViewById(rootView, id);
      if (buttonCoupang == null) {
        break missingId;
      }

      id = R.id.button_favorite;
      ImageButton buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.button_game;
      ImageButton buttonGame = ViewBindings.findChildViewById(rootView, id);
      if (buttonGame == null) {
        break missingId;
      }

      id = R.id.button_game_mother;
      ImageView buttonGameMother = ViewBindings.findChildViewById(rootView, id);
      if (buttonGameMother == null) {
        break missingId;
      }

      id = R.id.button_preview_game;
      ImageButton buttonPreviewGame = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreviewGame == null) {
        break missingId;
      }

      id = R.id.button_simple_actionbar;
      ImageButton buttonSimpleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (buttonSimpleActionbar == null) {
        break missingId;
      }

      id = R.id.container_exam;
      View containerExam = ViewBindings.findChildViewById(rootView, id);
      if (containerExam == null) {
        break missingId;
      }
      // The included view is bound right after it is found; any exception from that bind leaves
      // this method at once, skipping every lookup below it.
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

      id = R.id.content_scroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      // These four lookups have no null check, so a missing animation view neither ends the block
      // nor stops later lookups; id is still reassigned, but that value only matters if a later
      // required view is missing.
      id = R.id.lotti_nudge_end;
      LottieAnimationView lottiNudgeEnd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lotti_nudge_start;
      LottieAnimationView lottiNudgeStart = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lotti_prev_nudge_end;
      LottieAnimationView lottiPrevNudgeEnd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lotti_prev_nudge_start;
      LottieAnimationView lottiPrevNudgeStart = ViewBindings.findChildViewById(rootView, id);

      // Because the optional views never break, the error names noti_coupang when it is missing,
      // even if all four Lottie views are absent too.
      id = R.id.noti_coupang;
      TextView notiCoupang = ViewBindings.findChildViewById(rootView, id);
      if (notiCoupang == null) {
        break missingId;
      }

      // Even after every required child is found, this cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new LayoutLearningContentBinding((ConstraintLayout) rootView, bubbleGameHelp,
          buttonCoupang, buttonFavorite, buttonGame, buttonGameMother, buttonPreviewGame,
          buttonSimpleActionbar, binding_containerExam, binding_containerPattern,
          binding_containerSentence, binding_containerWord, binding_containerWordImage,
          contentScroll, lottiNudgeEnd, lottiNudgeStart, lottiPrevNudgeEnd, lottiPrevNudgeStart,
          notiCoupang);
    }
    // The numeric id becomes its full resource name, so the NullPointerException message shows
    // which view is missing instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
