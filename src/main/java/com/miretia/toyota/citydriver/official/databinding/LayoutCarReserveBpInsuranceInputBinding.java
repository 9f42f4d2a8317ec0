/*
 * Wraps the inflated insurance-input layout and exposes its edit field, four inner LinearLayouts,
 * six radio buttons, three radio groups, a spinner and two text views as final fields, so callers
 * can use them without repeated id lookups. Both inflate overloads end in bind. bind resolves
 * every child id in a fixed order and builds the object through the private constructor only when
 * all of them are present. The first absent id stops binding with a NullPointerException that
 * names that resource, so a partly filled binding is never returned. The object keeps only
 * references into the view tree it was built from.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Final, with a private constructor, so bind is the only way to get an instance; each public field
 * is assigned once and points into the tree under getRoot.
 */
public final class LayoutCarReserveBpInsuranceInputBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a root of any other type fails with
   * ClassCastException, and only after all child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInsuranceNo;

  @NonNull
  public final LinearLayout layoutBpPaymentType;

  @NonNull
  public final LinearLayout layoutInsurNoContainer;

  @NonNull
  public final LinearLayout layoutInsuranceInfo;

  @NonNull
  public final LinearLayout layoutNoInsurNoContainer;

  @NonNull
  public final RadioButton rbHelpFactory;

  @NonNull
  public final RadioButton rbHelpSelf;

  @NonNull
  public final RadioButton rbInsurNoNo;

  @NonNull
  public final RadioButton rbInsurNoYes;

  @NonNull
  public final RadioButton rbPaymentInsurance;

  @NonNull
  public final RadioButton rbPaymentSelf;

  @NonNull
  public final RadioGroup rgHasInsurNo;

  @NonNull
  public final RadioGroup rgHelpType;

  @NonNull
  public final RadioGroup rgPayment;

  @NonNull
  public final Spinner spinnerInsuranceCompany;

  @NonNull
  public final TextView tInsurNoErrorHint;

  @NonNull
  public final TextView tvHasNoInsuranceIdDesc;

  /**
   * Reached only from bind, after each lookup has returned non-null, which is what backs the
   * NonNull annotations on these fields.
   */
  private LayoutCarReserveBpInsuranceInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtInsuranceNo, @NonNull LinearLayout layoutBpPaymentType,
      @NonNull LinearLayout layoutInsurNoContainer, @NonNull LinearLayout layoutInsuranceInfo,
      @NonNull LinearLayout layoutNoInsurNoContainer, @NonNull RadioButton rbHelpFactory,
      @NonNull RadioButton rbHelpSelf, @NonNull RadioButton rbInsurNoNo,
      @NonNull RadioButton rbInsurNoYes, @NonNull RadioButton rbPaymentInsurance,
      @NonNull RadioButton rbPaymentSelf, @NonNull RadioGroup rgHasInsurNo,
      @NonNull RadioGroup rgHelpType, @NonNull RadioGroup rgPayment,
      @NonNull Spinner spinnerInsuranceCompany, @NonNull TextView tInsurNoErrorHint,
      @NonNull TextView tvHasNoInsuranceIdDesc) {
    this.rootView = rootView;
    this.edtInsuranceNo = edtInsuranceNo;
    this.layoutBpPaymentType = layoutBpPaymentType;
    this.layoutInsurNoContainer = layoutInsurNoContainer;
    this.layoutInsuranceInfo = layoutInsuranceInfo;
    this.layoutNoInsurNoContainer = layoutNoInsurNoContainer;
    this.rbHelpFactory = rbHelpFactory;
    this.rbHelpSelf = rbHelpSelf;
    this.rbInsurNoNo = rbInsurNoNo;
    this.rbInsurNoYes = rbInsurNoYes;
    this.rbPaymentInsurance = rbPaymentInsurance;
    this.rbPaymentSelf = rbPaymentSelf;
    this.rgHasInsurNo = rgHasInsurNo;
    this.rgHelpType = rgHelpType;
    this.rgPayment = rgPayment;
    this.spinnerInsuranceCompany = spinnerInsuranceCompany;
    this.tInsurNoErrorHint = tInsurNoErrorHint;
    this.tvHasNoInsuranceIdDesc = tvHasNoInsuranceIdDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind; this is the view a caller must place
    // into a hierarchy itself when inflate was told not to attach.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and stays detached until a caller adds getRoot().
   */
  @NonNull
  public static LayoutCarReserveBpInsuranceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and adds the root afterwards, so the inflater returns this
   * layout's own root rather than the parent, and bind can cast it. A non-null parent that is not
   * attached still lets the inflater build layout params for the root from that parent. When
   * attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static LayoutCarReserveBpInsuranceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_car_reserve_bp_insurance_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's children for each id in the order below, and id always holds the lookup
   * being tried. Example: if both rb_help_self and rg_payment are absent, the check for
   * rb_help_self breaks first, so the message names only that id and the later views are never
   * searched.
   */
  @NonNull
  public static LayoutCarReserveBpInsuranceInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.edt_insurance_no;
      EditText edtInsuranceNo = ViewBindings.findChildViewById(rootView, id);
      if (edtInsuranceNo == null) {
        break missingId;
      }

      id = R.id.layout_bp_payment_type;
      LinearLayout layoutBpPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (layoutBpPaymentType == null) {
        break missingId;
      }

      id = R.id.layout_insur_no_container;
      LinearLayout layoutInsurNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsurNoContainer == null) {
        break missingId;
      }

      id = R.id.layout_insurance_info;
      LinearLayout layoutInsuranceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsuranceInfo == null) {
        break missingId;
      }

      id = R.id.layout_no_insur_no_container;
      LinearLayout layoutNoInsurNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInsurNoContainer == null) {
        break missingId;
      }

      id = R.id.rb_help_factory;
      RadioButton rbHelpFactory = ViewBindings.findChildViewById(rootView, id);
      if (rbHelpFactory == null) {
        break missingId;
      }

      id = R.id.rb_help_self;
      RadioButton rbHelpSelf = ViewBindings.findChildViewById(rootView, id);
      if (rbHelpSelf == null) {
        break missingId;
      }

      id = R.id.rb_insur_no_no;
      RadioButton rbInsurNoNo = ViewBindings.findChildViewById(rootView, id);
      if (rbInsurNoNo == null) {
        break missingId;
      }

      id = R.id.rb_insur_no_yes;
      RadioButton rbInsurNoYes = ViewBindings.findChildViewById(rootView, id);
      if (rbInsurNoYes == null) {
        break missingId;
      }

      id = R.id.rb_payment_insurance;
      RadioButton rbPaymentInsurance = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentInsurance == null) {
        break missingId;
      }

      id = R.id.rb_payment_self;
      RadioButton rbPaymentSelf = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentSelf == null) {
        break missingId;
      }

      id = R.id.rg_has_insur_no;
      RadioGroup rgHasInsurNo = ViewBindings.findChildViewById(rootView, id);
      if (rgHasInsurNo == null) {
        break missingId;
      }

      id = R.id.rg_help_type;
      RadioGroup rgHelpType = ViewBindings.findChildViewById(rootView, id);
      if (rgHelpType == null) {
        break missingId;
      }

      id = R.id.rg_payment;
      RadioGroup rgPayment = ViewBindings.findChildViewById(rootView, id);
      if (rgPayment == null) {
        break missingId;
      }

      id = R.id.spinner_insurance_company;
      Spinner spinnerInsuranceCompany = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInsuranceCompany == null) {
        break missingId;
      }

      id = R.id.tInsurNoErrorHint;
      TextView tInsurNoErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tInsurNoErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_has_no_insurance_id_desc;
      TextView tvHasNoInsuranceIdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHasNoInsuranceIdDesc == null) {
        break missingId;
      }

      return new LayoutCarReserveBpInsuranceInputBinding((LinearLayout) rootView, edtInsuranceNo,
          layoutBpPaymentType, layoutInsurNoContainer, layoutInsuranceInfo,
          layoutNoInsurNoContainer, rbHelpFactory, rbHelpSelf, rbInsurNoNo, rbInsurNoYes,
          rbPaymentInsurance, rbPaymentSelf, rgHasInsurNo, rgHelpType, rgPayment,
          spinnerInsuranceCompany, tInsurNoErrorHint, tvHasNoInsuranceIdDesc);
    }
    // Turns the int id into its full resource name so the message can be read. This code is
    // reached only through a break, because the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
