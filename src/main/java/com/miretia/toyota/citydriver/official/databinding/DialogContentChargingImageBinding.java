/*
 * Wraps the layout of a charging-station image viewer and exposes its two buttons, image and index
 * text as typed fields. inflate creates the view tree from the layout resource and hands it to
 * bind. bind, which can also be called alone on an existing tree, finds the four children in order
 * and builds the binding. If any child is missing, it throws instead.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogContentChargingImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageView imageChargingStation;

  @NonNull
  public final TextView txtImageIndex;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private DialogContentChargingImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPrevious,
      @NonNull ImageView imageChargingStation, @NonNull TextView txtImageIndex) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.imageChargingStation = imageChargingStation;
    this.txtImageIndex = txtImageIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentChargingImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentChargingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned root equal to the layout's own top
    // view. If the inflater attached the view, it would return the parent instead, and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_content_charging_image, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentChargingImageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // Checks run in the order btn_next, btn_previous, image_charging_station, txt_image_index, so
    // only the first absent one is reported; if both buttons are missing, the error names
    // btn_next.
    missingId: {
      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.image_charging_station;
      ImageView imageChargingStation = ViewBindings.findChildViewById(rootView, id);
      if (imageChargingStation == null) {
        break missingId;
      }

      id = R.id.txt_image_index;
      TextView txtImageIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtImageIndex == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new DialogContentChargingImageBinding((ConstraintLayout) rootView, btnNext,
          btnPrevious, imageChargingStation, txtImageIndex);
    }
    // id holds the last ID tried, which is the one that failed, because control reaches here only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
