/*
 * Binds the dialog_frame_single_button layout. inflate builds the tree and passes its root to
 * bind. bind requires twelve children by id: btnMain, the cbDontRemind checkbox with its container
 * clDontRemind and label tvDontRemind, and the same eight frame views as the no-button binding.
 * Only when all are found does bind call the private constructor. A missing child stops binding
 * with a NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogFrameSingleButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated view to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMain;

  /**
   * cbDontRemind, clDontRemind and tvDontRemind are each required on their own; a layout that
   * drops any one of them makes bind throw even if the other two remain.
   */
  @NonNull
  public final AppCompatCheckBox cbDontRemind;

  @NonNull
  public final ConstraintLayout clDontRemind;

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
  public final TextView tvDontRemind;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vOutSide;

  /**
   * Private; bind is the only caller and passes only views it has already found to be non-null.
   */
  private DialogFrameSingleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMain, @NonNull AppCompatCheckBox cbDontRemind,
      @NonNull ConstraintLayout clDontRemind, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutDialog,
      @NonNull NestedScrollView layoutDialogBody, @NonNull ConstraintLayout layoutDialogHead,
      @NonNull ConstraintLayout layoutDialogScope, @NonNull TextView tvDontRemind,
      @NonNull TextView tvTitle, @NonNull View vOutSide) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.cbDontRemind = cbDontRemind;
    this.clDontRemind = clDontRemind;
    this.fragmentContainerView = fragmentContainerView;
    this.ivClose = ivClose;
    this.layoutDialog = layoutDialog;
    this.layoutDialogBody = layoutDialogBody;
    this.layoutDialogHead = layoutDialogHead;
    this.layoutDialogScope = layoutDialogScope;
    this.tvDontRemind = tvDontRemind;
    this.tvTitle = tvTitle;
    this.vOutSide = vOutSide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFrameSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no parent layout params until the caller
    // adds it to a hierarchy or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFrameSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows the parent's layout params; attaching,
    // when asked for, is done by the next step.
    View root = inflater.inflate(R.layout.dialog_frame_single_button, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFrameSingleButtonBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The labelled block serves as an early exit. Any failed lookup breaks out with id still set
    // to that view, skips the constructor and falls through to the throw. Checks follow field
    // order, so btnMain is reported first when several views are missing.
    missingId: {
      id = R.id.btnMain;
      AppCompatButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.cb_dont_remind;
      AppCompatCheckBox cbDontRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbDontRemind == null) {
        break missingId;
      }

      id = R.id.cl_dont_remind;
      ConstraintLayout clDontRemind = ViewBindings.findChildViewById(rootView, id);
      if (clDontRemind == null) {
        break missingId;
      }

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

      id = R.id.tv_dont_remind;
      TextView tvDontRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvDontRemind == null) {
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

      // Only reached after all twelve lookups returned views, so every field of the new binding is
      // non-null.
      return new DialogFrameSingleButtonBinding((ConstraintLayout) rootView, btnMain, cbDontRemind,
          clDontRemind, fragmentContainerView, ivClose, layoutDialog, layoutDialogBody,
          layoutDialogHead, layoutDialogScope, tvDontRemind, tvTitle, vOutSide);
    }
    // Example: a layout that has btnMain but lacks cb_dont_remind breaks at the second check, and
    // the message ends in id/cb_dont_remind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
