/*
 * Binds the fragment_charging_history layout, with its list, empty state, range controls, totals
 * and toolbar, to typed fields. Both inflate overloads inflate the layout and hand its root to
 * bind, which can also be called directly on an existing tree. bind looks up the ten children in a
 * fixed order and wraps the two included layouts, search_ragne_layout and toolbar_layout, in their
 * own bindings. The constructor runs only after every lookup succeeds; otherwise bind throws a
 * NullPointerException that names the id it stopped at.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Its fields are final and checked in bind, so code that holds an instance can use every field
 * without null checks.
 */
public final class FragmentChargingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView chargingHistoryEmptyLayout;

  @NonNull
  public final RecyclerView chargingHistoryRecyclerview;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * This nested binding is built by LayoutChargingHistoryRangeBinding.bind, so the included
   * layout's own views are reached through it.
   */
  @NonNull
  public final LayoutChargingHistoryRangeBinding searchRagneLayout;

  @NonNull
  public final ConstraintLayout searchRangeOptionLayout;

  @NonNull
  public final Spinner searchRangeOptionSpinner;

  /**
   * Typed as plain View, so any widget-specific call on it needs a cast.
   */
  @NonNull
  public final View sumInfoDivider;

  @NonNull
  public final TextView sumOfChargingAmount;

  @NonNull
  public final TextView sumOfFee;

  /**
   * Wraps the included toolbar layout, not a Toolbar widget itself.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, and reached only from bind once all ten views are known to be present.
   */
  private FragmentChargingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView chargingHistoryEmptyLayout,
      @NonNull RecyclerView chargingHistoryRecyclerview, @NonNull LinearLayout headerLayout,
      @NonNull LayoutChargingHistoryRangeBinding searchRagneLayout,
      @NonNull ConstraintLayout searchRangeOptionLayout, @NonNull Spinner searchRangeOptionSpinner,
      @NonNull View sumInfoDivider, @NonNull TextView sumOfChargingAmount,
      @NonNull TextView sumOfFee, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.chargingHistoryEmptyLayout = chargingHistoryEmptyLayout;
    this.chargingHistoryRecyclerview = chargingHistoryRecyclerview;
    this.headerLayout = headerLayout;
    this.searchRagneLayout = searchRagneLayout;
    this.searchRangeOptionLayout = searchRangeOptionLayout;
    this.searchRangeOptionSpinner = searchRangeOptionSpinner;
    this.sumInfoDivider = sumInfoDivider;
    this.sumOfChargingAmount = sumOfChargingAmount;
    this.sumOfFee = sumOfFee;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved and the new tree is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment is left to the flag so that it
    // happens at most once.
    View root = inflater.inflate(R.layout.fragment_charging_history, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails at this call, so the two must be given
      // together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run top to bottom, and the first null stops the search, so any id after it
      // goes unchecked.
      id = R.id.charging_history_empty_layout;
      NestedScrollView chargingHistoryEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargingHistoryEmptyLayout == null) {
        break missingId;
      }

      id = R.id.charging_history_recyclerview;
      RecyclerView chargingHistoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (chargingHistoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Found as a plain View because its children are bound by the nested binding below.
      id = R.id.search_ragne_layout;
      View searchRagneLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRagneLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own ids and can throw its own missing-view
      // error before the lookups below run.
      LayoutChargingHistoryRangeBinding binding_searchRagneLayout = LayoutChargingHistoryRangeBinding.bind(searchRagneLayout);

      id = R.id.search_range_option_layout;
      // This lookup can match a nested ConstraintLayout, not the root, because findChildViewById
      // searches only below rootView.
      ConstraintLayout searchRangeOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRangeOptionLayout == null) {
        break missingId;
      }

      id = R.id.search_range_option_spinner;
      Spinner searchRangeOptionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (searchRangeOptionSpinner == null) {
        break missingId;
      }

      id = R.id.sum_info_divider;
      View sumInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (sumInfoDivider == null) {
        break missingId;
      }

      id = R.id.sum_of_charging_amount;
      TextView sumOfChargingAmount = ViewBindings.findChildViewById(rootView, id);
      if (sumOfChargingAmount == null) {
        break missingId;
      }

      id = R.id.sum_of_fee;
      TextView sumOfFee = ViewBindings.findChildViewById(rootView, id);
      if (sumOfFee == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Binds the included toolbar, which can fail on ids inside it even after toolbar_layout
      // itself was found.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout's root element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentChargingHistoryBinding((ConstraintLayout) rootView,
          chargingHistoryEmptyLayout, chargingHistoryRecyclerview, headerLayout,
          binding_searchRagneLayout, searchRangeOptionLayout, searchRangeOptionSpinner,
          sumInfoDivider, sumOfChargingAmount, sumOfFee, binding_toolbarLayout);
    }
    // Example: if search_ragne_layout is absent, id still holds R.id.search_ragne_layout, and
    // getResourceName gives the package:id/search_ragne_layout form that is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
