/*
 * Binds the item_view_pending_bill layout, whose root is a LinearLayout, to ten typed fields: one
 * button, three Guideline helpers and six text views. inflate builds the tree from the resource
 * and forwards its root to bind, which is also the entry point for a view that is already
 * inflated. bind resolves each ID in declaration order and constructs the object only after all
 * ten are found; otherwise it throws a NullPointerException naming the first ID that was absent.
 * The fields are final and set once, so a binding always refers to the tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewPendingBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBid;

  /**
   * Guidelines are required like any other child: if one is removed from the layout, bind throws,
   * even though a Guideline only positions other views and draws nothing.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView tvArAmount;

  @NonNull
  public final TextView tvArDate;

  @NonNull
  public final TextView tvNumberOfPeriods;

  /**
   * Only bind calls this, after it has checked each view passed here for null.
   */
  private ItemViewPendingBillBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBid, @NonNull Guideline guideline10,
      @NonNull Guideline guideline13, @NonNull Guideline guideline9, @NonNull TextView textView43,
      @NonNull TextView textView45, @NonNull TextView textView47, @NonNull TextView tvArAmount,
      @NonNull TextView tvArDate, @NonNull TextView tvNumberOfPeriods) {
    this.rootView = rootView;
    this.btnBid = btnBid;
    this.guideline10 = guideline10;
    this.guideline13 = guideline13;
    this.guideline9 = guideline9;
    this.textView43 = textView43;
    this.textView45 = textView45;
    this.textView47 = textView47;
    this.tvArAmount = tvArAmount;
    this.tvArDate = tvArDate;
    this.tvNumberOfPeriods = tvNumberOfPeriods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached and with no parent; the root gets no layout params derived
   * from a parent, and the caller must attach it.
   */
  @NonNull
  public static ItemViewPendingBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPendingBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the return value as the item's own
    // LinearLayout; inflating attached would return parent instead.
    View root = inflater.inflate(R.layout.item_view_pending_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPendingBillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if btn_bid and guideline10 exist but guideline13 is missing, the block exits at the
    // third check. id keeps R.id.guideline13, guideline9 and the later IDs are never searched, and
    // the message names guideline13.
    missingId: {
      id = R.id.btn_bid;
      AppCompatButton btnBid = ViewBindings.findChildViewById(rootView, id);
      if (btnBid == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.tv_ar_amount;
      TextView tvArAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvArAmount == null) {
        break missingId;
      }

      id = R.id.tv_ar_date;
      TextView tvArDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArDate == null) {
        break missingId;
      }

      id = R.id.tv_number_of_periods;
      TextView tvNumberOfPeriods = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfPeriods == null) {
        break missingId;
      }

      return new ItemViewPendingBillBinding((LinearLayout) rootView, btnBid, guideline10,
          guideline13, guideline9, textView43, textView45, textView47, tvArAmount, tvArDate,
          tvNumberOfPeriods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
