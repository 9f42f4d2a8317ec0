/*
 * Carries two required string navigation arguments, carNumber and idNumber, in a HashMap keyed by
 * their names. Instances come from fromBundle, fromSavedStateHandle or the Builder, and each path
 * rejects a missing or null value before an object exists. As a result, every built instance holds
 * both keys. toBundle and toSavedStateHandle write the same keys back, so reading and writing
 * round-trip. The Builder copies the map, both when it starts from an existing instance and when
 * it builds one, so no two objects share the map.
 */
package com.miretia.toyota.citydriver.official.ui.car.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CarAddDataUpdateFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name. The getters cast values back to String, so only strings are
   * ever put here.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map, which fromBundle and fromSavedStateHandle then fill or abandon by
   * throwing.
   */
  private CarAddDataUpdateFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later changes to the builder's map do not reach this instance.
   */
  private CarAddDataUpdateFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CarAddDataUpdateFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // A result is created first and filled key by key. If either key is missing or null, an
    // exception is thrown and the partly filled object is never returned.
    CarAddDataUpdateFragmentArgs __result = new CarAddDataUpdateFragmentArgs();
    // Lets the bundle unmarshal stored classes with this class's loader before any value is read.
    bundle.setClassLoader(CarAddDataUpdateFragmentArgs.class.getClassLoader());
    // carNumber is checked before idNumber. When both are absent, the exception names carNumber.
    if (bundle.containsKey("carNumber")) {
      String carNumber;
      carNumber = bundle.getString("carNumber");
      if (carNumber == null) {
        throw new IllegalArgumentException("Argument \"carNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("carNumber", carNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"carNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("idNumber")) {
      String idNumber;
      idNumber = bundle.getString("idNumber");
      if (idNumber == null) {
        throw new IllegalArgumentException("Argument \"idNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("idNumber", idNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"idNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CarAddDataUpdateFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    CarAddDataUpdateFragmentArgs __result = new CarAddDataUpdateFragmentArgs();
    // Follows the same rules as fromBundle but reads from a SavedStateHandle. A key present with a
    // null value is rejected just like a missing key.
    if (savedStateHandle.contains("carNumber")) {
      String carNumber;
      carNumber = savedStateHandle.get("carNumber");
      if (carNumber == null) {
        throw new IllegalArgumentException("Argument \"carNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("carNumber", carNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"carNumber\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("idNumber")) {
      String idNumber;
      idNumber = savedStateHandle.get("idNumber");
      if (idNumber == null) {
        throw new IllegalArgumentException("Argument \"idNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("idNumber", idNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"idNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCarNumber() {
    // The value is never null for a built instance, because every construction path rejects null
    // and stores both keys.
    return (String) arguments.get("carNumber");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getIdNumber() {
    return (String) arguments.get("idNumber");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both keys are present in any built instance, so the resulting bundle carries both strings
    // under their argument names.
    if (arguments.containsKey("carNumber")) {
      String carNumber = (String) arguments.get("carNumber");
      __result.putString("carNumber", carNumber);
    }
    if (arguments.containsKey("idNumber")) {
      String idNumber = (String) arguments.get("idNumber");
      __result.putString("idNumber", idNumber);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Builds a new handle on each call, so changes to it do not reach this object.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("carNumber")) {
      String carNumber = (String) arguments.get("carNumber");
      __result.set("carNumber", carNumber);
    }
    if (arguments.containsKey("idNumber")) {
      String idNumber = (String) arguments.get("idNumber");
      __result.set("idNumber", idNumber);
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
    CarAddDataUpdateFragmentArgs that = (CarAddDataUpdateFragmentArgs) object;
    // Checks whether each key is present before comparing values. Two instances are equal only
    // when they agree on key presence and hold equal strings for both arguments.
    if (arguments.containsKey("carNumber") != that.arguments.containsKey("carNumber")) {
      return false;
    }
    if (getCarNumber() != null ? !getCarNumber().equals(that.getCarNumber()) : that.getCarNumber() != null) {
      return false;
    }
    if (arguments.containsKey("idNumber") != that.arguments.containsKey("idNumber")) {
      return false;
    }
    if (getIdNumber() != null ? !getIdNumber().equals(that.getIdNumber()) : that.getIdNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, the result works out to 961 + 31 * hash(carNumber) + hash(idNumber), with
    // int overflow wrapping. For example, a hash of 2 for carNumber and 5 for idNumber gives 961 +
    // 62 + 5 = 1028.
    result = 31 * result + (getCarNumber() != null ? getCarNumber().hashCode() : 0);
    result = 31 * result + (getIdNumber() != null ? getIdNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CarAddDataUpdateFragmentArgs{"
        + "carNumber=" + getCarNumber()
        + ", idNumber=" + getIdNumber()
        + "}";
  }

  /**
   * Accumulates argument values in its own map. Each build copies that map, so one builder can
   * produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setters on this builder leave the original unchanged.
     */
    public Builder(@NonNull CarAddDataUpdateFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each value is checked just before it is stored. A null idNumber throws after carNumber was
     * already put, but the half-filled builder is never returned.
     */
    public Builder(@NonNull String carNumber, @NonNull String idNumber) {
      if (carNumber == null) {
        throw new IllegalArgumentException("Argument \"carNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("carNumber", carNumber);
      if (idNumber == null) {
        throw new IllegalArgumentException("Argument \"idNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idNumber", idNumber);
    }

    @NonNull
    public CarAddDataUpdateFragmentArgs build() {
      // The private constructor copies this map, so later setCarNumber or setIdNumber calls do not
      // change an instance already built.
      CarAddDataUpdateFragmentArgs result = new CarAddDataUpdateFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the stored value and returns this builder so calls can be chained. A null value
     * throws and leaves the previous value in place.
     */
    @NonNull
    public Builder setCarNumber(@NonNull String carNumber) {
      if (carNumber == null) {
        throw new IllegalArgumentException("Argument \"carNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("carNumber", carNumber);
      return this;
    }

    @NonNull
    public Builder setIdNumber(@NonNull String idNumber) {
      if (idNumber == null) {
        throw new IllegalArgumentException("Argument \"idNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idNumber", idNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCarNumber() {
      // Reads the builder's current value, which for a builder never holds null, because every
      // path that stores a value rejects null first.
      return (String) arguments.get("carNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIdNumber() {
      return (String) arguments.get("idNumber");
    }
  }
}
