/*
 * Binds the fragment_sheet_metal_estimation layout, a FrameLayout root holding one
 * FragmentContainerView. inflate builds the tree, optionally adds it to a parent, and calls bind,
 * which throws a NullPointerException naming nav_host_fragment_bp if that child is absent, so a
 * returned instance always has it.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentSheetMetalEstimationBinding implements ViewBinding {
  /**
   * Typed as FrameLayout; bind casts the root to it, so the layout's top element must stay a
   * FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentBp;

  private FragmentSheetMetalEstimationBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView navHostFragmentBp) {
    this.rootView = rootView;
    this.navHostFragmentBp = navHostFragmentBp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetMetalEstimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetMetalEstimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned and bound; parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_sheet_metal_estimation, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetMetalEstimationBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the only way out of this block without returning is a missing
    // nav_host_fragment_bp, and id then holds that ID.
    missingId: {
      id = R.id.nav_host_fragment_bp;
      FragmentContainerView navHostFragmentBp = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentBp == null) {
        break missingId;
      }

      return new FragmentSheetMetalEstimationBinding((FrameLayout) rootView, navHostFragmentBp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
