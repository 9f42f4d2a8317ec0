/*
 * Holds typed references to the views of the fragment_maintain_confirm layout, so callers reach
 * them without repeated id lookups. Either inflate method builds the view tree and passes its root
 * to bind, and bind can also take a tree inflated elsewhere. bind finds each required child by id
 * and hands them all to the private constructor, which only stores them. Beyond these references
 * the instance keeps no state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentMaintainConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clWarningArea;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final NestedScrollView nvContainer;

  @NonNull
  public final TextView tvWarningLabel;

  /**
   * Wraps the included layout found at view_reserve_info, so its children are reached through this
   * nested binding rather than through fields here.
   */
  @NonNull
  public final ViewReserveInfoBinding viewReserveInfo;

  private FragmentMaintainConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ConstraintLayout clWarningArea,
      @NonNull ImageView ivWarning, @NonNull NestedScrollView nvContainer,
      @NonNull TextView tvWarningLabel, @NonNull ViewReserveInfoBinding viewReserveInfo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clWarningArea = clWarningArea;
    this.ivWarning = ivWarning;
    this.nvContainer = nvContainer;
    this.tvWarningLabel = tvWarningLabel;
    this.viewReserveInfo = viewReserveInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintainConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintainConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so a given parent only supplies layout params. Attaching is done
    // explicitly next, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_maintain_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintainConfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id kept in "id".
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_warning_area;
      ConstraintLayout clWarningArea = ViewBindings.findChildViewById(rootView, id);
      if (clWarningArea == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.nvContainer;
      NestedScrollView nvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nvContainer == null) {
        break missingId;
      }

      id = R.id.tv_warning_label;
      TextView tvWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningLabel == null) {
        break missingId;
      }

      id = R.id.view_reserve_info;
      View viewReserveInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewReserveInfo == null) {
        break missingId;
      }
      // view_reserve_info is checked last, so this nested binding is built only after every other
      // lookup here has succeeded.
      ViewReserveInfoBinding binding_viewReserveInfo = ViewReserveInfoBinding.bind(viewReserveInfo);

      return new FragmentMaintainConfirmBinding((ConstraintLayout) rootView, btnNext, clWarningArea,
          ivWarning, nvContainer, tvWarningLabel, binding_viewReserveInfo);
    }
    // Reached only through a break. For example, if btn_next is found but cl_warning_area is not,
    // id still holds R.id.cl_warning_area, and the message ends with that resource's full
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
