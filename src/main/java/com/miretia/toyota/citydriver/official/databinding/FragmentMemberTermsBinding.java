/*
 * Binds fragment_member_terms, a ConstraintLayout screen with a title, a description, an icon
 * image, and agree and not-agree buttons. It also exposes nine Guideline views as fields. inflate
 * builds the tree and hands it to bind, which checks all fourteen child ids in a fixed order and
 * builds the binding only when each is found. A missing id, including any Guideline, ends binding
 * with a NullPointerException naming that id, so dropping a guideline from the layout breaks this
 * class as surely as dropping a button.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * 會員條款
 */
public final class FragmentMemberTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Agree and not-agree are separate button fields; the binding attaches no listeners, so their
   * behaviour is set by whoever holds it.
   */
  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final AppCompatButton btnNotAgree;

  /**
   * Guidelines are exposed as ordinary views and are required by bind just like the buttons and
   * texts.
   */
  @NonNull
  public final Guideline glBtnAgreeTop;

  @NonNull
  public final Guideline glBtnNotAgreeTop;

  @NonNull
  public final Guideline glDescLeft;

  @NonNull
  public final Guideline glDescRight;

  @NonNull
  public final Guideline glDescTop;

  @NonNull
  public final Guideline glIconLeft;

  @NonNull
  public final Guideline glIconRight;

  @NonNull
  public final Guideline glIconTop;

  @NonNull
  public final Guideline glTitleTop;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private FragmentMemberTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAgree, @NonNull AppCompatButton btnNotAgree,
      @NonNull Guideline glBtnAgreeTop, @NonNull Guideline glBtnNotAgreeTop,
      @NonNull Guideline glDescLeft, @NonNull Guideline glDescRight, @NonNull Guideline glDescTop,
      @NonNull Guideline glIconLeft, @NonNull Guideline glIconRight, @NonNull Guideline glIconTop,
      @NonNull Guideline glTitleTop, @NonNull ImageView imgIcon, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnNotAgree = btnNotAgree;
    this.glBtnAgreeTop = glBtnAgreeTop;
    this.glBtnNotAgreeTop = glBtnNotAgreeTop;
    this.glDescLeft = glDescLeft;
    this.glDescRight = glDescRight;
    this.glDescTop = glDescTop;
    this.glIconLeft = glIconLeft;
    this.glIconRight = glIconRight;
    this.glIconTop = glIconTop;
    this.glTitleTop = glTitleTop;
    this.imgIcon = imgIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root itself. When attachToParent is true the
    // root is added to parent afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.fragment_member_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberTermsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup sets id and breaks to the code after this block; the return inside it is
    // reached only when all fourteen views exist. Checks run top to bottom, so if both gl_desc_top
    // and img_icon were missing, the message would name gl_desc_top.
    missingId: {
      AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, R.id.btn_agree);
      if (btnAgree == null) {
        id = R.id.btn_agree;
        break missingId;
      }

      AppCompatButton btnNotAgree = ViewBindings.findChildViewById(rootView, R.id.btn_not_agree);
      if (btnNotAgree == null) {
        id = R.id.btn_not_agree;
        break missingId;
      }

      Guideline glBtnAgreeTop = ViewBindings.findChildViewById(rootView, R.id.gl_btn_agree_top);
      if (glBtnAgreeTop == null) {
        id = R.id.gl_btn_agree_top;
        break missingId;
      }

      Guideline glBtnNotAgreeTop = ViewBindings.findChildViewById(rootView, R.id.gl_btn_not_agree_top);
      if (glBtnNotAgreeTop == null) {
        id = R.id.gl_btn_not_agree_top;
        break missingId;
      }

      Guideline glDescLeft = ViewBindings.findChildViewById(rootView, R.id.gl_desc_left);
      if (glDescLeft == null) {
        id = R.id.gl_desc_left;
        break missingId;
      }

      Guideline glDescRight = ViewBindings.findChildViewById(rootView, R.id.gl_desc_right);
      if (glDescRight == null) {
        id = R.id.gl_desc_right;
        break missingId;
      }

      Guideline glDescTop = ViewBindings.findChildViewById(rootView, R.id.gl_desc_top);
      if (glDescTop == null) {
        id = R.id.gl_desc_top;
        break missingId;
      }

      Guideline glIconLeft = ViewBindings.findChildViewById(rootView, R.id.gl_icon_left);
      if (glIconLeft == null) {
        id = R.id.gl_icon_left;
        break missingId;
      }

      Guideline glIconRight = ViewBindings.findChildViewById(rootView, R.id.gl_icon_right);
      if (glIconRight == null) {
        id = R.id.gl_icon_right;
        break missingId;
      }

      Guideline glIconTop = ViewBindings.findChildViewById(rootView, R.id.gl_icon_top);
      if (glIconTop == null) {
        id = R.id.gl_icon_top;
        break missingId;
      }

      Guideline glTitleTop = ViewBindings.findChildViewById(rootView, R.id.gl_title_top);
      if (glTitleTop == null) {
        id = R.id.gl_title_top;
        break missingId;
      }

      ImageView imgIcon = ViewBindings.findChildViewById(rootView, R.id.img_icon);
      if (imgIcon == null) {
        id = R.id.img_icon;
        break missingId;
      }

      // tv_desc is also used in the reset step layout. findChildViewById searches only under this
      // rootView, so the shared name causes no clash.
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        id = R.id.tv_desc;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException here
      // after all lookups have passed.
      return new FragmentMemberTermsBinding((ConstraintLayout) rootView, btnAgree, btnNotAgree,
          glBtnAgreeTop, glBtnNotAgreeTop, glDescLeft, glDescRight, glDescTop, glIconLeft,
          glIconRight, glIconTop, glTitleTop, imgIcon, tvDesc, tvTitle);
    }
    // The message shows the id's package:id/name string from getResourceName, such as one ending
    // in id/btn_not_agree, instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
