/*
 * Holds typed references to the views of the charging-success toast layout, so callers do not need
 * to look them up. Both inflate overloads end in bind, which finds the close icon and the text
 * view under the root and wraps them with the root. getRoot returns the ConstraintLayout that
 * callers place on screen.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class LayoutChargingSuccessToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toastCloseIcon;

  @NonNull
  public final TextView toastText;

  private LayoutChargingSuccessToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView toastCloseIcon, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastCloseIcon = toastCloseIcon;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargingSuccessToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargingSuccessToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params, and the returned
    // view stays the inflated root rather than parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_charging_success_toast, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers must pass a parent whenever
      // they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargingSuccessToastBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.toast_close_icon;
      ImageView toastCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastCloseIcon == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // makes bind throw ClassCastException.
      return new LayoutChargingSuccessToastBinding((ConstraintLayout) rootView, toastCloseIcon,
          toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a name in the form package:id/toast_text, so a missing text view
    // yields a message ending in that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
