/*
 * Holds one navigation argument, the message string. It is read from a Bundle by fromBundle and
 * written back by toBundle, so the two calls round-trip the same key.
 */
package com.miretia.toyota.citydriver.official.ui.app;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;

/**
 * The arguments of this destination: "message", required and non-null.
 */
public class AppUpdateFragmentArgs implements NavArgs {
  @NonNull
  private final String message;

  private AppUpdateFragmentArgs(@NonNull String message) {
    this.message = message;
  }

  @NonNull
  public static AppUpdateFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Setting the class loader lets the bundle unmarshal any stored Parcelable or Serializable
    // value using this class's loader.
    bundle.setClassLoader(AppUpdateFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("message")) {
      throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
    }
    // The value is read with the generic get, so it is found under this key whichever put method
    // stored it.
    String message = (String) bundle.get("message");
    if (message == null) {
      throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
    }
    return new AppUpdateFragmentArgs(message);
  }

  @NonNull
  public String getMessage() {
    return message;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    Object value = this.message;
    // A String is Serializable but not Parcelable, so a message always goes through
    // putSerializable.
    if (value instanceof Parcelable) {
      __result.putParcelable("message", (Parcelable) value);
    } else if (value instanceof Serializable) {
      __result.putSerializable("message", (Serializable) value);
    } else {
      __result.putString("message", String.valueOf(value));
    }
    return __result;
  }
}
