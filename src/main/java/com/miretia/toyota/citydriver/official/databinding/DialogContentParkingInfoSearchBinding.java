/*
 * Binds the parking search dialog content: inflate builds the layout, and bind looks up twenty-two
 * required child views by id and hands them with the root to a private constructor. The brand
 * checkboxes and their labels pair up by name suffix, alongside two buttons, an address field and
 * one further checkbox. Any missing id stops binding with an exception that names that id, so a
 * returned binding has every field non-null.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogContentParkingInfoSearchBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind fills it by casting the given view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only exposes the buttons and attaches no listeners to them.
   */
  @NonNull
  public final AppCompatButton btnMain;

  @NonNull
  public final AppCompatButton btnSecondary;

  /**
   * Brand checkboxes pair by suffix with the TextView labels below, for example cbBrandPublic with
   * tvBrandPublic; this class keeps no link between the two, so callers must match them.
   */
  @NonNull
  public final AppCompatCheckBox cbBrand24tps;

  @NonNull
  public final AppCompatCheckBox cbBrandDudu;

  @NonNull
  public final AppCompatCheckBox cbBrandInanParking;

  @NonNull
  public final AppCompatCheckBox cbBrandIrentcar;

  @NonNull
  public final AppCompatCheckBox cbBrandPark24;

  @NonNull
  public final AppCompatCheckBox cbBrandParkinsys;

  @NonNull
  public final AppCompatCheckBox cbBrandPublic;

  @NonNull
  public final AppCompatCheckBox cbBrandTwParking;

  @NonNull
  public final AppCompatCheckBox cbBrandYouparking;

  /**
   * A checkbox outside the brand pairs, looked up after them in bind.
   */
  @NonNull
  public final AppCompatCheckBox cbUsingMiretiaPay;

  /**
   * The address input, exposed as a plain EditText; nothing here reads or checks its text.
   */
  @NonNull
  public final EditText edtAddress;

  /**
   * One label per brand checkbox, declared in the same suffix order as the checkbox fields.
   */
  @NonNull
  public final TextView tvBrand24tps;

  @NonNull
  public final TextView tvBrandDudu;

  @NonNull
  public final TextView tvBrandInanParking;

  @NonNull
  public final TextView tvBrandIrentcar;

  @NonNull
  public final TextView tvBrandPark24;

  @NonNull
  public final TextView tvBrandParkinsys;

  @NonNull
  public final TextView tvBrandPublic;

  @NonNull
  public final TextView tvBrandTwParking;

  @NonNull
  public final TextView tvBrandYouparking;

  /**
   * Private, so instances come only from bind after every view was found; the parameters follow
   * the field order.
   */
  private DialogContentParkingInfoSearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnMain, @NonNull AppCompatButton btnSecondary, @NonNull AppCompatCheckBox cbBrand24tps, @NonNull AppCompatCheckBox cbBrandDudu, @NonNull AppCompatCheckBox cbBrandInanParking, @NonNull AppCompatCheckBox cbBrandIrentcar, @NonNull AppCompatCheckBox cbBrandPark24, @NonNull AppCompatCheckBox cbBrandParkinsys, @NonNull AppCompatCheckBox cbBrandPublic, @NonNull AppCompatCheckBox cbBrandTwParking, @NonNull AppCompatCheckBox cbBrandYouparking, @NonNull AppCompatCheckBox cbUsingMiretiaPay, @NonNull EditText edtAddress, @NonNull TextView tvBrand24tps, @NonNull TextView tvBrandDudu, @NonNull TextView tvBrandInanParking, @NonNull TextView tvBrandIrentcar, @NonNull TextView tvBrandPark24, @NonNull TextView tvBrandParkinsys, @NonNull TextView tvBrandPublic, @NonNull TextView tvBrandTwParking, @NonNull TextView tvBrandYouparking) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.btnSecondary = btnSecondary;
    this.cbBrand24tps = cbBrand24tps;
    this.cbBrandDudu = cbBrandDudu;
    this.cbBrandInanParking = cbBrandInanParking;
    this.cbBrandIrentcar = cbBrandIrentcar;
    this.cbBrandPark24 = cbBrandPark24;
    this.cbBrandParkinsys = cbBrandParkinsys;
    this.cbBrandPublic = cbBrandPublic;
    this.cbBrandTwParking = cbBrandTwParking;
    this.cbBrandYouparking = cbBrandYouparking;
    this.cbUsingMiretiaPay = cbUsingMiretiaPay;
    this.edtAddress = edtAddress;
    this.tvBrand24tps = tvBrand24tps;
    this.tvBrandDudu = tvBrandDudu;
    this.tvBrandInanParking = tvBrandInanParking;
    this.tvBrandIrentcar = tvBrandIrentcar;
    this.tvBrandPark24 = tvBrandPark24;
    this.tvBrandParkinsys = tvBrandParkinsys;
    this.tvBrandPublic = tvBrandPublic;
    this.tvBrandTwParking = tvBrandTwParking;
    this.tvBrandYouparking = tvBrandYouparking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to take effect
   * against.
   */
  @NonNull
  public static DialogContentParkingInfoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Even with a parent the layout inflates unattached, so the parent only supplies layout params;
   * attachToParent true then adds the root by hand and needs a non-null parent.
   */
  @NonNull
  public static DialogContentParkingInfoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_content_parking_info_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Looks up each required view in field order, and the first absent one ends the search.
   */
  @NonNull
  public static DialogContentParkingInfoSearchBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so the failure message can name the one that was missing.
    int id;
    // A labelled block: break missingId jumps past the return to the throw, so success returns
    // inside and every failure reaches the same exception.
    missingId: {
      id = R.id.btn_main;
      // findChildViewById searches the root's children and their descendants, not the root itself;
      // a view of another type under this id fails on the cast instead of reaching missingId.
      AppCompatButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      AppCompatButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      // Checkbox lookups run in declaration order, so when several are absent the first of them
      // decides the reported id.
      id = R.id.cb_brand24tps;
      AppCompatCheckBox cbBrand24tps = ViewBindings.findChildViewById(rootView, id);
      if (cbBrand24tps == null) {
        break missingId;
      }

      id = R.id.cb_brand_dudu;
      AppCompatCheckBox cbBrandDudu = ViewBindings.findChildViewById(rootView, id);
      if (cbBrandDudu == null) {
        break missingId;
      }

      id = R.id.cb_brand_inan_parking;
      AppCompatCheckBox cbBrandInanParking = ViewBindings.findChildViewById(rootView, id);
      if (cbBrandInanParking == null) {
        break missingId;
      }

      id = R.id.cb_brand_irentcar;
      AppCompatCheckBox cbBrandIrentcar = ViewBindings.findChildViewById(rootView, id);
      if (cbBrandIrentcar == null) {
        break missingId;
      }

      id = R.id.cb_brand_park24;
      AppCompatCheckBox cbBrandPark24 = ViewBindings.findChildViewById(rootView, id);
      if (cbBrandPark24 == null) {
        break missingId;
      }

      id = R.id.cb_brand_parkinsys;
      AppCompatCheckBox cbBrandParkinsys = ViewBindings.findChildViewById(rootView, id);
      if (cbBrandParkinsys == null) {
        break missingId;
      }

      id = R.id.cb_brand_public;
      AppCompatCheckBox cbBrandPublic = ViewBindings.findChildViewById(rootView, id);
      if (cbBrandPublic == null) {
        break missingId;
      }

      id = R.id.cb_brand_tw_parking;
      AppCompatCheckBox cbBrandTwParking = ViewBindings.findChildViewById(rootView, id);
      if (cbBrandTwParking == null) {
        break missingId;
      }

      id = R.id.cb_brand_youparking;
      AppCompatCheckBox cbBrandYouparking = ViewBindings.findChildViewById(rootView, id);
      if (cbBrandYouparking == null) {
        break missingId;
      }

      // Looked up after the nine brand checkboxes; its absence is reported only if all of those
      // were found.
      id = R.id.cb_using_miretia_pay;
      AppCompatCheckBox cbUsingMiretiaPay = ViewBindings.findChildViewById(rootView, id);
      if (cbUsingMiretiaPay == null) {
        break missingId;
      }

      // A missing address field is reported only after both buttons and all ten checkboxes were
      // found.
      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      // Label lookups come last, so a missing label is reported only when every control above
      // exists.
      id = R.id.tv_brand24tps;
      TextView tvBrand24tps = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand24tps == null) {
        break missingId;
      }

      id = R.id.tv_brand_dudu;
      TextView tvBrandDudu = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandDudu == null) {
        break missingId;
      }

      id = R.id.tv_brand_inan_parking;
      TextView tvBrandInanParking = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandInanParking == null) {
        break missingId;
      }

      id = R.id.tv_brand_irentcar;
      TextView tvBrandIrentcar = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandIrentcar == null) {
        break missingId;
      }

      id = R.id.tv_brand_park24;
      TextView tvBrandPark24 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandPark24 == null) {
        break missingId;
      }

      id = R.id.tv_brand_parkinsys;
      TextView tvBrandParkinsys = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandParkinsys == null) {
        break missingId;
      }

      id = R.id.tv_brand_public;
      TextView tvBrandPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandPublic == null) {
        break missingId;
      }

      id = R.id.tv_brand_tw_parking;
      TextView tvBrandTwParking = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTwParking == null) {
        break missingId;
      }

      // The last lookup; passing it means all twenty-two required views are present.
      id = R.id.tv_brand_youparking;
      TextView tvBrandYouparking = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandYouparking == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of the root throws if the layout root
      // is not a ConstraintLayout.
      return new DialogContentParkingInfoSearchBinding((ConstraintLayout) rootView, btnMain, btnSecondary, cbBrand24tps, cbBrandDudu, cbBrandInanParking, cbBrandIrentcar, cbBrandPark24, cbBrandParkinsys, cbBrandPublic, cbBrandTwParking, cbBrandYouparking, cbUsingMiretiaPay, edtAddress, tvBrand24tps, tvBrandDudu, tvBrandInanParking, tvBrandIrentcar, tvBrandPark24, tvBrandParkinsys, tvBrandPublic, tvBrandTwParking, tvBrandYouparking);
    }
    // getResourceName turns the last id tried into its package:type/entry form, so a missing
    // address field yields a name ending in id/edt_address.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing as a whole means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
