/*
 * Gives typed access to the charging-station detail layout: two buttons, their LinearLayout
 * containers, a TabLayout, and a nested binding for an included header. A caller gets an instance
 * from inflate, which inflates R.layout.fragment_charging_station_detail and delegates to bind, or
 * from bind on an existing tree. bind resolves the six ids in field order, wraps the header view
 * in its own binding, and constructs the instance only when all lookups succeed; otherwise it
 * throws naming the first id not found.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.miretia.toyota.citydriver.official.R;

public final class FragmentChargingStationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGoToCharging;

  @NonNull
  public final AppCompatButton btnOpenMap;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llChargingConnector;

  @NonNull
  public final TabLayout tabChargingConnectorList;

  /**
   * Holds the header's binding, not its view; the header's views are reached through this
   * binding's fields.
   */
  @NonNull
  public final ItemViewChargingDetailHeaderBinding viewHeader;

  /**
   * Private, so the only way to an instance is through bind, which has already ruled out null for
   * each argument.
   */
  private FragmentChargingStationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGoToCharging, @NonNull AppCompatButton btnOpenMap,
      @NonNull LinearLayout llBottomBtn, @NonNull LinearLayout llChargingConnector,
      @NonNull TabLayout tabChargingConnectorList,
      @NonNull ItemViewChargingDetailHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.btnGoToCharging = btnGoToCharging;
    this.btnOpenMap = btnOpenMap;
    this.llBottomBtn = llBottomBtn;
    this.llChargingConnector = llChargingConnector;
    this.tabChargingConnectorList = tabChargingConnectorList;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for LayoutParams, and attachment is handled by
    // addView below; a true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_charging_station_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingStationDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching, so whichever one breaks out leaves id naming
    // that view for the error message.
    missingId: {
      id = R.id.btn_go_to_charging;
      AppCompatButton btnGoToCharging = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToCharging == null) {
        break missingId;
      }

      id = R.id.btn_open_map;
      AppCompatButton btnOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMap == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_charging_connector;
      LinearLayout llChargingConnector = ViewBindings.findChildViewById(rootView, id);
      if (llChargingConnector == null) {
        break missingId;
      }

      id = R.id.tab_charging_connector_list;
      // TabLayout from the Material Components library; as with the other lookups, a view of
      // another class under this id fails with ClassCastException at the assignment.
      TabLayout tabChargingConnectorList = ViewBindings.findChildViewById(rootView, id);
      if (tabChargingConnectorList == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // The header is bound right after it is found and before the constructor runs, so a returned
      // detail binding always carries a ready header binding.
      ItemViewChargingDetailHeaderBinding binding_viewHeader = ItemViewChargingDetailHeaderBinding.bind(viewHeader);

      // Runs only after all six ids resolved; the root is cast to ConstraintLayout here, which
      // throws if the layout's root is another type.
      return new FragmentChargingStationDetailBinding((ConstraintLayout) rootView, btnGoToCharging,
          btnOpenMap, llBottomBtn, llChargingConnector, tabChargingConnectorList,
          binding_viewHeader);
    }
    // The numeric id is turned into its resource name so the exception reads as package:id/name
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
