/*
 * Wraps the fragment_app_update layout: a ConstraintLayout root holding a button, an image, a
 * LinearLayout and two text views. inflate produces the tree and passes it to bind. bind resolves
 * the five ids in a fixed order and either builds the binding or throws, naming the first absent
 * id. Setting the message text or reacting to the button is done by the caller through these
 * fields.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMain;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final LinearLayout layoutBot;

  @NonNull
  public final TextView textView11;

  /**
   * Stored with whatever text the layout gave it; this class never writes to it.
   */
  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so only bind creates instances, and only after every lookup returned a view.
   */
  private FragmentAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMain, @NonNull ImageView imageView11,
      @NonNull LinearLayout layoutBot, @NonNull TextView textView11, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.imageView11 = imageView11;
    this.layoutBot = layoutBot;
    this.textView11 = textView11;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null unless attachToParent is true, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For example, if textView11 is absent, the break leaves id at R.id.textView11 and tvMessage
    // is never looked up.
    missingId: {
      id = R.id.btnMain;
      AppCompatButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.layout_bot;
      LinearLayout layoutBot = ViewBindings.findChildViewById(rootView, id);
      if (layoutBot == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentAppUpdateBinding((ConstraintLayout) rootView, btnMain, imageView11,
          layoutBot, textView11, tvMessage);
    }
    // getResourceName gives the package:type/name string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
