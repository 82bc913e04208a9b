package lib.page.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import lib.page.core.gallery.GalleryViewModel;

/**
 * Typed binding for layout_camera_item, the camera tile; vm gives the preview's lifecycle and
 * receives the tile's click.
 */
public abstract class LayoutCameraItemBinding extends ViewDataBinding {
  /**
   * BottomSheetGalleryPicker looks this PreviewView up by R.id.camera_preview and attaches the
   * back-camera preview to it.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageView itemIcon;

  /**
   * Unlike the album item, data here is a plain String, and it may be null.
   */
  @Bindable
  protected String mData;

  @Bindable
  protected GalleryViewModel mVm;

  public LayoutCameraItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView cameraPreview, ImageView itemIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.itemIcon = itemIcon;
  }

  public abstract void setData(@Nullable String Data);

  public abstract void setVm(@Nullable GalleryViewModel Vm);
}
