/*
 * Binds the fragment_not_yet_opened layout's button, image and text view into fields, so a screen
 * can reach them without its own lookups. The inflate overloads build the layout and pass its root
 * to bind. bind resolves the three children in order and throws on the first one missing, so a
 * returned binding never has a null field.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentNotYetOpenedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBid;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textView37;

  /**
   * Reached only from bind, once all three lookups have returned non-null views.
   */
  private FragmentNotYetOpenedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBid, @NonNull ImageView imageView13,
      @NonNull TextView textView37) {
    this.rootView = rootView;
    this.btnBid = btnBid;
    this.imageView13 = imageView13;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotYetOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, or addView fails; with a null parent
   * the inflated root gets no parent-derived layout params.
   */
  @NonNull
  public static FragmentNotYetOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_not_yet_opened, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotYetOpenedBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be reported by name.
    int id;
    // Lookups run btn_bid, imageView13, textView37 in that order; if several are missing, only the
    // first in that order is reported.
    missingId: {
      id = R.id.btn_bid;
      AppCompatButton btnBid = ViewBindings.findChildViewById(rootView, id);
      if (btnBid == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      // The root view itself is not looked up but cast, so it must already be a ConstraintLayout.
      return new FragmentNotYetOpenedBinding((ConstraintLayout) rootView, btnBid, imageView13,
          textView37);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
