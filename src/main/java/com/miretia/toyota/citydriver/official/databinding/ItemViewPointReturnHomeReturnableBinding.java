/*
 * Holds direct references to seven required views inside a ConstraintLayout-rooted layout, so
 * callers reach them without their own id lookups. inflate creates the view tree from the layout
 * resource and forwards it to bind. bind resolves each child by id in a fixed order and builds the
 * instance through the private constructor only when all of them are present. Every reference is
 * final and set once.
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

public final class ItemViewPointReturnHomeReturnableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvLicensePlateNumber;

  @NonNull
  public final AppCompatTextView tvOriginal;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final AppCompatTextView tvPointOriginal;

  private ItemViewPointReturnHomeReturnableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivSelect,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvLicensePlateNumber,
      @NonNull AppCompatTextView tvOriginal, @NonNull AppCompatTextView tvPoint,
      @NonNull AppCompatTextView tvPointOriginal) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.layoutBg = layoutBg;
    this.tvLicensePlateNumber = tvLicensePlateNumber;
    this.tvOriginal = tvOriginal;
    this.tvPoint = tvPoint;
    this.tvPointOriginal = tvPointOriginal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Overrides ViewBinding's View-typed getRoot with the narrower ConstraintLayout type, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemViewPointReturnHomeReturnableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout_ attributes on the root element are not resolved
    // against any parent, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPointReturnHomeReturnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root rather than the parent. When
    // attachToParent is true, the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_point_return_home_returnable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPointReturnHomeReturnableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the constructor call to the error path. Lookups stop at the
    // first miss, so only one id is reported: if tv_original is absent, id still holds
    // R.id.tv_original, and tv_point and tv_point_original are never searched.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.tv_original;
      AppCompatTextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_point;
      AppCompatTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_original;
      AppCompatTextView tvPointOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPointOriginal == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. The cast throws ClassCastException when
      // the root is not a ConstraintLayout.
      return new ItemViewPointReturnHomeReturnableBinding((ConstraintLayout) rootView, ivIcon,
          ivSelect, layoutBg, tvLicensePlateNumber, tvOriginal, tvPoint, tvPointOriginal);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
