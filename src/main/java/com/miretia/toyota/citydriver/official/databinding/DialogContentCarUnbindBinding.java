/*
 * Exposes three TextViews from R.layout.dialog_content_car_unbind under a ConstraintLayout root.
 * inflate creates the tree and hands it to bind. bind finds textView10, tv_card_number and
 * tv_for_parking in that order and throws for the first one absent.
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

public final class DialogContentCarUnbindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvForParking;

  /**
   * All three parameters are TextViews, so argument order is the only thing keeping tvCardNumber
   * and tvForParking apart.
   */
  private DialogContentCarUnbindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView10, @NonNull TextView tvCardNumber, @NonNull TextView tvForParking) {
    this.rootView = rootView;
    this.textView10 = textView10;
    this.tvCardNumber = tvCardNumber;
    this.tvForParking = tvForParking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentCarUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentCarUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, the view that bind
    // casts and stores.
    View root = inflater.inflate(R.layout.dialog_content_car_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentCarUnbindBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the view that was missing.
    int id;
    missingId: {
      // Example: a layout lacking tv_card_number passes this check, breaks at the next one, and
      // reports tv_card_number; tv_for_parking is then never searched.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_for_parking;
      TextView tvForParking = ViewBindings.findChildViewById(rootView, id);
      if (tvForParking == null) {
        break missingId;
      }

      return new DialogContentCarUnbindBinding((ConstraintLayout) rootView, textView10, tvCardNumber,
          tvForParking);
    }
    // The break leaves id at the failing lookup, and getResourceName renders it as a
    // package:type/name string for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
