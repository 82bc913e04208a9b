/*
 * Typed base for item_matching_game bindings; its constructor hands component, root view and
 * observed-field count to ViewDataBinding unchanged.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for item_matching_game.
 */
public abstract class ItemMatchingGameBinding extends ViewDataBinding {
  public ItemMatchingGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
