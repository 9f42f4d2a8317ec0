/*
 * Maps R.layout.dialog_car_wash_terms onto fourteen required child views under its
 * ConstraintLayout root. The children are a main button, two agreement checkboxes, a fragment
 * container, a close icon, four dialog layout containers, two LinearLayout containers, hint and
 * title text, and an outside view. Both inflate overloads end in bind. bind resolves the ids one
 * by one and hands the results to the private constructor by position, so the binding is either
 * complete or never built.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class DialogCarWashTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMain;

  @NonNull
  public final AppCompatCheckBox cbAgreeTerm1;

  @NonNull
  public final AppCompatCheckBox cbAgreeTerm2;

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
  public final LinearLayout llButtonContainer;

  @NonNull
  public final LinearLayout llCheckBoxContainer;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vOutSide;

  /**
   * Arguments are matched by position only, and several share a type: the two checkboxes, the
   * three ConstraintLayouts, and tvHint with tvTitle. Swapping two of them in bind would still
   * compile and silently cross the fields.
   */
  private DialogCarWashTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMain, @NonNull AppCompatCheckBox cbAgreeTerm1,
      @NonNull AppCompatCheckBox cbAgreeTerm2, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutDialog,
      @NonNull NestedScrollView layoutDialogBody, @NonNull ConstraintLayout layoutDialogHead,
      @NonNull ConstraintLayout layoutDialogScope, @NonNull LinearLayout llButtonContainer,
      @NonNull LinearLayout llCheckBoxContainer, @NonNull TextView tvHint,
      @NonNull TextView tvTitle, @NonNull View vOutSide) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.cbAgreeTerm1 = cbAgreeTerm1;
    this.cbAgreeTerm2 = cbAgreeTerm2;
    this.fragmentContainerView = fragmentContainerView;
    this.ivClose = ivClose;
    this.layoutDialog = layoutDialog;
    this.layoutDialogBody = layoutDialogBody;
    this.layoutDialogHead = layoutDialogHead;
    this.layoutDialogScope = layoutDialogScope;
    this.llButtonContainer = llButtonContainer;
    this.llCheckBoxContainer = llCheckBoxContainer;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.vOutSide = vOutSide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, the top of the tree and the one to show or attach.
    return rootView;
  }

  @NonNull
  public static DialogCarWashTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result unattached with no layout params from a parent. Use the three-argument
    // form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarWashTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root, not the
    // parent. bind relies on that to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_car_wash_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarWashTermsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the view that was missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view. Example: if cb_agree_term_2
      // and tv_hint are both missing, id holds cb_agree_term_2 at the break, the message names it,
      // and nothing after it is searched.
      id = R.id.btnMain;
      AppCompatButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.cb_agree_term_1;
      AppCompatCheckBox cbAgreeTerm1 = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeTerm1 == null) {
        break missingId;
      }

      id = R.id.cb_agree_term_2;
      AppCompatCheckBox cbAgreeTerm2 = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeTerm2 == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      // The FragmentContainerView type is inferred for the lookup, so a view with this id but of a
      // different class raises ClassCastException instead of reaching the missing-id message.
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

      id = R.id.llButtonContainer;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.llCheckBoxContainer;
      LinearLayout llCheckBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBoxContainer == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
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

      // The root cast is unchecked until here, so a root that is not a ConstraintLayout fails only
      // at this point, after all fourteen children were found.
      return new DialogCarWashTermsBinding((ConstraintLayout) rootView, btnMain, cbAgreeTerm1,
          cbAgreeTerm2, fragmentContainerView, ivClose, layoutDialog, layoutDialogBody,
          layoutDialogHead, layoutDialogScope, llButtonContainer, llCheckBoxContainer, tvHint,
          tvTitle, vOutSide);
    }
    // Reached only by a break. getResourceName turns the stored int into a package:type/name
    // string for the message, and the NullPointerException signals that the layout and this
    // binding disagree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
