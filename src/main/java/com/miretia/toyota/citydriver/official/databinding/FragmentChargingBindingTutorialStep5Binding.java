/*
 * Wraps the step-five charging tutorial layout in a holder that exposes its bar container,
 * next-button row, step bar, and the next-button and toolbar includes as final fields. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * pass an already inflated root straight to bind. bind finds every view before the private
 * constructor runs, so a holder exists only when all five were found. getRoot then returns the
 * ConstraintLayout that bind received.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

public final class FragmentChargingBindingTutorialStep5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final LinearLayout llNextBtnLayout;

  @NonNull
  public final LayoutNextBtnBinding nextBtnLayout;

  @NonNull
  public final StepsBar stepBar;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Parameters follow the alphabetical order of the field names, which is also the order bind
   * looks them up in, so a new view needs a matching slot in both places.
   */
  private FragmentChargingBindingTutorialStep5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barLayout, @NonNull LinearLayout llNextBtnLayout,
      @NonNull LayoutNextBtnBinding nextBtnLayout, @NonNull StepsBar stepBar,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.llNextBtnLayout = llNextBtnLayout;
    this.nextBtnLayout = nextBtnLayout;
    this.stepBar = stepBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingBindingTutorialStep5Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingBindingTutorialStep5Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent is used only to build layout params; attaching happens below, and
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_charging_binding_tutorial_step5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingBindingTutorialStep5Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The checks run in this order, so when several views are missing only the first, starting
      // with bar_layout, is named in the exception.
      id = R.id.bar_layout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.ll_next_btn_layout;
      LinearLayout llNextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNextBtnLayout == null) {
        break missingId;
      }

      id = R.id.next_btn_layout;
      View nextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnLayout == null) {
        break missingId;
      }
      // The include is found as a plain view and then bound by its own class, which can throw for
      // a view missing inside it.
      LayoutNextBtnBinding binding_nextBtnLayout = LayoutNextBtnBinding.bind(nextBtnLayout);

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

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException,
      // and only after every lookup has passed.
      return new FragmentChargingBindingTutorialStep5Binding((ConstraintLayout) rootView, barLayout,
          llNextBtnLayout, binding_nextBtnLayout, stepBar, binding_toolbarLayout);
    }
    // getResourceName returns the package:type/entry form, so a missing step bar gives a message
    // ending in id/step_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
