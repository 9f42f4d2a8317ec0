/*
 * Wraps the car-setting empty layout so callers reach its hint text, image and included
 * next-button section as typed fields instead of repeating id lookups. Both inflate overloads end
 * in bind, which looks up the three required children in a fixed order and builds the binding only
 * when all are found. The constructor is private, so every instance comes from bind and has every
 * final field set.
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

public final class LayoutCarSettingEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the included layout's own binding rather than a View, so that section's views are
   * reached through this object.
   */
  @NonNull
  public final LayoutNextBtnBinding addCarBtnLayout;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final ImageView emptyImage;

  private LayoutCarSettingEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNextBtnBinding addCarBtnLayout, @NonNull TextView emptyHint,
      @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.addCarBtnLayout = addCarBtnLayout;
    this.emptyHint = emptyHint;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarSettingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarSettingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so parent only supplies layout parameters; attaching is
    // done by addView below, and passing true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_car_setting_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarSettingEmptyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A missing view breaks out of this block with id still set to that view's id, skipping the
    // return; e.g. if empty_hint is absent, id is R.id.empty_hint and the message ends with a name
    // of the form <package>:id/empty_hint.
    missingId: {
      id = R.id.add_car_btn_layout;
      View addCarBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCarBtnLayout == null) {
        break missingId;
      }
      // The found view is passed straight to the nested binding's bind, and any exception it
      // throws propagates before empty_hint is looked up.
      LayoutNextBtnBinding binding_addCarBtnLayout = LayoutNextBtnBinding.bind(addCarBtnLayout);

      id = R.id.empty_hint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutCarSettingEmptyBinding((ConstraintLayout) rootView, binding_addCarBtnLayout,
          emptyHint, emptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
