/*
 * Holds the error layout views: a LinearLayout root and the tv_error text view. bind uses the root
 * itself as layoutInputFieldError and looks up only tv_error, throwing with its resource name if
 * it is absent.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ViewInputFieldErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout layoutInputFieldError;

  @NonNull
  public final TextView tvError;

  private ViewInputFieldErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutInputFieldError, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.layoutInputFieldError = layoutInputFieldError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputFieldErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputFieldErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_input_field_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputFieldErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a LinearLayout throws ClassCastException
      // before tv_error is looked up.
      LinearLayout layoutInputFieldError = (LinearLayout) rootView;

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // rootView and layoutInputFieldError both receive the root; tvError is the only view bind
      // had to find.
      return new ViewInputFieldErrorBinding((LinearLayout) rootView, layoutInputFieldError,
          tvError);
    }
    // Reached only when tv_error is missing, since it is the single lookup; id then equals
    // R.id.tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
