/*
 * Holds typed references to the views of the fragment_maintain_select_date layout, including a
 * calendar widget from the materialcalendarview library and a RecyclerView. The inflate methods
 * build the view tree and pass its root to bind. bind resolves each id in order, wraps the
 * included layout at layout_change_factory in its own binding, and builds the instance through the
 * private constructor. A missing id ends bind with a NullPointerException naming that id. The
 * object holds no state beyond these final references.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class FragmentMaintainSelectDateBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * bind assigns the found view straight to this library type, so the view at calendarView must be
   * a MaterialCalendarView or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final ConstraintLayout clWarningArea;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView ivWarning;

  /**
   * Nested binding over the included layout at layout_change_factory; its children are reached
   * through it rather than through fields here.
   */
  @NonNull
  public final LayoutCarReserveMaintainChangeFactoryBinding layoutChangeFactory;

  @NonNull
  public final NestedScrollView nsvContainer;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvFreeTimes;

  @NonNull
  public final TextView tChosenBase;

  @NonNull
  public final TextView tChosenBaseAddress;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvWarningLabel;

  private FragmentMaintainSelectDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull MaterialCalendarView calendarView,
      @NonNull ConstraintLayout clWarningArea, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ImageView ivWarning, @NonNull LayoutCarReserveMaintainChangeFactoryBinding layoutChangeFactory,
      @NonNull NestedScrollView nsvContainer, @NonNull RecyclerView rvFreeTimes,
      @NonNull TextView tChosenBase, @NonNull TextView tChosenBaseAddress,
      @NonNull TextView textView44, @NonNull TextView tvAppointment,
      @NonNull TextView tvWarningLabel) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.calendarView = calendarView;
    this.clWarningArea = clWarningArea;
    this.constraintLayout4 = constraintLayout4;
    this.ivWarning = ivWarning;
    this.layoutChangeFactory = layoutChangeFactory;
    this.nsvContainer = nsvContainer;
    this.rvFreeTimes = rvFreeTimes;
    this.tChosenBase = tChosenBase;
    this.tChosenBaseAddress = tChosenBaseAddress;
    this.textView44 = textView44;
    this.tvAppointment = tvAppointment;
    this.tvWarningLabel = tvWarningLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintainSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintainSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a given parent only supplies layout params. If attachToParent
    // is true, the following addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_maintain_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintainSelectDateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id kept in "id".
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The generic result is cast on assignment. A view of another type at this id raises a
      // ClassCastException here, not the missing-view error.
      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_warning_area;
      ConstraintLayout clWarningArea = ViewBindings.findChildViewById(rootView, id);
      if (clWarningArea == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.layout_change_factory;
      View layoutChangeFactory = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeFactory == null) {
        break missingId;
      }
      // Built right away, before nsvContainer and the later ids are checked, so a failure inside
      // this nested bind comes before any missing-view error for them.
      LayoutCarReserveMaintainChangeFactoryBinding binding_layoutChangeFactory = LayoutCarReserveMaintainChangeFactoryBinding.bind(layoutChangeFactory);

      id = R.id.nsvContainer;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rv_free_times;
      RecyclerView rvFreeTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvFreeTimes == null) {
        break missingId;
      }

      id = R.id.tChosenBase;
      TextView tChosenBase = ViewBindings.findChildViewById(rootView, id);
      if (tChosenBase == null) {
        break missingId;
      }

      id = R.id.tChosenBaseAddress;
      TextView tChosenBaseAddress = ViewBindings.findChildViewById(rootView, id);
      if (tChosenBaseAddress == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      TextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_warning_label;
      TextView tvWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningLabel == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters. Several adjacent arguments share a
      // type, so a swap would compile but bind the wrong views.
      return new FragmentMaintainSelectDateBinding((ConstraintLayout) rootView, btnNext, calendarView,
          clWarningArea, constraintLayout4, ivWarning, binding_layoutChangeFactory, nsvContainer,
          rvFreeTimes, tChosenBase, tChosenBaseAddress, textView44, tvAppointment, tvWarningLabel);
    }
    // Reached only through a break. For example, if rv_free_times is missing, id still holds
    // R.id.rv_free_times and the message ends with its package:id/rv_free_times name, even if
    // later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
