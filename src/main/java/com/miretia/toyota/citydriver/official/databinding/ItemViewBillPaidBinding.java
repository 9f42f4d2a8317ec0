/*
 * Binds the item_view_bill_paid layout, a LinearLayout root with three Guideline helpers and six
 * TextViews, to public final fields. The inflate overloads produce the view tree and delegate to
 * bind. bind looks up all nine children by id and throws on the first one that is absent. The
 * Guidelines are required just like the TextViews, so removing one from the layout also makes bind
 * throw.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewBillPaidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although the root is a LinearLayout, the Guidelines are found by id anywhere beneath it, not
   * only among its direct children.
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

  private ItemViewBillPaidBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline10,
      @NonNull Guideline guideline13, @NonNull Guideline guideline9, @NonNull TextView textView43,
      @NonNull TextView textView45, @NonNull TextView textView47, @NonNull TextView tvArAmount,
      @NonNull TextView tvArDate, @NonNull TextView tvNumberOfPeriods) {
    this.rootView = rootView;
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

  @NonNull
  public static ItemViewBillPaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBillPaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView after inflation so that bind receives the layout root. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_view_bill_paid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBillPaidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is guideline10, guideline13, guideline9, then textView43, textView45, textView47,
    // then tv_ar_amount, tv_ar_date, tv_number_of_periods. If only tv_ar_date is missing, seven
    // lookups succeed, the eighth breaks with id set to tv_ar_date, and tv_number_of_periods is
    // never searched.
    missingId: {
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

      // Reached only when all nine views are found. The cast needs a LinearLayout root and fails
      // with a ClassCastException otherwise.
      return new ItemViewBillPaidBinding((LinearLayout) rootView, guideline10, guideline13,
          guideline9, textView43, textView45, textView47, tvArAmount, tvArDate, tvNumberOfPeriods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
