/*
 * Gives typed access to R.layout.dialog_content_auto_charge_status: a ConstraintLayout root with
 * five TextViews, three of them named as buttons, and one LinearLayout. Callers inflate a new tree
 * or bind an existing one. bind checks the six ids in sequence and returns a binding only when all
 * are present, so the fields never hold null.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogContentAutoChargeStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancelOrDelete;

  @NonNull
  public final TextView btnReactivateOrPause;

  @NonNull
  public final TextView btnSetOperator;

  @NonNull
  public final LinearLayout llOtherControl;

  @NonNull
  public final TextView textCarPlate;

  @NonNull
  public final TextView textStatus;

  /**
   * Five of the six parameters are TextViews, so their order here and in bind's call must match by
   * hand. A swap compiles and silently exchanges, say, textCarPlate and textStatus.
   */
  private DialogContentAutoChargeStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancelOrDelete, @NonNull TextView btnReactivateOrPause,
      @NonNull TextView btnSetOperator, @NonNull LinearLayout llOtherControl,
      @NonNull TextView textCarPlate, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.btnCancelOrDelete = btnCancelOrDelete;
    this.btnReactivateOrPause = btnReactivateOrPause;
    this.btnSetOperator = btnSetOperator;
    this.llOtherControl = llOtherControl;
    this.textCarPlate = textCarPlate;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentAutoChargeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no layout params from a parent; the caller attaches getRoot()
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentAutoChargeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Passing true with a null parent would fail
    // at addView below.
    View root = inflater.inflate(R.layout.dialog_content_auto_charge_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentAutoChargeStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the view that was missing.
    int id;
    missingId: {
      // The first missing id wins. Example: if ll_other_control and text_status are absent, the
      // three button lookups succeed, the fourth breaks, and the message names ll_other_control.
      id = R.id.btn_cancel_or_delete;
      TextView btnCancelOrDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrDelete == null) {
        break missingId;
      }

      id = R.id.btn_reactivate_or_pause;
      TextView btnReactivateOrPause = ViewBindings.findChildViewById(rootView, id);
      if (btnReactivateOrPause == null) {
        break missingId;
      }

      id = R.id.btn_set_operator;
      TextView btnSetOperator = ViewBindings.findChildViewById(rootView, id);
      if (btnSetOperator == null) {
        break missingId;
      }

      id = R.id.ll_other_control;
      LinearLayout llOtherControl = ViewBindings.findChildViewById(rootView, id);
      if (llOtherControl == null) {
        break missingId;
      }

      id = R.id.text_car_plate;
      TextView textCarPlate = ViewBindings.findChildViewById(rootView, id);
      if (textCarPlate == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Reached only after all six lookups. The unchecked root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogContentAutoChargeStatusBinding((ConstraintLayout) rootView,
          btnCancelOrDelete, btnReactivateOrPause, btnSetOperator, llOtherControl, textCarPlate,
          textStatus);
    }
    // Turns the int left in id into its resource name, so the error points at the layout entry
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
