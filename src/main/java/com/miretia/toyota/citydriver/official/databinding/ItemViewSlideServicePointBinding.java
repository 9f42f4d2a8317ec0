/*
 * Binds the item_view_slide_service_point layout: two buttons, a ConstraintLayout and six
 * TextViews beneath a RelativeLayout root. Its shape matches ItemViewSlideMapsBinding, but it
 * holds a name and address pair and has no price, image or payment field. inflate creates the view
 * hierarchy and passes it to bind. bind resolves every child in a fixed order and then either
 * constructs the holder or throws for the first id it could not find.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewSlideServicePointBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it typed as RelativeLayout, which narrows the plain View
   * required by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDial;

  @NonNull
  public final AppCompatButton btnOpenMapApp;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBusinessHours;

  @NonNull
  public final TextView tvBusinessStatus;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after confirming that each view is non-null.
   */
  private ItemViewSlideServicePointBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDial, @NonNull AppCompatButton btnOpenMapApp,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView textView23,
      @NonNull TextView tvAddress, @NonNull TextView tvBusinessHours,
      @NonNull TextView tvBusinessStatus, @NonNull TextView tvDistance, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDial = btnDial;
    this.btnOpenMapApp = btnOpenMapApp;
    this.itemLayout = itemLayout;
    this.textView23 = textView23;
    this.tvAddress = tvAddress;
    this.tvBusinessHours = tvBusinessHours;
    this.tvBusinessStatus = tvBusinessStatus;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSlideServicePointBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent; the caller is responsible for placing
    // getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSlideServicePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the return value is the new root rather than parent.
    // When attaching is requested, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_view_slide_service_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSlideServicePointBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs. Any null result breaks out with id still holding the id
    // just searched, and control skips the return to reach the exception below. With nine lookups,
    // a missing tv_name is detected only after the eight earlier ones succeed.
    missingId: {
      id = R.id.btn_dial;
      AppCompatButton btnDial = ViewBindings.findChildViewById(rootView, id);
      if (btnDial == null) {
        break missingId;
      }

      id = R.id.btn_open_map_app;
      AppCompatButton btnOpenMapApp = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMapApp == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_business_hours;
      TextView tvBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHours == null) {
        break missingId;
      }

      id = R.id.tv_business_status;
      TextView tvBusinessStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessStatus == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemViewSlideServicePointBinding((RelativeLayout) rootView, btnDial, btnOpenMapApp,
          itemLayout, textView23, tvAddress, tvBusinessHours, tvBusinessStatus, tvDistance, tvName);
    }
    // The exception message carries the resource name; for example, a layout lacking tv_address
    // yields a message ending in id/tv_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
