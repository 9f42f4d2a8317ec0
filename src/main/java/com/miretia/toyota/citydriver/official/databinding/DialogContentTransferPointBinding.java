/*
 * Binds five text views of the dialog_content_transfer_point layout, with its ConstraintLayout
 * root, to typed fields. The inflate overloads build the layout and pass its root to bind. bind
 * looks up tv_3, tv_move_account, tv_move_point, tv_title_1 and tv_title_2 in that order. It
 * returns a binding only when all five exist, and otherwise throws with the resource name of the
 * first missing one.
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

public final class DialogContentTransferPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvMoveAccount;

  @NonNull
  public final TextView tvMovePoint;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so fields are set only by bind after every lookup has succeeded.
   */
  private DialogContentTransferPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tv3, @NonNull TextView tvMoveAccount, @NonNull TextView tvMovePoint,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.tv3 = tv3;
    this.tvMoveAccount = tvMoveAccount;
    this.tvMovePoint = tvMovePoint;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentTransferPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentTransferPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a given parent only supplies layout params, and
    // addView below attaches, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_content_transfer_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentTransferPointBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Setting id before each lookup lets the code after the block report exactly which view was
    // missing.
    missingId: {
      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_move_account;
      TextView tvMoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveAccount == null) {
        break missingId;
      }

      id = R.id.tv_move_point;
      TextView tvMovePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMovePoint == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogContentTransferPointBinding((ConstraintLayout) rootView, tv3, tvMoveAccount,
          tvMovePoint, tvTitle1, tvTitle2);
    }
    // Example: if only tv_3 is found, id is R.id.tv_move_account and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
