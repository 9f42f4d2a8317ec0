/*
 * Carries one AllTerms argument between a Bundle and a typed object for a navigation destination.
 * fromBundle reads the value under the "data" key and fails fast if it is missing or null.
 * toBundle writes the value back under that same key.
 */
package com.miretia.toyota.citydriver.official.ui.main.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.miretia.hotaiandroidappsharelib.model.AllTerms;

import java.io.Serializable;

/**
 * The arguments of this destination: "data", required and non-null.
 */
public class MemberTermsActivityArgs implements NavArgs {
  @NonNull
  private final AllTerms data;

  private MemberTermsActivityArgs(@NonNull AllTerms data) {
    this.data = data;
  }

  @NonNull
  public static MemberTermsActivityArgs fromBundle(@NonNull Bundle bundle) {
    // The class loader is set before any read so that the Bundle can rebuild the app's own
    // AllTerms type when unparcelling. Without it, reading a custom parceled type can fail to find
    // its class.
    bundle.setClassLoader(MemberTermsActivityArgs.class.getClassLoader());
    if (!bundle.containsKey("data")) {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    // bundle.get returns Object, so the value is cast here. A value of another type under "data"
    // throws ClassCastException at this line.
    AllTerms data = (AllTerms) bundle.get("data");
    if (data == null) {
      throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
    }
    return new MemberTermsActivityArgs(data);
  }

  @NonNull
  public AllTerms getData() {
    return data;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    Object value = this.data;
    // Parcelable is tried first and Serializable second, so a type that is both is stored as
    // Parcelable. The last branch keeps only the value's string form.
    if (value instanceof Parcelable) {
      __result.putParcelable("data", (Parcelable) value);
    } else if (value instanceof Serializable) {
      __result.putSerializable("data", (Serializable) value);
    } else {
      __result.putString("data", String.valueOf(value));
    }
    return __result;
  }
}
