/*
 * Binds the fragment_case_incoming layout, whose ConstraintLayout root must contain imageView13
 * and textView37. inflate builds the tree and passes its root to bind, which finds both views in
 * that order and constructs the binding only when both are present.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentCaseIncomingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textView37;

  private FragmentCaseIncomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView13, @NonNull TextView textView37) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaseIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaseIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given, so the parent only supplies
    // layout params. addView attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_case_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaseIncomingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. For
    // example, if imageView13 is found but textView37 is not, id still holds R.id.textView37 and
    // the message names that ID.
    missingId: {
      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout, even
      // when both children were found.
      return new FragmentCaseIncomingBinding((ConstraintLayout) rootView, imageView13, textView37);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
