/*
 * Base type for the activity_preview_matching_game binding; it holds no view fields and simply
 * forwards its arguments to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for activity_preview_matching_game.
 */
public abstract class ActivityPreviewMatchingGameBinding extends ViewDataBinding {
  public ActivityPreviewMatchingGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
