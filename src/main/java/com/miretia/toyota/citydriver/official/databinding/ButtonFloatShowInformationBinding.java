/*
 * Holds typed references into the view tree of R.layout.button_float_show_information: the root
 * and one required child. Both inflate overloads end in bind. bind checks that the child exists
 * under the given root before it builds the binding, so an instance either has every view or is
 * never created.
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

import com.miretia.toyota.citydriver.official.R;

public final class ButtonFloatShowInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutFindMe;

  @NonNull
  public final View view4;

  private ButtonFloatShowInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutFindMe, @NonNull View view4) {
    this.rootView = rootView;
    this.layoutFindMe = layoutFindMe;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonFloatShowInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout params and the result is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonFloatShowInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens below only when asked, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.button_float_show_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonFloatShowInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the view that was missing.
    ConstraintLayout layoutFindMe = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new ButtonFloatShowInformationBinding((ConstraintLayout) rootView, layoutFindMe,
          view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
