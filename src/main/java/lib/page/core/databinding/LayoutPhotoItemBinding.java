/*
 * Base binding for a photo grid cell. It exposes the photo and selection image views and holds two
 * bindable variables: a photo String and the GalleryViewModel. The setters are abstract, so the
 * concrete binding can mark dirty bits and request a rebind when either value changes; the getters
 * just return the stored fields. Every inflate overload ends in inflateInternal with
 * R.layout.layout_photo_item, and the overloads without a component use DataBindingUtil's default.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.page.core.R;
import lib.page.core.gallery.GalleryViewModel;

public abstract class LayoutPhotoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView itemSelect;

  /**
   * Written by setData in the concrete binding and read there during binding passes and clicks;
   * getData returns it directly.
   */
  @Bindable
  protected String mData;

  @Bindable
  protected GalleryViewModel mVm;

  /**
   * The views are supplied by the subclass after it maps the layout; this constructor only stores
   * them.
   */
  public LayoutPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPhoto, ImageView itemSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPhoto = imgPhoto;
    this.itemSelect = itemSelect;
  }

  public abstract void setData(@Nullable String Data);

  @Nullable
  public String getData() {
    return mData;
  }

  public abstract void setVm(@Nullable GalleryViewModel Vm);

  @Nullable
  public GalleryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPhotoItemBinding>inflateInternal(inflater, R.layout.layout_photo_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPhotoItemBinding>inflateInternal(inflater, R.layout.layout_photo_item, null, false, component);
  }

  /**
   * Uses the default component, and the result is cast to this type.
   */
  public static LayoutPhotoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPhotoItemBinding)bind(component, view, R.layout.layout_photo_item);
  }
}
