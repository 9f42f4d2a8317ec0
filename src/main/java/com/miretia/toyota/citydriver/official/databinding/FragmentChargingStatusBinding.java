/*
 * Gives typed access to the fragment_charging_status layout. Plain views such as the progress
 * indicator, text views and image views are held directly, while six included sub-layouts are held
 * as their own binding objects. inflate builds the tree from the layout and passes its root to
 * bind. bind checks nineteen ids in a fixed order; for each included sub-layout it finds the
 * container view and calls that binding's own bind on it before moving on. The private constructor
 * stores the references only when every lookup succeeds, and the first absent id ends in a
 * NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.miretia.toyota.citydriver.official.R;

public final class FragmentChargingStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutBottomBtnBinding bottomBtnLayout;

  @NonNull
  public final CircularProgressIndicator chargingProgress;

  @NonNull
  public final RelativeLayout chargingProgressLayout;

  @NonNull
  public final TextView chargingProgressText;

  @NonNull
  public final TextView chargingStatusChargerSerial;

  @NonNull
  public final TextView chargingStatusChargerTitle;

  @NonNull
  public final LinearLayout chargingStatusContentLayout;

  @NonNull
  public final TextView chargingStatusHoldingTime;

  @NonNull
  public final LayoutChargingStatusInfoBinding chargingStatusInfo;

  @NonNull
  public final ImageView chargingStatusRefreshBtn;

  @NonNull
  public final TextView chargingStatusStationName;

  @NonNull
  public final TextView chargingStatusStationNameTitle;

  @NonNull
  public final ImageView chargingStatusStationPhoneIcon;

  @NonNull
  public final LayoutChargingStatusChargingBinding chargingStatusTagCharging;

  @NonNull
  public final LayoutChargingStatusCompleteBinding chargingStatusTagComplete;

  @NonNull
  public final LayoutChargingStatusErrorBinding chargingStatusTagError;

  @NonNull
  public final ImageView imageLighting;

  @NonNull
  public final LinearLayout llChargingPercentage;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Takes the six nested bindings already built, not their container views, so the constructor has
   * no lookup work of its own; it is private, so instances come only from bind.
   */
  private FragmentChargingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBottomBtnBinding bottomBtnLayout,
      @NonNull CircularProgressIndicator chargingProgress,
      @NonNull RelativeLayout chargingProgressLayout, @NonNull TextView chargingProgressText,
      @NonNull TextView chargingStatusChargerSerial, @NonNull TextView chargingStatusChargerTitle,
      @NonNull LinearLayout chargingStatusContentLayout,
      @NonNull TextView chargingStatusHoldingTime,
      @NonNull LayoutChargingStatusInfoBinding chargingStatusInfo,
      @NonNull ImageView chargingStatusRefreshBtn, @NonNull TextView chargingStatusStationName,
      @NonNull TextView chargingStatusStationNameTitle,
      @NonNull ImageView chargingStatusStationPhoneIcon,
      @NonNull LayoutChargingStatusChargingBinding chargingStatusTagCharging,
      @NonNull LayoutChargingStatusCompleteBinding chargingStatusTagComplete,
      @NonNull LayoutChargingStatusErrorBinding chargingStatusTagError,
      @NonNull ImageView imageLighting, @NonNull LinearLayout llChargingPercentage,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.chargingProgress = chargingProgress;
    this.chargingProgressLayout = chargingProgressLayout;
    this.chargingProgressText = chargingProgressText;
    this.chargingStatusChargerSerial = chargingStatusChargerSerial;
    this.chargingStatusChargerTitle = chargingStatusChargerTitle;
    this.chargingStatusContentLayout = chargingStatusContentLayout;
    this.chargingStatusHoldingTime = chargingStatusHoldingTime;
    this.chargingStatusInfo = chargingStatusInfo;
    this.chargingStatusRefreshBtn = chargingStatusRefreshBtn;
    this.chargingStatusStationName = chargingStatusStationName;
    this.chargingStatusStationNameTitle = chargingStatusStationNameTitle;
    this.chargingStatusStationPhoneIcon = chargingStatusStationPhoneIcon;
    this.chargingStatusTagCharging = chargingStatusTagCharging;
    this.chargingStatusTagComplete = chargingStatusTagComplete;
    this.chargingStatusTagError = chargingStatusTagError;
    this.imageLighting = imageLighting;
    this.llChargingPercentage = llChargingPercentage;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout params for the root view and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned for bind; parent serves only to
    // build layout params.
    View root = inflater.inflate(R.layout.fragment_charging_status, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingStatusBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its resource name below.
    int id;
    // Order matters here: the first absent id in the sequence below is the only one reported.
    missingId: {
      id = R.id.bottom_btn_layout;
      // Included layouts are looked up as plain View, because only the nested binding works with
      // their inner views.
      View bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }
      // Built right after its container is found and before the next lookup, so if this nested
      // bind throws, the later lookups never run; its exception is not caught here and goes
      // straight to the caller rather than through the exit below.
      LayoutBottomBtnBinding binding_bottomBtnLayout = LayoutBottomBtnBinding.bind(bottomBtnLayout);

      id = R.id.charging_progress;
      CircularProgressIndicator chargingProgress = ViewBindings.findChildViewById(rootView, id);
      if (chargingProgress == null) {
        break missingId;
      }

      id = R.id.charging_progress_layout;
      RelativeLayout chargingProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargingProgressLayout == null) {
        break missingId;
      }

      id = R.id.charging_progress_text;
      TextView chargingProgressText = ViewBindings.findChildViewById(rootView, id);
      if (chargingProgressText == null) {
        break missingId;
      }

      id = R.id.charging_status_charger_serial;
      TextView chargingStatusChargerSerial = ViewBindings.findChildViewById(rootView, id);
      if (chargingStatusChargerSerial == null) {
        break missingId;
      }

      id = R.id.charging_status_charger_title;
      TextView chargingStatusChargerTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingStatusChargerTitle == null) {
        break missingId;
      }

      id = R.id.charging_status_content_layout;
      LinearLayout chargingStatusContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargingStatusContentLayout == null) {
        break missingId;
      }

      id = R.id.charging_status_holding_time;
      TextView chargingStatusHoldingTime = ViewBindings.findChildViewById(rootView, id);
      if (chargingStatusHoldingTime == null) {
        break missingId;
      }

      id = R.id.charging_status_info;
      View chargingStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (chargingStatusInfo == null) {
        break missingId;
      }
      // Same pattern for the status info include: find the container, null-check it, then let
      // LayoutChargingStatusInfoBinding.bind map its children.
      LayoutChargingStatusInfoBinding binding_chargingStatusInfo = LayoutChargingStatusInfoBinding.bind(chargingStatusInfo);

      id = R.id.charging_status_refresh_btn;
      ImageView chargingStatusRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (chargingStatusRefreshBtn == null) {
        break missingId;
      }

      id = R.id.charging_status_station_name;
      TextView chargingStatusStationName = ViewBindings.findChildViewById(rootView, id);
      if (chargingStatusStationName == null) {
        break missingId;
      }

      id = R.id.charging_status_station_name_title;
      TextView chargingStatusStationNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingStatusStationNameTitle == null) {
        break missingId;
      }

      id = R.id.charging_status_station_phone_icon;
      ImageView chargingStatusStationPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargingStatusStationPhoneIcon == null) {
        break missingId;
      }

      id = R.id.charging_status_tag_charging;
      View chargingStatusTagCharging = ViewBindings.findChildViewById(rootView, id);
      if (chargingStatusTagCharging == null) {
        break missingId;
      }
      // The charging, complete and error tag includes come one after another, and each is bound
      // before the next is looked up.
      LayoutChargingStatusChargingBinding binding_chargingStatusTagCharging = LayoutChargingStatusChargingBinding.bind(chargingStatusTagCharging);

      id = R.id.charging_status_tag_complete;
      View chargingStatusTagComplete = ViewBindings.findChildViewById(rootView, id);
      if (chargingStatusTagComplete == null) {
        break missingId;
      }
      LayoutChargingStatusCompleteBinding binding_chargingStatusTagComplete = LayoutChargingStatusCompleteBinding.bind(chargingStatusTagComplete);

      id = R.id.charging_status_tag_error;
      View chargingStatusTagError = ViewBindings.findChildViewById(rootView, id);
      if (chargingStatusTagError == null) {
        break missingId;
      }
      LayoutChargingStatusErrorBinding binding_chargingStatusTagError = LayoutChargingStatusErrorBinding.bind(chargingStatusTagError);

      id = R.id.image_lighting;
      ImageView imageLighting = ViewBindings.findChildViewById(rootView, id);
      if (imageLighting == null) {
        break missingId;
      }

      id = R.id.ll_charging_percentage;
      LinearLayout llChargingPercentage = ViewBindings.findChildViewById(rootView, id);
      if (llChargingPercentage == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is the last lookup; reaching the return below means all nineteen ids were
      // found.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Passes the nested binding objects, not the raw include views, in the constructor's
      // parameter order; the root cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new FragmentChargingStatusBinding((ConstraintLayout) rootView,
          binding_bottomBtnLayout, chargingProgress, chargingProgressLayout, chargingProgressText,
          chargingStatusChargerSerial, chargingStatusChargerTitle, chargingStatusContentLayout,
          chargingStatusHoldingTime, binding_chargingStatusInfo, chargingStatusRefreshBtn,
          chargingStatusStationName, chargingStatusStationNameTitle, chargingStatusStationPhoneIcon,
          binding_chargingStatusTagCharging, binding_chargingStatusTagComplete,
          binding_chargingStatusTagError, imageLighting, llChargingPercentage,
          binding_toolbarLayout);
    }
    // id still holds the id of the failed lookup, so for an absent toolbar the message ends with
    // id/toolbar_layout, in the "package:type/entry" form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
