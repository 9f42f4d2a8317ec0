/*
 * Binds the point log-in layout to typed references. inflate turns R.layout.fragment_point_log_in
 * into a view tree and hands its root to bind. bind looks up nine child views by id and passes
 * them, with the root, to the private constructor. Callers either inflate a fresh tree or call
 * bind on a tree that already exists. The references are set once at construction, so the binding
 * stays tied to that one tree and never looks anything up again.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class FragmentPointLogInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * Scanner widget from the journeyapps barcodescanner package; the binding only holds it and
   * starts no scanning.
   */
  @NonNull
  public final DecoratedBarcodeView decoratedBarcodeView;

  @NonNull
  public final AppCompatEditText edtNumber;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvError;

  private FragmentPointLogInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout5, @NonNull DecoratedBarcodeView decoratedBarcodeView,
      @NonNull AppCompatEditText edtNumber, @NonNull ScrollView scrollView2,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.decoratedBarcodeView = decoratedBarcodeView;
    this.edtNumber = edtNumber;
    this.scrollView2 = scrollView2;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointLogInBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container and is not
    // attached, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done separately below, so this call returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_point_log_in, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointLogInBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the view that was
    // missing. Only the first missing view in this order is reported, even if several are absent.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.decorated_barcode_view;
      DecoratedBarcodeView decoratedBarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (decoratedBarcodeView == null) {
        break missingId;
      }

      id = R.id.edt_number;
      AppCompatEditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and that can
      // happen only after all nine child lookups have succeeded.
      return new FragmentPointLogInBinding((ConstraintLayout) rootView, btnConfirm,
          constraintLayout4, constraintLayout5, decoratedBarcodeView, edtNumber, scrollView2,
          textView8, textView9, tvError);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message;
    // for example, a missing tv_error yields a name ending in id/tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
