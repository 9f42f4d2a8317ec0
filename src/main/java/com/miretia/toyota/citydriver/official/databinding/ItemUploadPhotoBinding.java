/*
 * Binds the item_upload_photo layout, a ConstraintLayout root with two ImageViews and a CardView,
 * to public final fields. Either inflate overload inflates the layout and calls bind. bind
 * resolves each child by id in turn and throws a NullPointerException naming the first id it does
 * not find. A binding is only built when all three views are present, which is why each field can
 * be @NonNull.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivThumbnail;

  private ItemUploadPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelete, @NonNull CardView cardView, @NonNull ImageView ivThumbnail) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cardView = cardView;
    this.ivThumbnail = ivThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView after inflation rather than by the inflater, because
    // inflating with attach true would return the parent instead of the layout root that bind
    // needs. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks go btn_delete, card_view, iv_thumbnail. If only iv_thumbnail is absent, the first two
    // succeed and id is left at R.id.iv_thumbnail when the break reaches the throw.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root class fails with a
      // ClassCastException.
      return new ItemUploadPhotoBinding((ConstraintLayout) rootView, btnDelete, cardView,
          ivThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
