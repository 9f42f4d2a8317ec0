package com.miretia.toyota.citydriver.official.ui.member.register;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

import java.util.HashMap;

/**
 * Builds the action from the password step of registration to the profile step, carrying the
 * sign-up flag and both tokens. The nested class validates non-null tokens at construction and in
 * setters, keeps values in a HashMap, and writes them to a Bundle when getArguments is called. Its
 * keys are the same ones that MemberRegisterSetProfileFragmentArgs.fromBundle requires, so any
 * renamed key must change in both places. It matches the login screen's action to the same step
 * except for the action id.
 */
public class MemberRegisterSetPwdFragmentDirections {
  private MemberRegisterSetPwdFragmentDirections() {
  }

  /**
   * Null tokens throw IllegalArgumentException from the nested constructor; the flag has no null
   * case as a primitive.
   */
  @NonNull
  public static ActionMemberRegisterSetPwdFragmentToMemberRegisterSetProfileFragment actionMemberRegisterSetPwdFragmentToMemberRegisterSetProfileFragment(
      boolean isSignUp, @NonNull String accessToken, @NonNull String refreshToken) {
    return new ActionMemberRegisterSetPwdFragmentToMemberRegisterSetProfileFragment(isSignUp, accessToken, refreshToken);
  }

  public static class ActionMemberRegisterSetPwdFragmentToMemberRegisterSetProfileFragment implements NavDirections {
    /**
     * Holds argument name to value; every successful construction leaves all three keys present,
     * so getters and hashCode can read them without a presence check.
     */
    private final HashMap arguments = new HashMap();

    private ActionMemberRegisterSetPwdFragmentToMemberRegisterSetProfileFragment(boolean isSignUp,
        @NonNull String accessToken, @NonNull String refreshToken) {
      this.arguments.put("isSignUp", isSignUp);
      if (accessToken == null) {
        throw new IllegalArgumentException("Argument \"accessToken\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accessToken", accessToken);
      if (refreshToken == null) {
        throw new IllegalArgumentException("Argument \"refreshToken\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("refreshToken", refreshToken);
    }

    @NonNull
    public ActionMemberRegisterSetPwdFragmentToMemberRegisterSetProfileFragment setIsSignUp(
        boolean isSignUp) {
      this.arguments.put("isSignUp", isSignUp);
      return this;
    }

    @NonNull
    public ActionMemberRegisterSetPwdFragmentToMemberRegisterSetProfileFragment setAccessToken(
        @NonNull String accessToken) {
      if (accessToken == null) {
        throw new IllegalArgumentException("Argument \"accessToken\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accessToken", accessToken);
      return this;
    }

    @NonNull
    public ActionMemberRegisterSetPwdFragmentToMemberRegisterSetProfileFragment setRefreshToken(
        @NonNull String refreshToken) {
      if (refreshToken == null) {
        throw new IllegalArgumentException("Argument \"refreshToken\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("refreshToken", refreshToken);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isSignUp")) {
        boolean isSignUp = (boolean) arguments.get("isSignUp");
        __result.putBoolean("isSignUp", isSignUp);
      }
      if (arguments.containsKey("accessToken")) {
        String accessToken = (String) arguments.get("accessToken");
        __result.putString("accessToken", accessToken);
      }
      if (arguments.containsKey("refreshToken")) {
        String refreshToken = (String) arguments.get("refreshToken");
        __result.putString("refreshToken", refreshToken);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id tells the Navigation library which action to follow; it is also part of equals and
      // hashCode, so it separates this action from the login one with equal values.
      return R.id.action_memberRegisterSetPwdFragment_to_memberRegisterSetProfileFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSignUp() {
      return (boolean) arguments.get("isSignUp");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAccessToken() {
      return (String) arguments.get("accessToken");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRefreshToken() {
      return (String) arguments.get("refreshToken");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMemberRegisterSetPwdFragmentToMemberRegisterSetProfileFragment that = (ActionMemberRegisterSetPwdFragmentToMemberRegisterSetProfileFragment) object;
      // Presence checks always agree here, because every instance holds all three keys; equality
      // rests on the flag, both tokens and the action id.
      if (arguments.containsKey("isSignUp") != that.arguments.containsKey("isSignUp")) {
        return false;
      }
      if (getIsSignUp() != that.getIsSignUp()) {
        return false;
      }
      if (arguments.containsKey("accessToken") != that.arguments.containsKey("accessToken")) {
        return false;
      }
      if (getAccessToken() != null ? !getAccessToken().equals(that.getAccessToken()) : that.getAccessToken() != null) {
        return false;
      }
      if (arguments.containsKey("refreshToken") != that.arguments.containsKey("refreshToken")) {
        return false;
      }
      if (getRefreshToken() != null ? !getRefreshToken().equals(that.getRefreshToken()) : that.getRefreshToken() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: with isSignUp true the first step gives 31*1+1 = 32, and each later field is
      // added after multiplying the running value by 31.
      int result = 1;
      result = 31 * result + (getIsSignUp() ? 1 : 0);
      result = 31 * result + (getAccessToken() != null ? getAccessToken().hashCode() : 0);
      result = 31 * result + (getRefreshToken() != null ? getRefreshToken().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMemberRegisterSetPwdFragmentToMemberRegisterSetProfileFragment(actionId=" + getActionId() + "){"
          + "isSignUp=" + getIsSignUp()
          + ", " + "accessToken=" + getAccessToken()
          + ", " + "refreshToken=" + getRefreshToken()
          + "}";
    }
  }
}
