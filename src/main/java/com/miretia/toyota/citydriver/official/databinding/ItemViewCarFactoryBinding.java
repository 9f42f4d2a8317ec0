/*
 * Binds the factory item layout, whose LinearLayout root is also exposed as layoutLastFactory and
 * holds three text views found by ID. Inflation always goes through bind, and the private
 * constructor is reached only after each lookup has returned a view.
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
 * Generated binding for {@code R.layout.item_view_car_factory}.
 */
public final class ItemViewCarFactoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills it from the cast root rather than from an ID
   * lookup.
   */
  public final LinearLayout layoutLastFactory;

  public final TextView tvAddress;

  public final TextView tvContart;

  public final TextView tvName;

  private ItemViewCarFactoryBinding(LinearLayout rootView, LinearLayout layoutLastFactory,
      TextView tvAddress, TextView tvContart, TextView tvName) {
    this.rootView = rootView;
    this.layoutLastFactory = layoutLastFactory;
    this.tvAddress = tvAddress;
    this.tvContart = tvContart;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCarFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself: parent only provides layout params, and addView
   * attaches when asked. Attaching needs a non-null parent.
   */
  @NonNull
  public static ItemViewCarFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_car_factory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCarFactoryBinding bind(@NonNull View rootView) {
    // The root view itself is the layoutLastFactory view.
    LinearLayout layoutLastFactory = (LinearLayout) rootView;
    // The cast above runs before the labelled block, so a root that is not a LinearLayout throws
    // ClassCastException before any lookup. After that, id holds the ID of the current lookup. The
    // first missing child among tv_address, tv_contart and tv_name, checked in that order, is the
    // one named in the exception.
    int id;
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_contart;
      TextView tvContart = ViewBindings.findChildViewById(rootView, id);
      if (tvContart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemViewCarFactoryBinding((LinearLayout) rootView, layoutLastFactory, tvAddress,
          tvContart, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
