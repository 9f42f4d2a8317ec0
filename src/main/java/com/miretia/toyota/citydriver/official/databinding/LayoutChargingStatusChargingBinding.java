/*
 * Wraps the LinearLayout root of R.layout.layout_charging_status_charging with no child fields;
 * inflate creates the view and optionally adds it to a parent, and bind only checks and casts it.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miretia.toyota.citydriver.official.R;

public final class LayoutChargingStatusChargingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutChargingStatusChargingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargingStatusChargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargingStatusChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_charging_status_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargingStatusChargingBinding bind(@NonNull View rootView) {
    // bind does no child lookups that would touch rootView, so this check is what makes a null
    // argument fail at once with a NullPointerException labelled rootView instead of building an
    // empty binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutChargingStatusChargingBinding((LinearLayout) rootView);
  }
}
