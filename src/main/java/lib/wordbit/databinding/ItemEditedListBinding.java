/*
 * Binds R.layout.item_edited_list, whose root LinearLayout holds a delete button, a move image, a
 * text view and an underline view. Both inflate overloads end in bind, which looks these children
 * up by id, throws on the first one missing and otherwise builds the object.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.wordbit.R;

public final class ItemEditedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageView imageItemMove;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textItem;

  @NonNull
  public final View underline;

  private ItemEditedListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonDelete,
      @NonNull ImageView imageItemMove, @NonNull LinearLayout layoutItem,
      @NonNull TextView textItem, @NonNull View underline) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.imageItemMove = imageItemMove;
    this.layoutItem = layoutItem;
    this.textItem = textItem;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back for bind; parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_edited_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditedListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and id is reassigned before each, so the thrown message names
    // only the first absent view.
    missingId: {
      id = R.id.button_delete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.image_item_move;
      ImageView imageItemMove = ViewBindings.findChildViewById(rootView, id);
      if (imageItemMove == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is used as layoutItem, so layoutItem and getRoot()
      // return the same LinearLayout, and a root of any other class fails this cast with
      // ClassCastException.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.text_item;
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new ItemEditedListBinding((LinearLayout) rootView, buttonDelete, imageItemMove,
          layoutItem, textItem, underline);
    }
    // The numeric id becomes a resource name such as one ending in id/underline, which goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
