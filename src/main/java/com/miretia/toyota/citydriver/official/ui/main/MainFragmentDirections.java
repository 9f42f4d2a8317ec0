/*
 * Provides the main screen's navigation actions as static factories. Most return an action that
 * holds only a destination id. The two global ones delegate to the activity graph's directions.
 * The point-record action is a mutable object carrying a GoTo. A NavController reads the action id
 * and the argument Bundle from whichever object is returned.
 */
package com.miretia.toyota.citydriver.official.ui.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.MainActivityGraphDirections;
import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.main.point.record.PointRecordActivity.GoTo;

/**
 * The actions that leave the main screen, and the graph's global actions.
 */
public class MainFragmentDirections {
  /**
   * The private constructor keeps the class static-only.
   */
  private MainFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMainToActivityPayCreditCardManagement() {
    return new ActionOnlyNavDirections(R.id.action_main_to_activity_pay_credit_card_management);
  }

  @NonNull
  public static NavDirections actionMainToActivityPayPwdManagement() {
    return new ActionOnlyNavDirections(R.id.action_main_to_activity_pay_pwd_management);
  }

  /**
   * The concrete type is returned so a caller can still change goTo with setGoTo before
   * navigating.
   */
  @NonNull
  public static ActionMainToPointRecordActivity actionMainToPointRecordActivity(@NonNull GoTo goTo) {
    return new ActionMainToPointRecordActivity(goTo);
  }

  @NonNull
  public static NavDirections actionMainToPointLogIn() {
    return new ActionOnlyNavDirections(R.id.action_main_to_pointLogIn);
  }

  @NonNull
  public static NavDirections actionMainToPointTransfer() {
    return new ActionOnlyNavDirections(R.id.action_main_to_pointTransfer);
  }

  @NonNull
  public static NavDirections actionMainToPointReturnHome() {
    return new ActionOnlyNavDirections(R.id.action_main_to_pointReturnHome);
  }

  @NonNull
  public static NavDirections actionMainToParkingCharge() {
    return new ActionOnlyNavDirections(R.id.action_main_to_parkingCharge);
  }

  @NonNull
  public static NavDirections actionMainToGroupApps() {
    return new ActionOnlyNavDirections(R.id.action_main_to_groupApps);
  }

  @NonNull
  public static NavDirections actionMainToTerms() {
    return new ActionOnlyNavDirections(R.id.action_main_to_terms);
  }

  @NonNull
  public static NavDirections actionMainFragmentToVersionInformation() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_versionInformation);
  }

  @NonNull
  public static NavDirections actionMainToMemberProfile() {
    return new ActionOnlyNavDirections(R.id.action_main_to_memberProfile);
  }

  @NonNull
  public static NavDirections actionMainToBarcodeCarrier() {
    return new ActionOnlyNavDirections(R.id.action_main_to_barcodeCarrier);
  }

  @NonNull
  public static NavDirections actionMainToChargingStation() {
    return new ActionOnlyNavDirections(R.id.action_main_to_charging_station);
  }

  /**
   * Delegating here makes this the same action as the graph's global one, not a separate copy.
   */
  @NonNull
  public static NavDirections actionGlobalPayForgetPwdMain() {
    return MainActivityGraphDirections.actionGlobalPayForgetPwdMain();
  }

  /**
   * url and title are passed through unchanged, and both are required.
   */
  @NonNull
  public static MainActivityGraphDirections.ActionGlobalWebViewActivity actionGlobalWebViewActivity(
      @NonNull String url, @NonNull String title) {
    return MainActivityGraphDirections.actionGlobalWebViewActivity(url, title);
  }

  /**
   * Opens the record screen on the given list; "goTo" is required and non-null.
   */
  public static class ActionMainToPointRecordActivity implements NavDirections {
    @NonNull
    private GoTo goTo;

    private ActionMainToPointRecordActivity(@NonNull GoTo goTo) {
      setGoTo(goTo);
    }

    @NonNull
    public ActionMainToPointRecordActivity setGoTo(@NonNull GoTo goTo) {
      // The annotation does not stop a Java caller from passing null. This check rejects it both
      // at construction and on every later set.
      if (goTo == null) {
        throw new IllegalArgumentException("Argument \"goTo\" is marked as non-null but was passed a null value.");
      }
      this.goTo = goTo;
      // Returns this so calls can be chained.
      return this;
    }

    @NonNull
    public GoTo getGoTo() {
      return goTo;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // putSerializable requires GoTo to be Serializable. A new Bundle is built on each call, so a
      // later setGoTo shows up in the next call.
      __result.putSerializable("goTo", goTo);
      return __result;
    }

    @Override
    public int getActionId() {
      // The destination id never changes; only the argument depends on goTo.
      return R.id.action_main_to_pointRecordActivity;
    }
  }
}
