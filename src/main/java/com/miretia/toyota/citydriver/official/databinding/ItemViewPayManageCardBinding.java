/*
 * Wraps one inflated item_view_pay_manage_card layout and exposes its eight required child views
 * as final, typed fields, so callers need no repeated lookups. Callers start with inflate, which
 * builds the view tree from the resource and hands its root to bind, or call bind directly on a
 * view inflated elsewhere. bind looks up each child by ID in a fixed order and builds the instance
 * only when all are present; otherwise it throws, naming the first ID that was missing. Nothing
 * changes after construction, so one instance stays tied to one view tree.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewPayManageCardBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the root it receives to ConstraintLayout, so a layout
   * with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivEdit;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final ConstraintLayout layoutCardBg;

  @NonNull
  public final TextView tvCardCompanyName;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDefault;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemViewPayManageCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivEdit, @NonNull ImageView ivType, @NonNull ConstraintLayout layoutCard,
      @NonNull ConstraintLayout layoutCardBg, @NonNull TextView tvCardCompanyName,
      @NonNull TextView tvCardName, @NonNull TextView tvCardNumber, @NonNull TextView tvDefault) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivType = ivType;
    this.layoutCard = layoutCard;
    this.layoutCardBg = layoutCardBg;
    this.tvCardCompanyName = tvCardCompanyName;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ItemViewPayManageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPayManageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: with true, LayoutInflater returns the parent
    // instead of the new root, and bind would then search the wrong tree. Passing parent still
    // lets it generate layout params for the root.
    View root = inflater.inflate(R.layout.item_view_pay_manage_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPayManageCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_edit;
      ImageButton ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layout_card;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_card_bg;
      ConstraintLayout layoutCardBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardBg == null) {
        break missingId;
      }

      id = R.id.tv_card_company_name;
      TextView tvCardCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      return new ItemViewPayManageCardBinding((ConstraintLayout) rootView, ivEdit, ivType,
          layoutCard, layoutCardBg, tvCardCompanyName, tvCardName, tvCardNumber, tvDefault);
    }
    // Reached only through a break. For example, a missing iv_edit yields
    // "com.miretia.toyota.citydriver.official:id/iv_edit" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
