/*
 * Holds direct references to the views of the charging-station search item, so callers reach the
 * address and name text views without repeated lookups. Either inflate overload inflates the
 * layout and hands the new root to bind, which looks up each required child and throws if one is
 * missing. bind can also be called alone on a view inflated elsewhere. The root and
 * containerSearch point to the same ConstraintLayout object.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewChargingStationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerSearch;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtName;

  private ItemViewChargingStationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerSearch, @NonNull TextView txtAddress,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.containerSearch = containerSearch;
    this.txtAddress = txtAddress;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChargingStationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChargingStationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params, while false keeps inflate returning the new
    // item view instead of the parent; attaching, if asked, is done on the next line.
    View root = inflater.inflate(R.layout.item_view_charging_station_search, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChargingStationSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is the root itself, cast rather than looked up, since the child lookup
      // searches only below rootView.
      ConstraintLayout containerSearch = (ConstraintLayout) rootView;

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemViewChargingStationSearchBinding((ConstraintLayout) rootView, containerSearch,
          txtAddress, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
