/*
 * Binds the fragment_set_bio_metric layout, whose ConstraintLayout root holds a
 * FragmentContainerView and an included toolbar. inflate builds the tree and passes its root to
 * bind, which checks nav_set_bio_metric first and tb_navigation second, throwing on the first one
 * missing. The toolbar view is then wrapped by ToolbarBinding.bind, so this binding holds one view
 * and one nested binding.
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

public final class FragmentSetBioMetricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navSetBioMetric;

  /**
   * A binding, not a view; the toolbar's own view is tbNavigation.getRoot().
   */
  @NonNull
  public final ToolbarBinding tbNavigation;

  private FragmentSetBioMetricBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navSetBioMetric, @NonNull ToolbarBinding tbNavigation) {
    this.rootView = rootView;
    this.navSetBioMetric = navSetBioMetric;
    this.tbNavigation = tbNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetBioMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetBioMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout params; attaching happens
    // below so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_set_bio_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetBioMetricBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it names the missing child; if only
    // tb_navigation is absent, the message carries that ID.
    missingId: {
      id = R.id.nav_set_bio_metric;
      FragmentContainerView navSetBioMetric = ViewBindings.findChildViewById(rootView, id);
      if (navSetBioMetric == null) {
        break missingId;
      }

      id = R.id.tb_navigation;
      View tbNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tbNavigation == null) {
        break missingId;
      }
      // Any lookup failure inside the toolbar's own bind surfaces here, after both IDs of this
      // layout were found.
      ToolbarBinding bindingTbNavigation = ToolbarBinding.bind(tbNavigation);

      return new FragmentSetBioMetricBinding((ConstraintLayout) rootView, navSetBioMetric,
          bindingTbNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
