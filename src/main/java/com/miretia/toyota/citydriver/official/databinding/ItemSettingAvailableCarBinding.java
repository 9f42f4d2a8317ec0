/*
 * Wraps the item_setting_available_car row in typed fields: a brand ImageView, a plate TextView,
 * an inner LinearLayout and a checkbox ImageView under a LinearLayout root. Callers reach an
 * instance through inflate, which inflates and then calls bind, or through bind on a tree they
 * already hold.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemSettingAvailableCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemBrandImage;

  @NonNull
  public final TextView itemCarPlate;

  @NonNull
  public final LinearLayout itemCardLayout;

  @NonNull
  public final ImageView itemCheckboxImage;

  private ItemSettingAvailableCarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemBrandImage, @NonNull TextView itemCarPlate,
      @NonNull LinearLayout itemCardLayout, @NonNull ImageView itemCheckboxImage) {
    this.rootView = rootView;
    this.itemBrandImage = itemBrandImage;
    this.itemCarPlate = itemCarPlate;
    this.itemCardLayout = itemCardLayout;
    this.itemCheckboxImage = itemCheckboxImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the LinearLayout that bind received, unchanged.
    return rootView;
  }

  @NonNull
  public static ItemSettingAvailableCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingAvailableCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, and the parent is added to later by hand. A null
    // parent is fine only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_setting_available_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingAvailableCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the id that came back
    // null. Only the first missing child is reported, even when several are absent.
    missingId: {
      id = R.id.item_brand_image;
      ImageView itemBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (itemBrandImage == null) {
        break missingId;
      }

      id = R.id.item_car_plate;
      TextView itemCarPlate = ViewBindings.findChildViewById(rootView, id);
      if (itemCarPlate == null) {
        break missingId;
      }

      id = R.id.item_card_layout;
      LinearLayout itemCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCardLayout == null) {
        break missingId;
      }

      id = R.id.item_checkbox_image;
      ImageView itemCheckboxImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckboxImage == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root must be a LinearLayout or the
      // cast throws.
      return new ItemSettingAvailableCarBinding((LinearLayout) rootView, itemBrandImage,
          itemCarPlate, itemCardLayout, itemCheckboxImage);
    }
    // For example, a layout without item_checkbox_image passes the first three checks and then
    // fails here with that id's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
