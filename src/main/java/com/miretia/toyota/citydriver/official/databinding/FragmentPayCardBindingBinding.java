/*
 * Wraps layout fragment_pay_card_binding: two CardView fields named as buttons, two guidelines,
 * two icons and three text views. Either inflate method inflates the layout detached and passes
 * the root to bind. bind resolves all nine views in declaration order and either returns a binding
 * holding them or throws a NullPointerException that names the first id it could not find.
 * Guidelines are treated like any other view, so a layout without them fails to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentPayCardBindingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnNormalBinding;

  @NonNull
  public final CardView btnQuickBinding;

  /**
   * Guideline is a View subclass, so it is found and null-checked exactly like the visible views.
   */
  @NonNull
  public final Guideline glPageLeft;

  @NonNull
  public final Guideline glPageRight;

  @NonNull
  public final ImageView ivCardQuickBindingIcon;

  @NonNull
  public final ImageView ivNormalBindingIcon;

  @NonNull
  public final TextView tWarningText;

  @NonNull
  public final TextView tvNormalBindingBtnText;

  @NonNull
  public final TextView tvQuickBindingBtnText;

  /**
   * Private; instances come only from bind, after all nine references have been checked against
   * null.
   */
  private FragmentPayCardBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnNormalBinding, @NonNull CardView btnQuickBinding,
      @NonNull Guideline glPageLeft, @NonNull Guideline glPageRight,
      @NonNull ImageView ivCardQuickBindingIcon, @NonNull ImageView ivNormalBindingIcon,
      @NonNull TextView tWarningText, @NonNull TextView tvNormalBindingBtnText,
      @NonNull TextView tvQuickBindingBtnText) {
    this.rootView = rootView;
    this.btnNormalBinding = btnNormalBinding;
    this.btnQuickBinding = btnQuickBinding;
    this.glPageLeft = glPageLeft;
    this.glPageRight = glPageRight;
    this.ivCardQuickBindingIcon = ivCardQuickBindingIcon;
    this.ivNormalBindingIcon = ivNormalBindingIcon;
    this.tWarningText = tWarningText;
    this.tvNormalBindingBtnText = tvNormalBindingBtnText;
    this.tvQuickBindingBtnText = tvQuickBindingBtnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayCardBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller adds the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayCardBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching, when asked
    // for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_pay_card_binding, parent, false);
    // Requires a non-null parent when attachToParent is true, since parent.addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayCardBindingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      // Lookups run in declaration order; if both buttons are present but gl_page_left is absent,
      // the break leaves id equal to R.id.gl_page_left and that name goes into the message.
      id = R.id.btn_normal_binding;
      CardView btnNormalBinding = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalBinding == null) {
        break missingId;
      }

      id = R.id.btn_quick_binding;
      CardView btnQuickBinding = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickBinding == null) {
        break missingId;
      }

      id = R.id.gl_page_left;
      // A view found under this id that is not a Guideline makes the assignment throw a
      // ClassCastException instead of taking the missing-view path.
      Guideline glPageLeft = ViewBindings.findChildViewById(rootView, id);
      if (glPageLeft == null) {
        break missingId;
      }

      id = R.id.gl_page_right;
      Guideline glPageRight = ViewBindings.findChildViewById(rootView, id);
      if (glPageRight == null) {
        break missingId;
      }

      id = R.id.iv_card_quick_binding_icon;
      ImageView ivCardQuickBindingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardQuickBindingIcon == null) {
        break missingId;
      }

      id = R.id.iv_normal_binding_icon;
      ImageView ivNormalBindingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalBindingIcon == null) {
        break missingId;
      }

      id = R.id.t_warning_text;
      TextView tWarningText = ViewBindings.findChildViewById(rootView, id);
      if (tWarningText == null) {
        break missingId;
      }

      id = R.id.tv_normal_binding_btn_text;
      TextView tvNormalBindingBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalBindingBtnText == null) {
        break missingId;
      }

      id = R.id.tv_quick_binding_btn_text;
      TextView tvQuickBindingBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickBindingBtnText == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentPayCardBindingBinding((ConstraintLayout) rootView, btnNormalBinding,
          btnQuickBinding, glPageLeft, glPageRight, ivCardQuickBindingIcon, ivNormalBindingIcon,
          tWarningText, tvNormalBindingBtnText, tvQuickBindingBtnText);
    }
    // Only a break reaches this point, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
