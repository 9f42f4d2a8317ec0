/*
 * Binds the dialog_fullscreen layout, which needs only btnClose and textView49 under a
 * ConstraintLayout root. inflate builds the tree and hands the root to bind. bind checks both ids
 * in that order before constructing the binding, and otherwise throws a NullPointerException
 * naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final TextView textView49;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private DialogFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull TextView textView49) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.textView49 = textView49;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent, if any, supply layout params without attaching; attaching is the
    // separate step below.
    View root = inflater.inflate(R.layout.dialog_fullscreen, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // btnClose is checked before textView49, so when both are absent the message names btnClose.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      return new DialogFullscreenBinding((ConstraintLayout) rootView, btnClose, textView49);
    }
    // Example: a missing textView49 gives a message ending in id/textView49.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
