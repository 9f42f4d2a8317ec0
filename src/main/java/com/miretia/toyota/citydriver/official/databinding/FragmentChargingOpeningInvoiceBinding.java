/*
 * Binds the fragment_charging_opening_invoice layout, exposing the bar layout, the step bar and
 * two included layouts as typed public fields. The inflate overloads inflate the layout and pass
 * the root to bind, which looks up the four required children in order. It returns an instance
 * only when all four are present. Otherwise it throws a NullPointerException with the first
 * missing ID's resource name.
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
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

public final class FragmentChargingOpeningInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final LayoutChargingInvoiceBinding invoiceContentLayout;

  @NonNull
  public final StepsBar stepBar;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentChargingOpeningInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barLayout,
      @NonNull LayoutChargingInvoiceBinding invoiceContentLayout, @NonNull StepsBar stepBar,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.invoiceContentLayout = invoiceContentLayout;
    this.stepBar = stepBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingOpeningInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place the returned root and supply
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingOpeningInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attachToRoot is false so the inflater returns
    // the inflated root for bind.
    View root = inflater.inflate(R.layout.fragment_charging_opening_invoice, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingOpeningInvoiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The error path after this block is reached only through a break, and id then names the child
    // that was missing.
    missingId: {
      id = R.id.bar_layout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.invoice_content_layout;
      View invoiceContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceContentLayout == null) {
        break missingId;
      }
      // Binds the included invoice layout before step_bar is looked up, so its own failures are
      // raised first.
      LayoutChargingInvoiceBinding binding_invoiceContentLayout = LayoutChargingInvoiceBinding.bind(invoiceContentLayout);

      id = R.id.step_bar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentChargingOpeningInvoiceBinding((ConstraintLayout) rootView, barLayout,
          binding_invoiceContentLayout, stepBar, binding_toolbarLayout);
    }
    // Example: if only toolbar_layout is absent, the first three lookups succeed, and the message
    // ends with the full resource name, in the form package:id/toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
