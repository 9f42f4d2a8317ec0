/*
 * Binds a layout made of a tab strip, an included toolbar and a ViewPager2, and resolves all three
 * in bind before the private constructor runs. The toolbar is wrapped in its own ToolbarBinding,
 * so callers reach its inner views through toolbarCarSecretary rather than through fields here. A
 * missing child ends bind with a NullPointerException that names its id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.miretia.toyota.citydriver.official.R;

public final class FragmentPayLoanBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding rather than a View, built from the view found under toolbar_car_secretary.
   */
  @NonNull
  public final ToolbarBinding toolbarCarSecretary;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentPayLoanBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ToolbarBinding toolbarCarSecretary,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbarCarSecretary = toolbarCarSecretary;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayLoanBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayLoanBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is passed to bind;
    // attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pay_loan_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayLoanBillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Only the include's id is known at this level, so it is found as a plain View;
      // ToolbarBinding.bind then resolves its children, and any exception thrown there propagates
      // directly instead of going through the missing-id message.
      id = R.id.toolbar_car_secretary;
      View toolbarCarSecretary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCarSecretary == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarCarSecretary = ToolbarBinding.bind(toolbarCarSecretary);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentPayLoanBillBinding((ConstraintLayout) rootView, tabLayout,
          binding_toolbarCarSecretary, viewpager);
    }
    // id here is whichever of the three lookups came back null first, checked in the order
    // tabLayout, toolbar, viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
