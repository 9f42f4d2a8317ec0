/*
 * Binds the dialog_content_parking_info_tutorial layout, which must have a ConstraintLayout root,
 * to its tv_title TextView. Both inflate overloads inflate the layout and finish in bind, and bind
 * can also be called directly on a view that is already inflated.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogContentParkingInfoTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's children, so it is never null once a binding exists.
   */
  @NonNull
  public final TextView tvTitle;

  private DialogContentParkingInfoTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentParkingInfoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentParkingInfoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the parent only supplies layout params.
    // The view is added below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_content_parking_info_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentParkingInfoTutorialBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the lookup in progress, so a break leaves the name of the missing view
    // ready for the exception below.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException.
      return new DialogContentParkingInfoTutorialBinding((ConstraintLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
