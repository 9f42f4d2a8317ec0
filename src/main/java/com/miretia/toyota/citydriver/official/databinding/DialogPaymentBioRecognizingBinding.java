/*
 * Binds the dialog_payment_bio_recognizing layout. inflate builds the view tree, bind finds six
 * child views by id, and the private constructor keeps them, with the ConstraintLayout root, in
 * final fields. bind throws a NullPointerException naming the first id it cannot find, so any
 * returned object has every field set. Two of the six are Guideline views, which bind looks up the
 * same way as visible widgets.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogPaymentBioRecognizingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPaymentCancel;

  @NonNull
  public final ConstraintLayout constranLayoutBio;

  /**
   * Guidelines are found like any other child, so removing one from the layout makes bind fail
   * even though it is never shown.
   */
  @NonNull
  public final Guideline glTouchLeft;

  @NonNull
  public final Guideline glTouchRight;

  @NonNull
  public final ImageView imgBioRecognizing;

  @NonNull
  public final TextView txtUseFingerLoginHetaiPay;

  private DialogPaymentBioRecognizingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPaymentCancel, @NonNull ConstraintLayout constranLayoutBio,
      @NonNull Guideline glTouchLeft, @NonNull Guideline glTouchRight,
      @NonNull ImageView imgBioRecognizing, @NonNull TextView txtUseFingerLoginHetaiPay) {
    this.rootView = rootView;
    this.btnPaymentCancel = btnPaymentCancel;
    this.constranLayoutBio = constranLayoutBio;
    this.glTouchLeft = glTouchLeft;
    this.glTouchRight = glTouchRight;
    this.imgBioRecognizing = imgBioRecognizing;
    this.txtUseFingerLoginHetaiPay = txtUseFingerLoginHetaiPay;
  }

  /**
   * Returns the root narrowed to ConstraintLayout; callers attach it themselves unless inflate
   * attached it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBioRecognizingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and attaches by hand, so the binding always wraps the
   * layout's own root; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogPaymentBioRecognizingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment_bio_recognizing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from btnPaymentCancel to txtUseFingerLoginHetaiPay. For example, if
   * imgBioRecognizing and txtUseFingerLoginHetaiPay are both absent, the error names
   * imgBioRecognizing.
   */
  @NonNull
  public static DialogPaymentBioRecognizingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      id = R.id.btnPaymentCancel;
      AppCompatButton btnPaymentCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentCancel == null) {
        break missingId;
      }

      id = R.id.constranLayoutBio;
      ConstraintLayout constranLayoutBio = ViewBindings.findChildViewById(rootView, id);
      if (constranLayoutBio == null) {
        break missingId;
      }

      id = R.id.glTouchLeft;
      Guideline glTouchLeft = ViewBindings.findChildViewById(rootView, id);
      if (glTouchLeft == null) {
        break missingId;
      }

      id = R.id.glTouchRight;
      Guideline glTouchRight = ViewBindings.findChildViewById(rootView, id);
      if (glTouchRight == null) {
        break missingId;
      }

      id = R.id.imgBioRecognizing;
      ImageView imgBioRecognizing = ViewBindings.findChildViewById(rootView, id);
      if (imgBioRecognizing == null) {
        break missingId;
      }

      id = R.id.txtUseFingerLoginHetaiPay;
      TextView txtUseFingerLoginHetaiPay = ViewBindings.findChildViewById(rootView, id);
      if (txtUseFingerLoginHetaiPay == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new DialogPaymentBioRecognizingBinding((ConstraintLayout) rootView, btnPaymentCancel,
          constranLayoutBio, glTouchLeft, glTouchRight, imgBioRecognizing, txtUseFingerLoginHetaiPay);
    }
    // Resolves the failing id back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
