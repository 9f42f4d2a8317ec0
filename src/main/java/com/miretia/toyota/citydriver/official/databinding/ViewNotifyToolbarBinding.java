/*
 * Binds the view_notify_toolbar layout, holding its ConstraintLayout root and four required
 * children: the btnEdit image view, the btnSelectAll and btnSelectCancel text views, and glH.
 * Either inflate overload inflates the layout and hands the result to bind. Bind checks each child
 * in declaration order and fails on the first one that is absent.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ViewNotifyToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnEdit;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final TextView btnSelectCancel;

  @NonNull
  public final Guideline glH;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private ViewNotifyToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnEdit, @NonNull TextView btnSelectAll,
      @NonNull TextView btnSelectCancel, @NonNull Guideline glH) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnSelectAll = btnSelectAll;
    this.btnSelectCancel = btnSelectCancel;
    this.glH = glH;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotifyToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotifyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params. Calling
    // addView separately adds the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_notify_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotifyToolbarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The lookups run btn_edit, btn_select_all, btn_select_cancel, gl_h. If the first two succeed
    // and btn_select_cancel is absent, id stays R.id.btn_select_cancel and gl_h is never searched.
    missingId: {
      id = R.id.btn_edit;
      AppCompatImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btn_select_cancel;
      TextView btnSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCancel == null) {
        break missingId;
      }

      id = R.id.gl_h;
      Guideline glH = ViewBindings.findChildViewById(rootView, id);
      if (glH == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new ViewNotifyToolbarBinding((ConstraintLayout) rootView, btnEdit, btnSelectAll,
          btnSelectCancel, glH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
