/*
 * Binds the barcode carrier activity layout, whose ConstraintLayout root must hold a fragment
 * container view with a fixed ID. Both inflate overloads funnel into bind, which looks that view
 * up once and keeps it in a final field so callers reach it without further lookups; a layout
 * missing the view fails at bind time with its resource name.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ActivityBarcodeCarrierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navFragmentBarcodeCarrier;

  private ActivityBarcodeCarrierBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navFragmentBarcodeCarrier) {
    this.rootView = rootView;
    this.navFragmentBarcodeCarrier = navFragmentBarcodeCarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeCarrierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeCarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind needs; attaching happens separately afterwards.
    View root = inflater.inflate(R.layout.activity_barcode_carrier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeCarrierBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nav_fragment_barcode_carrier;
      FragmentContainerView navFragmentBarcodeCarrier = ViewBindings.findChildViewById(rootView, id);
      if (navFragmentBarcodeCarrier == null) {
        break missingId;
      }

      return new ActivityBarcodeCarrierBinding((ConstraintLayout) rootView,
          navFragmentBarcodeCarrier);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
