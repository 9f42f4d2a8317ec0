/*
 * Describes the one navigation action leaving the car-add screen. The static factory builds an
 * action object that holds carNumber and idNumber in a map and reports a fixed action ID.
 * getArguments turns the map into a Bundle with the same keys that the data-update screen's
 * argument class reads back. equals and hashCode cover both values and the action ID.
 */
package com.miretia.toyota.citydriver.official.ui.car.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

import java.util.HashMap;

public class CarAddFragmentDirections {
  /**
   * The private constructor means this class only hosts the static factory and the nested action
   * type.
   */
  private CarAddFragmentDirections() {
  }

  /**
   * Both strings are required. A null for either makes the action's constructor throw before an
   * object is returned.
   */
  @NonNull
  public static ActionCarAddToCarAddDataUpdate actionCarAddToCarAddDataUpdate(@NonNull String carNumber, @NonNull String idNumber) {
    return new ActionCarAddToCarAddDataUpdate(carNumber, idNumber);
  }

  /**
   * Mutable through its setters, which change the map in place and return the same object.
   */
  public static class ActionCarAddToCarAddDataUpdate implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * carNumber is validated and stored before idNumber is checked, so a null carNumber is
     * reported even when idNumber is also null.
     */
    @SuppressWarnings("unchecked")
    private ActionCarAddToCarAddDataUpdate(@NonNull String carNumber, @NonNull String idNumber) {
      if (carNumber == null) {
        throw new IllegalArgumentException("Argument \"carNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("carNumber", carNumber);
      if (idNumber == null) {
        throw new IllegalArgumentException("Argument \"idNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idNumber", idNumber);
    }

    /**
     * Overwrites the value on this same instance and returns it for chaining. A null value throws
     * and leaves the previous value in place.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCarAddToCarAddDataUpdate setCarNumber(@NonNull String carNumber) {
      if (carNumber == null) {
        throw new IllegalArgumentException("Argument \"carNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("carNumber", carNumber);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCarAddToCarAddDataUpdate setIdNumber(@NonNull String idNumber) {
      if (idNumber == null) {
        throw new IllegalArgumentException("Argument \"idNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idNumber", idNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call. The key names must match the ones the destination's
      // fromBundle looks up, or that call will report a missing argument.
      Bundle __result = new Bundle();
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

    @Override
    public int getActionId() {
      // A fixed resource ID for the navigation action, identical for every instance and included
      // in equals and hashCode.
      return R.id.action_car_add_to_carAddDataUpdate;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCarNumber() {
      return (String) arguments.get("carNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIdNumber() {
      return (String) arguments.get("idNumber");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCarAddToCarAddDataUpdate that = (ActionCarAddToCarAddDataUpdate) object;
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
      // Compared last. It never differs between two instances of this class, because getActionId
      // returns a constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Continuing from 961 + 31 * hash(carNumber) + hash(idNumber), one more multiply by 31 and
      // the action ID are added, with int overflow wrapping.
      result = 31 * result + (getCarNumber() != null ? getCarNumber().hashCode() : 0);
      result = 31 * result + (getIdNumber() != null ? getIdNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCarAddToCarAddDataUpdate(actionId=" + getActionId() + "){"
          + "carNumber=" + getCarNumber()
          + ", idNumber=" + getIdNumber()
          + "}";
    }
  }
}
