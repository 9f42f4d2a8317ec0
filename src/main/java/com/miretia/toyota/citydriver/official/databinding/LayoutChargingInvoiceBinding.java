/*
 * Binds the charging invoice form layout: two EditText inputs, two Spinners, an eye image, three
 * container layouts and two included sections held as their own bindings. bind resolves the ten
 * children in a fixed order and wraps each included section with that binding's bind as soon as it
 * is found. It throws on the first absent id. The constructor is private and both inflate
 * overloads only build the view tree and delegate to bind, so every instance has all its fields
 * set.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class LayoutChargingInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtRealMail;

  @NonNull
  public final ImageView imgEye;

  /**
   * Typed as the included section's binding, not a View, so that section's inputs are reached
   * through this field.
   */
  @NonNull
  public final LayoutInvoiceBusinessInputBinding invoiceBusinessInputLayout;

  @NonNull
  public final EditText invoiceDataInput;

  @NonNull
  public final ConstraintLayout invoiceDonateLayout;

  @NonNull
  public final Spinner invoiceDonateSpinner;

  @NonNull
  public final LinearLayout invoiceTypeInputLayout;

  @NonNull
  public final ConstraintLayout invoiceTypeLayout;

  @NonNull
  public final Spinner invoiceTypeSpinner;

  /**
   * Also an included section held as its binding; the next button's views are reached through it.
   */
  @NonNull
  public final LayoutNextBtnBinding nextBtnLayout;

  private LayoutChargingInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtRealMail, @NonNull ImageView imgEye,
      @NonNull LayoutInvoiceBusinessInputBinding invoiceBusinessInputLayout,
      @NonNull EditText invoiceDataInput, @NonNull ConstraintLayout invoiceDonateLayout,
      @NonNull Spinner invoiceDonateSpinner, @NonNull LinearLayout invoiceTypeInputLayout,
      @NonNull ConstraintLayout invoiceTypeLayout, @NonNull Spinner invoiceTypeSpinner,
      @NonNull LayoutNextBtnBinding nextBtnLayout) {
    this.rootView = rootView;
    this.edtRealMail = edtRealMail;
    this.imgEye = imgEye;
    this.invoiceBusinessInputLayout = invoiceBusinessInputLayout;
    this.invoiceDataInput = invoiceDataInput;
    this.invoiceDonateLayout = invoiceDonateLayout;
    this.invoiceDonateSpinner = invoiceDonateSpinner;
    this.invoiceTypeInputLayout = invoiceTypeInputLayout;
    this.invoiceTypeLayout = invoiceTypeLayout;
    this.invoiceTypeSpinner = invoiceTypeSpinner;
    this.nextBtnLayout = nextBtnLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargingInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargingInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so parent only supplies layout parameters; addView does the
    // attaching, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_charging_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargingInvoiceBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A break leaves id set to the last view searched; e.g. if invoice_donate_spinner is absent,
    // the five earlier lookups have passed, the remaining four are skipped, and the message names
    // only invoice_donate_spinner.
    missingId: {
      id = R.id.edt_real_mail;
      EditText edtRealMail = ViewBindings.findChildViewById(rootView, id);
      if (edtRealMail == null) {
        break missingId;
      }

      id = R.id.img_eye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.invoice_business_input_layout;
      // Fetched as a plain View because only the nested bind needs it; a null here breaks out
      // before that bind is called.
      View invoiceBusinessInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBusinessInputLayout == null) {
        break missingId;
      }
      // Wrapped at once, so any exception from the nested bind propagates before
      // invoice_data_input is looked up.
      LayoutInvoiceBusinessInputBinding binding_invoiceBusinessInputLayout = LayoutInvoiceBusinessInputBinding.bind(invoiceBusinessInputLayout);

      id = R.id.invoice_data_input;
      EditText invoiceDataInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDataInput == null) {
        break missingId;
      }

      id = R.id.invoice_donate_layout;
      ConstraintLayout invoiceDonateLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDonateLayout == null) {
        break missingId;
      }

      id = R.id.invoice_donate_spinner;
      // The generic lookup casts to Spinner on assignment; a view with this id of another type
      // throws ClassCastException rather than breaking out.
      Spinner invoiceDonateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDonateSpinner == null) {
        break missingId;
      }

      id = R.id.invoice_type_input_layout;
      LinearLayout invoiceTypeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeInputLayout == null) {
        break missingId;
      }

      id = R.id.invoice_type_layout;
      ConstraintLayout invoiceTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeLayout == null) {
        break missingId;
      }

      id = R.id.invoice_type_spinner;
      Spinner invoiceTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeSpinner == null) {
        break missingId;
      }

      id = R.id.next_btn_layout;
      // The last lookup; if it is absent, the business input section has already been bound, but
      // that nested binding is discarded by the throw.
      View nextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnLayout == null) {
        break missingId;
      }
      LayoutNextBtnBinding binding_nextBtnLayout = LayoutNextBtnBinding.bind(nextBtnLayout);

      // The argument order must match the constructor's parameters, and the two included sections
      // are passed as their bindings, not as the raw views.
      return new LayoutChargingInvoiceBinding((ConstraintLayout) rootView, edtRealMail, imgEye,
          binding_invoiceBusinessInputLayout, invoiceDataInput, invoiceDonateLayout,
          invoiceDonateSpinner, invoiceTypeInputLayout, invoiceTypeLayout, invoiceTypeSpinner,
          binding_nextBtnLayout);
    }
    // Reached only through a break; getResourceName converts id into its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
