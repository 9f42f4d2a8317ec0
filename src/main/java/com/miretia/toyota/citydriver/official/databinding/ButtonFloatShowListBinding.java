/*
 * Gives typed access to the views of R.layout.button_float_show_list, whose ConstraintLayout root
 * holds an ImageView and a plain View. Callers inflate a new tree or pass an existing one to bind.
 * bind checks both children in a fixed order, then either returns a fully populated binding or
 * throws naming the first missing id.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ButtonFloatShowListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final View view4;

  private ButtonFloatShowListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView12, @NonNull View view4) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonFloatShowListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add the returned root to a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonFloatShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, which bind needs. Attaching happens separately.
    View root = inflater.inflate(R.layout.button_float_show_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonFloatShowListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the view that was missing.
    int id;
    missingId: {
      // Order matters only for the error: if imageView12 and view4 are both absent, the exception
      // names imageView12 and view4 is never searched.
      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root cast is unchecked until here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after both children were found.
      return new ButtonFloatShowListBinding((ConstraintLayout) rootView, imageView12, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
