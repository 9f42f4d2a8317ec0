/*
 * Binds R.layout.layout_charging_status_error, whose LinearLayout root must contain one TextView
 * under txt_content. inflate builds the view, either leaves it detached or adds it to a parent,
 * then bind looks up that single child and wraps both in an instance that only stores them.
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

public final class LayoutChargingStatusErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only after bind has found it, so it is never null on a built instance; a view under
   * txt_content that is not a TextView fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView txtContent;

  private LayoutChargingStatusErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargingStatusErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargingStatusErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new view itself; parent, which must be
    // non-null when attachToParent is true, only lends layout parameters here.
    View root = inflater.inflate(R.layout.layout_charging_status_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargingStatusErrorBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // Only one child is required. When it is absent, id still holds its ID and the error reads
    // e.g. "Missing required view with ID: com.miretia.toyota.citydriver.official:id/txt_content".
    missingId: {
      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new LayoutChargingStatusErrorBinding((LinearLayout) rootView, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
