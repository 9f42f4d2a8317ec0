/*
 * Binds R.layout.layout_charging_status_info, whose root is a ConstraintLayout, to two Guideline
 * fields and three TextView fields. inflate creates the view, optionally attaches it, then calls
 * bind. bind looks up the five children by ID, guidelines first, and builds the instance only when
 * all are found; otherwise it throws a NullPointerException naming the first missing ID. The
 * instance just holds these references.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class LayoutChargingStatusInfoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and the layout's outermost element has
   * to stay a ConstraintLayout for the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are bound and required like the text fields, so removing either one from the layout
   * makes bind fail even though a Guideline draws nothing itself.
   */
  @NonNull
  public final Guideline guidelineOneThird;

  @NonNull
  public final Guideline guidelineTwoThird;

  @NonNull
  public final TextView txtChargedKwh;

  @NonNull
  public final TextView txtChargingFee;

  @NonNull
  public final TextView txtPower;

  private LayoutChargingStatusInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineOneThird, @NonNull Guideline guidelineTwoThird,
      @NonNull TextView txtChargedKwh, @NonNull TextView txtChargingFee, @NonNull TextView txtPower) {
    this.rootView = rootView;
    this.guidelineOneThird = guidelineOneThird;
    this.guidelineTwoThird = guidelineTwoThird;
    this.txtChargedKwh = txtChargedKwh;
    this.txtChargingFee = txtChargingFee;
    this.txtPower = txtPower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargingStatusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargingStatusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the inflated root rather than parent; a non-null
    // parent is needed when attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_charging_status_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargingStatusInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // With guideline_one_third and txt_power both absent, the first check breaks with id set to
    // guideline_one_third, so only that name appears in the error.
    missingId: {
      id = R.id.guideline_one_third;
      Guideline guidelineOneThird = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOneThird == null) {
        break missingId;
      }

      id = R.id.guideline_two_third;
      Guideline guidelineTwoThird = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTwoThird == null) {
        break missingId;
      }

      id = R.id.txt_charged_kwh;
      TextView txtChargedKwh = ViewBindings.findChildViewById(rootView, id);
      if (txtChargedKwh == null) {
        break missingId;
      }

      id = R.id.txt_charging_fee;
      TextView txtChargingFee = ViewBindings.findChildViewById(rootView, id);
      if (txtChargingFee == null) {
        break missingId;
      }

      id = R.id.txt_power;
      TextView txtPower = ViewBindings.findChildViewById(rootView, id);
      if (txtPower == null) {
        break missingId;
      }

      return new LayoutChargingStatusInfoBinding((ConstraintLayout) rootView, guidelineOneThird,
          guidelineTwoThird, txtChargedKwh, txtChargingFee, txtPower);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
