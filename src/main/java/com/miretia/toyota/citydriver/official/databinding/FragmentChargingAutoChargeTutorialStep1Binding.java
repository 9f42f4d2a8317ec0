/*
 * Turns the fragment_charging_auto_charge_tutorial_step1 layout into a typed holder of its views.
 * inflate builds the view tree and passes the root to bind. bind finds each required child by ID
 * and wraps the two nested layouts in their own binding classes. It fails on the first missing
 * child with an exception naming that child's ID.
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

public final class FragmentChargingAutoChargeTutorialStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final LinearLayout llNextBtnLayout;

  @NonNull
  public final LayoutNextBtnBinding nextBtnLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so instances come only from bind, after every field has passed its null check.
   */
  private FragmentChargingAutoChargeTutorialStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barLayout, @NonNull LinearLayout llNextBtnLayout,
      @NonNull LayoutNextBtnBinding nextBtnLayout, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.llNextBtnLayout = llNextBtnLayout;
    this.nextBtnLayout = nextBtnLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingAutoChargeTutorialStep1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingAutoChargeTutorialStep1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it still supplies layout params for the
    // root, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_charging_auto_charge_tutorial_step1, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingAutoChargeTutorialStep1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so breaking out of the labeled block leaves the
      // ID of the first missing view for the message below.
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
      // The nested layout is bound by its own class, whose bind checks that layout's children and
      // can throw in the same way.
      LayoutNextBtnBinding binding_nextBtnLayout = LayoutNextBtnBinding.bind(nextBtnLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new FragmentChargingAutoChargeTutorialStep1Binding((ConstraintLayout) rootView,
          barLayout, llNextBtnLayout, binding_nextBtnLayout, binding_toolbarLayout);
    }
    // For a missing toolbar_layout, getResourceName gives a name in package:id/toolbar_layout
    // form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
