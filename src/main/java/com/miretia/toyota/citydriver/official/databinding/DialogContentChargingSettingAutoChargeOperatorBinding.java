/*
 * Binds the operator-list dialog layout, which has a single required child, a RecyclerView.
 * inflate creates the tree and passes it to bind. bind either wraps the root and that list or
 * throws if the list is absent.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogContentChargingSettingAutoChargeOperatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerOperator;

  /**
   * Called only from bind, after recycler_operator has been found.
   */
  private DialogContentChargingSettingAutoChargeOperatorBinding(
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerOperator) {
    this.rootView = rootView;
    this.recyclerOperator = recyclerOperator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentChargingSettingAutoChargeOperatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters for the root are not taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentChargingSettingAutoChargeOperatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the layout's top view, which bind needs. Any attaching
    // happens on the next line.
    View root = inflater.inflate(R.layout.dialog_content_charging_setting_auto_charge_operator, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentChargingSettingAutoChargeOperatorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // Only one lookup sits in the block, so a break always leaves id equal to
    // R.id.recycler_operator.
    missingId: {
      id = R.id.recycler_operator;
      RecyclerView recyclerOperator = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOperator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is anything other than a ConstraintLayout.
      return new DialogContentChargingSettingAutoChargeOperatorBinding((ConstraintLayout) rootView,
          recyclerOperator);
    }
    // Resolves the numeric ID to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
