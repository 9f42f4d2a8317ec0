/*
 * Binds the fragment_charging_coupon_scanner layout to typed fields, so callers reach each widget
 * without calling findViewById themselves. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind, and callers can also call bind on a tree that already
 * exists. bind looks up each required child by id, wraps the two included sub-layouts in their own
 * binding objects, and then calls the private constructor. If any required view is absent, bind
 * throws a NullPointerException that names the first id it could not find.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Each instance belongs to one view tree, and its public fields are set once in the constructor
 * and never reassigned.
 */
public final class FragmentChargingCouponScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  /**
   * Holds the binding of the included layout rather than its root view; that root is reached
   * through the nested binding's getRoot.
   */
  @NonNull
  public final LayoutBottomBtnBinding bottomBtnLayout;

  @NonNull
  public final EditText chargingDeviceSerialEdit;

  @NonNull
  public final ImageView flashlightIcon;

  @NonNull
  public final TextView flashlightStatus;

  @NonNull
  public final LinearLayout flashlightSwitchLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentChargingCouponScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeView, @NonNull LayoutBottomBtnBinding bottomBtnLayout,
      @NonNull EditText chargingDeviceSerialEdit, @NonNull ImageView flashlightIcon,
      @NonNull TextView flashlightStatus, @NonNull LinearLayout flashlightSwitchLayout,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.chargingDeviceSerialEdit = chargingDeviceSerialEdit;
    this.flashlightIcon = flashlightIcon;
    this.flashlightStatus = flashlightStatus;
    this.flashlightSwitchLayout = flashlightSwitchLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingCouponScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes have no parent to be resolved against
    // and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingCouponScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that matching layout params are built; false stops
    // the inflater from attaching, so the view is attached at most once, below.
    View root = inflater.inflate(R.layout.fragment_charging_coupon_scanner, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, so the flag needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingCouponScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing only the first one here
      // is reported; findChildViewById searches the descendants of rootView.
      id = R.id.barcode_view;
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.bottom_btn_layout;
      View bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }
      // The nested bind can throw for ids missing inside the included layout before any later
      // lookup here runs.
      LayoutBottomBtnBinding binding_bottomBtnLayout = LayoutBottomBtnBinding.bind(bottomBtnLayout);

      id = R.id.charging_device_serial_edit;
      EditText chargingDeviceSerialEdit = ViewBindings.findChildViewById(rootView, id);
      if (chargingDeviceSerialEdit == null) {
        break missingId;
      }

      id = R.id.flashlight_icon;
      ImageView flashlightIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashlightIcon == null) {
        break missingId;
      }

      id = R.id.flashlight_status;
      TextView flashlightStatus = ViewBindings.findChildViewById(rootView, id);
      if (flashlightStatus == null) {
        break missingId;
      }

      id = R.id.flashlight_switch_layout;
      LinearLayout flashlightSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashlightSwitchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast needs the layout's root to be a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new FragmentChargingCouponScannerBinding((ConstraintLayout) rootView, barcodeView,
          binding_bottomBtnLayout, chargingDeviceSerialEdit, flashlightIcon, flashlightStatus,
          flashlightSwitchLayout, binding_toolbarLayout);
    }
    // Example: barcode_view is found but bottom_btn_layout is not, so after the break id still
    // holds R.id.bottom_btn_layout, and getResourceName turns it into the
    // package:id/bottom_btn_layout form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
