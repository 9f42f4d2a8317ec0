/*
 * Binds the fragment_atm_transfer layout to typed references: inflate builds the view tree and
 * hands its root to bind, which looks up three TextViews under that root and wraps them, with the
 * root, in one holder. The public fields and getRoot all point into that same view tree, so the
 * holder stays tied to it.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentAtmTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmountPayable;

  @NonNull
  public final TextView tvBankId;

  @NonNull
  public final TextView tvPaymentAccount;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private FragmentAtmTransferBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmountPayable, @NonNull TextView tvBankId,
      @NonNull TextView tvPaymentAccount) {
    this.rootView = rootView;
    this.tvAmountPayable = tvAmountPayable;
    this.tvBankId = tvBankId;
    this.tvPaymentAccount = tvPaymentAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtmTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtmTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent can still supply layout parameters, and
    // attaches by hand below; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_atm_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtmTransferBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so on a break id names the failing view; for example,
    // if tv_bank_id is absent the block stops there, id holds R.id.tv_bank_id, and
    // tv_payment_account is never searched.
    missingId: {
      id = R.id.tv_amount_payable;
      TextView tvAmountPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPayable == null) {
        break missingId;
      }

      id = R.id.tv_bank_id;
      TextView tvBankId = ViewBindings.findChildViewById(rootView, id);
      if (tvBankId == null) {
        break missingId;
      }

      id = R.id.tv_payment_account;
      TextView tvPaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAccount == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups pass, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new FragmentAtmTransferBinding((LinearLayout) rootView, tvAmountPayable, tvBankId,
          tvPaymentAccount);
    }
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // the package name followed by ":id/tv_bank_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
