/*
 * Gives typed access to the views of the business invoice input layout: the company name, company
 * address, tax and email EditTexts, plus edt_real_mail and an eye ImageView. inflate builds the
 * layout and passes its root to bind. bind resolves all six children in a fixed order and fails
 * fast on the first one that is absent. Callers read and write text through the EditText fields
 * and use getRoot to place the LinearLayout.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class LayoutInvoiceBusinessInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtRealMail;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final EditText invoiceCompanyAddressInput;

  @NonNull
  public final EditText invoiceCompanyNameInput;

  @NonNull
  public final EditText invoiceEmailInput;

  @NonNull
  public final EditText invoiceTaxInput;

  private LayoutInvoiceBusinessInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtRealMail, @NonNull ImageView imgEye,
      @NonNull EditText invoiceCompanyAddressInput, @NonNull EditText invoiceCompanyNameInput,
      @NonNull EditText invoiceEmailInput, @NonNull EditText invoiceTaxInput) {
    this.rootView = rootView;
    this.edtRealMail = edtRealMail;
    this.imgEye = imgEye;
    this.invoiceCompanyAddressInput = invoiceCompanyAddressInput;
    this.invoiceCompanyNameInput = invoiceCompanyNameInput;
    this.invoiceEmailInput = invoiceEmailInput;
    this.invoiceTaxInput = invoiceTaxInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceBusinessInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload delegates here with a null parent. In that case the view is built
   * without parent layout params and is left unattached.
   */
  @NonNull
  public static LayoutInvoiceBusinessInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes resolve against
    // parent, while the flag below still decides whether it is added.
    View root = inflater.inflate(R.layout.layout_invoice_business_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceBusinessInputBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent. For example, if both
      // edt_real_mail and img_eye are gone, the error names edt_real_mail because it is checked
      // first.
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

      id = R.id.invoice_company_address_input;
      EditText invoiceCompanyAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCompanyAddressInput == null) {
        break missingId;
      }

      id = R.id.invoice_company_name_input;
      EditText invoiceCompanyNameInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCompanyNameInput == null) {
        break missingId;
      }

      id = R.id.invoice_email_input;
      EditText invoiceEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceEmailInput == null) {
        break missingId;
      }

      id = R.id.invoice_tax_input;
      EditText invoiceTaxInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxInput == null) {
        break missingId;
      }

      // All six lookups succeeded at this point. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new LayoutInvoiceBusinessInputBinding((LinearLayout) rootView, edtRealMail, imgEye,
          invoiceCompanyAddressInput, invoiceCompanyNameInput, invoiceEmailInput,
          invoiceTaxInput);
    }
    // This is reached only through a break, so id still holds the id of the lookup that failed,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
