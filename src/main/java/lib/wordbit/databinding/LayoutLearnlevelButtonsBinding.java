/*
 * Exposes the three button ImageViews of layout_learnlevel_buttons on top of the data-binding
 * runtime. The concrete subclass drives the rebind cycle, and bind attaches a binding to an
 * existing view through the default binding component.
 */
package lib.wordbit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.wordbit.R;

/**
 * Abstract data-binding base for layout_learnlevel_buttons.
 */
public abstract class LayoutLearnlevelButtonsBinding extends ViewDataBinding {
  public final ImageView btnUnknown;

  public final ImageView btnUncertain;

  public final ImageView btnLearned;

  public LayoutLearnlevelButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // Plain findViewById lookups with no null check, so a missing id leaves the field null instead
    // of throwing.
    this.btnUnknown = _root.findViewById(R.id.btn_unknown);
    this.btnUncertain = _root.findViewById(R.id.btn_uncertain);
    this.btnLearned = _root.findViewById(R.id.btn_learned);
  }

  public static LayoutLearnlevelButtonsBinding bind(@NonNull View view) {
    return (LayoutLearnlevelButtonsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_learnlevel_buttons);
  }
}
