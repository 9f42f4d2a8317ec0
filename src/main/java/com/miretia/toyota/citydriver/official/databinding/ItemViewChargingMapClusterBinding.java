/*
 * Binds the cluster layout, whose root is a ConstraintLayout holding one text view found by
 * tv_cluster_num. It uses the same inflate-then-bind path and the same report-first-missing-ID
 * check as the other binding classes.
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

public final class ItemViewChargingMapClusterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClusterNum;

  private ItemViewChargingMapClusterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvClusterNum) {
    this.rootView = rootView;
    this.tvClusterNum = tvClusterNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChargingMapClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChargingMapClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but never attaches itself; attaching happens only below, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_view_charging_map_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChargingMapClusterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cluster_num;
      // A child with this ID that is not a TextView throws a ClassCastException here, not the
      // missing-view error.
      TextView tvClusterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvClusterNum == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemViewChargingMapClusterBinding((ConstraintLayout) rootView, tvClusterNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message ends in the entry name, for example id/tv_cluster_num.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
