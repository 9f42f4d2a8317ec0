/*
 * Binds fragment_login to its btn_next button and its tv_input_error_message TextView. bind finds
 * them in that order under a ConstraintLayout root, and both inflate overloads inflate the layout
 * and then hand it to bind.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id btn_next must be an AppCompatButton or a subclass of it. The generic lookup
   * does not check the type, so a mismatch surfaces as a ClassCastException when the result is
   * assigned in bind.
   */
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextView tvInputErrorMessage;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnNext, @NonNull TextView tvInputErrorMessage) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tvInputErrorMessage = tvInputErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Only here is the view added to parent, which must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tv_input_error_message;
      // Reached only after btn_next was found. id now names tv_input_error_message in case this
      // lookup fails.
      TextView tvInputErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInputErrorMessage == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, btnNext, tvInputErrorMessage);
    }
    // Resolves the failing id to its full name, such as "package:id/btn_next", so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
