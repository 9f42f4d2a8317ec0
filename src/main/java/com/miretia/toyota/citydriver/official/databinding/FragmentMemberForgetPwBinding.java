/*
 * Binds the fragment_member_forget_pw layout, whose root must be a ConstraintLayout holding one
 * FragmentContainerView with id nav_fragment_member_forget_pw. Callers either use one of the two
 * inflate methods, which both end in bind, or pass an existing root to bind directly. Either path
 * returns an object whose fields point at the found views, or throws if the view is absent.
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

/**
 * 忘記密碼。
 */
public final class FragmentMemberForgetPwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navFragmentMemberForgetPw;

  private FragmentMemberForgetPwBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navFragmentMemberForgetPw) {
    this.rootView = rootView;
    this.navFragmentMemberForgetPw = navFragmentMemberForgetPw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberForgetPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberForgetPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, so bind receives the right view. Attaching happens afterwards, and when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_member_forget_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberForgetPwBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FragmentContainerView navFragmentMemberForgetPw = ViewBindings.findChildViewById(rootView, R.id.nav_fragment_member_forget_pw);
      if (navFragmentMemberForgetPw == null) {
        id = R.id.nav_fragment_member_forget_pw;
        break missingId;
      }

      return new FragmentMemberForgetPwBinding((ConstraintLayout) rootView,
          navFragmentMemberForgetPw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
