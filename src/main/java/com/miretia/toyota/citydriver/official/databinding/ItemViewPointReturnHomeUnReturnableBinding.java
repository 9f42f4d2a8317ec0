/*
 * Binds a ConstraintLayout-rooted layout to its four required children: the customStatus text
 * view, the ivSelect image, the layoutBg container and the license plate text view. inflate builds
 * the tree from the layout resource and passes it to bind. bind resolves the children in order and
 * builds the instance only after all four are found; otherwise it throws with the missing id's
 * name.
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

public final class ItemViewPointReturnHomeUnReturnableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView customStatus;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvLicensePlateNumber;

  private ItemViewPointReturnHomeUnReturnableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView customStatus, @NonNull AppCompatImageView ivSelect,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvLicensePlateNumber) {
    this.rootView = rootView;
    this.customStatus = customStatus;
    this.ivSelect = ivSelect;
    this.layoutBg = layoutBg;
    this.tvLicensePlateNumber = tvLicensePlateNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPointReturnHomeUnReturnableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the view unattached, and the root element's layout_ attributes go
    // unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPointReturnHomeUnReturnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return this layout's root rather than the parent, so bind
    // receives the right view. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_point_return_home_un_returnable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPointReturnHomeUnReturnableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out here and skips the constructor. For example, if
    // custom_status is absent, the very first check breaks, and iv_select, layout_bg and
    // tv_license_plate_number are not searched.
    missingId: {
      id = R.id.custom_status;
      AppCompatTextView customStatus = ViewBindings.findChildViewById(rootView, id);
      if (customStatus == null) {
        break missingId;
      }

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

      id = R.id.tv_license_plate_number;
      AppCompatTextView tvLicensePlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLicensePlateNumber == null) {
        break missingId;
      }

      // Runs only when all four lookups returned views. The cast throws ClassCastException when
      // the root is not a ConstraintLayout.
      return new ItemViewPointReturnHomeUnReturnableBinding((ConstraintLayout) rootView,
          customStatus, ivSelect, layoutBg, tvLicensePlateNumber);
    }
    // The resource name of the first missing id, in package:type/entry form, is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
