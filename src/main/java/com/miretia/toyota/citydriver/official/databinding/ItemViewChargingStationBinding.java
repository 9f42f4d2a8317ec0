/*
 * Binds the charging-station list item: a ConstraintLayout with layout helpers (a barrier, two
 * guidelines, a space), two plain View children, four images, two linear containers and many text
 * views. Callers inflate through either overload or call bind on an existing view, and every path
 * reaches bind. bind resolves each child in field order and either returns a binding holding them
 * all or throws, naming the first ID it could not find. The root is also exposed as
 * stationItemLayout, so getRoot and that field share one object.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewChargingStationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root here and to stationItemLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier, guidelines and space carry no content but are still required, so a layout edit
   * that removes one makes bind throw.
   */
  @NonNull
  public final Barrier barrierStationHeader;

  /**
   * Typed only as View, so callers get only View methods such as setOnClickListener unless they
   * cast.
   */
  @NonNull
  public final View btnCollection;

  @NonNull
  public final View btnOpenMapApp;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final ImageView imageAutoCharge;

  /**
   * The fast and slow chargers each have a parallel image and count view (imageChargingFast with
   * tvChargingNumFast, imageChargingSlow with tvChargingNumSlow), and each is bound separately.
   */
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
  public final Space spDirection;

  /**
   * Same object as rootView, filled from the root itself rather than from a child search.
   */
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

  /**
   * txtCollection and txtDirection are views separate from btnCollection and spDirection, and
   * every member of each pair is required.
   */
  @NonNull
  public final TextView txtCollection;

  @NonNull
  public final TextView txtDirection;

  /**
   * Takes views already resolved and checked for null. It performs no checks itself, so it stays
   * private and is reached only from bind.
   */
  private ItemViewChargingStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierStationHeader, @NonNull View btnCollection,
      @NonNull View btnOpenMapApp, @NonNull Guideline gl1, @NonNull Guideline gl2,
      @NonNull ImageView imageAutoCharge, @NonNull ImageView imageChargingFast,
      @NonNull ImageView imageChargingNumInfo, @NonNull ImageView imageChargingSlow,
      @NonNull LinearLayout linearChargingNum, @NonNull LinearLayout llOperatorName,
      @NonNull Space spDirection, @NonNull ConstraintLayout stationItemLayout,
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
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.imageAutoCharge = imageAutoCharge;
    this.imageChargingFast = imageChargingFast;
    this.imageChargingNumInfo = imageChargingNumInfo;
    this.imageChargingSlow = imageChargingSlow;
    this.linearChargingNum = linearChargingNum;
    this.llOperatorName = llOperatorName;
    this.spDirection = spDirection;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and handled by hand below. LayoutInflater returns the
    // parent instead of the new view when attaching, so this keeps the returned view the item root
    // that bind casts. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_charging_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates no views, so it also works on a view inflated elsewhere, provided it is a
   * ConstraintLayout containing every ID below.
   */
  @NonNull
  public static ItemViewChargingStationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.barrier_station_header;
      Barrier barrierStationHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierStationHeader == null) {
        break missingId;
      }

      id = R.id.btn_Collection;
      View btnCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnCollection == null) {
        break missingId;
      }

      // Example: if btn_open_map_app is missing, barrier_station_header and btn_Collection are
      // found and id is left at R.id.btn_open_map_app. The thrown message names that resource, and
      // the remaining twenty-three lookups never run.
      id = R.id.btn_open_map_app;
      View btnOpenMapApp = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMapApp == null) {
        break missingId;
      }

      id = R.id.gl_1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl_2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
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

      // The found view is cast to androidx.legacy.widget.Space on assignment, so a layout element
      // of another Space class fails with ClassCastException rather than the missing-ID exception.
      id = R.id.spDirection;
      Space spDirection = ViewBindings.findChildViewById(rootView, id);
      if (spDirection == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly and reused as stationItemLayout, and the cast
      // throws ClassCastException if the root is not a ConstraintLayout. id still holds
      // R.id.spDirection at this point, but id is only read after a break.
      ConstraintLayout stationItemLayout = (ConstraintLayout) rootView;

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

      // Arguments must follow the constructor's parameter order. The many adjacent TextView
      // parameters would accept a swapped pair without a compile error.
      return new ItemViewChargingStationBinding(stationItemLayout,
          barrierStationHeader, btnCollection, btnOpenMapApp, gl1, gl2, imageAutoCharge,
          imageChargingFast, imageChargingNumInfo, imageChargingSlow, linearChargingNum,
          llOperatorName, spDirection, stationItemLayout, textView23, tvChargingFee,
          tvChargingNumFast, tvChargingNumInfo, tvChargingNumSlow, tvConnectorType, tvDistance,
          tvEstimate, tvOpeningStatus, tvOpeningTime, tvOperatorName, tvStationName, txtCollection,
          txtDirection);
    }
    // Reached only via a break. getResourceName makes the message readable; for example, it ends
    // in id/tv_distance when that view is the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
