/*
 * Holds the Car that the engine-number check screen needs, under the same "car" key that
 * CarWarrantyRecordFragmentArgs uses. Both static readers, from a Bundle or from a
 * SavedStateHandle, require the key to be present and non-null before returning. Both writers put
 * the value back under that key, so a toBundle result can be read again by fromBundle. The Builder
 * keeps its own map, seeded from a Car or from another instance, and each build call yields an
 * instance with a separate copy of it.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.warranty;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.miretia.hotaiandroidappsharelib.model.Car;

import java.io.Serializable;
import java.util.HashMap;

public class VerifiedEngineNoFragmentArgs implements NavArgs {
  /**
   * Filled only by the static readers or by the Builder's map, and never changed afterwards, since
   * the class has no setter.
   */
  private final HashMap arguments = new HashMap();

  private VerifiedEngineNoFragmentArgs() {
  }

  private VerifiedEngineNoFragmentArgs(HashMap argumentsMap) {
    // Copying rather than keeping the Builder's map stops later Builder calls from changing this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VerifiedEngineNoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VerifiedEngineNoFragmentArgs __result = new VerifiedEngineNoFragmentArgs();
    // Gives the Bundle this class's loader, so the Car type can be found when the value is
    // unparcelled on the get below.
    bundle.setClassLoader(VerifiedEngineNoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("car")) {
      // Tests the Car class itself; if it implements neither interface, no Bundle can supply it
      // and the read throws.
      if (Parcelable.class.isAssignableFrom(Car.class) || Serializable.class.isAssignableFrom(Car.class)) {
        Car car;
        // A stored value of the wrong type throws ClassCastException at this cast, before the null
        // check.
        car = (Car) bundle.get("car");
        if (car == null) {
          throw new IllegalArgumentException("Argument \"car\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("car", car);
      } else {
        throw new UnsupportedOperationException(Car.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // No default exists for this argument, so a Bundle lacking "car" is rejected.
      throw new IllegalArgumentException("Required argument \"car\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VerifiedEngineNoFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    VerifiedEngineNoFragmentArgs __result = new VerifiedEngineNoFragmentArgs();
    // Uses the same presence and null rules as fromBundle, but without the class-loader or type
    // checks, because the handle already holds objects.
    if (savedStateHandle.contains("car")) {
      Car car;
      car = savedStateHandle.get("car");
      if (car == null) {
        throw new IllegalArgumentException("Argument \"car\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("car", car);
    } else {
      throw new IllegalArgumentException("Required argument \"car\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Car getCar() {
    return (Car) arguments.get("car");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("car")) {
      Car car = (Car) arguments.get("car");
      // The null clause sends a null through putParcelable, where the cast succeeds; a non-null
      // Car picks its branch by the interfaces its class implements.
      if (Parcelable.class.isAssignableFrom(Car.class) || car == null) {
        __result.putParcelable("car", Parcelable.class.cast(car));
      } else if (Serializable.class.isAssignableFrom(Car.class)) {
        __result.putSerializable("car", Serializable.class.cast(car));
      } else {
        throw new UnsupportedOperationException(Car.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Returns a new handle containing just "car", in the form fromSavedStateHandle expects.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("car")) {
      Car car = (Car) arguments.get("car");
      if (Parcelable.class.isAssignableFrom(Car.class) || car == null) {
        __result.set("car", Parcelable.class.cast(car));
      } else if (Serializable.class.isAssignableFrom(Car.class)) {
        __result.set("car", Serializable.class.cast(car));
      } else {
        throw new UnsupportedOperationException(Car.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    VerifiedEngineNoFragmentArgs that = (VerifiedEngineNoFragmentArgs) object;
    // Two instances are equal only when both hold the key and their Cars are equal by Car.equals,
    // or both Cars are null.
    if (arguments.containsKey("car") != that.arguments.containsKey("car")) {
      return false;
    }
    if (getCar() != null ? !getCar().equals(that.getCar()) : that.getCar() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a Car hashing to 2 the result is 31*1+2 = 33; with no Car it is 31.
    result = 31 * result + (getCar() != null ? getCar().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VerifiedEngineNoFragmentArgs{"
        + "car=" + getCar()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull VerifiedEngineNoFragmentArgs original) {
      // Shares the original's Car object but not its map, so setCar here leaves original as it
      // was.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Car car) {
      if (car == null) {
        throw new IllegalArgumentException("Argument \"car\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("car", car);
    }

    @NonNull
    public VerifiedEngineNoFragmentArgs build() {
      // build can be called again after setCar, giving a second instance while the first keeps its
      // Car.
      VerifiedEngineNoFragmentArgs result = new VerifiedEngineNoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCar(@NonNull Car car) {
      // Rejects null at once, so every built instance keeps the non-null guarantee that getCar's
      // annotation states.
      if (car == null) {
        throw new IllegalArgumentException("Argument \"car\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("car", car);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Car getCar() {
      return (Car) arguments.get("car");
    }
  }
}
