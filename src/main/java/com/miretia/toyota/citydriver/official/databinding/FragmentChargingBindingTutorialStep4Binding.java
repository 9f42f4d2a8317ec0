/*
 * Binds the fragment_charging_binding_tutorial_step4 layout to a holder with one typed field per
 * required view. inflate produces the tree, optionally adds it to a parent, and calls bind. bind
 * checks the bar layout, button row, next-button layout, step bar and toolbar layout in that
 * order. It throws for the first one missing.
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

public final class FragmentChargingBindingTutorialStep4Binding implements ViewBinding {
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

  private FragmentChargingBindingTutorialStep4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barLayout, @NonNull LinearLayout llNextBtnLayout,
      @NonNull LayoutNextBtnBinding nextBtnLayout, @NonNull StepsBar stepBar,
      @NonNull ToolbarBinding toolbarLayout) {
    // Assigned only from bind, so these fields are never null.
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
  public static FragmentChargingBindingTutorialStep4Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingBindingTutorialStep4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.fragment_charging_binding_tutorial_step4, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingBindingTutorialStep4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns every failed lookup into one jump to the shared error code below.
    missingId: {
      // id must be assigned before each lookup, because the error code reads it to name the
      // missing view.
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
      // The nested layout's own bind validates its children and can throw before this method
      // reaches step_bar.
      LayoutNextBtnBinding binding_nextBtnLayout = LayoutNextBtnBinding.bind(nextBtnLayout);

      id = R.id.step_bar;
      // Typed as StepsBar through the generic lookup; a view of another type under this ID fails
      // with ClassCastException.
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

      // The root cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentChargingBindingTutorialStep4Binding((ConstraintLayout) rootView, barLayout,
          llNextBtnLayout, binding_nextBtnLayout, stepBar, binding_toolbarLayout);
    }
    // Example: a layout lacking only toolbar_layout passes the first four checks, and the message
    // then ends in package:id/toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
