/*
 * Base type shared by both activity_example_game bindings; it adds no views or variables and only
 * forwards its constructor arguments.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for activity_example_game.
 */
public abstract class ActivityExampleGameBinding extends ViewDataBinding {
  public ActivityExampleGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
