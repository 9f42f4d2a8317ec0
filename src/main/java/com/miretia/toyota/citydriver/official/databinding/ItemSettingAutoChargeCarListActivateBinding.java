/*
 * Binds the item_setting_auto_charge_car_list_activate layout, a LinearLayout root, to five
 * required child views: two ImageViews, two TextViews and a nested LinearLayout. inflate produces
 * the view tree and hands the root to bind. bind looks up the children in order and throws at the
 * first one absent. Once built, the binding holds fixed references and does no drawing or state
 * handling of its own.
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

public final class ItemSettingAutoChargeCarListActivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemBrandImage;

  @NonNull
  public final TextView itemCarPlate;

  @NonNull
  public final TextView itemCarStatus;

  /**
   * Found by id below the root, so it is a different LinearLayout from rootView.
   */
  @NonNull
  public final LinearLayout itemCardLayout;

  /**
   * Declared as ImageView, so the view with id item_radio_button_image must be an ImageView; the
   * binding exposes no checked state for it.
   */
  @NonNull
  public final ImageView itemRadioButtonImage;

  private ItemSettingAutoChargeCarListActivateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemBrandImage, @NonNull TextView itemCarPlate,
      @NonNull TextView itemCarStatus, @NonNull LinearLayout itemCardLayout,
      @NonNull ImageView itemRadioButtonImage) {
    this.rootView = rootView;
    this.itemBrandImage = itemBrandImage;
    this.itemCarPlate = itemCarPlate;
    this.itemCarStatus = itemCarStatus;
    this.itemCardLayout = itemCardLayout;
    this.itemRadioButtonImage = itemRadioButtonImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingAutoChargeCarListActivateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingAutoChargeCarListActivateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the row's root; with attachToParent true the root is added
    // to parent afterward, which must then be non-null.
    View root = inflater.inflate(R.layout.item_setting_auto_charge_car_list_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingAutoChargeCarListActivateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run brand image, plate, status, card layout, radio image. If only item_card_layout
    // is missing, the three before it succeed and id is left at R.id.item_card_layout.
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

      id = R.id.item_radio_button_image;
      ImageView itemRadioButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (itemRadioButtonImage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemSettingAutoChargeCarListActivateBinding((LinearLayout) rootView, itemBrandImage,
          itemCarPlate, itemCarStatus, itemCardLayout, itemRadioButtonImage);
    }
    // Uses the id from the failed step to name the missing view in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
