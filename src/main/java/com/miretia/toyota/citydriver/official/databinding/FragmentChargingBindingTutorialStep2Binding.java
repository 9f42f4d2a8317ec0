/*
 * Holds the views of the fragment_charging_binding_tutorial_step2 layout behind typed fields. Both
 * inflate overloads end in bind. bind resolves the bar layout, button row, next-button layout,
 * step bar and toolbar layout in that order. It returns a holder only when all five are present
 * and otherwise throws for the first one missing.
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

public final class FragmentChargingBindingTutorialStep2Binding implements ViewBinding {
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
   * Only reachable from bind, so no field is ever null.
   */
  private FragmentChargingBindingTutorialStep2Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentChargingBindingTutorialStep2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingBindingTutorialStep2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params; it is not attached until the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_charging_binding_tutorial_step2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingBindingTutorialStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error code, with id
    // still set to the failed lookup.
    missingId: {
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
      // The next-button layout gets its own binding, whose bind can fail for children missing
      // inside it.
      LayoutNextBtnBinding binding_nextBtnLayout = LayoutNextBtnBinding.bind(nextBtnLayout);

      id = R.id.step_bar;
      // Unlike the nested layouts, the step bar is kept as the view itself, typed as StepsBar by
      // the assignment.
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

      // Every field passed its null check above; the root cast needs a ConstraintLayout root.
      return new FragmentChargingBindingTutorialStep2Binding((ConstraintLayout) rootView, barLayout,
          llNextBtnLayout, binding_nextBtnLayout, stepBar, binding_toolbarLayout);
    }
    // getResourceName turns the integer ID into a package:id/name string, for example one ending
    // in id/toolbar_layout when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
