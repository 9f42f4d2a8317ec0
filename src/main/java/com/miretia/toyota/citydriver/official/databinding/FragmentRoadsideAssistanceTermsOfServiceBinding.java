/*
 * Maps the terms-of-service layout to its two text views. inflate passes the new root to bind, and
 * bind looks up both views and throws a NullPointerException naming the first one that is missing.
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

public final class FragmentRoadsideAssistanceTermsOfServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tChargeItem;

  @NonNull
  public final TextView tFreeItem;

  private FragmentRoadsideAssistanceTermsOfServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tChargeItem, @NonNull TextView tFreeItem) {
    this.rootView = rootView;
    this.tChargeItem = tChargeItem;
    this.tFreeItem = tFreeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoadsideAssistanceTermsOfServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadsideAssistanceTermsOfServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflated root is returned instead of the parent. The
    // parent serves only for layout params and is attached below on request, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_roadside_assistance_terms_of_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoadsideAssistanceTermsOfServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a failed lookup leaves the id to report. If
    // t_charge_item is missing, t_free_item is never searched.
    missingId: {
      id = R.id.t_charge_item;
      TextView tChargeItem = ViewBindings.findChildViewById(rootView, id);
      if (tChargeItem == null) {
        break missingId;
      }

      id = R.id.t_free_item;
      TextView tFreeItem = ViewBindings.findChildViewById(rootView, id);
      if (tFreeItem == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // after both lookups succeed.
      return new FragmentRoadsideAssistanceTermsOfServiceBinding((LinearLayout) rootView, tChargeItem,
          tFreeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
