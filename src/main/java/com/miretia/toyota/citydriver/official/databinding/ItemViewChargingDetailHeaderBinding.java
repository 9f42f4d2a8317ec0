/*
 * Connects the header layout for the charging detail screen to typed Java fields so callers can
 * fill its views without looking each one up by ID. Callers get an instance either by inflating
 * the layout with inflate, which then hands the new tree to bind, or by passing an existing tree
 * straight to bind. bind finds every required child view in a fixed order and stops at the first
 * one that is absent. An instance exists only when all lookups succeeded, so every public field
 * refers to a live view inside the tree returned by getRoot.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.miretia.toyota.citydriver.official.R;

/**
 * Holds no state beyond the view references set once in the constructor. It is final with a
 * private constructor, so bind is the only way in.
 */
public final class ItemViewChargingDetailHeaderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which is the ViewBinding contract. It is typed
   * ConstraintLayout because bind casts the passed root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and marked non-null, and bind guarantees it: a lookup that returns
   * null aborts construction instead of storing null.
   */
  @NonNull
  public final TextView btnCheckMore;

  @NonNull
  public final ImageButton btnCollection;

  @NonNull
  public final LinearLayout containerAcRemark;

  @NonNull
  public final LinearLayout containerAddress;

  @NonNull
  public final LinearLayout containerBusinessHours;

  /**
   * This and containerMainInfo are declared ConstraintLayout, not LinearLayout. If the layout
   * gives these IDs another view class, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout containerChargingStationImage;

  @NonNull
  public final LinearLayout containerContact;

  @NonNull
  public final LinearLayout containerDcRemark;

  @NonNull
  public final LinearLayout containerDiscount;

  @NonNull
  public final LinearLayout containerFriday;

  @NonNull
  public final LinearLayout containerIdleFee;

  @NonNull
  public final LinearLayout containerIdleRemark;

  @NonNull
  public final ConstraintLayout containerMainInfo;

  @NonNull
  public final LinearLayout containerMonday;

  @NonNull
  public final LinearLayout containerOperator;

  @NonNull
  public final LinearLayout containerParkingFee;

  @NonNull
  public final LinearLayout containerParkingRemark;

  @NonNull
  public final LinearLayout containerRemark;

  @NonNull
  public final LinearLayout containerSaturday;

  @NonNull
  public final LinearLayout containerSubInfo;

  @NonNull
  public final LinearLayout containerSunday;

  @NonNull
  public final LinearLayout containerThursday;

  @NonNull
  public final LinearLayout containerTuesday;

  @NonNull
  public final LinearLayout containerWednesday;

  /**
   * Typed ShapeableImageView from the Material library. The view in the layout must be that class
   * or a subclass, or the lookup in bind fails on assignment.
   */
  @NonNull
  public final ShapeableImageView imageChargingStation;

  @NonNull
  public final TextView tvAcRemarkContent;

  @NonNull
  public final TextView tvAddressContent;

  /**
   * The seven day text fields pair by name with the seven day container fields above. The code
   * links them only by name, so any show-or-hide logic for a day must touch both fields.
   */
  @NonNull
  public final TextView tvBusinessHoursFriday;

  @NonNull
  public final TextView tvBusinessHoursMonday;

  @NonNull
  public final TextView tvBusinessHoursSaturday;

  @NonNull
  public final TextView tvBusinessHoursSunday;

  @NonNull
  public final TextView tvBusinessHoursThursday;

  @NonNull
  public final TextView tvBusinessHoursTuesday;

  @NonNull
  public final TextView tvBusinessHoursWednesday;

  @NonNull
  public final TextView tvChargingFee;

  @NonNull
  public final TextView tvChargingNumFast;

  @NonNull
  public final TextView tvChargingNumSlow;

  @NonNull
  public final TextView tvConnectorType;

  @NonNull
  public final TextView tvContactContent;

  @NonNull
  public final TextView tvDcRemarkContent;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvIdleFeeContent;

  @NonNull
  public final TextView tvIdleRemarkContent;

  @NonNull
  public final TextView tvOpeningStatus;

  @NonNull
  public final TextView tvOpeningTime;

  @NonNull
  public final TextView tvOperatorContent;

  @NonNull
  public final TextView tvParkingFeeContent;

  @NonNull
  public final TextView tvParkingRemarkContent;

  @NonNull
  public final TextView tvRemarkContent;

  @NonNull
  public final TextView txtCheckImage;

  /**
   * Only bind calls this, with its parameters in the same order as the fields. Most parameters
   * share a type, so a swap of two LinearLayout or TextView arguments would still compile and
   * silently bind the wrong view.
   */
  private ItemViewChargingDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCheckMore, @NonNull ImageButton btnCollection,
      @NonNull LinearLayout containerAcRemark, @NonNull LinearLayout containerAddress,
      @NonNull LinearLayout containerBusinessHours,
      @NonNull ConstraintLayout containerChargingStationImage,
      @NonNull LinearLayout containerContact, @NonNull LinearLayout containerDcRemark,
      @NonNull LinearLayout containerDiscount, @NonNull LinearLayout containerFriday,
      @NonNull LinearLayout containerIdleFee, @NonNull LinearLayout containerIdleRemark,
      @NonNull ConstraintLayout containerMainInfo, @NonNull LinearLayout containerMonday,
      @NonNull LinearLayout containerOperator, @NonNull LinearLayout containerParkingFee,
      @NonNull LinearLayout containerParkingRemark, @NonNull LinearLayout containerRemark,
      @NonNull LinearLayout containerSaturday, @NonNull LinearLayout containerSubInfo,
      @NonNull LinearLayout containerSunday, @NonNull LinearLayout containerThursday,
      @NonNull LinearLayout containerTuesday, @NonNull LinearLayout containerWednesday,
      @NonNull ShapeableImageView imageChargingStation, @NonNull TextView tvAcRemarkContent,
      @NonNull TextView tvAddressContent, @NonNull TextView tvBusinessHoursFriday,
      @NonNull TextView tvBusinessHoursMonday, @NonNull TextView tvBusinessHoursSaturday,
      @NonNull TextView tvBusinessHoursSunday, @NonNull TextView tvBusinessHoursThursday,
      @NonNull TextView tvBusinessHoursTuesday, @NonNull TextView tvBusinessHoursWednesday,
      @NonNull TextView tvChargingFee, @NonNull TextView tvChargingNumFast,
      @NonNull TextView tvChargingNumSlow, @NonNull TextView tvConnectorType,
      @NonNull TextView tvContactContent, @NonNull TextView tvDcRemarkContent,
      @NonNull TextView tvDiscount, @NonNull TextView tvIdleFeeContent,
      @NonNull TextView tvIdleRemarkContent, @NonNull TextView tvOpeningStatus,
      @NonNull TextView tvOpeningTime, @NonNull TextView tvOperatorContent,
      @NonNull TextView tvParkingFeeContent, @NonNull TextView tvParkingRemarkContent,
      @NonNull TextView tvRemarkContent, @NonNull TextView txtCheckImage) {
    // Plain field assignments with no checks. The non-null rule rests on bind having rejected
    // every null first.
    this.rootView = rootView;
    this.btnCheckMore = btnCheckMore;
    this.btnCollection = btnCollection;
    this.containerAcRemark = containerAcRemark;
    this.containerAddress = containerAddress;
    this.containerBusinessHours = containerBusinessHours;
    this.containerChargingStationImage = containerChargingStationImage;
    this.containerContact = containerContact;
    this.containerDcRemark = containerDcRemark;
    this.containerDiscount = containerDiscount;
    this.containerFriday = containerFriday;
    this.containerIdleFee = containerIdleFee;
    this.containerIdleRemark = containerIdleRemark;
    this.containerMainInfo = containerMainInfo;
    this.containerMonday = containerMonday;
    this.containerOperator = containerOperator;
    this.containerParkingFee = containerParkingFee;
    this.containerParkingRemark = containerParkingRemark;
    this.containerRemark = containerRemark;
    this.containerSaturday = containerSaturday;
    this.containerSubInfo = containerSubInfo;
    this.containerSunday = containerSunday;
    this.containerThursday = containerThursday;
    this.containerTuesday = containerTuesday;
    this.containerWednesday = containerWednesday;
    this.imageChargingStation = imageChargingStation;
    this.tvAcRemarkContent = tvAcRemarkContent;
    this.tvAddressContent = tvAddressContent;
    this.tvBusinessHoursFriday = tvBusinessHoursFriday;
    this.tvBusinessHoursMonday = tvBusinessHoursMonday;
    this.tvBusinessHoursSaturday = tvBusinessHoursSaturday;
    this.tvBusinessHoursSunday = tvBusinessHoursSunday;
    this.tvBusinessHoursThursday = tvBusinessHoursThursday;
    this.tvBusinessHoursTuesday = tvBusinessHoursTuesday;
    this.tvBusinessHoursWednesday = tvBusinessHoursWednesday;
    this.tvChargingFee = tvChargingFee;
    this.tvChargingNumFast = tvChargingNumFast;
    this.tvChargingNumSlow = tvChargingNumSlow;
    this.tvConnectorType = tvConnectorType;
    this.tvContactContent = tvContactContent;
    this.tvDcRemarkContent = tvDcRemarkContent;
    this.tvDiscount = tvDiscount;
    this.tvIdleFeeContent = tvIdleFeeContent;
    this.tvIdleRemarkContent = tvIdleRemarkContent;
    this.tvOpeningStatus = tvOpeningStatus;
    this.tvOpeningTime = tvOpeningTime;
    this.tvOperatorContent = tvOperatorContent;
    this.tvParkingFeeContent = tvParkingFeeContent;
    this.tvParkingRemarkContent = tvParkingRemarkContent;
    this.tvRemarkContent = tvRemarkContent;
    this.txtCheckImage = txtCheckImage;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so callers can add it to a window,
   * dialog or list row.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container until the caller adds it somewhere.
   */
  @NonNull
  public static ItemViewChargingDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException. With false, parent may be null.
   */
  @NonNull
  public static ItemViewChargingDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attach, so the inflater can build layout parameters
    // from parent without adding the view. Attaching happens separately below, which keeps root
    // pointing at the inflated layout rather than at the parent that the inflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.item_view_charging_detail_header, parent, false);
    if (attachToParent) {
      // Adds the view at the end of the parent's children, with the layout parameters the inflater
      // just built.
      parent.addView(root);
    }
    // Binding comes after any attach, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a ConstraintLayout, or the cast at the return throws
   * a ClassCastException. The lookups search rootView's descendants through the androidx
   * ViewBindings helper, so a view that carries one of these IDs but is rootView itself is not
   * found.
   */
  @NonNull
  public static ItemViewChargingDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // The labelled block allows a single exit point: each failed lookup breaks out with id still
    // set to the ID just tried, so the code after the block can name it.
    missingId: {
      // id is assigned before each lookup, never after, which is what makes the value read after
      // the block point at the failing view.
      id = R.id.btn_check_more;
      // findChildViewById is generic, so the compiler inserts a cast to the declared type here. A
      // view with this ID but a different class throws a ClassCastException rather than returning
      // null.
      TextView btnCheckMore = ViewBindings.findChildViewById(rootView, id);
      // Example: if btn_check_more is found but btn_collection is missing, the next check breaks
      // with id equal to R.id.btn_collection. The exception message then ends in
      // id/btn_collection, and none of the later IDs are tried.
      if (btnCheckMore == null) {
        break missingId;
      }

      id = R.id.btn_collection;
      ImageButton btnCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnCollection == null) {
        break missingId;
      }

      id = R.id.container_ac_remark;
      LinearLayout containerAcRemark = ViewBindings.findChildViewById(rootView, id);
      if (containerAcRemark == null) {
        break missingId;
      }

      id = R.id.container_address;
      LinearLayout containerAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerAddress == null) {
        break missingId;
      }

      id = R.id.container_business_hours;
      LinearLayout containerBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (containerBusinessHours == null) {
        break missingId;
      }

      id = R.id.container_charging_station_image;
      // A ConstraintLayout nested inside the root ConstraintLayout. Lookups do not depend on
      // nesting depth, only on the ID being present somewhere below the root.
      ConstraintLayout containerChargingStationImage = ViewBindings.findChildViewById(rootView, id);
      if (containerChargingStationImage == null) {
        break missingId;
      }

      id = R.id.container_contact;
      LinearLayout containerContact = ViewBindings.findChildViewById(rootView, id);
      if (containerContact == null) {
        break missingId;
      }

      id = R.id.container_dc_remark;
      LinearLayout containerDcRemark = ViewBindings.findChildViewById(rootView, id);
      if (containerDcRemark == null) {
        break missingId;
      }

      id = R.id.container_discount;
      LinearLayout containerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscount == null) {
        break missingId;
      }

      id = R.id.container_friday;
      LinearLayout containerFriday = ViewBindings.findChildViewById(rootView, id);
      if (containerFriday == null) {
        break missingId;
      }

      id = R.id.container_idle_fee;
      LinearLayout containerIdleFee = ViewBindings.findChildViewById(rootView, id);
      if (containerIdleFee == null) {
        break missingId;
      }

      id = R.id.container_idle_remark;
      LinearLayout containerIdleRemark = ViewBindings.findChildViewById(rootView, id);
      if (containerIdleRemark == null) {
        break missingId;
      }

      id = R.id.container_main_info;
      ConstraintLayout containerMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerMainInfo == null) {
        break missingId;
      }

      id = R.id.container_monday;
      LinearLayout containerMonday = ViewBindings.findChildViewById(rootView, id);
      if (containerMonday == null) {
        break missingId;
      }

      id = R.id.container_operator;
      LinearLayout containerOperator = ViewBindings.findChildViewById(rootView, id);
      if (containerOperator == null) {
        break missingId;
      }

      id = R.id.container_parking_fee;
      LinearLayout containerParkingFee = ViewBindings.findChildViewById(rootView, id);
      if (containerParkingFee == null) {
        break missingId;
      }

      id = R.id.container_parking_remark;
      LinearLayout containerParkingRemark = ViewBindings.findChildViewById(rootView, id);
      if (containerParkingRemark == null) {
        break missingId;
      }

      id = R.id.container_remark;
      LinearLayout containerRemark = ViewBindings.findChildViewById(rootView, id);
      if (containerRemark == null) {
        break missingId;
      }

      id = R.id.container_saturday;
      LinearLayout containerSaturday = ViewBindings.findChildViewById(rootView, id);
      if (containerSaturday == null) {
        break missingId;
      }

      id = R.id.container_sub_info;
      LinearLayout containerSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerSubInfo == null) {
        break missingId;
      }

      id = R.id.container_sunday;
      LinearLayout containerSunday = ViewBindings.findChildViewById(rootView, id);
      if (containerSunday == null) {
        break missingId;
      }

      id = R.id.container_thursday;
      LinearLayout containerThursday = ViewBindings.findChildViewById(rootView, id);
      if (containerThursday == null) {
        break missingId;
      }

      id = R.id.container_tuesday;
      LinearLayout containerTuesday = ViewBindings.findChildViewById(rootView, id);
      if (containerTuesday == null) {
        break missingId;
      }

      id = R.id.container_wednesday;
      LinearLayout containerWednesday = ViewBindings.findChildViewById(rootView, id);
      if (containerWednesday == null) {
        break missingId;
      }

      id = R.id.image_charging_station;
      // The cast to ShapeableImageView happens here, so a plain ImageView with this ID fails with
      // a ClassCastException, not a missing-view error.
      ShapeableImageView imageChargingStation = ViewBindings.findChildViewById(rootView, id);
      if (imageChargingStation == null) {
        break missingId;
      }

      id = R.id.tv_ac_remark_content;
      TextView tvAcRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAcRemarkContent == null) {
        break missingId;
      }

      id = R.id.tv_address_content;
      TextView tvAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressContent == null) {
        break missingId;
      }

      id = R.id.tv_business_hours_friday;
      TextView tvBusinessHoursFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHoursFriday == null) {
        break missingId;
      }

      id = R.id.tv_business_hours_monday;
      TextView tvBusinessHoursMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHoursMonday == null) {
        break missingId;
      }

      id = R.id.tv_business_hours_saturday;
      TextView tvBusinessHoursSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHoursSaturday == null) {
        break missingId;
      }

      id = R.id.tv_business_hours_sunday;
      TextView tvBusinessHoursSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHoursSunday == null) {
        break missingId;
      }

      id = R.id.tv_business_hours_thursday;
      TextView tvBusinessHoursThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHoursThursday == null) {
        break missingId;
      }

      id = R.id.tv_business_hours_tuesday;
      TextView tvBusinessHoursTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHoursTuesday == null) {
        break missingId;
      }

      id = R.id.tv_business_hours_wednesday;
      TextView tvBusinessHoursWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHoursWednesday == null) {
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

      id = R.id.tv_contact_content;
      TextView tvContactContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContactContent == null) {
        break missingId;
      }

      id = R.id.tv_dc_remark_content;
      TextView tvDcRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDcRemarkContent == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_idle_fee_content;
      TextView tvIdleFeeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleFeeContent == null) {
        break missingId;
      }

      id = R.id.tv_idle_remark_content;
      TextView tvIdleRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleRemarkContent == null) {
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

      id = R.id.tv_operator_content;
      TextView tvOperatorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorContent == null) {
        break missingId;
      }

      id = R.id.tv_parking_fee_content;
      TextView tvParkingFeeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingFeeContent == null) {
        break missingId;
      }

      id = R.id.tv_parking_remark_content;
      TextView tvParkingRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingRemarkContent == null) {
        break missingId;
      }

      id = R.id.tv_remark_content;
      TextView tvRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkContent == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every earlier check passed, so each local is
      // non-null.
      id = R.id.txt_check_image;
      TextView txtCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckImage == null) {
        break missingId;
      }

      // The root cast happens only after all children are found. A wrong root type with a missing
      // child therefore reports the missing child first.
      return new ItemViewChargingDetailHeaderBinding((ConstraintLayout) rootView, btnCheckMore,
          btnCollection, containerAcRemark, containerAddress, containerBusinessHours,
          containerChargingStationImage, containerContact, containerDcRemark, containerDiscount,
          containerFriday, containerIdleFee, containerIdleRemark, containerMainInfo, containerMonday,
          containerOperator, containerParkingFee, containerParkingRemark, containerRemark,
          containerSaturday, containerSubInfo, containerSunday, containerThursday, containerTuesday,
          containerWednesday, imageChargingStation, tvAcRemarkContent, tvAddressContent,
          tvBusinessHoursFriday, tvBusinessHoursMonday, tvBusinessHoursSaturday, tvBusinessHoursSunday,
          tvBusinessHoursThursday, tvBusinessHoursTuesday, tvBusinessHoursWednesday, tvChargingFee,
          tvChargingNumFast, tvChargingNumSlow, tvConnectorType, tvContactContent, tvDcRemarkContent,
          tvDiscount, tvIdleFeeContent, tvIdleRemarkContent, tvOpeningStatus, tvOpeningTime,
          tvOperatorContent, tvParkingFeeContent, tvParkingRemarkContent, tvRemarkContent,
          txtCheckImage);
    }
    // Reached only by a break. The local String may share the label's name because Java keeps
    // labels in a separate namespace. getResourceName turns the int into a readable name of the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than a checked exception, so callers get no compile-time
    // prompt. The message names only the first missing view, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
