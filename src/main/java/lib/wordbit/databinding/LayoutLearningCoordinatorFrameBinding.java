/*
 * Binds layout_learning_coordinator_frame, a ConstraintLayout with fifteen child views of fixed
 * widget types plus three included sub-layouts. bind resolves the plain views by id and, for each
 * include, finds its root and hands it to that layout's own bind, so the result nests
 * LayoutLearningContentBinding, LayoutLearningCoverBinding and NavigatorMainBinding. Every path
 * through bind either returns a binding with all eighteen public references set or throws, so a
 * partly wired screen is never returned.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.wordbit.R;

public final class LayoutLearningCoordinatorFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFabMother;

  @NonNull
  public final TextView btnMylistAdd;

  @NonNull
  public final TextView btnNoteAdd;

  @NonNull
  public final TextView btnTodoAdd;

  @NonNull
  public final TextView btnWishAdd;

  @NonNull
  public final FrameLayout fieldFabMother;

  @NonNull
  public final LinearLayout fieldMylist;

  @NonNull
  public final LinearLayout fieldNote;

  @NonNull
  public final LinearLayout fieldTodo;

  /**
   * Unlike the other field_* views, which are LinearLayouts or a FrameLayout, this one is a
   * TextView, so bind fails with ClassCastException if field_weather is not a TextView.
   */
  @NonNull
  public final TextView fieldWeather;

  @NonNull
  public final LinearLayout fieldWish;

  @NonNull
  public final ImageView imgMylist;

  @NonNull
  public final ImageView imgNote;

  @NonNull
  public final ImageView imgTodo;

  @NonNull
  public final ImageView imgWish;

  /**
   * This and the next two fields hold nested bindings, each built by that layout's own bind from
   * the view found at the matching id, so the included layouts' views are reached through them.
   */
  @NonNull
  public final LayoutLearningContentBinding layoutContent;

  @NonNull
  public final LayoutLearningCoverBinding layoutCover;

  @NonNull
  public final NavigatorMainBinding learningNavigator;

  /**
   * Private so instances come only from bind, which has found every argument first.
   */
  private LayoutLearningCoordinatorFrameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFabMother, @NonNull TextView btnMylistAdd, @NonNull TextView btnNoteAdd, @NonNull TextView btnTodoAdd, @NonNull TextView btnWishAdd, @NonNull FrameLayout fieldFabMother, @NonNull LinearLayout fieldMylist, @NonNull LinearLayout fieldNote, @NonNull LinearLayout fieldTodo, @NonNull TextView fieldWeather, @NonNull LinearLayout fieldWish, @NonNull ImageView imgMylist, @NonNull ImageView imgNote, @NonNull ImageView imgTodo, @NonNull ImageView imgWish, @NonNull LayoutLearningContentBinding layoutContent, @NonNull LayoutLearningCoverBinding layoutCover, @NonNull NavigatorMainBinding learningNavigator) {
    this.rootView = rootView;
    this.btnFabMother = btnFabMother;
    this.btnMylistAdd = btnMylistAdd;
    this.btnNoteAdd = btnNoteAdd;
    this.btnTodoAdd = btnTodoAdd;
    this.btnWishAdd = btnWishAdd;
    this.fieldFabMother = fieldFabMother;
    this.fieldMylist = fieldMylist;
    this.fieldNote = fieldNote;
    this.fieldTodo = fieldTodo;
    this.fieldWeather = fieldWeather;
    this.fieldWish = fieldWish;
    this.imgMylist = imgMylist;
    this.imgNote = imgNote;
    this.imgTodo = imgTodo;
    this.imgWish = imgWish;
    this.layoutContent = layoutContent;
    this.layoutCover = layoutCover;
    this.learningNavigator = learningNavigator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearningCoordinatorFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no inflater-built layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearningCoordinatorFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_learning_coordinator_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearningCoordinatorFrameBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and a break leaves it on the missing view's id; for
    // example, with no field_weather view the first nine lookups succeed, the tenth breaks, and
    // the message names field_weather.
    missingId: {
      id = R.id.btn_fab_mother;
      ImageView btnFabMother = ViewBindings.findChildViewById(rootView, id);
      if (btnFabMother == null) {
        break missingId;
      }

      id = R.id.btn_mylist_add;
      TextView btnMylistAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnMylistAdd == null) {
        break missingId;
      }

      id = R.id.btn_note_add;
      TextView btnNoteAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnNoteAdd == null) {
        break missingId;
      }

      id = R.id.btn_todo_add;
      TextView btnTodoAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnTodoAdd == null) {
        break missingId;
      }

      id = R.id.btn_wish_add;
      TextView btnWishAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnWishAdd == null) {
        break missingId;
      }

      id = R.id.field_fab_mother;
      FrameLayout fieldFabMother = ViewBindings.findChildViewById(rootView, id);
      if (fieldFabMother == null) {
        break missingId;
      }

      id = R.id.field_mylist;
      LinearLayout fieldMylist = ViewBindings.findChildViewById(rootView, id);
      if (fieldMylist == null) {
        break missingId;
      }

      id = R.id.field_note;
      LinearLayout fieldNote = ViewBindings.findChildViewById(rootView, id);
      if (fieldNote == null) {
        break missingId;
      }

      id = R.id.field_todo;
      LinearLayout fieldTodo = ViewBindings.findChildViewById(rootView, id);
      if (fieldTodo == null) {
        break missingId;
      }

      id = R.id.field_weather;
      TextView fieldWeather = ViewBindings.findChildViewById(rootView, id);
      if (fieldWeather == null) {
        break missingId;
      }

      id = R.id.field_wish;
      LinearLayout fieldWish = ViewBindings.findChildViewById(rootView, id);
      if (fieldWish == null) {
        break missingId;
      }

      id = R.id.img_mylist;
      ImageView imgMylist = ViewBindings.findChildViewById(rootView, id);
      if (imgMylist == null) {
        break missingId;
      }

      id = R.id.img_note;
      ImageView imgNote = ViewBindings.findChildViewById(rootView, id);
      if (imgNote == null) {
        break missingId;
      }

      id = R.id.img_todo;
      ImageView imgTodo = ViewBindings.findChildViewById(rootView, id);
      if (imgTodo == null) {
        break missingId;
      }

      id = R.id.img_wish;
      ImageView imgWish = ViewBindings.findChildViewById(rootView, id);
      if (imgWish == null) {
        break missingId;
      }

      // For an include, the id is looked up as a plain View and only then handed to the included
      // layout's bind.
      id = R.id.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before layout_cover is
      // looked up.
      LayoutLearningContentBinding binding_layoutContent = LayoutLearningContentBinding.bind(layoutContent);

      id = R.id.layout_cover;
      View layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }
      // LayoutLearningCoverBinding.bind checks no children, so this succeeds whenever the
      // layout_cover view is a FrameLayout; otherwise its cast throws.
      LayoutLearningCoverBinding binding_layoutCover = LayoutLearningCoverBinding.bind(layoutCover);

      id = R.id.learning_navigator;
      View learningNavigator = ViewBindings.findChildViewById(rootView, id);
      if (learningNavigator == null) {
        break missingId;
      }
      NavigatorMainBinding binding_learningNavigator = NavigatorMainBinding.bind(learningNavigator);

      // The nested bindings, not the raw include views, go to the constructor; the root cast
      // requires the layout's top view to be a ConstraintLayout.
      return new LayoutLearningCoordinatorFrameBinding((ConstraintLayout) rootView, btnFabMother, btnMylistAdd, btnNoteAdd, btnTodoAdd, btnWishAdd, fieldFabMother, fieldMylist, fieldNote, fieldTodo, fieldWeather, fieldWish, imgMylist, imgNote, imgTodo, imgWish, binding_layoutContent, binding_layoutCover, binding_learningNavigator);
    }
    // Reached only through a break; getResourceName converts the last id tried into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
