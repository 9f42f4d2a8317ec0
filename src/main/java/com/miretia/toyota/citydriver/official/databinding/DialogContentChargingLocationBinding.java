/*
 * Wraps the location-picking dialog layout and gives typed access to its confirm button, location
 * list and hint text. inflate builds the tree from the layout resource and passes its root to
 * bind. bind looks up the three children by ID and builds the binding. If any is missing, it
 * throws NullPointerException that names the missing ID.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogContentChargingLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final RecyclerView recyclerLocation;

  @NonNull
  public final TextView textHint;

  /**
   * Private, so every instance comes from bind with all three views already resolved.
   */
  private DialogContentChargingLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmBtn, @NonNull RecyclerView recyclerLocation,
      @NonNull TextView textHint) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.recyclerLocation = recyclerLocation;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentChargingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentChargingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that root is the layout's own top view. The optional parent
    // only supplies layout parameters, and attaching is left to the flag check that follows.
    View root = inflater.inflate(R.layout.dialog_content_charging_location, parent, false);
    // parent is required when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentChargingLocationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // id is updated just before each lookup. Example: if confirm_btn and recycler_location exist
    // but text_hint does not, the third check breaks with id set to R.id.text_hint.
    missingId: {
      id = R.id.confirm_btn;
      // A view that has this ID but is not an AppCompatButton throws ClassCastException at this
      // assignment rather than being reported as missing.
      AppCompatButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.recycler_location;
      RecyclerView recyclerLocation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLocation == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogContentChargingLocationBinding((ConstraintLayout) rootView, confirmBtn,
          recyclerLocation, textHint);
    }
    // Reached only by a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
