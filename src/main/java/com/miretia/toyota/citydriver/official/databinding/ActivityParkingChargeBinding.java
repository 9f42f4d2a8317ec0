/*
 * Gives typed access to the activity_parking_charge layout: a ConstraintLayout root and one
 * fragment container found by id. inflate creates the tree and delegates to bind, which throws if
 * that container is missing.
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

public final class ActivityParkingChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fcvParkingCharge;

  private ActivityParkingChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fcvParkingCharge) {
    this.rootView = rootView;
    this.fcvParkingCharge = fcvParkingCharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes the layout parameters; the addView that follows
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_parking_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fcvParkingCharge;
      // A null result means no view with this id exists under the root, and control jumps to the
      // error path.
      FragmentContainerView fcvParkingCharge = ViewBindings.findChildViewById(rootView, id);
      if (fcvParkingCharge == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ActivityParkingChargeBinding((ConstraintLayout) rootView, fcvParkingCharge);
    }
    // With a single lookup, a failure here always reports the fcvParkingCharge id, written out in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
