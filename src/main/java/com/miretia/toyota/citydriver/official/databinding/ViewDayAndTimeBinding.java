/*
 * Holds the two text views of the day and time layout, whose root is a LinearLayout. inflate
 * creates that layout and passes it to bind. bind looks up tv_day_value and then tv_time_value,
 * and throws with the first id it does not find.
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

public final class ViewDayAndTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDayValue;

  @NonNull
  public final TextView tvTimeValue;

  private ViewDayAndTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDayValue,
      @NonNull TextView tvTimeValue) {
    this.rootView = rootView;
    this.tvDayValue = tvDayValue;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDayAndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only after inflating with attachToRoot false, so bind gets the layout
   * root; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ViewDayAndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_day_and_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDayAndTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If both views are missing, only tv_day_value is reported, since it is checked first.
      id = R.id.tv_day_value;
      TextView tvDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDayValue == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ViewDayAndTimeBinding((LinearLayout) rootView, tvDayValue, tvTimeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
