/*
 * Binds the activity_charging_invoice layout to typed fields: its ConstraintLayout root and one
 * required FragmentContainerView. Callers inflate through either overload or call bind on an
 * existing view. bind resolves the child by id and throws, naming the missing resource, rather
 * than return a partial binding.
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

public final class ActivityChargingInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor and never null, because bind throws before construction if the
   * view is absent.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentActivityChargingInvoice;

  private ActivityChargingInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityChargingInvoice) {
    this.rootView = rootView;
    this.navHostFragmentActivityChargingInvoice = navHostFragmentActivityChargingInvoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params suited to that parent. The
    // explicit addView that follows requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_charging_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingInvoiceBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_activity_charging_invoice;
      FragmentContainerView navHostFragmentActivityChargingInvoice = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityChargingInvoice == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new ActivityChargingInvoiceBinding((ConstraintLayout) rootView,
          navHostFragmentActivityChargingInvoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
