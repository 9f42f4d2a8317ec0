/*
 * Binds the views of the fragment_not_found_data layout into one object, so callers reach two
 * buttons, an image and two text views through fields instead of repeated lookups. Either inflate
 * overload creates the layout and hands its root to bind. bind can also be called directly on a
 * view that was inflated elsewhere. It looks up each required child in a fixed order and either
 * returns a fully populated binding or throws on the first ID it cannot find, so a returned
 * binding has no null field.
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

public final class FragmentNotFoundDataBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBid;

  @NonNull
  public final AppCompatButton btnCall;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView41;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private FragmentNotFoundDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBid, @NonNull AppCompatButton btnCall,
      @NonNull ImageView imageView13, @NonNull TextView textView37, @NonNull TextView textView41) {
    this.rootView = rootView;
    this.btnBid = btnBid;
    this.btnCall = btnCall;
    this.imageView13 = imageView13;
    this.textView37 = textView37;
    this.textView41 = textView41;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotFoundDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentNotFoundDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // parent; parent is still given so the root receives layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_not_found_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotFoundDataBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be reported by name.
    int id;
    // Any break from this labeled block skips the return and falls through to the throw, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.btn_bid;
      AppCompatButton btnBid = ViewBindings.findChildViewById(rootView, id);
      if (btnBid == null) {
        break missingId;
      }

      id = R.id.btn_call;
      AppCompatButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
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

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentNotFoundDataBinding((ConstraintLayout) rootView, btnBid, btnCall,
          imageView13, textView37, textView41);
    }
    // Example: if btn_call is absent, id equals R.id.btn_call, and the message ends with its full
    // resource name in the package:id/btn_call form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
