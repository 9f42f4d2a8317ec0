/*
 * Gives typed access to the activity_pay_card_binding layout. inflate creates the tree and calls
 * bind. bind looks up a fragment container and a toolbar by id in that order and throws at the
 * first one that is absent. Only when both are found does the private constructor store them with
 * the ConstraintLayout root.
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

public final class ActivityPayCardBindingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentCardBinding;

  @NonNull
  public final ToolbarBinding toolbarCardBinding;

  private ActivityPayCardBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentCardBinding,
      @NonNull ToolbarBinding toolbarCardBinding) {
    this.rootView = rootView;
    this.navHostFragmentCardBinding = navHostFragmentCardBinding;
    this.toolbarCardBinding = toolbarCardBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCardBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCardBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout parameters; it is added
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_card_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCardBindingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This container is checked first, so if it and the toolbar are both missing, this is the id
      // that is reported.
      id = R.id.nav_host_fragment_card_binding;
      FragmentContainerView navHostFragmentCardBinding = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentCardBinding == null) {
        break missingId;
      }

      id = R.id.toolbar_card_binding;
      View toolbarCardBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCardBinding == null) {
        break missingId;
      }
      // The toolbar view is wrapped by ToolbarBinding.bind, and any exception from that call
      // propagates out of this method.
      ToolbarBinding binding_toolbarCardBinding = ToolbarBinding.bind(toolbarCardBinding);

      // ClassCastException is thrown here if the root is not a ConstraintLayout.
      return new ActivityPayCardBindingBinding((ConstraintLayout) rootView,
          navHostFragmentCardBinding, binding_toolbarCardBinding);
    }
    // id names the lookup that returned null, and its full resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
