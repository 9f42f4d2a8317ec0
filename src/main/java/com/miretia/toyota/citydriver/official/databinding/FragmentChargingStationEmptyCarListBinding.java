/*
 * Binds the empty car-list screen, whose layout consists, as far as this binding reaches, of two
 * included sub-layouts: an empty-state block and a toolbar. bind finds each included root by id,
 * empty_layout first, and wraps it in that sub-layout's own binding. It builds the instance only
 * when both are present. Otherwise it throws naming the first missing id, so both nested bindings
 * of a returned instance are non-null.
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

public final class FragmentChargingStationEmptyCarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both public fields are nested bindings rather than views; the empty-state and toolbar views
   * are reached through their fields.
   */
  @NonNull
  public final LayoutCarSettingEmptyBinding emptyLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentChargingStationEmptyCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCarSettingEmptyBinding emptyLayout,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingStationEmptyCarListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingStationEmptyCarListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is this layout's root; if attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_charging_station_empty_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingStationEmptyCarListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The empty-state binding is built before toolbar_layout is checked, so this call runs even
      // when the later lookup fails.
      LayoutCarSettingEmptyBinding binding_emptyLayout = LayoutCarSettingEmptyBinding.bind(emptyLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new FragmentChargingStationEmptyCarListBinding((ConstraintLayout) rootView,
          binding_emptyLayout, binding_toolbarLayout);
    }
    // Reached only through a break, when id holds the first id not found: empty_layout if both are
    // missing, toolbar_layout otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
