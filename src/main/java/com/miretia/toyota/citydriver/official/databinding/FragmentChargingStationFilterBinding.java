/*
 * Maps the views of the fragment_charging_station_filter layout onto typed final fields, so
 * callers can reach them without their own id lookups. inflate builds the view tree from that
 * layout and hands its root to bind, and bind can also be called on a tree that already exists.
 * bind looks up ten child ids in a fixed order and calls the private constructor only once all of
 * them are found. The first absent id ends in a NullPointerException naming that resource. An
 * instance holds view references and nothing else.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentChargingStationFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApplyFilter;

  @NonNull
  public final AppCompatButton btnBackToDefault;

  @NonNull
  public final CheckedTextView checkedDisplayOpenOnly;

  @NonNull
  public final CheckedTextView checkedDisplaySupportAutoChargeOnly;

  @NonNull
  public final CheckedTextView checkedOperatorAll;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final RecyclerView recyclerConnectorType;

  @NonNull
  public final RecyclerView recyclerOperator;

  @NonNull
  public final SeekBar seekbarMinPower;

  @NonNull
  public final TextView txtPowerValue;

  private FragmentChargingStationFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApplyFilter, @NonNull AppCompatButton btnBackToDefault,
      @NonNull CheckedTextView checkedDisplayOpenOnly,
      @NonNull CheckedTextView checkedDisplaySupportAutoChargeOnly,
      @NonNull CheckedTextView checkedOperatorAll, @NonNull LinearLayout llBottomBtn,
      @NonNull RecyclerView recyclerConnectorType, @NonNull RecyclerView recyclerOperator,
      @NonNull SeekBar seekbarMinPower, @NonNull TextView txtPowerValue) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnBackToDefault = btnBackToDefault;
    this.checkedDisplayOpenOnly = checkedDisplayOpenOnly;
    this.checkedDisplaySupportAutoChargeOnly = checkedDisplaySupportAutoChargeOnly;
    this.checkedOperatorAll = checkedOperatorAll;
    this.llBottomBtn = llBottomBtn;
    this.recyclerConnectorType = recyclerConnectorType;
    this.recyclerOperator = recyclerOperator;
    this.seekbarMinPower = seekbarMinPower;
    this.txtPowerValue = txtPowerValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingStationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout params for the root view and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingStationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the call returns the layout's own root rather than the
    // parent, which is the view bind needs; passing parent still lets the inflater build layout
    // params that suit it.
    View root = inflater.inflate(R.layout.fragment_charging_station_filter, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingStationFilterBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its resource name below.
    int id;
    // Lookups run in the order below and stop at the first absent id, so if several are absent
    // only the earliest is reported; id always holds the id tried last.
    missingId: {
      id = R.id.btn_apply_filter;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches, which is what each check below tests.
      AppCompatButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btn_back_to_default;
      AppCompatButton btnBackToDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToDefault == null) {
        break missingId;
      }

      id = R.id.checked_display_open_only;
      CheckedTextView checkedDisplayOpenOnly = ViewBindings.findChildViewById(rootView, id);
      if (checkedDisplayOpenOnly == null) {
        break missingId;
      }

      id = R.id.checked_display_support_auto_charge_only;
      CheckedTextView checkedDisplaySupportAutoChargeOnly = ViewBindings.findChildViewById(rootView, id);
      if (checkedDisplaySupportAutoChargeOnly == null) {
        break missingId;
      }

      id = R.id.checked_operator_all;
      CheckedTextView checkedOperatorAll = ViewBindings.findChildViewById(rootView, id);
      if (checkedOperatorAll == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.recycler_connector_type;
      RecyclerView recyclerConnectorType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConnectorType == null) {
        break missingId;
      }

      id = R.id.recycler_operator;
      RecyclerView recyclerOperator = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOperator == null) {
        break missingId;
      }

      id = R.id.seekbar_min_power;
      SeekBar seekbarMinPower = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMinPower == null) {
        break missingId;
      }

      id = R.id.txt_power_value;
      TextView txtPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPowerValue == null) {
        break missingId;
      }

      return new FragmentChargingStationFilterBinding((ConstraintLayout) rootView, btnApplyFilter,
          btnBackToDefault, checkedDisplayOpenOnly, checkedDisplaySupportAutoChargeOnly,
          checkedOperatorAll, llBottomBtn, recyclerConnectorType, recyclerOperator,
          seekbarMinPower, txtPowerValue);
    }
    // getResourceName gives the "package:type/entry" form, so an absent apply button yields a
    // message ending in id/btn_apply_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
