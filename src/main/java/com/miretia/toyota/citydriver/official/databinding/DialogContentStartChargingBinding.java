/*
 * Binds the power_plug_image ImageView and txt_content TextView of the
 * dialog_content_start_charging layout, with its ConstraintLayout root, to typed fields. The
 * inflate overloads build the layout and pass its root to bind. bind looks up both views in that
 * order and returns a binding only if each exists, else throws naming the first one absent.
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

public final class DialogContentStartChargingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView powerPlugImage;

  @NonNull
  public final TextView txtContent;

  /**
   * Private; bind is the only caller, after both lookups succeed.
   */
  private DialogContentStartChargingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView powerPlugImage, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.powerPlugImage = powerPlugImage;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentStartChargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentStartChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_content_start_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentStartChargingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.power_plug_image;
      ImageView powerPlugImage = ViewBindings.findChildViewById(rootView, id);
      if (powerPlugImage == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new DialogContentStartChargingBinding((ConstraintLayout) rootView, powerPlugImage,
          txtContent);
    }
    // If power_plug_image is absent, txt_content is never looked up and id names power_plug_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
