/*
 * Wraps the item_setting_auto_charge_car_list_status row layout in typed fields for three
 * ImageViews, two TextViews and an inner LinearLayout under a LinearLayout root. Both inflate
 * overloads build the view tree and then hand it to bind. bind resolves each child id and creates
 * the immutable holder.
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

/**
 * The fields are final and assigned only by the private constructor, so an instance exists only
 * once bind has found all six children.
 */
public final class ItemSettingAutoChargeCarListStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView imageRedLight;

  @NonNull
  public final ImageView itemBrandImage;

  @NonNull
  public final TextView itemCarPlate;

  @NonNull
  public final TextView itemCarStatus;

  @NonNull
  public final LinearLayout itemCardLayout;

  private ItemSettingAutoChargeCarListStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView imageRedLight,
      @NonNull ImageView itemBrandImage, @NonNull TextView itemCarPlate,
      @NonNull TextView itemCarStatus, @NonNull LinearLayout itemCardLayout) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.imageRedLight = imageRedLight;
    this.itemBrandImage = itemBrandImage;
    this.itemCarPlate = itemCarPlate;
    this.itemCarStatus = itemCarStatus;
    this.itemCardLayout = itemCardLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingAutoChargeCarListStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingAutoChargeCarListStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build matching layout params. Attaching
    // is done by hand below, so a null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_setting_auto_charge_car_list_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingAutoChargeCarListStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so after a break, id still names the first child
    // that was not found. The lookups run in this order and stop at the first miss.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.image_red_light;
      ImageView imageRedLight = ViewBindings.findChildViewById(rootView, id);
      if (imageRedLight == null) {
        break missingId;
      }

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

      id = R.id.item_car_status;
      TextView itemCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCarStatus == null) {
        break missingId;
      }

      id = R.id.item_card_layout;
      LinearLayout itemCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCardLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all six
      // children were found.
      return new ItemSettingAutoChargeCarListStatusBinding((LinearLayout) rootView, arrowIcon,
          imageRedLight, itemBrandImage, itemCarPlate, itemCarStatus, itemCardLayout);
    }
    // Turns the number into a resource name. For example, if the first two lookups succeed and
    // item_brand_image fails, the message ends in id/item_brand_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
