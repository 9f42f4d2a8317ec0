/*
 * Binds the views of the charging scanner screen. inflate builds the view tree and hands its root
 * to bind, which finds seven required children by id in a fixed order and throws on the first one
 * absent. Found views are kept as final fields. bottom_btn_layout and toolbar_layout are wrapped
 * in bindings built from them, and barcode_view is typed as the barcode library's
 * DecoratedBarcodeView.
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

public final class FragmentChargingScannerBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts its argument to that type before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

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
   * Private, so bind is the only path to an instance, and it passes only views it has checked for
   * null.
   */
  private FragmentChargingScannerBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentChargingScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root, which bind needs.
    // Attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_charging_scanner, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If barcode_view is absent, the block breaks here with id still holding barcode_view, which
      // the exception then names.
      id = R.id.barcode_view;
      // The lookup result is assigned to a DecoratedBarcodeView, so a barcode_view of another
      // class fails with ClassCastException here rather than with the missing-view error.
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.bottom_btn_layout;
      View bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }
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

      // Reached only when all seven lookups found a view.
      return new FragmentChargingScannerBinding((ConstraintLayout) rootView, barcodeView,
          binding_bottomBtnLayout, chargingDeviceSerialEdit, flashlightIcon, flashlightStatus,
          flashlightSwitchLayout, binding_toolbarLayout);
    }
    // The resource name, in package:id/entry form, makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
