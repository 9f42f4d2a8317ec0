/*
 * Binds the fragment_payment_password_recognizing layout: a ConstraintLayout root with two
 * buttons, an image view, a StepsBar, a text view and an included toolbar. inflate passes the
 * inflated root to bind, which resolves each child by ID in field order and stops at the first
 * absent one. The toolbar is kept not as a view but as a ToolbarBinding built from the included
 * view, so its own children are reached through that nested binding.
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
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

public final class FragmentPaymentPasswordRecognizingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnRecognizing;

  @NonNull
  public final ImageView imgFaceId;

  @NonNull
  public final StepsBar stepBar;

  /**
   * A nested binding built from the view found under R.id.tb_navigation, not that view itself.
   */
  @NonNull
  public final ToolbarBinding tbNavigation;

  @NonNull
  public final TextView tvDesc;

  private FragmentPaymentPasswordRecognizingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnRecognizing,
      @NonNull ImageView imgFaceId, @NonNull StepsBar stepBar, @NonNull ToolbarBinding tbNavigation,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnRecognizing = btnRecognizing;
    this.imgFaceId = imgFaceId;
    this.stepBar = stepBar;
    this.tbNavigation = tbNavigation;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentPasswordRecognizingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params but never lets the inflater attach; attaching is done
   * by addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentPaymentPasswordRecognizingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_password_recognizing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so if several views are missing only the first one appears in the
   * message, e.g. btn_next before tv_desc.
   */
  @NonNull
  public static FragmentPaymentPasswordRecognizingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_recognizing;
      AppCompatButton btnRecognizing = ViewBindings.findChildViewById(rootView, id);
      if (btnRecognizing == null) {
        break missingId;
      }

      id = R.id.img_face_id;
      ImageView imgFaceId = ViewBindings.findChildViewById(rootView, id);
      if (imgFaceId == null) {
        break missingId;
      }

      id = R.id.step_bar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.tb_navigation;
      View tbNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tbNavigation == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind never receives null; the nested
      // binding is built before tv_desc is looked up.
      ToolbarBinding binding_tbNavigation = ToolbarBinding.bind(tbNavigation);

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new FragmentPaymentPasswordRecognizingBinding((ConstraintLayout) rootView, btnNext,
          btnRecognizing, imgFaceId, stepBar, binding_tbNavigation, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
