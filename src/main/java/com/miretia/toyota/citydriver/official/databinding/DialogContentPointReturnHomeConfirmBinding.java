/*
 * Binds the four text views of the dialog_content_point_return_home_confirm layout, and its
 * ConstraintLayout root, to typed fields. The inflate overloads build the layout and pass its root
 * to bind. bind looks the four up in a fixed order and returns a binding only when all are found.
 * Otherwise it throws with the resource name of the first missing id.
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

public final class DialogContentPointReturnHomeConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMoveAccount;

  @NonNull
  public final TextView tvMovePoint;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private DialogContentPointReturnHomeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMoveAccount, @NonNull TextView tvMovePoint, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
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
  public static DialogContentPointReturnHomeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentPointReturnHomeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent only lends layout params, and addView below
    // attaches when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_content_point_return_home_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentPointReturnHomeConfirmBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id is assigned before each lookup so that, after a break, it still names the view that was
    // absent.
    missingId: {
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

      return new DialogContentPointReturnHomeConfirmBinding((ConstraintLayout) rootView,
          tvMoveAccount, tvMovePoint, tvTitle1, tvTitle2);
    }
    // Example: tv_move_account and tv_move_point are found and tv_title_1 is absent, so id is
    // R.id.tv_title_1 and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
