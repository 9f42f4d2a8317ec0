/*
 * Holds typed references to the icon and text views inside the item_view_pay_no_credit_card
 * layout, whose root is a CardView. inflate builds the view tree and passes its root to bind. bind
 * checks that both children exist before constructing the binding, and otherwise throws naming the
 * missing ID.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewPayNoCreditCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivNormalBindingIcon;

  @NonNull
  public final TextView tvNormalBindingBtnText;

  private ItemViewPayNoCreditCardBinding(@NonNull CardView rootView,
      @NonNull ImageView ivNormalBindingIcon, @NonNull TextView tvNormalBindingBtnText) {
    this.rootView = rootView;
    this.ivNormalBindingIcon = ivNormalBindingIcon;
    this.tvNormalBindingBtnText = tvNormalBindingBtnText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPayNoCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPayNoCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so that the inflated root, not the parent, is returned and bound.
    // The addView below does the attaching when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_pay_no_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPayNoCreditCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checked in order: if iv_normal_binding_icon is missing, the text view is never looked up,
    // and id still holds the icon's ID when the exception is built.
    missingId: {
      id = R.id.iv_normal_binding_icon;
      ImageView ivNormalBindingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalBindingIcon == null) {
        break missingId;
      }

      id = R.id.tv_normal_binding_btn_text;
      TextView tvNormalBindingBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalBindingBtnText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound root is not a CardView.
      return new ItemViewPayNoCreditCardBinding((CardView) rootView, ivNormalBindingIcon,
          tvNormalBindingBtnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
