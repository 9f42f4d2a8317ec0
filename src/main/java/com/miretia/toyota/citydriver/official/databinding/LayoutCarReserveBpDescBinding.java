/*
 * Binds the layout_car_reserve_bp_desc layout: a LinearLayout root holding one TextView with id
 * tv_bp_service_desc. Both inflate overloads end in bind, which either finds that view and builds
 * the holder or throws an exception naming the missing id.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class LayoutCarReserveBpDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBpServiceDesc;

  private LayoutCarReserveBpDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBpServiceDesc) {
    this.rootView = rootView;
    this.tvBpServiceDesc = tvBpServiceDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarReserveBpDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarReserveBpDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and the root is added by hand afterwards, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_car_reserve_bp_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarReserveBpDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_bp_service_desc;
      TextView tvBpServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBpServiceDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException after the lookup succeeds.
      return new LayoutCarReserveBpDescBinding((LinearLayout) rootView, tvBpServiceDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
