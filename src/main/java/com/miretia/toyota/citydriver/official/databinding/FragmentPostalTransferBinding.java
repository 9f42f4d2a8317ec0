/*
 * Binds the four text views of the postal transfer layout, whose root is a LinearLayout, to typed
 * fields. Both inflate overloads end in bind, which looks up textView46, tv_amount_payable,
 * tv_payment_account and tv_receiving_account in that order and throws, naming the first one
 * absent.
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

/**
 * Instances exist only through bind, so every field is non-null once a caller holds one.
 */
public final class FragmentPostalTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView tvAmountPayable;

  @NonNull
  public final TextView tvPaymentAccount;

  @NonNull
  public final TextView tvReceivingAccount;

  private FragmentPostalTransferBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView46, @NonNull TextView tvAmountPayable,
      @NonNull TextView tvPaymentAccount, @NonNull TextView tvReceivingAccount) {
    this.rootView = rootView;
    this.textView46 = textView46;
    this.tvAmountPayable = tvAmountPayable;
    this.tvPaymentAccount = tvPaymentAccount;
    this.tvReceivingAccount = tvReceivingAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostalTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostalTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_postal_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostalTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With tv_payment_account missing, id stays R.id.tv_payment_account, the break skips the
    // constructor, and the message below names that id; tv_receiving_account is then never looked
    // up.
    missingId: {
      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.tv_amount_payable;
      TextView tvAmountPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPayable == null) {
        break missingId;
      }

      id = R.id.tv_payment_account;
      TextView tvPaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAccount == null) {
        break missingId;
      }

      id = R.id.tv_receiving_account;
      TextView tvReceivingAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAccount == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's LinearLayout root; any other root type fails
      // here, after all four lookups have succeeded.
      return new FragmentPostalTransferBinding((LinearLayout) rootView, textView46,
          tvAmountPayable, tvPaymentAccount, tvReceivingAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
