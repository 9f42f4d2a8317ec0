/*
 * Builds the navigation request that takes the car-loan screen to the pay-loan-bill screen with
 * one LoanBill attached. The static factory checks the bill and wraps it in an action object. The
 * navigation component then reads getActionId for the route and getArguments for the Bundle. That
 * Bundle's "bill" key is the one PayLoanBillFragmentArgs.fromBundle reads back. The bill sits in
 * the action's own map until getArguments copies it out, so a setBill call made after creation
 * changes what a later navigate call carries.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.loan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.miretia.hotaiandroidappsharelib.model.LoanBill;
import com.miretia.toyota.citydriver.official.R;

import java.io.Serializable;
import java.util.HashMap;

public class CarLoanFragmentDirections {
  /**
   * Private and empty, so the class only serves as a holder for the static factory and the action
   * type.
   */
  private CarLoanFragmentDirections() {
  }

  @NonNull
  public static ActionCarLoanToPayLoanBillFragment actionCarLoanToPayLoanBillFragment(@NonNull LoanBill bill) {
    return new ActionCarLoanToPayLoanBillFragment(bill);
  }

  public static class ActionCarLoanToPayLoanBillFragment implements NavDirections {
    /**
     * Keyed by argument name. The only constructor puts "bill", so the containsKey checks in
     * getArguments and equals are true for every instance made here.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCarLoanToPayLoanBillFragment(@NonNull LoanBill bill) {
      // The annotation does not stop a Java caller from passing null, so this check fails at
      // creation rather than later, when the next screen unpacks the Bundle.
      if (bill == null) {
        throw new IllegalArgumentException("Argument \"bill\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bill", bill);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCarLoanToPayLoanBillFragment setBill(@NonNull LoanBill bill) {
      if (bill == null) {
        throw new IllegalArgumentException("Argument \"bill\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bill", bill);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("bill")) {
        LoanBill bill = (LoanBill) arguments.get("bill");
        // A LoanBill class that implements Parcelable goes in through putParcelable. A null bill
        // is also routed there, because casting null succeeds for any type. Only a LoanBill that
        // is Serializable but not Parcelable reaches the second branch.
        if (Parcelable.class.isAssignableFrom(LoanBill.class) || bill == null) {
          __result.putParcelable("bill", Parcelable.class.cast(bill));
        } else if (Serializable.class.isAssignableFrom(LoanBill.class)) {
          __result.putSerializable("bill", Serializable.class.cast(bill));
        } else {
          throw new UnsupportedOperationException(LoanBill.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_car_loan_to_payLoanBillFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LoanBill getBill() {
      return (LoanBill) arguments.get("bill");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCarLoanToPayLoanBillFragment that = (ActionCarLoanToPayLoanBillFragment) object;
      if (arguments.containsKey("bill") != that.arguments.containsKey("bill")) {
        return false;
      }
      // Two null bills count as equal; otherwise LoanBill.equals decides.
      if (getBill() != null ? !getBill().equals(that.getBill()) : that.getBill() != null) {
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
      // Uses the same fields as equals, so equal actions hash alike. With a bill hashing to 5 and
      // action id A, the result is 31*(31*1+5)+A = 1116+A.
      result = 31 * result + (getBill() != null ? getBill().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCarLoanToPayLoanBillFragment(actionId=" + getActionId() + "){"
          + "bill=" + getBill()
          + "}";
    }
  }
}
