/*
 * Binds eight views of the dialog_frame_no_button layout to typed fields over a ConstraintLayout
 * root: a FragmentContainerView, an ImageView, three nested ConstraintLayouts, a NestedScrollView,
 * a TextView and a plain View. The inflate overloads build the layout and pass its root to bind.
 * bind looks the eight up in a fixed order and returns a binding only when all exist. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogFrameNoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FragmentContainerView hosts fragments; this class only locates it and adds no fragment to
   * it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final NestedScrollView layoutDialogBody;

  @NonNull
  public final ConstraintLayout layoutDialogHead;

  @NonNull
  public final ConstraintLayout layoutDialogScope;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vOutSide;

  private DialogFrameNoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layoutDialog, @NonNull NestedScrollView layoutDialogBody,
      @NonNull ConstraintLayout layoutDialogHead, @NonNull ConstraintLayout layoutDialogScope,
      @NonNull TextView tvTitle, @NonNull View vOutSide) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.ivClose = ivClose;
    this.layoutDialog = layoutDialog;
    this.layoutDialogBody = layoutDialogBody;
    this.layoutDialogHead = layoutDialogHead;
    this.layoutDialogScope = layoutDialogScope;
    this.tvTitle = tvTitle;
    this.vOutSide = vOutSide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFrameNoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFrameNoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a given parent only lends layout params to the root, and
    // addView below attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_frame_no_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFrameNoButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Lookups run in this order and the block is left at the first null, so later views are not
    // searched.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_dialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.layout_dialog_body;
      NestedScrollView layoutDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogBody == null) {
        break missingId;
      }

      id = R.id.layout_dialog_head;
      ConstraintLayout layoutDialogHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogHead == null) {
        break missingId;
      }

      id = R.id.layout_dialog_scope;
      ConstraintLayout layoutDialogScope = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogScope == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vOutSide;
      View vOutSide = ViewBindings.findChildViewById(rootView, id);
      if (vOutSide == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new DialogFrameNoButtonBinding((ConstraintLayout) rootView, fragmentContainerView,
          ivClose, layoutDialog, layoutDialogBody, layoutDialogHead, layoutDialogScope, tvTitle,
          vOutSide);
    }
    // Example: with fragment_container_view, ivClose and layout_dialog found but
    // layout_dialog_body absent, id is R.id.layout_dialog_body and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
