/*
 * Binds a ConstraintLayout root that holds eight TextViews and a Guideline, and exposes them as
 * final fields. Either inflate overload inflates without attaching, adds the root to the parent
 * when asked, and then calls bind. bind resolves the nine children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. A caller gets either a fully populated
 * object or no object at all, never one with null fields.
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

public final class LayoutCarReserveBpPaymentInsuranceFieldsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is a required child too, so removing it from the layout makes bind throw even
   * though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final TextView tvBpHelp;

  @NonNull
  public final TextView tvBpHelpTitle;

  @NonNull
  public final TextView tvInsuranceCompany;

  @NonNull
  public final TextView tvInsuranceCompanyTitle;

  @NonNull
  public final TextView tvInsuranceNo;

  @NonNull
  public final TextView tvInsuranceNoTitle;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvPaymentTypeTitle;

  /**
   * Stores the root and the nine child references. It is called only from bind, once every lookup
   * has succeeded.
   */
  private LayoutCarReserveBpPaymentInsuranceFieldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline11, @NonNull TextView tvBpHelp, @NonNull TextView tvBpHelpTitle,
      @NonNull TextView tvInsuranceCompany, @NonNull TextView tvInsuranceCompanyTitle,
      @NonNull TextView tvInsuranceNo, @NonNull TextView tvInsuranceNoTitle,
      @NonNull TextView tvPaymentType, @NonNull TextView tvPaymentTypeTitle) {
    this.rootView = rootView;
    this.guideline11 = guideline11;
    this.tvBpHelp = tvBpHelp;
    this.tvBpHelpTitle = tvBpHelpTitle;
    this.tvInsuranceCompany = tvInsuranceCompany;
    this.tvInsuranceCompanyTitle = tvInsuranceCompanyTitle;
    this.tvInsuranceNo = tvInsuranceNo;
    this.tvInsuranceNoTitle = tvInsuranceNoTitle;
    this.tvPaymentType = tvPaymentType;
    this.tvPaymentTypeTitle = tvPaymentTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent; the returned root is unattached and has no layout params
   * from a container.
   */
  @NonNull
  public static LayoutCarReserveBpPaymentInsuranceFieldsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater whatever attachToParent says, so the returned view is this
   * layout's ConstraintLayout root, which bind needs for its cast. A null parent with
   * attachToParent true fails inside addView.
   */
  @NonNull
  public static LayoutCarReserveBpPaymentInsuranceFieldsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_car_reserve_bp_payment_insurance_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries guideline11 first and tv_payment_type_title last. The object is built only if all nine
   * lookups return non-null, and rootView is then cast to ConstraintLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static LayoutCarReserveBpPaymentInsuranceFieldsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.tv_bp_help;
      TextView tvBpHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvBpHelp == null) {
        break missingId;
      }

      id = R.id.tv_bp_help_title;
      TextView tvBpHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBpHelpTitle == null) {
        break missingId;
      }

      id = R.id.tv_insurance_company;
      TextView tvInsuranceCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceCompany == null) {
        break missingId;
      }

      id = R.id.tv_insurance_company_title;
      TextView tvInsuranceCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tv_insurance_no;
      TextView tvInsuranceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceNo == null) {
        break missingId;
      }

      id = R.id.tv_insurance_no_title;
      TextView tvInsuranceNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_payment_type_title;
      TextView tvPaymentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTypeTitle == null) {
        break missingId;
      }

      return new LayoutCarReserveBpPaymentInsuranceFieldsBinding((ConstraintLayout) rootView,
          guideline11, tvBpHelp, tvBpHelpTitle, tvInsuranceCompany, tvInsuranceCompanyTitle,
          tvInsuranceNo, tvInsuranceNoTitle, tvPaymentType, tvPaymentTypeTitle);
    }
    // Example: in a layout without tv_insurance_no, the loop breaks with id still set to that
    // resource, and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
