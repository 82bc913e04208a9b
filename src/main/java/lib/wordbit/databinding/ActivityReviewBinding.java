/*
 * Base type for both activity_review bindings; it looks up two views by id on the root that the
 * subclass passes in.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import lib.wordbit.R;

/**
 * Abstract data-binding base for activity_review.
 */
public abstract class ActivityReviewBinding extends ViewDataBinding {
  public final View containerReviewCount;

  public final RecyclerView recyclerView;

  public ActivityReviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // findViewById returns null when the inflated layout has no view with that id, so either field
    // can be null.
    this.containerReviewCount = _root.findViewById(R.id.container_review_count);
    this.recyclerView = _root.findViewById(R.id.recycler_view);
  }
}
