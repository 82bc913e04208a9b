/*
 * Holds a Spinner and a RecyclerView from the gallery picker layout. A concrete subclass supplies
 * them through the constructor, and the two fields never change afterwards. The static inflate
 * builds the layout through the data-binding library and returns the result typed as this base
 * class.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lib.page.core.R;

/**
 * Abstract data-binding base for fragment_gallery_picker.
 */
public abstract class FragmentGalleryPickerBinding extends ViewDataBinding {
  @NonNull
  public final Spinner header;

  @NonNull
  public final RecyclerView recycler;

  public FragmentGalleryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner header,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentGalleryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component. If attachToRoot is true, the library adds the inflated
    // view to root. If attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<FragmentGalleryPickerBinding>inflateInternal(inflater, R.layout.fragment_gallery_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
