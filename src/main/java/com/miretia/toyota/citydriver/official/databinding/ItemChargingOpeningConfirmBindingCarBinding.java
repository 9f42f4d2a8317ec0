/*
 * Binds the item_charging_opening_confirm_binding_car layout, a LinearLayout root holding three
 * required TextViews. inflate creates the views and bind fetches the three by id. bind returns a
 * binding only when all three exist; otherwise it throws with the first missing view's name.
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

public final class ItemChargingOpeningConfirmBindingCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAutoChargedSupport;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private; instances come only from bind, which has already checked all three views.
   */
  private ItemChargingOpeningConfirmBindingCarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAutoChargedSupport, @NonNull TextView itemContent,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAutoChargedSupport = itemAutoChargedSupport;
    this.itemContent = itemContent;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargingOpeningConfirmBindingCarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargingOpeningConfirmBindingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_charging_opening_confirm_binding_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargingOpeningConfirmBindingCarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is item_auto_charged_support, item_content, item_title. If item_content and
    // item_title are both missing, only item_content is reported, because the block breaks at the
    // first failure.
    missingId: {
      id = R.id.item_auto_charged_support;
      TextView itemAutoChargedSupport = ViewBindings.findChildViewById(rootView, id);
      if (itemAutoChargedSupport == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root cast runs only after all three TextViews were found, and it fails if the top
      // element is not a LinearLayout.
      return new ItemChargingOpeningConfirmBindingCarBinding((LinearLayout) rootView,
          itemAutoChargedSupport, itemContent, itemTitle);
    }
    // The name comes from the id left by the step that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
