/*
 * Carries one required string argument, "newPwd", between navigation destinations. fromBundle and
 * fromSavedStateHandle read it and reject a missing key or a null value. toBundle and
 * toSavedStateHandle write it back under the same key, and the nested Builder assembles or copies
 * instances. Every method goes through a single map keyed by the argument name, so the "newPwd"
 * key must match across all readers and writers. Equality and hashing depend only on that one
 * value.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.pwd.setting;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PayPwdConfirmForSettingFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. Every construction path (fromBundle,
   * fromSavedStateHandle, Builder.build) leaves a non-null "newPwd" entry in it, which the casts
   * in the getters rely on.
   */
  private final HashMap arguments = new HashMap();

  private PayPwdConfirmForSettingFragmentArgs() {
  }

  /**
   * Copies the builder's map rather than sharing it, so later setNewPwd calls on that builder
   * leave this instance unchanged.
   */
  private PayPwdConfirmForSettingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PayPwdConfirmForSettingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PayPwdConfirmForSettingFragmentArgs __result = new PayPwdConfirmForSettingFragmentArgs();
    // Sets the class loader before any read, so unparcelling the bundle resolves classes with this
    // app's loader.
    bundle.setClassLoader(PayPwdConfirmForSettingFragmentArgs.class.getClassLoader());
    // A missing key and a null value both end in IllegalArgumentException, so no instance can come
    // out of here without a non-null new password.
    if (bundle.containsKey("newPwd")) {
      String newPwd;
      newPwd = bundle.getString("newPwd");
      if (newPwd == null) {
        throw new IllegalArgumentException("Argument \"newPwd\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("newPwd", newPwd);
    } else {
      throw new IllegalArgumentException("Required argument \"newPwd\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  @SuppressWarnings("unchecked")
  public static PayPwdConfirmForSettingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PayPwdConfirmForSettingFragmentArgs __result = new PayPwdConfirmForSettingFragmentArgs();
    // Applies the same presence and null checks as fromBundle, but reads from the saved-state
    // handle.
    if (savedStateHandle.contains("newPwd")) {
      String newPwd;
      newPwd = savedStateHandle.get("newPwd");
      if (newPwd == null) {
        throw new IllegalArgumentException("Argument \"newPwd\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("newPwd", newPwd);
    } else {
      throw new IllegalArgumentException("Required argument \"newPwd\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNewPwd() {
    // Unchecked cast because the map is raw; it holds a non-null String for any instance built by
    // the factories or the Builder.
    return (String) arguments.get("newPwd");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is copied only when present, so the resulting bundle has exactly the entries this
    // instance holds.
    if (arguments.containsKey("newPwd")) {
      String newPwd = (String) arguments.get("newPwd");
      __result.putString("newPwd", newPwd);
    }
    return __result;
  }

  @RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("newPwd")) {
      String newPwd = (String) arguments.get("newPwd");
      __result.set("newPwd", newPwd);
    }
    return __result;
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
    PayPwdConfirmForSettingFragmentArgs that = (PayPwdConfirmForSettingFragmentArgs) object;
    // Key presence is compared before the value, so an instance lacking the key never equals one
    // that holds it.
    if (arguments.containsKey("newPwd") != that.arguments.containsKey("newPwd")) {
      return false;
    }
    if (getNewPwd() != null ? !getNewPwd().equals(that.getNewPwd()) : that.getNewPwd() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in the value's hash. For a null value this gives 31; otherwise it is
    // 31 + newPwd.hashCode().
    result = 31 * result + (getNewPwd() != null ? getNewPwd().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "PayPwdConfirmForSettingFragmentArgs{"
        + "newPwd=" + getNewPwd()
        + "}";
  }

  /**
   * Either copies all entries of an existing instance or starts from a required non-null password.
   * build() copies the map again, so one builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull PayPwdConfirmForSettingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String newPwd) {
      if (newPwd == null) {
        throw new IllegalArgumentException("Argument \"newPwd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newPwd", newPwd);
    }

    @NonNull
    public PayPwdConfirmForSettingFragmentArgs build() {
      PayPwdConfirmForSettingFragmentArgs result = new PayPwdConfirmForSettingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setNewPwd(@NonNull String newPwd) {
      if (newPwd == null) {
        throw new IllegalArgumentException("Argument \"newPwd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newPwd", newPwd);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNewPwd() {
      return (String) arguments.get("newPwd");
    }
  }
}
