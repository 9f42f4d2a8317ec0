/*
 * Binds fragment_main's ConstraintLayout root to eight children: a plain View, five Guidelines, a
 * FragmentContainerView and a BottomNavigationView. bind looks them up in declaration order
 * through one shared id variable. The first null sends control past the constructor to an
 * exception that names that id. Both inflate overloads go through bind, so a layout that lacks any
 * of the eight ids can never yield a binding.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * current is typed as a plain View, so any view type carrying that id satisfies the lookup.
   */
  @NonNull
  public final View current;

  /**
   * Each of the five guidelines is looked up on its own. Removing one from the layout makes bind
   * fail even if no caller reads that field.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final Guideline gl5;

  @NonNull
  public final FragmentContainerView navHostBottom;

  /**
   * navView must be a BottomNavigationView or a subclass. Another type with id nav_view throws
   * ClassCastException during bind.
   */
  @NonNull
  public final BottomNavigationView navView;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull View current, @NonNull Guideline gl1, @NonNull Guideline gl2, @NonNull Guideline gl3, @NonNull Guideline gl4, @NonNull Guideline gl5, @NonNull FragmentContainerView navHostBottom, @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.current = current;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.gl5 = gl5;
    this.navHostBottom = navHostBottom;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at inflation, so the parent only provides layout params. A
    // true flag adds the view just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Example: if gl3 and nav_view are both missing, the lookups for current, gl1 and gl2 succeed,
    // then gl3 returns null and breaks with id set to R.id.gl3. nav_view is never checked, and the
    // message names gl3.
    missingId: {
      id = R.id.current;
      View current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.gl3;
      Guideline gl3 = ViewBindings.findChildViewById(rootView, id);
      if (gl3 == null) {
        break missingId;
      }

      id = R.id.gl4;
      Guideline gl4 = ViewBindings.findChildViewById(rootView, id);
      if (gl4 == null) {
        break missingId;
      }

      id = R.id.gl5;
      Guideline gl5 = ViewBindings.findChildViewById(rootView, id);
      if (gl5 == null) {
        break missingId;
      }

      id = R.id.nav_host_bottom;
      FragmentContainerView navHostBottom = ViewBindings.findChildViewById(rootView, id);
      if (navHostBottom == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The arguments are positional. Swapping two Guideline arguments would still compile but
      // bind the wrong views, so this order must match the constructor's parameters.
      return new FragmentMainBinding((ConstraintLayout) rootView, current, gl1, gl2, gl3, gl4, gl5, navHostBottom, navView);
    }
    // getResourceName turns the failing id into its "package:id/name" form for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
