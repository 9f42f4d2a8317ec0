/*
 * Binds the dialog_frame_no_button_no_margin layout to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up eight required children by id and
 * passes them, with the root, to the private constructor. bind can also be called on its own with
 * a view tree inflated elsewhere. If any required view is absent, no binding is made, and a
 * NullPointerException names the first missing id. Callers then work with the dialog through the
 * public fields and getRoot.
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

public final class DialogFrameNoButtonNoMarginBinding implements ViewBinding {
  /**
   * Held privately and returned only by getRoot; bind casts the inflated view to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final View vOutSide;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private DialogFrameNoButtonNoMarginBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogFrameNoButtonNoMarginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent layout params and the
    // caller must place getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFrameNoButtonNoMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching as a separate step below, while a non-null parent still
    // supplies the layout params for the root.
    View root = inflater.inflate(R.layout.dialog_frame_no_button_no_margin, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFrameNoButtonNoMarginBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the view that
    // failed. Checks run in field order: if ivClose and tvTitle are both absent, the search stops
    // at ivClose. A root that is not a ViewGroup has no children, so the first lookup already
    // fails.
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

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogFrameNoButtonNoMarginBinding((ConstraintLayout) rootView,
          fragmentContainerView, ivClose, layoutDialog, layoutDialogBody, layoutDialogHead,
          layoutDialogScope, tvTitle, vOutSide);
    }
    // getResourceName turns the numeric id into its full resource name, so a layout without the
    // close icon yields a message ending in id/ivClose instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
