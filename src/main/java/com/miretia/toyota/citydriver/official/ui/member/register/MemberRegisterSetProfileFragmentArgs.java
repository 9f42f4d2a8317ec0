/*
 * Holds the sign-up flag and two token strings that the profile step of registration receives.
 * Values come in through fromBundle or fromSavedStateHandle, which require all three keys and
 * reject null tokens. They go out again through toBundle or toSavedStateHandle under the same key
 * names. The nested Builder makes new instances or copies with one field changed. Each instance
 * keeps its own map, so sharing between builder and result does not happen.
 */
package com.miretia.toyota.citydriver.official.ui.member.register;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MemberRegisterSetProfileFragmentArgs implements NavArgs {
  /**
   * Each of the three keys is filled by every creation path that returns, so the getters can cast
   * and unbox without a presence check.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; used only by the two readers, which fill every key or throw before returning.
   */
  private MemberRegisterSetProfileFragmentArgs() {
  }

  private MemberRegisterSetProfileFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map instead of keeping it, so later builder setters do not alter args
    // that were already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MemberRegisterSetProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MemberRegisterSetProfileFragmentArgs __result = new MemberRegisterSetProfileFragmentArgs();
    // Points the Bundle at this class's loader before reading, which the Bundle uses when
    // unparcelling its stored values.
    bundle.setClassLoader(MemberRegisterSetProfileFragmentArgs.class.getClassLoader());
    // Each argument is required with no default: a missing key throws. Checking containsKey first
    // matters, because getBoolean would quietly return false for an absent key.
    if (bundle.containsKey("isSignUp")) {
      boolean isSignUp = bundle.getBoolean("isSignUp");
      __result.arguments.put("isSignUp", isSignUp);
    } else {
      throw new IllegalArgumentException("Required argument \"isSignUp\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("accessToken")) {
      String accessToken;
      accessToken = bundle.getString("accessToken");
      // A key present but mapped to null reaches here as null and is turned into
      // IllegalArgumentException, matching the non-null contract of getAccessToken.
      if (accessToken == null) {
        throw new IllegalArgumentException("Argument \"accessToken\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("accessToken", accessToken);
    } else {
      throw new IllegalArgumentException("Required argument \"accessToken\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("refreshToken")) {
      String refreshToken;
      refreshToken = bundle.getString("refreshToken");
      if (refreshToken == null) {
        throw new IllegalArgumentException("Argument \"refreshToken\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("refreshToken", refreshToken);
    } else {
      throw new IllegalArgumentException("Required argument \"refreshToken\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MemberRegisterSetProfileFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Applies the same rules as fromBundle, reading from a SavedStateHandle instead, so args
    // rebuilt this way compare equal to the Bundle-based ones.
    MemberRegisterSetProfileFragmentArgs __result = new MemberRegisterSetProfileFragmentArgs();
    if (savedStateHandle.contains("isSignUp")) {
      boolean isSignUp;
      isSignUp = savedStateHandle.get("isSignUp");
      __result.arguments.put("isSignUp", isSignUp);
    } else {
      throw new IllegalArgumentException("Required argument \"isSignUp\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("accessToken")) {
      String accessToken;
      accessToken = savedStateHandle.get("accessToken");
      if (accessToken == null) {
        throw new IllegalArgumentException("Argument \"accessToken\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("accessToken", accessToken);
    } else {
      throw new IllegalArgumentException("Required argument \"accessToken\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("refreshToken")) {
      String refreshToken;
      refreshToken = savedStateHandle.get("refreshToken");
      if (refreshToken == null) {
        throw new IllegalArgumentException("Argument \"refreshToken\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("refreshToken", refreshToken);
    } else {
      throw new IllegalArgumentException("Required argument \"refreshToken\" is missing and does not have an android:defaultValue");
    }
    return __result;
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Reverses fromBundle under the same keys, so fromBundle(args.toBundle()) returns an object
    // equal to args.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Reverses fromSavedStateHandle, giving a new handle whose entries fromSavedStateHandle
    // accepts.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isSignUp")) {
      boolean isSignUp = (boolean) arguments.get("isSignUp");
      __result.set("isSignUp", isSignUp);
    }
    if (arguments.containsKey("accessToken")) {
      String accessToken = (String) arguments.get("accessToken");
      __result.set("accessToken", accessToken);
    }
    if (arguments.containsKey("refreshToken")) {
      String refreshToken = (String) arguments.get("refreshToken");
      __result.set("refreshToken", refreshToken);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MemberRegisterSetProfileFragmentArgs that = (MemberRegisterSetProfileFragmentArgs) object;
    // No action id is compared here, unlike the direction classes; equal values mean equal args no
    // matter which action delivered them.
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
    return true;
  }

  @Override
  public int hashCode() {
    // For isSignUp false the first step gives 31*1+0 = 31, then each token's hash is added after
    // multiplying by 31.
    int result = 1;
    result = 31 * result + (getIsSignUp() ? 1 : 0);
    result = 31 * result + (getAccessToken() != null ? getAccessToken().hashCode() : 0);
    result = 31 * result + (getRefreshToken() != null ? getRefreshToken().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MemberRegisterSetProfileFragmentArgs{"
        + "isSignUp=" + getIsSignUp()
        + ", " + "accessToken=" + getAccessToken()
        + ", " + "refreshToken=" + getRefreshToken()
        + "}";
  }

  /**
   * Mutable builder: start from existing args to change one field, or pass all three values; build
   * copies the current map each time, so one builder can produce several independent args.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MemberRegisterSetProfileFragmentArgs original) {
      // Copies the original's map, so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(boolean isSignUp, @NonNull String accessToken, @NonNull String refreshToken) {
      // The flag is set first and the tokens are checked after, so a null token throws with a
      // partly filled builder that the caller never receives.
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
    public MemberRegisterSetProfileFragmentArgs build() {
      MemberRegisterSetProfileFragmentArgs result = new MemberRegisterSetProfileFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsSignUp(boolean isSignUp) {
      this.arguments.put("isSignUp", isSignUp);
      return this;
    }

    @NonNull
    public Builder setAccessToken(@NonNull String accessToken) {
      if (accessToken == null) {
        throw new IllegalArgumentException("Argument \"accessToken\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accessToken", accessToken);
      return this;
    }

    @NonNull
    public Builder setRefreshToken(@NonNull String refreshToken) {
      if (refreshToken == null) {
        throw new IllegalArgumentException("Argument \"refreshToken\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("refreshToken", refreshToken);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSignUp() {
      // Reads the builder's current state, which reflects any setters called since construction.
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
  }
}
