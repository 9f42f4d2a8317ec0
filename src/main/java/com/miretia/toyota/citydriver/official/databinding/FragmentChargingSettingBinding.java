/*
 * Binds the views of the charging settings screen to typed fields. The screen has eleven required
 * children: five RelativeLayout rows, the discount-with-point image, info icon, two texts and a
 * SwitchCompat, and the toolbar. inflate builds the layout and passes its root to bind. bind looks
 * up each child by id in a fixed order and stops at the first absent one, reporting it by resource
 * name. Otherwise it fills the final fields of a single instance.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentChargingSettingBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast, so that argument must be a ConstraintLayout. getRoot
   * returns this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout autoChargeSettingLayout;

  @NonNull
  public final RelativeLayout contactCustomerServiceLayout;

  @NonNull
  public final RelativeLayout couponSettingLayout;

  @NonNull
  public final ImageView discountWithPointImage;

  @NonNull
  public final ImageView discountWithPointInfo;

  @NonNull
  public final TextView discountWithPointSubscript;

  /**
   * The layout must declare discount_with_point_switch as a SwitchCompat or a subclass. Otherwise
   * the typed assignment in bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final SwitchCompat discountWithPointSwitch;

  @NonNull
  public final TextView discountWithPointText;

  @NonNull
  public final RelativeLayout invoiceTypeLayout;

  @NonNull
  public final RelativeLayout paymentCardSettingLayout;

  /**
   * Stores the binding built from toolbar_layout rather than the view found under that id.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so bind is the only caller, and it passes arguments only after checking each against
   * null.
   */
  private FragmentChargingSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout autoChargeSettingLayout,
      @NonNull RelativeLayout contactCustomerServiceLayout,
      @NonNull RelativeLayout couponSettingLayout, @NonNull ImageView discountWithPointImage,
      @NonNull ImageView discountWithPointInfo, @NonNull TextView discountWithPointSubscript,
      @NonNull SwitchCompat discountWithPointSwitch, @NonNull TextView discountWithPointText,
      @NonNull RelativeLayout invoiceTypeLayout, @NonNull RelativeLayout paymentCardSettingLayout,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autoChargeSettingLayout = autoChargeSettingLayout;
    this.contactCustomerServiceLayout = contactCustomerServiceLayout;
    this.couponSettingLayout = couponSettingLayout;
    this.discountWithPointImage = discountWithPointImage;
    this.discountWithPointInfo = discountWithPointInfo;
    this.discountWithPointSubscript = discountWithPointSubscript;
    this.discountWithPointSwitch = discountWithPointSwitch;
    this.discountWithPointText = discountWithPointText;
    this.invoiceTypeLayout = invoiceTypeLayout;
    this.paymentCardSettingLayout = paymentCardSettingLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root for bind. The parent,
    // if given, is used only for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_charging_setting, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break keeps the id of the failed one. If only
      // auto_charge_setting_layout is absent, the exception names it and no later lookup runs.
      id = R.id.auto_charge_setting_layout;
      RelativeLayout autoChargeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoChargeSettingLayout == null) {
        break missingId;
      }

      id = R.id.contact_customer_service_layout;
      RelativeLayout contactCustomerServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactCustomerServiceLayout == null) {
        break missingId;
      }

      id = R.id.coupon_setting_layout;
      RelativeLayout couponSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponSettingLayout == null) {
        break missingId;
      }

      id = R.id.discount_with_point_image;
      ImageView discountWithPointImage = ViewBindings.findChildViewById(rootView, id);
      if (discountWithPointImage == null) {
        break missingId;
      }

      id = R.id.discount_with_point_info;
      ImageView discountWithPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (discountWithPointInfo == null) {
        break missingId;
      }

      id = R.id.discount_with_point_subscript;
      TextView discountWithPointSubscript = ViewBindings.findChildViewById(rootView, id);
      if (discountWithPointSubscript == null) {
        break missingId;
      }

      id = R.id.discount_with_point_switch;
      SwitchCompat discountWithPointSwitch = ViewBindings.findChildViewById(rootView, id);
      if (discountWithPointSwitch == null) {
        break missingId;
      }

      id = R.id.discount_with_point_text;
      TextView discountWithPointText = ViewBindings.findChildViewById(rootView, id);
      if (discountWithPointText == null) {
        break missingId;
      }

      id = R.id.invoice_type_layout;
      RelativeLayout invoiceTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeLayout == null) {
        break missingId;
      }

      id = R.id.payment_card_setting_layout;
      RelativeLayout paymentCardSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardSettingLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // This is the only child wrapped in a nested binding on this screen; the other ten are
      // stored as the views found.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only when all eleven lookups succeeded. The cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new FragmentChargingSettingBinding((ConstraintLayout) rootView,
          autoChargeSettingLayout, contactCustomerServiceLayout, couponSettingLayout,
          discountWithPointImage, discountWithPointInfo, discountWithPointSubscript,
          discountWithPointSwitch, discountWithPointText, invoiceTypeLayout,
          paymentCardSettingLayout, binding_toolbarLayout);
    }
    // Worked case: the rows exist but discount_with_point_switch does not. id still holds that
    // switch's id, and the message ends with its name in package:id/discount_with_point_switch
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind can surface a layout mismatch without any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
