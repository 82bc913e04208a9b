/*
 * Typed fragment_delivery_sound binding base; the constructor passes the binding component, root
 * view and field count directly to ViewDataBinding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for fragment_delivery_sound.
 */
public abstract class FragmentDeliverySoundBinding extends ViewDataBinding {
  public FragmentDeliverySoundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
