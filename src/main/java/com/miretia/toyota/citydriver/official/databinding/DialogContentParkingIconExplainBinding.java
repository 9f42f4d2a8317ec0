/*
 * View binding for the parking icon explanation dialog content, whose layout exposes only its root
 * ConstraintLayout: inflate builds the view tree and bind wraps it.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miretia.toyota.citydriver.official.R;

public final class DialogContentParkingIconExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogContentParkingIconExplainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentParkingIconExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentParkingIconExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_content_parking_icon_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentParkingIconExplainBinding bind(@NonNull View rootView) {
    // Rejects a null view explicitly, since the annotation alone does not stop one arriving from
    // Java callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws if the given view is not a ConstraintLayout.
    return new DialogContentParkingIconExplainBinding((ConstraintLayout) rootView);
  }
}
