/*
 * Binds the reservation-record item layout: a ConstraintLayout root with one LinearLayout and four
 * text views, all found by ID. Both inflate overloads create the view tree and hand the root to
 * bind. bind checks every child before calling the private constructor, so a returned binding
 * never holds a null view reference.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Generated binding for {@code R.layout.item_view_car_reserve_record}.
 */
public final class ItemViewCarReserveRecordBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout layoutTime;

  public final TextView tvAppointmentLabel;

  public final TextView tvAppointmentTime;

  public final TextView tvFactoryName;

  public final TextView tvServiceContent;

  /**
   * Private and unchecked; bind is its only caller and passes only non-null views.
   */
  private ItemViewCarReserveRecordBinding(ConstraintLayout rootView, LinearLayout layoutTime,
      TextView tvAppointmentLabel, TextView tvAppointmentTime, TextView tvFactoryName,
      TextView tvServiceContent) {
    this.rootView = rootView;
    this.layoutTime = layoutTime;
    this.tvAppointmentLabel = tvAppointmentLabel;
    this.tvAppointmentTime = tvAppointmentTime;
    this.tvFactoryName = tvFactoryName;
    this.tvServiceContent = tvServiceContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCarReserveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps the inflater from attaching, so parent only supplies layout params.
   * addView attaches when attachToParent is true, and that needs a non-null parent.
   */
  @NonNull
  public static ItemViewCarReserveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_car_reserve_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order: layout_time, tv_appointment_label, tv_appointment_time,
   * tv_factory_name, tv_service_content. id is updated before each one, so the first null breaks
   * out with id naming that view. The root's ConstraintLayout cast comes only after all five are
   * found.
   */
  @NonNull
  public static ItemViewCarReserveRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.tv_appointment_label;
      TextView tvAppointmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentLabel == null) {
        break missingId;
      }

      id = R.id.tv_appointment_time;
      TextView tvAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tv_factory_name;
      TextView tvFactoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvFactoryName == null) {
        break missingId;
      }

      id = R.id.tv_service_content;
      TextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceContent == null) {
        break missingId;
      }

      return new ItemViewCarReserveRecordBinding((ConstraintLayout) rootView, layoutTime,
          tvAppointmentLabel, tvAppointmentTime, tvFactoryName, tvServiceContent);
    }
    // getResourceName turns the int ID left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
