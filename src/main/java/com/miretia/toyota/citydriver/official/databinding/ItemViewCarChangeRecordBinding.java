/*
 * Holds typed references to the views of one car change-record item, so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * finds nine child views by ID and gives them, with the root, to the private constructor. All
 * fields are final and set only there, so each instance stays tied to the one view tree it was
 * built from.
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

/**
 * Generated binding for {@code R.layout.item_view_car_change_record}.
 */
public final class ItemViewCarChangeRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout before storing it here.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout constraintLayout3;

  public final Guideline gl2;

  public final Guideline gl3;

  public final ConstraintLayout layoutInvoiceAmount;

  public final ConstraintLayout layoutMilage;

  public final TextView tvChangeCycle;

  public final TextView tvCycle;

  public final TextView tvLast;

  public final TextView tvTitle;

  private ItemViewCarChangeRecordBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout3, Guideline gl2, Guideline gl3,
      ConstraintLayout layoutInvoiceAmount, ConstraintLayout layoutMilage, TextView tvChangeCycle,
      TextView tvCycle, TextView tvLast, TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.layoutInvoiceAmount = layoutInvoiceAmount;
    this.layoutMilage = layoutMilage;
    this.tvChangeCycle = tvChangeCycle;
    this.tvCycle = tvCycle;
    this.tvLast = tvLast;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment, so the root gets no
   * parent-derived layout params.
   */
  @NonNull
  public static ItemViewCarChangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params and addView
   * does the attaching. With attachToParent true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemViewCarChangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_car_change_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID in id before its lookup, so when a lookup returns null and breaks out
   * of missingId, id still holds that ID. Lookups run in the order below and only the first
   * missing view is reported. For example, if tv_cycle and tv_title are both absent, the error
   * names tv_cycle.
   */
  @NonNull
  public static ItemViewCarChangeRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.gl3;
      Guideline gl3 = ViewBindings.findChildViewById(rootView, id);
      if (gl3 == null) {
        break missingId;
      }

      id = R.id.layout_invoice_amount;
      ConstraintLayout layoutInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.layout_milage;
      ConstraintLayout layoutMilage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMilage == null) {
        break missingId;
      }

      id = R.id.tvChangeCycle;
      TextView tvChangeCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCycle == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemViewCarChangeRecordBinding((ConstraintLayout) rootView, constraintLayout3, gl2,
          gl3, layoutInvoiceAmount, layoutMilage, tvChangeCycle, tvCycle, tvLast, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
