/*
 * Base binding for the gallery photo layout, exposing its GestureRecyclerView as rcView. Every
 * inflate overload ends in inflateInternal with R.layout.layout_gallery_photo. The overloads
 * without a component argument supply DataBindingUtil's default component. bind attaches to a view
 * that is already inflated and casts the result to this type.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.page.core.R;
import lib.page.core.gallery.GestureRecyclerView;

public abstract class LayoutGalleryPhotoBinding extends ViewDataBinding {
  @NonNull
  public final GestureRecyclerView rcView;

  public LayoutGalleryPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GestureRecyclerView rcView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcView = rcView;
  }

  @NonNull
  public static LayoutGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGalleryPhotoBinding>inflateInternal(inflater, R.layout.layout_gallery_photo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGalleryPhotoBinding>inflateInternal(inflater, R.layout.layout_gallery_photo, null, false, component);
  }

  /**
   * Delegates with the default component; the deprecated overload does the lookup keyed by
   * layout_gallery_photo and casts the result.
   */
  public static LayoutGalleryPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGalleryPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutGalleryPhotoBinding)bind(component, view, R.layout.layout_gallery_photo);
  }
}
