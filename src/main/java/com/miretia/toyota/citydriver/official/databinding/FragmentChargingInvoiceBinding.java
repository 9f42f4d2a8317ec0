/*
 * Binds the fragment_charging_invoice layout, whose root holds two included layouts: invoice
 * content and a toolbar. Both are exposed as nested bindings, not as views. Both inflate overloads
 * inflate the layout and pass its root to bind, which builds each nested binding in turn and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentChargingInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The invoice views themselves are reached through this nested binding, not through fields of
   * this class.
   */
  @NonNull
  public final LayoutChargingInvoiceBinding invoiceContentLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so an instance exists only after bind has found both included layouts.
   */
  private FragmentChargingInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutChargingInvoiceBinding invoiceContentLayout,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.invoiceContentLayout = invoiceContentLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; false defers attachment to the flag, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_charging_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when both includes are missing this id is the one reported.
      id = R.id.invoice_content_layout;
      View invoiceContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceContentLayout == null) {
        break missingId;
      }
      // The nested bind may throw for views missing inside the invoice layout before the toolbar
      // is checked.
      LayoutChargingInvoiceBinding binding_invoiceContentLayout = LayoutChargingInvoiceBinding.bind(invoiceContentLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast needs the layout's root to be a ConstraintLayout.
      return new FragmentChargingInvoiceBinding((ConstraintLayout) rootView,
          binding_invoiceContentLayout, binding_toolbarLayout);
    }
    // Example: if only toolbar_layout is missing, id holds R.id.toolbar_layout and the message
    // ends in package:id/toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
