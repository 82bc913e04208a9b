/*
 * Wraps a layout whose root is a single Button, with no child lookups; inflate builds the view and
 * bind casts the root.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import lib.wordbit.R;

public final class LayoutReportErrorButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private LayoutReportErrorButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportErrorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportErrorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only, then adds the view by hand when asked;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_report_error_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportErrorButtonBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException named "rootView" instead of a later failure;
    // a root that is not a Button throws ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutReportErrorButtonBinding((Button) rootView);
  }
}
