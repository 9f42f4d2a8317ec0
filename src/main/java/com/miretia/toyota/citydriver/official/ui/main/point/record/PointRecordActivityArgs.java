/*
 * Carries one required argument, "goTo", of type PointRecordActivity.GoTo, into this screen and
 * back out. Reading from a Bundle or SavedStateHandle throws when the key is missing or the value
 * is null. Writing picks the Parcelable or Serializable form depending on which interface GoTo
 * implements. Every method, including those of the nested Builder, goes through a raw map keyed by
 * the argument name, and Builder.build copies that map into a new instance.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.miretia.toyota.citydriver.official.ui.main.point.record.PointRecordActivity.GoTo;

import java.io.Serializable;
import java.util.HashMap;

public class PointRecordActivityArgs implements NavArgs {
  /**
   * Raw map from argument name to value. Every construction path leaves a non-null GoTo under
   * "goTo", which the getters' casts rely on.
   */
  private final HashMap arguments = new HashMap();

  private PointRecordActivityArgs() {
  }

  private PointRecordActivityArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PointRecordActivityArgs fromBundle(@NonNull Bundle bundle) {
    PointRecordActivityArgs __result = new PointRecordActivityArgs();
    // Sets the class loader so that bundle.get can unparcel a GoTo value using this app's classes.
    bundle.setClassLoader(PointRecordActivityArgs.class.getClassLoader());
    if (bundle.containsKey("goTo")) {
      // The check is on the class, not the value. If GoTo implements neither Parcelable nor
      // Serializable, any bundle that holds the key fails with UnsupportedOperationException
      // before the value is read.
      if (Parcelable.class.isAssignableFrom(GoTo.class)
          || Serializable.class.isAssignableFrom(GoTo.class)) {
        GoTo goTo;
        // bundle.get returns Object, so a key holding some other type fails here with
        // ClassCastException.
        goTo = (GoTo) bundle.get("goTo");
        if (goTo == null) {
          throw new IllegalArgumentException("Argument \"goTo\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("goTo", goTo);
      } else {
        throw new UnsupportedOperationException(GoTo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"goTo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  @SuppressWarnings("unchecked")
  public static PointRecordActivityArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PointRecordActivityArgs __result = new PointRecordActivityArgs();
    // Applies the same missing-key and null-value rules as fromBundle, without the interface check
    // on GoTo.
    if (savedStateHandle.contains("goTo")) {
      GoTo goTo;
      // The handle's generic get casts unchecked to GoTo; a wrong stored type surfaces later,
      // where the value is used as a GoTo.
      goTo = savedStateHandle.get("goTo");
      if (goTo == null) {
        throw new IllegalArgumentException("Argument \"goTo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("goTo", goTo);
    } else {
      throw new IllegalArgumentException("Required argument \"goTo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public GoTo getGoTo() {
    return (GoTo) arguments.get("goTo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("goTo")) {
      GoTo goTo = (GoTo) arguments.get("goTo");
      // Parcelable is tried first, so a GoTo implementing both interfaces is stored with
      // putParcelable. The Serializable branch handles a type that is only Serializable, such as
      // an enum.
      if (Parcelable.class.isAssignableFrom(GoTo.class)
          || goTo == null) {
        __result.putParcelable("goTo", (Parcelable) Parcelable.class.cast(goTo));
      } else if (Serializable.class.isAssignableFrom(GoTo.class)) {
        __result.putSerializable("goTo", (Serializable) Serializable.class.cast(goTo));
      } else {
        throw new UnsupportedOperationException(GoTo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("goTo")) {
      GoTo goTo = (GoTo) arguments.get("goTo");
      // Uses the same branch order as toBundle, so a value written here and read back through
      // fromSavedStateHandle comes out as the same object type.
      if (Parcelable.class.isAssignableFrom(GoTo.class)
          || goTo == null) {
        __result.set("goTo", (Parcelable) Parcelable.class.cast(goTo));
      } else if (Serializable.class.isAssignableFrom(GoTo.class)) {
        __result.set("goTo", (Serializable) Serializable.class.cast(goTo));
      } else {
        throw new UnsupportedOperationException(GoTo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    PointRecordActivityArgs that = (PointRecordActivityArgs) object;
    // Key presence is compared before the GoTo values themselves, which are compared with GoTo's
    // own equals.
    if (arguments.containsKey("goTo") != that.arguments.containsKey("goTo")) {
      return false;
    }
    if (getGoTo() != null ? !getGoTo().equals(that.getGoTo()) : that.getGoTo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The result is 31 + goTo.hashCode(), or 31 when the value is null, so it follows GoTo's own
    // hashCode.
    result = 31 * result + (getGoTo() != null ? getGoTo().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "PointRecordActivityArgs{"
        + "goTo=" + getGoTo()
        + "}";
  }

  /**
   * Either copies all entries of an existing instance or starts from a required non-null GoTo.
   * build() copies the map, so the builder can be reused without affecting instances it already
   * built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull PointRecordActivityArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull GoTo goTo) {
      if (goTo == null) {
        throw new IllegalArgumentException("Argument \"goTo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("goTo", goTo);
    }

    @NonNull
    public PointRecordActivityArgs build() {
      PointRecordActivityArgs result = new PointRecordActivityArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setGoTo(@NonNull GoTo goTo) {
      if (goTo == null) {
        throw new IllegalArgumentException("Argument \"goTo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("goTo", goTo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GoTo getGoTo() {
      return (GoTo) arguments.get("goTo");
    }
  }
}
