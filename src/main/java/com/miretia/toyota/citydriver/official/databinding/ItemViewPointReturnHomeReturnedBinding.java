/*
 * Binds a ConstraintLayout-rooted layout to four required children: one image view, one nested
 * ConstraintLayout and two text views. inflate creates the tree from the layout resource and hands
 * it to bind. bind finds each child by id and builds the instance through the private constructor
 * only when every lookup succeeded, so a returned binding never holds a null field.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewPointReturnHomeReturnedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvAccountLast3;

  @NonNull
  public final AppCompatTextView tvLicensePlateNumber;

  private ItemViewPointReturnHomeReturnedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull ConstraintLayout layoutBg,
      @NonNull AppCompatTextView tvAccountLast3,
      @NonNull AppCompatTextView tvLicensePlateNumber) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.layoutBg = layoutBg;
    this.tvAccountLast3 = tvAccountLast3;
    this.tvLicensePlateNumber = tvLicensePlateNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPointReturnHomeReturnedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is returned unattached, and layout_ attributes on its root
    // element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPointReturnHomeReturnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root. Attaching happens afterwards
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_point_return_home_returned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPointReturnHomeReturnedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The block is left at the first missing child, and id still names that child. For example,
    // with iv_select and layout_bg present but tv_account_last3 absent, the message names
    // tv_account_last3, and tv_license_plate_number is never looked up.
    missingId: {
      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_account_last3;
      AppCompatTextView tvAccountLast3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLast3 == null) {
        break missingId;
      }

      id = R.id.tv_license_plate_number;
      AppCompatTextView tvLicensePlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLicensePlateNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a ConstraintLayout.
      return new ItemViewPointReturnHomeReturnedBinding((ConstraintLayout) rootView, ivSelect,
          layoutBg, tvAccountLast3, tvLicensePlateNumber);
    }
    // Only reached through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
