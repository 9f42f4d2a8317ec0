/*
 * Binds the fragment_pending_payment layout, whose ConstraintLayout root holds a call button, a
 * LinearLayout, two RecyclerViews and three text views. Callers get an instance from either
 * inflate overload, which inflates the layout and delegates to bind, or from bind directly on an
 * already inflated tree. bind looks up the seven children by ID in a fixed order and throws a
 * NullPointerException naming the first one not found, so a binding is never built with a missing
 * field.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentPendingPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCall;

  @NonNull
  public final LinearLayout layoutPending;

  /**
   * Only the view is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvBillsPaid;

  @NonNull
  public final RecyclerView rvPendingBill;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView tvPaidTotal;

  @NonNull
  public final TextView tvPendingTotal;

  private FragmentPendingPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCall, @NonNull LinearLayout layoutPending,
      @NonNull RecyclerView rvBillsPaid, @NonNull RecyclerView rvPendingBill,
      @NonNull TextView textView41, @NonNull TextView tvPaidTotal,
      @NonNull TextView tvPendingTotal) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.layoutPending = layoutPending;
    this.rvBillsPaid = rvBillsPaid;
    this.rvPendingBill = rvPendingBill;
    this.textView41 = textView41;
    this.tvPaidTotal = tvPaidTotal;
    this.tvPendingTotal = tvPendingTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is inflated with no parent and returned
   * detached.
   */
  @NonNull
  public static FragmentPendingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself rather than
    // parent, which bind needs; attaching happens through addView when requested.
    View root = inflater.inflate(R.layout.fragment_pending_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingPaymentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    // For example, if btn_call and layout_pending are present but rv_bills_paid is not, the break
    // leaves id equal to R.id.rv_bills_paid and the remaining four lookups never run.
    missingId: {
      id = R.id.btn_call;
      AppCompatButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.layout_pending;
      LinearLayout layoutPending = ViewBindings.findChildViewById(rootView, id);
      if (layoutPending == null) {
        break missingId;
      }

      id = R.id.rv_bills_paid;
      RecyclerView rvBillsPaid = ViewBindings.findChildViewById(rootView, id);
      if (rvBillsPaid == null) {
        break missingId;
      }

      id = R.id.rv_pending_bill;
      RecyclerView rvPendingBill = ViewBindings.findChildViewById(rootView, id);
      if (rvPendingBill == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.tv_paid_total;
      TextView tvPaidTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidTotal == null) {
        break missingId;
      }

      id = R.id.tv_pending_total;
      TextView tvPendingTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingTotal == null) {
        break missingId;
      }

      return new FragmentPendingPaymentBinding((ConstraintLayout) rootView, btnCall, layoutPending,
          rvBillsPaid, rvPendingBill, textView41, tvPaidTotal, tvPendingTotal);
    }
    // Converts the ID to its resource name, in the package:type/entry form, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
