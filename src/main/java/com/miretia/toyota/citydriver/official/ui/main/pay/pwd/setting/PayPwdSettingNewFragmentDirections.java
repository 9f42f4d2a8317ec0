/*
 * Supplies the navigation action from the new-password entry screen to its confirmation screen,
 * carrying the entered value as the "newPwd" argument. The static factory creates the action,
 * which checks the value is non-null and keeps it in a map. getArguments turns that map into a
 * Bundle under the same key that PayPwdConfirmForSettingFragmentArgs reads. Equality and hashing
 * cover both the value and the action id.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.pwd.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

import java.util.HashMap;

public class PayPwdSettingNewFragmentDirections {
  private PayPwdSettingNewFragmentDirections() {
  }

  /**
   * The only way to obtain the action, since its constructor is private; every instance therefore
   * starts with a non-null password.
   */
  @NonNull
  public static ActionPayPwdSettingForChangeFragmentToPayPwdConfirmForChangeFragment actionPayPwdSettingForChangeFragmentToPayPwdConfirmForChangeFragment(
      @NonNull String newPwd) {
    return new ActionPayPwdSettingForChangeFragmentToPayPwdConfirmForChangeFragment(newPwd);
  }

  public static class ActionPayPwdSettingForChangeFragmentToPayPwdConfirmForChangeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPayPwdSettingForChangeFragmentToPayPwdConfirmForChangeFragment(
        @NonNull String newPwd) {
      if (newPwd == null) {
        throw new IllegalArgumentException("Argument \"newPwd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newPwd", newPwd);
    }

    @NonNull
    public ActionPayPwdSettingForChangeFragmentToPayPwdConfirmForChangeFragment setNewPwd(
        @NonNull String newPwd) {
      if (newPwd == null) {
        throw new IllegalArgumentException("Argument \"newPwd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newPwd", newPwd);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call, so a caller that modifies it does not alter the
      // action's stored value.
      Bundle __result = new Bundle();
      if (arguments.containsKey("newPwd")) {
        String newPwd = (String) arguments.get("newPwd");
        __result.putString("newPwd", newPwd);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNewPwd() {
      return (String) arguments.get("newPwd");
    }

    @Override
    public int getActionId() {
      // The navigation controller uses this resource id to find the matching action in the graph.
      return R.id.action_payPwdSettingForChangeFragment_to_payPwdConfirmForChangeFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPayPwdSettingForChangeFragmentToPayPwdConfirmForChangeFragment that = (ActionPayPwdSettingForChangeFragmentToPayPwdConfirmForChangeFragment) object;
      if (arguments.containsKey("newPwd") != that.arguments.containsKey("newPwd")) {
        return false;
      }
      if (getNewPwd() != null ? !getNewPwd().equals(that.getNewPwd()) : that.getNewPwd() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNewPwd() != null ? getNewPwd().hashCode() : 0);
      // Combines both fields, giving 31 * (31 + newPwd.hashCode()) + actionId. Two actions with
      // the same password but different ids therefore usually hash apart.
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionPayPwdSettingForChangeFragmentToPayPwdConfirmForChangeFragment(actionId=" + getActionId() + "){"
          + "newPwd=" + getNewPwd()
          + "}";
    }
  }
}
