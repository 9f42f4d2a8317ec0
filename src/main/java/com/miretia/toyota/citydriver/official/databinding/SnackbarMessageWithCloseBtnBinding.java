/*
 * Binds the snackbar_message_with_close_btn layout, a ConstraintLayout holding an
 * AppCompatImageView ivClose and an AppCompatTextView tvMsg, to typed fields. Both inflate
 * overloads feed bind, which looks up the two ids in order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class SnackbarMessageWithCloseBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvMsg;

  private SnackbarMessageWithCloseBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvMsg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarMessageWithCloseBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarMessageWithCloseBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching happens afterwards, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.snackbar_message_with_close_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarMessageWithCloseBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If iv_close is absent, the block breaks at once with id still R.id.iv_close, so tv_msg is
    // never looked up and the message names iv_close.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Succeeds only when the root view is a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new SnackbarMessageWithCloseBtnBinding((ConstraintLayout) rootView, ivClose, tvMsg);
    }
    // Converts the failing id back to its resource name so the exception reports which of the two
    // views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
