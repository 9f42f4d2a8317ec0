/*
 * Carries the arguments that the send-OTP screen receives: a MemberState that must be non-null and
 * an email. All values are kept in one map. That map is filled from a Bundle or a SavedStateHandle
 * on the way in, and turned back into either form on the way out. Both fromBundle and
 * fromSavedStateHandle reject input that lacks either key or that has a null memberState. The
 * nested Builder creates or copies an instance field by field.
 */
package com.miretia.toyota.citydriver.official.ui.member;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.miretia.hotaiandroidappsharelib.model.MemberState;

import java.io.Serializable;
import java.util.HashMap;

public class MemberForgetPwSendOtpFragmentArgs implements NavArgs {
  /**
   * Shared by every getter, converter, equals and hashCode, always under the keys memberState and
   * email.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Creates an empty instance that the static factories then fill key by key.
   */
  private MemberForgetPwSendOtpFragmentArgs() {
  }

  /**
   * Copies the entries of the given map into this instance's own map, so later changes to the
   * source map do not reach this instance.
   */
  private MemberForgetPwSendOtpFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MemberForgetPwSendOtpFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MemberForgetPwSendOtpFragmentArgs __result = new MemberForgetPwSendOtpFragmentArgs();
    // Sets the class loader before the bundle is read, so that a MemberState stored as a
    // Parcelable or Serializable can be rebuilt from its own class.
    bundle.setClassLoader(MemberForgetPwSendOtpFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("memberState")) {
      // The type check is made before the cast. If MemberState is neither Parcelable nor
      // Serializable, the method fails with UnsupportedOperationException rather than reading the
      // value.
      if (!Parcelable.class.isAssignableFrom(MemberState.class) && !Serializable.class.isAssignableFrom(MemberState.class)) {
        throw new UnsupportedOperationException(MemberState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      MemberState memberState = (MemberState) bundle.get("memberState");
      if (memberState == null) {
        throw new IllegalArgumentException("Argument \"memberState\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("memberState", memberState);
    } else {
      // The key has no default value, so leaving it out makes the whole conversion fail with
      // IllegalArgumentException.
      throw new IllegalArgumentException("Required argument \"memberState\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("email")) {
      // A present key whose value is null is accepted here, unlike memberState, so getEmail can
      // return null.
      String email = bundle.getString("email");
      __result.arguments.put("email", email);
    } else {
      // The email key must be present even when its value is null, or the conversion fails.
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MemberForgetPwSendOtpFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MemberForgetPwSendOtpFragmentArgs __result = new MemberForgetPwSendOtpFragmentArgs();
    if (savedStateHandle.contains("memberState")) {
      // SavedStateHandle.get returns a typed value directly, so no class loader or type check is
      // needed here. Otherwise it follows the same rules as fromBundle.
      MemberState memberState = savedStateHandle.get("memberState");
      if (memberState == null) {
        throw new IllegalArgumentException("Argument \"memberState\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("memberState", memberState);
    } else {
      throw new IllegalArgumentException("Required argument \"memberState\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("email")) {
      String email = savedStateHandle.get("email");
      __result.arguments.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MemberState getMemberState() {
    return (MemberState) arguments.get("memberState");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmail() {
    // Returns whatever was stored. That is null when the source held a null email or a builder set
    // one.
    return (String) arguments.get("email");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("memberState")) {
      MemberState memberState = (MemberState) arguments.get("memberState");
      // A null memberState takes the Parcelable branch, because Parcelable.class.cast accepts
      // null. Only a non-null value of a non-Parcelable type falls through to Serializable.
      if (Parcelable.class.isAssignableFrom(MemberState.class) || memberState == null) {
        __result.putParcelable("memberState", (Parcelable) Parcelable.class.cast(memberState));
      } else if (Serializable.class.isAssignableFrom(MemberState.class)) {
        __result.putSerializable("memberState", (Serializable) Serializable.class.cast(memberState));
      } else {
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
  public SavedStateHandle toSavedStateHandle() {
    // Writes the same two keys as toBundle, with the same Parcelable-first choice, so the result
    // can be read back with fromSavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("memberState")) {
      MemberState memberState = (MemberState) arguments.get("memberState");
      if (Parcelable.class.isAssignableFrom(MemberState.class) || memberState == null) {
        __result.set("memberState", (Parcelable) Parcelable.class.cast(memberState));
      } else if (Serializable.class.isAssignableFrom(MemberState.class)) {
        __result.set("memberState", (Serializable) Serializable.class.cast(memberState));
      } else {
        throw new UnsupportedOperationException(MemberState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __result.set("email", email);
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
    MemberForgetPwSendOtpFragmentArgs that = (MemberForgetPwSendOtpFragmentArgs) object;
    // Compares key presence first and then the values, both null-safely. Unlike the action class,
    // no action id is part of the comparison.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, the result with both values null goes to 31 and then to 961. A non-null
    // value adds its own hashCode at its step.
    result = 31 * result + (getMemberState() != null ? getMemberState().hashCode() : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MemberForgetPwSendOtpFragmentArgs{"
        + "memberState=" + getMemberState()
        + ", email=" + getEmail()
        + "}";
  }

  /**
   * Builds instances field by field. The builder owns its own map, and build copies it again, so
   * changes made after build do not reach instances already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies every entry of the original, which makes it possible to change one field of an
     * existing instance.
     */
    public Builder(@NonNull MemberForgetPwSendOtpFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Runs the same null check on memberState as the factories; email may be null here.
     */
    public Builder(@NonNull MemberState memberState, String email) {
      if (memberState == null) {
        throw new IllegalArgumentException("Argument \"memberState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberState", memberState);
      this.arguments.put("email", email);
    }

    @NonNull
    public MemberForgetPwSendOtpFragmentArgs build() {
      // The constructor copies the builder's map, so calling build several times gives separate
      // instances.
      MemberForgetPwSendOtpFragmentArgs result = new MemberForgetPwSendOtpFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMemberState(@NonNull MemberState memberState) {
      if (memberState == null) {
        throw new IllegalArgumentException("Argument \"memberState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberState", memberState);
      return this;
    }

    @NonNull
    public Builder setEmail(@NonNull String email) {
      // Stores the email without a null check, even though the parameter is marked @NonNull.
      this.arguments.put("email", email);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MemberState getMemberState() {
      return (MemberState) arguments.get("memberState");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmail() {
      return (String) arguments.get("email");
    }
  }
}
