/*
 * Binds an invoice settings screen's layout to typed view references. A caller gets an instance
 * either from inflate, which builds the view tree from
 * fragment_parking_automatic_charge_invoice_setting, or from bind, which takes a root that is
 * already inflated. bind resolves the child views by ID one after another and, after the last
 * lookup, hands them all to the private constructor. Construction therefore succeeds only when the
 * whole set is present, and the final fields then stay fixed for the life of the binding.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

public final class FragmentParkingAutomaticChargeInvoiceSettingBinding implements ViewBinding {
  /**
   * The root stored here is the view passed to bind, cast to ConstraintLayout without a type
   * check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * The two EditText fields are exposed directly; this class neither reads nor validates their
   * text.
   */
  @NonNull
  public final EditText edtInvoiceType;

  @NonNull
  public final EditText edtTaxNumber;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final ImageView imgPowerdBy;

  @NonNull
  public final ConstraintLayout llInvoiceType;

  /**
   * Both radio buttons and their RadioGroup are bound as separate fields, and all of them must
   * exist for bind to succeed.
   */
  @NonNull
  public final MaterialRadioButton rdBtnCarrier;

  @NonNull
  public final MaterialRadioButton rdBtnEmail;

  /**
   * The RadioGroup is looked up as its own ID, apart from the two buttons, so checked-state
   * changes must be observed on this field.
   */
  @NonNull
  public final RadioGroup rgInvoiceType;

  @NonNull
  public final StepsBar stepBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInvoiceTypeTitle;

  @NonNull
  public final TextView tvTaxNumber;

  /**
   * Private, so bind is the only way an instance is made and no field can start out null.
   */
  private FragmentParkingAutomaticChargeInvoiceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditText edtInvoiceType,
      @NonNull EditText edtTaxNumber, @NonNull ImageView imgEye, @NonNull ImageView imgPowerdBy,
      @NonNull ConstraintLayout llInvoiceType, @NonNull MaterialRadioButton rdBtnCarrier,
      @NonNull MaterialRadioButton rdBtnEmail, @NonNull RadioGroup rgInvoiceType,
      @NonNull StepsBar stepBar, @NonNull TextView tvDesc, @NonNull TextView tvInvoiceTypeTitle,
      @NonNull TextView tvTaxNumber) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtInvoiceType = edtInvoiceType;
    this.edtTaxNumber = edtTaxNumber;
    this.imgEye = imgEye;
    this.imgPowerdBy = imgPowerdBy;
    this.llInvoiceType = llInvoiceType;
    this.rdBtnCarrier = rdBtnCarrier;
    this.rdBtnEmail = rdBtnEmail;
    this.rgInvoiceType = rgInvoiceType;
    this.stepBar = stepBar;
    this.tvDesc = tvDesc;
    this.tvInvoiceTypeTitle = tvInvoiceTypeTitle;
    this.tvTaxNumber = tvTaxNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the root passed to bind, which is the whole tree, not one child view.
    return rootView;
  }

  @NonNull
  public static FragmentParkingAutomaticChargeInvoiceSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, for callers that add the view themselves, such as
    // a fragment returning it from its view-creation step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingAutomaticChargeInvoiceSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the returned view is always
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_parking_automatic_charge_invoice_setting, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but this line needs it non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingAutomaticChargeInvoiceSettingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break at any step leaves the right ID
    // for the error below.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_invoice_type;
      EditText edtInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (edtInvoiceType == null) {
        break missingId;
      }

      id = R.id.edt_tax_number;
      EditText edtTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtTaxNumber == null) {
        break missingId;
      }

      id = R.id.img_eye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      // img_powerd_by is also required by the credit-card selection binding, so each layout must
      // declare its own view with this ID.
      id = R.id.img_powerd_by;
      ImageView imgPowerdBy = ViewBindings.findChildViewById(rootView, id);
      if (imgPowerdBy == null) {
        break missingId;
      }

      id = R.id.ll_invoice_type;
      ConstraintLayout llInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceType == null) {
        break missingId;
      }

      id = R.id.rd_btn_carrier;
      MaterialRadioButton rdBtnCarrier = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnCarrier == null) {
        break missingId;
      }

      id = R.id.rd_btn_email;
      MaterialRadioButton rdBtnEmail = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnEmail == null) {
        break missingId;
      }

      id = R.id.rg_invoice_type;
      RadioGroup rgInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (rgInvoiceType == null) {
        break missingId;
      }

      id = R.id.step_bar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type_title;
      TextView tvInvoiceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_tax_number;
      TextView tvTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxNumber == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new FragmentParkingAutomaticChargeInvoiceSettingBinding((ConstraintLayout) rootView,
          btnNext, edtInvoiceType, edtTaxNumber, imgEye, imgPowerdBy, llInvoiceType, rdBtnCarrier,
          rdBtnEmail, rgInvoiceType, stepBar, tvDesc, tvInvoiceTypeTitle, tvTaxNumber);
    }
    // Reachable only through break missingId. The NullPointerException names the resource, for
    // example com.miretia.toyota.citydriver.official:id/rd_btn_email, so a layout edit that dropped
    // or renamed a view is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
