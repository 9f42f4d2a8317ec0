/*
 * Binds the charging opening-secretary-disable layout, which exposes no child views, so the
 * binding holds only its LinearLayout root.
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

public final class LayoutChargingOpeningSecretaryDisableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutChargingOpeningSecretaryDisableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargingOpeningSecretaryDisableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargingOpeningSecretaryDisableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so parent only gives layout parameters; addView attaches
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_charging_opening_secretary_disable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargingOpeningSecretaryDisableBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, null is rejected explicitly, and the exception message
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutChargingOpeningSecretaryDisableBinding((LinearLayout) rootView);
  }
}
