/*
 * Reads and writes the one required argument of the pay-loan-bill screen: a LoanBill under the key
 * "bill". fromBundle and fromSavedStateHandle pull it from the screen's incoming Bundle or from a
 * SavedStateHandle, and both reject a missing or null value, so every instance holds a bill.
 * toBundle and toSavedStateHandle put it back under the same key that CarLoanFragmentDirections
 * fills. The nested Builder starts from a bill or from an existing instance, and setBill replaces
 * the value. build then hands a copy of the Builder's map to a new instance, so later Builder
 * calls do not reach it.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.loan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.miretia.hotaiandroidappsharelib.model.LoanBill;

import java.io.Serializable;
import java.util.HashMap;

public class PayLoanBillFragmentArgs implements NavArgs {
  /**
   * Holds the "bill" entry. It is filled once, by a static reader or the Builder, and this class
   * has no setter that changes it afterwards.
   */
  private final HashMap arguments = new HashMap();

  private PayLoanBillFragmentArgs() {
  }

  private PayLoanBillFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so the new instance keeps a map separate from the Builder's.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PayLoanBillFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PayLoanBillFragmentArgs __result = new PayLoanBillFragmentArgs();
    // Setting the class loader lets the Bundle resolve LoanBill's class when the stored value is
    // unparcelled by the get below.
    bundle.setClassLoader(PayLoanBillFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("bill")) {
      // This check looks at LoanBill's class, not at the stored value. If the class implements
      // neither interface, the read throws UnsupportedOperationException before touching the
      // Bundle's value.
      if (Parcelable.class.isAssignableFrom(LoanBill.class) || Serializable.class.isAssignableFrom(LoanBill.class)) {
        LoanBill bill;
        // Bundle.get returns whatever is stored under the key, so the cast throws
        // ClassCastException if a value of another type was put there.
        bill = (LoanBill) bundle.get("bill");
        if (bill == null) {
          throw new IllegalArgumentException("Argument \"bill\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("bill", bill);
      } else {
        throw new UnsupportedOperationException(LoanBill.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A Bundle without the key ends here, because the argument has no default value to fall back
      // on.
      throw new IllegalArgumentException("Required argument \"bill\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PayLoanBillFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    PayLoanBillFragmentArgs __result = new PayLoanBillFragmentArgs();
    // Applies the same presence and null checks as fromBundle, but with no class-loader step and
    // no type check on LoanBill.
    if (savedStateHandle.contains("bill")) {
      LoanBill bill;
      bill = savedStateHandle.get("bill");
      if (bill == null) {
        throw new IllegalArgumentException("Argument \"bill\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bill", bill);
    } else {
      throw new IllegalArgumentException("Required argument \"bill\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public LoanBill getBill() {
    return (LoanBill) arguments.get("bill");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("bill")) {
      LoanBill bill = (LoanBill) arguments.get("bill");
      // Uses the same branching as CarLoanFragmentDirections.getArguments, so a Bundle from either
      // source can be read by fromBundle.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // A fresh handle holding only "bill", which fromSavedStateHandle reads back under the same
    // key.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("bill")) {
      LoanBill bill = (LoanBill) arguments.get("bill");
      if (Parcelable.class.isAssignableFrom(LoanBill.class) || bill == null) {
        __result.set("bill", Parcelable.class.cast(bill));
      } else if (Serializable.class.isAssignableFrom(LoanBill.class)) {
        __result.set("bill", Serializable.class.cast(bill));
      } else {
        throw new UnsupportedOperationException(LoanBill.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    PayLoanBillFragmentArgs that = (PayLoanBillFragmentArgs) object;
    // Equality rests on the bill alone, since unlike the directions class there is no action id
    // here.
    if (arguments.containsKey("bill") != that.arguments.containsKey("bill")) {
      return false;
    }
    if (getBill() != null ? !getBill().equals(that.getBill()) : that.getBill() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a bill hashing to 5 the result is 31*1+5 = 36; with no bill it is 31.
    result = 31 * result + (getBill() != null ? getBill().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PayLoanBillFragmentArgs{"
        + "bill=" + getBill()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull PayLoanBillFragmentArgs original) {
      // Copies the entries, not the map, so setBill on this Builder leaves original unchanged,
      // though both refer to the same LoanBill object.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull LoanBill bill) {
      if (bill == null) {
        throw new IllegalArgumentException("Argument \"bill\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bill", bill);
    }

    @NonNull
    public PayLoanBillFragmentArgs build() {
      // Each build produces a new instance with its own copy of the entries, so one Builder can
      // produce several independent instances.
      PayLoanBillFragmentArgs result = new PayLoanBillFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBill(@NonNull LoanBill bill) {
      if (bill == null) {
        throw new IllegalArgumentException("Argument \"bill\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bill", bill);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LoanBill getBill() {
      return (LoanBill) arguments.get("bill");
    }
  }
}
