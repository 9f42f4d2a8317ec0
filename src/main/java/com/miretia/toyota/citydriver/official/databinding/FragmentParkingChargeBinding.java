/*
 * Binds the parking-charge screen's layout to typed fields for two linear containers, three images
 * and an embedded toolbar, which gets its own nested binding. Both inflate overloads build the
 * tree and pass it to bind, which looks up each id in order and builds the binding only when all
 * six are present. A failed lookup ends in an exception naming the missing id.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentParkingChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final ImageView imgAutoPass;

  @NonNull
  public final ImageView imgParkingCharge;

  @NonNull
  public final ImageView imgUtago;

  @NonNull
  public final LinearLayout llDesContainer;

  /**
   * A nested binding rather than a plain view, so the toolbar's own child views are reached
   * through this object's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentParkingChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnContainer, @NonNull ImageView imgAutoPass,
      @NonNull ImageView imgParkingCharge, @NonNull ImageView imgUtago,
      @NonNull LinearLayout llDesContainer, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.imgAutoPass = imgAutoPass;
    this.imgParkingCharge = imgParkingCharge;
    this.imgUtago = imgUtago;
    this.llDesContainer = llDesContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching waits for the explicit addView below,
    // so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_parking_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingChargeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnContainer;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.img_autoPass;
      ImageView imgAutoPass = ViewBindings.findChildViewById(rootView, id);
      if (imgAutoPass == null) {
        break missingId;
      }

      id = R.id.img_parking_charge;
      ImageView imgParkingCharge = ViewBindings.findChildViewById(rootView, id);
      if (imgParkingCharge == null) {
        break missingId;
      }

      id = R.id.img_utago;
      ImageView imgUtago = ViewBindings.findChildViewById(rootView, id);
      if (imgUtago == null) {
        break missingId;
      }

      id = R.id.llDesContainer;
      LinearLayout llDesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDesContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because the toolbar's views are bound separately below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Delegates to the toolbar binding's own bind, which can throw for views missing inside the
      // toolbar even after this lookup succeeded.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a ConstraintLayout or this cast fails.
      return new FragmentParkingChargeBinding((ConstraintLayout) rootView, btnContainer,
          imgAutoPass, imgParkingCharge, imgUtago, llDesContainer, binding_toolbar);
    }
    // id holds the first failed lookup; if img_utago is absent, the message names that id and the
    // later llDesContainer and toolbar lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
