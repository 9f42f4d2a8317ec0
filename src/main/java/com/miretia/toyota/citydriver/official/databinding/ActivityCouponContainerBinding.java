/*
 * Binds the activity_coupon_container layout: a ConstraintLayout root with a FragmentContainerView
 * and a toolbar that is wrapped in a nested ToolbarBinding. Both inflate overloads hand the new
 * tree to bind. bind finds the container and then the toolbar by id, and throws naming whichever
 * is missing first instead of returning a binding.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ActivityCouponContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fvCouponContainer;

  /**
   * A binding over the toolbar's own views rather than the toolbar view.
   */
  @NonNull
  public final ToolbarBinding tbCouponDetail;

  private ActivityCouponContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fvCouponContainer, @NonNull ToolbarBinding tbCouponDetail) {
    this.rootView = rootView;
    this.fvCouponContainer = fvCouponContainer;
    this.tbCouponDetail = tbCouponDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent without attaching; attaching below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_coupon_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponContainerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fvCouponContainer;
      FragmentContainerView fvCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (fvCouponContainer == null) {
        break missingId;
      }

      // Reached only if the container was found, so a layout missing both children reports
      // fvCouponContainer.
      id = R.id.tbCouponDetail;
      View tbCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tbCouponDetail == null) {
        break missingId;
      }
      // The nested bind only ever receives a toolbar view that was found.
      ToolbarBinding binding_tbCouponDetail = ToolbarBinding.bind(tbCouponDetail);

      return new ActivityCouponContainerBinding((ConstraintLayout) rootView, fvCouponContainer,
          binding_tbCouponDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
