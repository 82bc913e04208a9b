package lib.page.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import lib.page.core.AlbumItem;
import lib.page.core.gallery.GalleryViewModel;

/**
 * Typed binding for layout_album_item; data is the album and vm is the gallery model that receives
 * clicks.
 */
public abstract class LayoutAlbumItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView itemSelect;

  @NonNull
  public final TextView textName;

  /**
   * Both bound variables are nullable, and both setters accept null.
   */
  @Bindable
  protected AlbumItem mData;

  @Bindable
  protected GalleryViewModel mVm;

  /**
   * The views are final and non-null, and they are fixed when the binding is made. mData and mVm
   * change through the setters.
   */
  public LayoutAlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView itemSelect, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.itemSelect = itemSelect;
    this.textName = textName;
  }

  public abstract void setData(@Nullable AlbumItem Data);

  public abstract void setVm(@Nullable GalleryViewModel Vm);
}
