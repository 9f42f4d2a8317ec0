/*
 * Binds the plate-number item layout: its ConstraintLayout root, exposed both as rootView and as
 * layoutItem, and one text view found by ID. The inflate overloads pass the root to bind, the only
 * caller of the private constructor.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Generated binding for {@code R.layout.item_view_car_plate_number}.
 */
public final class ItemViewCarPlateNumberBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the cast root in bind.
   */
  public final ConstraintLayout layoutItem;

  public final TextView tvPlateNumber;

  private ItemViewCarPlateNumberBinding(ConstraintLayout rootView, ConstraintLayout layoutItem,
      TextView tvPlateNumber) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvPlateNumber = tvPlateNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCarPlateNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView rather than the inflater, so parent only shapes layout params.
   * An attachToParent of true requires a non-null parent.
   */
  @NonNull
  public static ItemViewCarPlateNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_car_plate_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCarPlateNumberBinding bind(@NonNull View rootView) {
    // The root view itself is the layoutItem view.
    ConstraintLayout layoutItem = (ConstraintLayout) rootView;
    // The root was already cast before this block, so a wrong root type fails with
    // ClassCastException before tv_plate_number is looked up. A missing tv_plate_number leaves its
    // ID in id for the error below.
    int id;
    missingId: {
      id = R.id.tv_plate_number;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      return new ItemViewCarPlateNumberBinding((ConstraintLayout) rootView, layoutItem,
          tvPlateNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
