/*
 * Binds one coupon item layout by holding direct references to its root and two child views, so
 * callers reach them without repeated lookups. Both inflate overloads load the layout and pass the
 * resulting view to bind, the only caller of the private constructor. bind either finds every
 * required child and returns a binding, or throws naming the first absent id.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewSecretaryCouponBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView tCouponTitle;

  private ItemViewSecretaryCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView8, @NonNull TextView tCouponTitle) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.tCouponTitle = tCouponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSecretaryCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSecretaryCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by hand below, so the method gets back the inflated view rather than the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_secretary_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSecretaryCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.tCouponTitle;
      TextView tCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tCouponTitle == null) {
        break missingId;
      }

      return new ItemViewSecretaryCouponBinding((ConstraintLayout) rootView, imageView8,
          tCouponTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed: if the image is
    // found but the title is not, the message names R.id.tCouponTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
