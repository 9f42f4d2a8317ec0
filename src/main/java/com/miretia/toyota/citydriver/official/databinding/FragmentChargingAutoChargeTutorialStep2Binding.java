/*
 * Holds typed references into the fragment_charging_auto_charge_tutorial_step2 layout. Both
 * inflate overloads end in bind. bind resolves the bar, the button row, the next-button layout and
 * the toolbar layout in that fixed order. It either returns a holder whose fields all belong to
 * one view tree or throws for the first ID it cannot find.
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

public final class FragmentChargingAutoChargeTutorialStep2Binding implements ViewBinding {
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
   * Only bind calls this, so the non-null annotations hold for every instance.
   */
  private FragmentChargingAutoChargeTutorialStep2Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentChargingAutoChargeTutorialStep2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached and has no parent from which to build layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingAutoChargeTutorialStep2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_charging_auto_charge_tutorial_step2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingAutoChargeTutorialStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the ID that was being looked up.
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
      // Binding the nested layout can itself throw if a child inside next_btn_layout is missing.
      LayoutNextBtnBinding binding_nextBtnLayout = LayoutNextBtnBinding.bind(nextBtnLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout's root element to be a ConstraintLayout; any other root fails
      // here with ClassCastException.
      return new FragmentChargingAutoChargeTutorialStep2Binding((ConstraintLayout) rootView,
          barLayout, llNextBtnLayout, binding_nextBtnLayout, binding_toolbarLayout);
    }
    // The resource name, of the form package:id/entry, makes the message name the view instead of
    // giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
