/*
 * Binds the dialog_frame_two_button layout, which holds the same eight frame views as the
 * no-button binding plus btnMain and btnSecondary. inflate creates the tree and defers to bind.
 * bind finds the ten required children by id, in field order, and builds the binding only when all
 * are present. Otherwise it throws a NullPointerException naming the first one absent. Callers
 * reach the views through public final fields and the root through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogFrameTwoButtonBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot; bind casts to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMain;

  @NonNull
  public final AppCompatButton btnSecondary;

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
   * Private; instances come only from bind, after every view has been checked for null.
   */
  private DialogFrameTwoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMain, @NonNull AppCompatButton btnSecondary,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layoutDialog, @NonNull NestedScrollView layoutDialogBody,
      @NonNull ConstraintLayout layoutDialogHead, @NonNull ConstraintLayout layoutDialogScope,
      @NonNull TextView tvTitle, @NonNull View vOutSide) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.btnSecondary = btnSecondary;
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
  public static DialogFrameTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFrameTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attaching to the step below; a given parent still decides the root's
    // layout params.
    View root = inflater.inflate(R.layout.dialog_frame_two_button, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFrameTwoButtonBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id carries state out of the block: each lookup assigns it first, so after a break it names
    // the failing view. With both buttons missing, btnMain is reported, because it is checked
    // before btnSecondary.
    missingId: {
      id = R.id.btnMain;
      AppCompatButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      AppCompatButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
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

      // Only reached when all ten lookups succeeded.
      return new DialogFrameTwoButtonBinding((ConstraintLayout) rootView, btnMain, btnSecondary,
          fragmentContainerView, ivClose, layoutDialog, layoutDialogBody, layoutDialogHead,
          layoutDialogScope, tvTitle, vOutSide);
    }
    // Example: a layout without btnSecondary passes the first check, fails the second, and the
    // message ends in id/btnSecondary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
