/*
 * Binds the LinearLayout root of layout_car_reserve_bp_photo_upload and exposes four of its
 * children, a CardView, an inner LinearLayout, a FlexboxLayout and a TextView, as final fields.
 * Both inflate overloads pass through bind, which checks the four children in order and throws a
 * NullPointerException that names the first one missing.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.miretia.toyota.citydriver.official.R;

public final class LayoutCarReserveBpPhotoUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView layoutBtnAddPhoto;

  @NonNull
  public final LinearLayout layoutPhotoUploadSection;

  /**
   * The view with this id must really be a FlexboxLayout. The generic lookup in bind casts to the
   * declared type, and a mismatch throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FlexboxLayout llPhotoContainer;

  @NonNull
  public final TextView tvPhotoCount;

  private LayoutCarReserveBpPhotoUploadBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutBtnAddPhoto, @NonNull LinearLayout layoutPhotoUploadSection,
      @NonNull FlexboxLayout llPhotoContainer, @NonNull TextView tvPhotoCount) {
    this.rootView = rootView;
    this.layoutBtnAddPhoto = layoutBtnAddPhoto;
    this.layoutPhotoUploadSection = layoutPhotoUploadSection;
    this.llPhotoContainer = llPhotoContainer;
    this.tvPhotoCount = tvPhotoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarReserveBpPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that the layout's own root comes back for bind; it adds the root to the
   * parent only when attachToParent is true, and parent must then not be null.
   */
  @NonNull
  public static LayoutCarReserveBpPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_car_reserve_bp_photo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups run in declaration order, and then the root is cast to LinearLayout. A missing
   * layout_btn_add_photo is reported even if the other three are missing too.
   */
  @NonNull
  public static LayoutCarReserveBpPhotoUploadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.layout_btn_add_photo;
      CardView layoutBtnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnAddPhoto == null) {
        break missingId;
      }

      id = R.id.layout_photo_upload_section;
      LinearLayout layoutPhotoUploadSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoUploadSection == null) {
        break missingId;
      }

      id = R.id.ll_photo_container;
      FlexboxLayout llPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoContainer == null) {
        break missingId;
      }

      id = R.id.tv_photo_count;
      TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      return new LayoutCarReserveBpPhotoUploadBinding((LinearLayout) rootView, layoutBtnAddPhoto,
          layoutPhotoUploadSection, llPhotoContainer, tvPhotoCount);
    }
    // Reached only after a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
