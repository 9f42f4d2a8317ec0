/*
 * Describes the one navigation step from the phone-number input screen to the OTP validation
 * screen. The step carries a required MemberState and an email that may be null. The nested action
 * class stores both in a map, lets callers replace them through chained setters, and then turns
 * them into a Bundle when navigation asks for its arguments.
 */
package com.miretia.toyota.citydriver.official.ui.member;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.miretia.hotaiandroidappsharelib.model.MemberState;
import com.miretia.toyota.citydriver.official.R;

import java.io.Serializable;
import java.util.HashMap;

public class MemberForgetPwInputPhoneNumberFragmentDirections {
  private MemberForgetPwInputPhoneNumberFragmentDirections() {
  }

  /**
   * Fails at once with IllegalArgumentException when memberState is null, because the constructor
   * checks it.
   */
  @NonNull
  public static ActionMemberForgetPwInputPhoneNumberFragmentToMemberForgetPwHalfMemberValidatgingOtpFragment actionMemberForgetPwInputPhoneNumberFragmentToMemberForgetPwHalfMemberValidatgingOtpFragment(
      @NonNull MemberState memberState, String email) {
    return new ActionMemberForgetPwInputPhoneNumberFragmentToMemberForgetPwHalfMemberValidatgingOtpFragment(memberState, email);
  }

  public static class ActionMemberForgetPwInputPhoneNumberFragmentToMemberForgetPwHalfMemberValidatgingOtpFragment implements NavDirections {
    /**
     * Holds the arguments under the keys memberState and email. The same keys are used in
     * getArguments, the getters and equals, and they have to match the names the destination
     * reads.
     */
    private final HashMap arguments = new HashMap();

    private ActionMemberForgetPwInputPhoneNumberFragmentToMemberForgetPwHalfMemberValidatgingOtpFragment(
        @NonNull MemberState memberState, String email) {
      // The null check runs at runtime because @NonNull alone does not stop a null being passed
      // in.
      if (memberState == null) {
        throw new IllegalArgumentException("Argument \"memberState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberState", memberState);
      // Email is stored even when it is null, so its key is always present and getArguments always
      // writes it.
      this.arguments.put("email", email);
    }

    @NonNull
    public ActionMemberForgetPwInputPhoneNumberFragmentToMemberForgetPwHalfMemberValidatgingOtpFragment setMemberState(
        @NonNull MemberState memberState) {
      if (memberState == null) {
        throw new IllegalArgumentException("Argument \"memberState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberState", memberState);
      return this;
    }

    @NonNull
    public ActionMemberForgetPwInputPhoneNumberFragmentToMemberForgetPwHalfMemberValidatgingOtpFragment setEmail(
        String email) {
      // No null check here: a null email replaces the old value and is later written to the Bundle
      // as a null string.
      this.arguments.put("email", email);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Every key was set in the constructor, so in practice both branches run. The containsKey
      // checks only skip a key that was never put into the map.
      if (arguments.containsKey("memberState")) {
        MemberState memberState = (MemberState) arguments.get("memberState");
        // The first branch is taken when MemberState is a Parcelable type or the value is null. A
        // null therefore goes in through putParcelable, and Parcelable.class.cast does not throw
        // on null.
        if (Parcelable.class.isAssignableFrom(MemberState.class) || memberState == null) {
          __result.putParcelable("memberState", (Parcelable) Parcelable.class.cast(memberState));
        } else if (Serializable.class.isAssignableFrom(MemberState.class)) {
          __result.putSerializable("memberState", (Serializable) Serializable.class.cast(memberState));
        } else {
          // Reached only when MemberState is neither Parcelable nor Serializable; the type check
          // is made on the class, not the instance.
          throw new UnsupportedOperationException(MemberState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __result.putString("email", email);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MemberState getMemberState() {
      return (MemberState) arguments.get("memberState");
    }

    @SuppressWarnings("unchecked")
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMemberForgetPwInputPhoneNumberFragmentToMemberForgetPwHalfMemberValidatgingOtpFragment that = (ActionMemberForgetPwInputPhoneNumberFragmentToMemberForgetPwHalfMemberValidatgingOtpFragment) object;
      // Both actions must agree on whether each key is present and on each value, compared
      // null-safely. They must also share the same action id.
      if (arguments.containsKey("memberState") != that.arguments.containsKey("memberState")) {
        return false;
      }
      if (getMemberState() != null ? !getMemberState().equals(that.getMemberState()) : that.getMemberState() != null) {
        return false;
      }
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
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
      // Combines the values as 31 * result + part. With both values null, the result goes 1 to 31
      // to 961, and then becomes 29791 plus the action id.
      result = 31 * result + (getMemberState() != null ? getMemberState().hashCode() : 0);
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMemberForgetPwInputPhoneNumberFragmentToMemberForgetPwHalfMemberValidatgingOtpFragment(actionId=" + getActionId() + "){"
          + "memberState=" + getMemberState()
          + ", email=" + getEmail()
          + "}";
    }

    @Override
    public int getActionId() {
      // A fixed id from the resources that selects this action in the navigation graph; equals and
      // hashCode both use it.
      return R.id.action_memberForgetPwInputPhoneNumberFragment_to_memberForgetPwHalfMemberValidatgingOtpFragment;
    }
  }
}
