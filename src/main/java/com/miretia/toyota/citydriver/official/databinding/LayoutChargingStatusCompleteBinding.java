/*
 * Gives typed access to the top LinearLayout of R.layout.layout_charging_status_complete and to
 * nothing below it, since no child is declared here; both inflate methods end in bind.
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

public final class LayoutChargingStatusCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutChargingStatusCompleteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargingStatusCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargingStatusCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_charging_status_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargingStatusCompleteBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView, so a null would reach the
    // constructor; this check stops it there with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails this cast with ClassCastException.
    return new LayoutChargingStatusCompleteBinding((LinearLayout) rootView);
  }
}
