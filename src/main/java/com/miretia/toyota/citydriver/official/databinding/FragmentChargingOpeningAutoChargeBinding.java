/*
 * Binds the fragment_charging_opening_auto_charge layout, with two car lists, a step bar, a bar
 * area, a next button and a toolbar, to typed fields. Both inflate overloads build the tree from
 * the layout and pass its root to bind, and bind can also be called directly on an existing tree.
 * bind finds the children by id in a fixed order and wraps the included next-button and toolbar
 * layouts in their own bindings. If any required view is absent it throws a NullPointerException
 * with the first missing id; otherwise it hands every view to the private constructor.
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
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

/**
 * Its final fields are set only by bind after null checks, so none of them is null.
 */
public final class FragmentChargingOpeningAutoChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView availableAutoChargeCarListRecyclerview;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final LayoutNextBtnBinding nextBtnLayout;

  /**
   * A second list separate from the one above; each has its own id, so both must exist in the
   * layout.
   */
  @NonNull
  public final RecyclerView notAvailableAutoChargeCarListRecyclerview;

  /**
   * bind assigns this from findChildViewById, so the view under step_bar must be a StepsBar, or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final StepsBar stepBar;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private; bind is the only caller and supplies views it has already checked.
   */
  private FragmentChargingOpeningAutoChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView availableAutoChargeCarListRecyclerview,
      @NonNull ConstraintLayout barLayout, @NonNull LayoutNextBtnBinding nextBtnLayout,
      @NonNull RecyclerView notAvailableAutoChargeCarListRecyclerview,
      @NonNull StepsBar stepBar, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.availableAutoChargeCarListRecyclerview = availableAutoChargeCarListRecyclerview;
    this.barLayout = barLayout;
    this.nextBtnLayout = nextBtnLayout;
    this.notAvailableAutoChargeCarListRecyclerview = notAvailableAutoChargeCarListRecyclerview;
    this.stepBar = stepBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingOpeningAutoChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied and the tree is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingOpeningAutoChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the check below, where a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_charging_opening_auto_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingOpeningAutoChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of the lookups sets which id is reported, and the first null skips all checks
      // after it.
      id = R.id.available_auto_charge_car_list_recyclerview;
      RecyclerView availableAutoChargeCarListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (availableAutoChargeCarListRecyclerview == null) {
        break missingId;
      }

      id = R.id.bar_layout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.next_btn_layout;
      View nextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnLayout == null) {
        break missingId;
      }
      // The included layout is checked by its own bind, which can throw before the remaining ids
      // here are looked up.
      LayoutNextBtnBinding binding_nextBtnLayout = LayoutNextBtnBinding.bind(nextBtnLayout);

      id = R.id.not_available_auto_charge_car_list_recyclerview;
      RecyclerView notAvailableAutoChargeCarListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableAutoChargeCarListRecyclerview == null) {
        break missingId;
      }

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
      // Built last, so problems inside the toolbar layout surface only after every other view was
      // found.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentChargingOpeningAutoChargeBinding((ConstraintLayout) rootView,
          availableAutoChargeCarListRecyclerview, barLayout, binding_nextBtnLayout,
          notAvailableAutoChargeCarListRecyclerview, stepBar, binding_toolbarLayout);
    }
    // Example: if step_bar is missing, id holds R.id.step_bar at the break, and the message ends
    // in package:id/step_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
