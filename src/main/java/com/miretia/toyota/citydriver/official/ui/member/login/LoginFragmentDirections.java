/*
 * Builds the navigation actions that leave the login screen. Three actions carry no arguments and
 * only wrap a resource id in ActionOnlyNavDirections. Two actions carry arguments, each in a
 * nested class that keeps them in a HashMap keyed by argument name. Those nested classes reject
 * nulls when built or changed, and turn the map into a Bundle when getArguments is called. The
 * profile action writes the same three keys that MemberRegisterSetProfileFragmentArgs later reads
 * back. Only the static factories create instances.
 */
package com.miretia.toyota.citydriver.official.ui.member.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.hotaiandroidappsharelib.model.AllTerms;
import com.miretia.toyota.citydriver.official.R;

import java.io.Serializable;
import java.util.HashMap;

public class LoginFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only entry points; the outer class
   * holds no state.
   */
  private LoginFragmentDirections() {
  }

  /**
   * All three values are required: a null token throws IllegalArgumentException from the nested
   * constructor before any navigation can start.
   */
  @NonNull
  public static ActionLoginFragmentToMemberRegisterSetProfileFragment actionLoginFragmentToMemberRegisterSetProfileFragment(
      boolean isSignUp, @NonNull String accessToken, @NonNull String refreshToken) {
    return new ActionLoginFragmentToMemberRegisterSetProfileFragment(isSignUp, accessToken, refreshToken);
  }

  /**
   * A null data value throws IllegalArgumentException in the nested constructor, so a terms action
   * never exists without data.
   */
  @NonNull
  public static ActionLoginFragmentToMemberTermsFragment actionLoginFragmentToMemberTermsFragment(
      @NonNull AllTerms data) {
    return new ActionLoginFragmentToMemberTermsFragment(data);
  }

  /**
   * For these argument-free actions, ActionOnlyNavDirections needs only the action id and supplies
   * an empty Bundle as arguments.
   */
  @NonNull
  public static NavDirections actionLoginToForgetPw() {
    return new ActionOnlyNavDirections(R.id.action_login_to_forget_pw);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToMainActivity() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_mainActivity);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToMemberRegisterSendOtpFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_memberRegisterSendOtpFragment);
  }

  /**
   * Carries the sign-up flag and both tokens to the profile screen; setters return this so several
   * changes can be chained before navigating.
   */
  public static class ActionLoginFragmentToMemberRegisterSetProfileFragment implements NavDirections {
    /**
     * Maps argument name to value; the key strings here must match those in getArguments and in
     * MemberRegisterSetProfileFragmentArgs, or the receiving side will throw for a missing
     * argument.
     */
    private final HashMap arguments = new HashMap();

    private ActionLoginFragmentToMemberRegisterSetProfileFragment(boolean isSignUp,
        @NonNull String accessToken, @NonNull String refreshToken) {
      // The flag is stored before the token checks, so a null token throws after a partial fill,
      // but the half-built object is never handed out.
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
    public ActionLoginFragmentToMemberRegisterSetProfileFragment setIsSignUp(boolean isSignUp) {
      this.arguments.put("isSignUp", isSignUp);
      return this;
    }

    @NonNull
    public ActionLoginFragmentToMemberRegisterSetProfileFragment setAccessToken(
        @NonNull String accessToken) {
      if (accessToken == null) {
        throw new IllegalArgumentException("Argument \"accessToken\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accessToken", accessToken);
      return this;
    }

    @NonNull
    public ActionLoginFragmentToMemberRegisterSetProfileFragment setRefreshToken(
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
      return R.id.action_loginFragment_to_memberRegisterSetProfileFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSignUp() {
      // Unboxes the stored Boolean; the constructor always sets this key, so the value is present.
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
      ActionLoginFragmentToMemberRegisterSetProfileFragment that = (ActionLoginFragmentToMemberRegisterSetProfileFragment) object;
      // Presence is compared before values; since every construction path sets all three keys,
      // equality depends on the flag, both tokens and the action id.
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
      // Starts at 1 and multiplies by 31 before each field; for isSignUp true the first step gives
      // 31*1+1 = 32, then the two token hashes and the action id follow, the same fields equals
      // compares.
      int result = 1;
      result = 31 * result + (getIsSignUp() ? 1 : 0);
      result = 31 * result + (getAccessToken() != null ? getAccessToken().hashCode() : 0);
      result = 31 * result + (getRefreshToken() != null ? getRefreshToken().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToMemberRegisterSetProfileFragment(actionId=" + getActionId() + "){"
          + "isSignUp=" + getIsSignUp()
          + ", " + "accessToken=" + getAccessToken()
          + ", " + "refreshToken=" + getRefreshToken()
          + "}";
    }
  }

  /**
   * Carries an AllTerms value to the terms screen under the key "data".
   */
  public static class ActionLoginFragmentToMemberTermsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoginFragmentToMemberTermsFragment(@NonNull AllTerms data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    @NonNull
    public ActionLoginFragmentToMemberTermsFragment setData(@NonNull AllTerms data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The storage method depends on the AllTerms class, not the instance. A Parcelable type uses
      // putParcelable, a Serializable one uses putSerializable, and any other type throws
      // UnsupportedOperationException every time arguments are requested.
      if (arguments.containsKey("data")) {
        AllTerms data = (AllTerms) arguments.get("data");
        // The constructor and setData both reject null, so data is never null here and the null
        // clause does not change which branch runs.
        if (Parcelable.class.isAssignableFrom(AllTerms.class) || data == null) {
          __result.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
        } else if (Serializable.class.isAssignableFrom(AllTerms.class)) {
          __result.putSerializable("data", (Serializable) Serializable.class.cast(data));
        } else {
          throw new UnsupportedOperationException(AllTerms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_loginFragment_to_memberTermsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AllTerms getData() {
      return (AllTerms) arguments.get("data");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToMemberTermsFragment that = (ActionLoginFragmentToMemberTermsFragment) object;
      if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
        return false;
      }
      // Uses AllTerms.equals, which per Java rules falls back to identity unless AllTerms
      // overrides it; two actions built from separate but similar AllTerms objects may then
      // differ.
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Same 31-multiplier scheme over data and the action id; a null data would add 0, though the
      // constructor prevents that.
      int result = 1;
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToMemberTermsFragment(actionId=" + getActionId() + "){"
          + "data=" + getData()
          + "}";
    }
  }
}
