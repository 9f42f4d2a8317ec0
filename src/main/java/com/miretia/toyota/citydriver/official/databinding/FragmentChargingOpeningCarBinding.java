/*
 * Binds the fragment_charging_opening_car layout into one object whose public final fields give
 * typed access to its children. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each required child and wraps each included layout in its own binding object. It then hands
 * everything to the private constructor, so an instance exists only when every child was found.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

public final class FragmentChargingOpeningCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final LayoutNextBtnBinding nextBtnLayout;

  @NonNull
  public final LayoutChargingOpeningSecretaryDisableBinding secretaryDisableLayout;

  @NonNull
  public final LayoutChargingOpeningSecretaryEnableBinding secretaryEnableLayout;

  @NonNull
  public final StepsBar stepBar;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentChargingOpeningCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barLayout, @NonNull LayoutNextBtnBinding nextBtnLayout,
      @NonNull LayoutChargingOpeningSecretaryDisableBinding secretaryDisableLayout,
      @NonNull LayoutChargingOpeningSecretaryEnableBinding secretaryEnableLayout,
      @NonNull StepsBar stepBar, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.nextBtnLayout = nextBtnLayout;
    this.secretaryDisableLayout = secretaryDisableLayout;
    this.secretaryEnableLayout = secretaryEnableLayout;
    this.stepBar = stepBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingOpeningCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a container, and the
    // caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingOpeningCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; false keeps
    // the inflater from attaching, because attaching happens below through addView.
    View root = inflater.inflate(R.layout.fragment_charging_opening_car, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingOpeningCarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The block ends in a return, so the code after it runs only through a break, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.bar_layout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.next_btn_layout;
      View nextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception from
      // LayoutNextBtnBinding.bind surfaces before secretary_enable_layout, step_bar or
      // toolbar_layout are checked.
      LayoutNextBtnBinding binding_nextBtnLayout = LayoutNextBtnBinding.bind(nextBtnLayout);

      id = R.id.secretary_disable_layout;
      View secretaryDisableLayout = ViewBindings.findChildViewById(rootView, id);
      if (secretaryDisableLayout == null) {
        break missingId;
      }
      LayoutChargingOpeningSecretaryDisableBinding binding_secretaryDisableLayout = LayoutChargingOpeningSecretaryDisableBinding.bind(secretaryDisableLayout);

      id = R.id.secretary_enable_layout;
      View secretaryEnableLayout = ViewBindings.findChildViewById(rootView, id);
      if (secretaryEnableLayout == null) {
        break missingId;
      }
      LayoutChargingOpeningSecretaryEnableBinding binding_secretaryEnableLayout = LayoutChargingOpeningSecretaryEnableBinding.bind(secretaryEnableLayout);

      id = R.id.step_bar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Casting the root throws ClassCastException if the root is not a ConstraintLayout, even
      // when every child was found.
      return new FragmentChargingOpeningCarBinding((ConstraintLayout) rootView, barLayout,
          binding_nextBtnLayout, binding_secretaryDisableLayout, binding_secretaryEnableLayout,
          stepBar, binding_toolbarLayout);
    }
    // Example: if only step_bar is absent, the first four lookups pass, id is left at
    // R.id.step_bar, and the message ends with the full resource name, in the form
    // package:id/step_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
