/*
 * Binds the station-info dialog layout, exposing a layout guideline and four text views as typed
 * fields. inflate builds the tree from the layout resource and passes its root to bind. bind can
 * also be called on its own with an existing tree. It resolves the five children in a fixed order
 * and builds the binding. The first child that is missing stops it with a NullPointerException
 * naming that child's ID.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogContentChargingStationInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline, which is a positioning helper; it is still required, so the
   * binding fails if it is absent from the layout.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView tvInfoCustomerList;

  @NonNull
  public final TextView tvInfoLegend;

  @NonNull
  public final TextView tvInfoPhone;

  @NonNull
  public final TextView tvInfoQa;

  /**
   * Private; only bind creates instances, each with five non-null children.
   */
  private DialogContentChargingStationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull TextView tvInfoCustomerList,
      @NonNull TextView tvInfoLegend, @NonNull TextView tvInfoPhone, @NonNull TextView tvInfoQa) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.tvInfoCustomerList = tvInfoCustomerList;
    this.tvInfoLegend = tvInfoLegend;
    this.tvInfoPhone = tvInfoPhone;
    this.tvInfoQa = tvInfoQa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentChargingStationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters derived from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentChargingStationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is the layout's own top view. A given parent
    // only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_content_charging_station_info, parent, false);
    // addView runs on parent directly, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentChargingStationInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // Lookups run guide_line, tv_info_customer_list, tv_info_legend, tv_info_phone, then
    // tv_info_qa. Example: if tv_info_legend and tv_info_qa are both missing, the break comes at
    // the third check and only tv_info_legend is reported.
    missingId: {
      id = R.id.guide_line;
      // A view with this ID that is not a Guideline throws ClassCastException at this assignment.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.tv_info_customer_list;
      TextView tvInfoCustomerList = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCustomerList == null) {
        break missingId;
      }

      id = R.id.tv_info_legend;
      TextView tvInfoLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLegend == null) {
        break missingId;
      }

      id = R.id.tv_info_phone;
      TextView tvInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPhone == null) {
        break missingId;
      }

      id = R.id.tv_info_qa;
      TextView tvInfoQa = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoQa == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout, even though all five
      // children were found.
      return new DialogContentChargingStationInfoBinding((ConstraintLayout) rootView, guideLine,
          tvInfoCustomerList, tvInfoLegend, tvInfoPhone, tvInfoQa);
    }
    // id is the ID of the failed lookup because each break follows right after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
