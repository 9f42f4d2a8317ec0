/*
 * Binds the charging tutorial dialog layout, exposing an image and two linear layouts as typed
 * fields. inflate creates the view tree from the layout resource and passes its root to bind. bind
 * looks up the three children in order and builds the binding. If one is missing, it throws
 * NullPointerException with that child's name.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogContentChargingTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSubscribe;

  @NonNull
  public final LinearLayout lytContentDown;

  @NonNull
  public final LinearLayout lytContentUp;

  /**
   * Private, so only bind creates instances, each with all three child views resolved.
   */
  private DialogContentChargingTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSubscribe, @NonNull LinearLayout lytContentDown,
      @NonNull LinearLayout lytContentUp) {
    this.rootView = rootView;
    this.imageSubscribe = imageSubscribe;
    this.lytContentDown = lytContentDown;
    this.lytContentUp = lytContentUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentChargingTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container-based layout parameters are applied and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentChargingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so root is the layout's top view. A given parent serves only to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_content_charging_tutorial, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentChargingTutorialBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // The order is image_subscribe, lyt_content_down, then lyt_content_up. Example: with only
    // lyt_content_up missing, the first two lookups succeed and the third breaks with id equal to
    // R.id.lyt_content_up.
    missingId: {
      id = R.id.image_subscribe;
      ImageView imageSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (imageSubscribe == null) {
        break missingId;
      }

      id = R.id.lyt_content_down;
      // A view with this ID that is not a LinearLayout throws ClassCastException at this
      // assignment.
      LinearLayout lytContentDown = ViewBindings.findChildViewById(rootView, id);
      if (lytContentDown == null) {
        break missingId;
      }

      id = R.id.lyt_content_up;
      LinearLayout lytContentUp = ViewBindings.findChildViewById(rootView, id);
      if (lytContentUp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogContentChargingTutorialBinding((ConstraintLayout) rootView, imageSubscribe,
          lytContentDown, lytContentUp);
    }
    // Reached only by a break, so id is the ID that was not found, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
