/*
 * Binds a charging station item layout whose root is a RelativeLayout, holding references to
 * twenty-five descendant views. Among them are two ConstraintLayout helpers, a barrier and a
 * guideline, plus two clickable areas typed only as View, four images, two linear layouts, a
 * nested constraint layout and many text views. inflate loads the layout and calls bind, and bind
 * alone calls the private constructor after all twenty-five lookups have succeeded. If any lookup
 * fails, bind throws an exception naming that view's id. No binding is returned half filled.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewSlideChargingStationBinding implements ViewBinding {

  /**
   * Returned by getRoot. The cast in bind fixes its type as RelativeLayout rather than
   * ConstraintLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout Barrier is bound like any other child. If it is absent from the layout,
   * bind fails just as it would for a visible widget.
   */
  @NonNull
  public final Barrier barrierStationHeader;

  /**
   * Typed as plain View, as is btnOpenMapApp. Callers can set listeners or visibility on it
   * directly, but need a cast for anything specific to a subclass.
   */
  @NonNull
  public final View btnCollection;

  @NonNull
  public final View btnOpenMapApp;

  /**
   * A Guideline is a view too, so it counts as a required child and must be present for bind to
   * succeed.
   */
  @NonNull
  public final Guideline glHCenter;

  @NonNull
  public final ImageView imageAutoCharge;

  @NonNull
  public final ImageView imageChargingFast;

  @NonNull
  public final ImageView imageChargingNumInfo;

  @NonNull
  public final ImageView imageChargingSlow;

  @NonNull
  public final LinearLayout linearChargingNum;

  @NonNull
  public final LinearLayout llOperatorName;

  @NonNull
  public final ConstraintLayout stationItemLayout;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView tvChargingFee;

  @NonNull
  public final TextView tvChargingNumFast;

  @NonNull
  public final TextView tvChargingNumInfo;

  @NonNull
  public final TextView tvChargingNumSlow;

  @NonNull
  public final TextView tvConnectorType;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEstimate;

  @NonNull
  public final TextView tvOpeningStatus;

  @NonNull
  public final TextView tvOpeningTime;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView txtCollection;

  @NonNull
  public final TextView txtDirection;

  /**
   * Stores the views exactly as bind found them. The argument order must match the call in bind,
   * because many of the parameters share the type TextView, and swapping two of them would still
   * compile.
   */
  private ItemViewSlideChargingStationBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrierStationHeader, @NonNull View btnCollection,
      @NonNull View btnOpenMapApp, @NonNull Guideline glHCenter, @NonNull ImageView imageAutoCharge,
      @NonNull ImageView imageChargingFast, @NonNull ImageView imageChargingNumInfo,
      @NonNull ImageView imageChargingSlow, @NonNull LinearLayout linearChargingNum,
      @NonNull LinearLayout llOperatorName, @NonNull ConstraintLayout stationItemLayout,
      @NonNull TextView textView23, @NonNull TextView tvChargingFee,
      @NonNull TextView tvChargingNumFast, @NonNull TextView tvChargingNumInfo,
      @NonNull TextView tvChargingNumSlow, @NonNull TextView tvConnectorType,
      @NonNull TextView tvDistance, @NonNull TextView tvEstimate, @NonNull TextView tvOpeningStatus,
      @NonNull TextView tvOpeningTime, @NonNull TextView tvOperatorName,
      @NonNull TextView tvStationName, @NonNull TextView txtCollection,
      @NonNull TextView txtDirection) {
    this.rootView = rootView;
    this.barrierStationHeader = barrierStationHeader;
    this.btnCollection = btnCollection;
    this.btnOpenMapApp = btnOpenMapApp;
    this.glHCenter = glHCenter;
    this.imageAutoCharge = imageAutoCharge;
    this.imageChargingFast = imageChargingFast;
    this.imageChargingNumInfo = imageChargingNumInfo;
    this.imageChargingSlow = imageChargingSlow;
    this.linearChargingNum = linearChargingNum;
    this.llOperatorName = llOperatorName;
    this.stationItemLayout = stationItemLayout;
    this.textView23 = textView23;
    this.tvChargingFee = tvChargingFee;
    this.tvChargingNumFast = tvChargingNumFast;
    this.tvChargingNumInfo = tvChargingNumInfo;
    this.tvChargingNumSlow = tvChargingNumSlow;
    this.tvConnectorType = tvConnectorType;
    this.tvDistance = tvDistance;
    this.tvEstimate = tvEstimate;
    this.tvOpeningStatus = tvOpeningStatus;
    this.tvOpeningTime = tvOpeningTime;
    this.tvOperatorName = tvOperatorName;
    this.tvStationName = tvStationName;
    this.txtCollection = txtCollection;
    this.txtDirection = txtDirection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSlideChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root then gets no layout params from a parent, and the result
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSlideChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the RelativeLayout root itself, which
    // bind needs for its cast. If attachToParent is true, the root is added to parent afterwards,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_view_slide_charging_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSlideChargingStationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and stop at the first null. For example, if both
    // tv_estimate and txtDirection are absent, the break at tv_estimate ends the search, and only
    // tv_estimate is reported.
    missingId: {
      // The id is assigned before each lookup so that it always names the view most recently
      // searched for. That is the view the exception reports.
      id = R.id.barrier_station_header;
      Barrier barrierStationHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierStationHeader == null) {
        break missingId;
      }

      id = R.id.btn_collection;
      View btnCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnCollection == null) {
        break missingId;
      }

      id = R.id.btn_open_map_app;
      View btnOpenMapApp = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMapApp == null) {
        break missingId;
      }

      id = R.id.glHCenter;
      Guideline glHCenter = ViewBindings.findChildViewById(rootView, id);
      if (glHCenter == null) {
        break missingId;
      }

      id = R.id.image_auto_charge;
      ImageView imageAutoCharge = ViewBindings.findChildViewById(rootView, id);
      if (imageAutoCharge == null) {
        break missingId;
      }

      id = R.id.image_charging_fast;
      ImageView imageChargingFast = ViewBindings.findChildViewById(rootView, id);
      if (imageChargingFast == null) {
        break missingId;
      }

      id = R.id.image_charging_num_info;
      ImageView imageChargingNumInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageChargingNumInfo == null) {
        break missingId;
      }

      id = R.id.image_charging_slow;
      ImageView imageChargingSlow = ViewBindings.findChildViewById(rootView, id);
      if (imageChargingSlow == null) {
        break missingId;
      }

      id = R.id.linear_charging_num;
      LinearLayout linearChargingNum = ViewBindings.findChildViewById(rootView, id);
      if (linearChargingNum == null) {
        break missingId;
      }

      id = R.id.ll_operator_name;
      LinearLayout llOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (llOperatorName == null) {
        break missingId;
      }

      // A nested ConstraintLayout is bound here, and the station widgets may sit inside it. The
      // search covers the views beneath rootView, not only its direct children.
      id = R.id.station_item_layout;
      ConstraintLayout stationItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationItemLayout == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tv_charging_fee;
      TextView tvChargingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingFee == null) {
        break missingId;
      }

      id = R.id.tv_charging_num_fast;
      TextView tvChargingNumFast = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingNumFast == null) {
        break missingId;
      }

      id = R.id.tv_charging_num_info;
      TextView tvChargingNumInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingNumInfo == null) {
        break missingId;
      }

      id = R.id.tv_charging_num_slow;
      TextView tvChargingNumSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingNumSlow == null) {
        break missingId;
      }

      id = R.id.tv_connector_type;
      TextView tvConnectorType = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorType == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_estimate;
      TextView tvEstimate = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimate == null) {
        break missingId;
      }

      id = R.id.tv_opening_status;
      TextView tvOpeningStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningStatus == null) {
        break missingId;
      }

      id = R.id.tv_opening_time;
      TextView tvOpeningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningTime == null) {
        break missingId;
      }

      id = R.id.tv_operator_name;
      TextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      // This id and txtDirection use camel case, while most ids here use underscores. Each lookup
      // must use the same id as the layout.
      id = R.id.txtCollection;
      TextView txtCollection = ViewBindings.findChildViewById(rootView, id);
      if (txtCollection == null) {
        break missingId;
      }

      id = R.id.txtDirection;
      TextView txtDirection = ViewBindings.findChildViewById(rootView, id);
      if (txtDirection == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. A different root type throws a
      // ClassCastException here, after all the child lookups have already passed.
      return new ItemViewSlideChargingStationBinding((RelativeLayout) rootView,
          barrierStationHeader, btnCollection, btnOpenMapApp, glHCenter, imageAutoCharge,
          imageChargingFast, imageChargingNumInfo, imageChargingSlow, linearChargingNum,
          llOperatorName, stationItemLayout, textView23, tvChargingFee, tvChargingNumFast,
          tvChargingNumInfo, tvChargingNumSlow, tvConnectorType, tvDistance, tvEstimate,
          tvOpeningStatus, tvOpeningTime, tvOperatorName, tvStationName, txtCollection,
          txtDirection);
    }
    // At this point id holds the failed lookup. getResourceName converts it to a readable resource
    // name, so the exception shows that name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
