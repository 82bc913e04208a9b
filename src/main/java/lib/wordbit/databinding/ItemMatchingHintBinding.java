/*
 * Declares the item_matching_hint binding base, whose constructor passes component, root and local
 * field count straight to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for item_matching_hint.
 */
public abstract class ItemMatchingHintBinding extends ViewDataBinding {
  public ItemMatchingHintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
