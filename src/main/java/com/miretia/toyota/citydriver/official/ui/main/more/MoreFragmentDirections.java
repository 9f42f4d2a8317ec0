/*
 * Builds the navigation action from the More screen to the member terms activity. The action
 * carries one required AllTerms value under the key "data". It turns that value into a Bundle when
 * the navigation runs.
 */
package com.miretia.toyota.citydriver.official.ui.main.more;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.miretia.hotaiandroidappsharelib.model.AllTerms;
import com.miretia.toyota.citydriver.official.R;

import java.io.Serializable;
import java.util.HashMap;

public class MoreFragmentDirections {
  private MoreFragmentDirections() {
  }

  @NonNull
  public static ActionNavigationMoreToMemberTermsActivity actionNavigationMoreToMemberTermsActivity(
      @NonNull AllTerms data) {
    return new ActionNavigationMoreToMemberTermsActivity(data);
  }

  /**
   * Holds the action's arguments in a map and exposes the fixed action ID. Equality and hash codes
   * depend on both, so two instances with equal data compare equal.
   */
  public static class ActionNavigationMoreToMemberTermsActivity implements NavDirections {
    /**
     * The map is keyed by argument name, and "data" is its only key. Both the constructor and
     * setData fill it, so it is never empty after construction.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigationMoreToMemberTermsActivity(@NonNull AllTerms data) {
      // @NonNull is not enforced at runtime, so this explicit check is what rejects a null value.
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    @NonNull
    public ActionNavigationMoreToMemberTermsActivity setData(@NonNull AllTerms data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      // Returning this lets callers chain the setter after the factory method.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Chooses how to store the value by checking at runtime whether AllTerms is Parcelable or
      // Serializable. If it is neither, the method throws instead of building a Bundle the
      // destination could not read.
      Bundle __result = new Bundle();
      if (arguments.containsKey("data")) {
        AllTerms data = (AllTerms) arguments.get("data");
        if (Parcelable.class.isAssignableFrom(AllTerms.class) || data == null) {
          __result.putParcelable("data", Parcelable.class.cast(data));
        } else if (Serializable.class.isAssignableFrom(AllTerms.class)) {
          __result.putSerializable("data", Serializable.class.cast(data));
        } else {
          throw new UnsupportedOperationException(AllTerms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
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
      ActionNavigationMoreToMemberTermsActivity that = (ActionNavigationMoreToMemberTermsActivity) object;
      // Equal instances must agree on whether "data" is present, on the data value itself, and on
      // the action ID.
      if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
        return false;
      }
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
      int result = 1;
      // Uses the usual 31-multiplier formula. With null data, the result is 31 × (31 + 0) +
      // actionId, which equals 961 + actionId.
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationMoreToMemberTermsActivity(actionId=" + getActionId() + "){"
          + "data=" + getData()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_more_to_memberTermsActivity;
    }
  }
}
