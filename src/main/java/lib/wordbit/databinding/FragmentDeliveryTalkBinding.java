/*
 * Declares the fragment_delivery_talk binding type; its constructor forwards component, root and
 * observed-field count to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for fragment_delivery_talk.
 */
public abstract class FragmentDeliveryTalkBinding extends ViewDataBinding {
  public FragmentDeliveryTalkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
