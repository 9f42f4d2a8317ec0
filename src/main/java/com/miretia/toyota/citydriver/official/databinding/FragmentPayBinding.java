/*
 * Binds layout fragment_pay, whose root holds a single required FragmentContainerView. The inflate
 * methods inflate the layout and pass the root to bind, which looks up that one view, throws a
 * NullPointerException naming its id if absent, and otherwise builds the binding.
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

public final class FragmentPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentMainHost;

  private FragmentPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentMainHost) {
    this.rootView = rootView;
    this.fragmentMainHost = fragmentMainHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayBinding bind(@NonNull View rootView) {
    // With only one lookup the failing id is known directly, so no labeled block or id variable is
    // needed.
    FragmentContainerView fragmentMainHost = ViewBindings.findChildViewById(rootView,
        R.id.fragment_main_host);
    if (fragmentMainHost == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fragment_main_host);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout or this cast throws a ClassCastException.
    return new FragmentPayBinding((ConstraintLayout) rootView, fragmentMainHost);
  }
}
