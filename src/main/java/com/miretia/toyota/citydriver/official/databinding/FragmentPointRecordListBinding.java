/*
 * Binds the point record list layout to typed final fields. The layout holds three RecyclerViews,
 * two ProgressBars, several option and switch containers and a set of text views. inflate builds
 * the tree from R.layout.fragment_point_record_list and calls bind, which looks up all
 * twenty-three children by id in a fixed order. bind stops at the first missing child with a
 * NullPointerException that names its resource. On success, the private constructor stores the
 * root and every child, and no later lookups happen, so views swapped into the tree afterwards are
 * not reflected in these fields.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Every child field is non-null, because bind refuses to construct the binding unless each lookup
 * returned a view; no field is optional.
 */
public final class FragmentPointRecordListBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed ConstraintLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final ConstraintLayout clExp;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout layoutExpireContent;

  @NonNull
  public final ConstraintLayout layoutOptionAccumulated;

  @NonNull
  public final ConstraintLayout layoutOptionExchange;

  @NonNull
  public final ConstraintLayout layoutOptionExp;

  @NonNull
  public final ConstraintLayout layoutSwitch;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * listAccumulated, listExchange and listExp are only handed out here; the binding attaches no
   * adapter or layout manager, so whoever uses it must supply them.
   */
  @NonNull
  public final RecyclerView listAccumulated;

  @NonNull
  public final RecyclerView listExchange;

  @NonNull
  public final RecyclerView listExp;

  /**
   * loadingA and loadingE are separate indicators; the binding leaves their visibility as the
   * layout declares it.
   */
  @NonNull
  public final ProgressBar loadingA;

  @NonNull
  public final ProgressBar loadingE;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvAccumulated;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvExpireContent;

  @NonNull
  public final TextView tvExpirePoint;

  @NonNull
  public final TextView tvExpireTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type, so swapping two ConstraintLayouts or TextViews in a call would
   * still compile but bind the wrong views; the argument order in bind must match this list.
   */
  private FragmentPointRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull ConstraintLayout clExp,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout layoutExpireContent,
      @NonNull ConstraintLayout layoutOptionAccumulated,
      @NonNull ConstraintLayout layoutOptionExchange, @NonNull ConstraintLayout layoutOptionExp,
      @NonNull ConstraintLayout layoutSwitch, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView listAccumulated, @NonNull RecyclerView listExchange,
      @NonNull RecyclerView listExp, @NonNull ProgressBar loadingA,
      @NonNull ProgressBar loadingE, @NonNull TextView textView3, @NonNull TextView textView5,
      @NonNull TextView tvAccumulated, @NonNull TextView tvExchange, @NonNull TextView tvExp,
      @NonNull TextView tvExpireContent, @NonNull TextView tvExpirePoint,
      @NonNull TextView tvExpireTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.clExp = clExp;
    this.constraintLayout2 = constraintLayout2;
    this.layoutExpireContent = layoutExpireContent;
    this.layoutOptionAccumulated = layoutOptionAccumulated;
    this.layoutOptionExchange = layoutOptionExchange;
    this.layoutOptionExp = layoutOptionExp;
    this.layoutSwitch = layoutSwitch;
    this.linearLayout = linearLayout;
    this.listAccumulated = listAccumulated;
    this.listExchange = listExchange;
    this.listExp = listExp;
    this.loadingA = loadingA;
    this.loadingE = loadingE;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.tvAccumulated = tvAccumulated;
    this.tvExchange = tvExchange;
    this.tvExp = tvExp;
    this.tvExpireContent = tvExpireContent;
    this.tvExpirePoint = tvExpirePoint;
    this.tvExpireTitle = tvExpireTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens separately below, so
    // the layout's own root is what gets bound.
    View root = inflater.inflate(R.layout.fragment_point_record_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointRecordListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // missing. For example, if layout_switch were absent, the first seven lookups succeed, id
    // stays at R.id.layout_switch, the break skips the remaining fifteen, and the message names
    // layout_switch.
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.cl_exp;
      ConstraintLayout clExp = ViewBindings.findChildViewById(rootView, id);
      if (clExp == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.layout_expire_content;
      ConstraintLayout layoutExpireContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpireContent == null) {
        break missingId;
      }

      id = R.id.layout_option_accumulated;
      ConstraintLayout layoutOptionAccumulated = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionAccumulated == null) {
        break missingId;
      }

      id = R.id.layout_option_exchange;
      ConstraintLayout layoutOptionExchange = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionExchange == null) {
        break missingId;
      }

      id = R.id.layout_option_exp;
      ConstraintLayout layoutOptionExp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionExp == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      ConstraintLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.list_accumulated;
      // The assignment target fixes the expected widget class; if the id belongs to a view of
      // another class, the failure is a ClassCastException at this assignment, not a missing-view
      // error.
      RecyclerView listAccumulated = ViewBindings.findChildViewById(rootView, id);
      if (listAccumulated == null) {
        break missingId;
      }

      id = R.id.list_exchange;
      RecyclerView listExchange = ViewBindings.findChildViewById(rootView, id);
      if (listExchange == null) {
        break missingId;
      }

      id = R.id.list_exp;
      RecyclerView listExp = ViewBindings.findChildViewById(rootView, id);
      if (listExp == null) {
        break missingId;
      }

      id = R.id.loading_a;
      ProgressBar loadingA = ViewBindings.findChildViewById(rootView, id);
      if (loadingA == null) {
        break missingId;
      }

      id = R.id.loading_e;
      ProgressBar loadingE = ViewBindings.findChildViewById(rootView, id);
      if (loadingE == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_accumulated;
      TextView tvAccumulated = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulated == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_expire_content;
      TextView tvExpireContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireContent == null) {
        break missingId;
      }

      id = R.id.tv_expire_point;
      TextView tvExpirePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirePoint == null) {
        break missingId;
      }

      id = R.id.tv_expire_title;
      TextView tvExpireTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout; the arguments must follow the constructor's parameter order exactly.
      return new FragmentPointRecordListBinding((ConstraintLayout) rootView, appCompatImageView2,
          clExp, constraintLayout2, layoutExpireContent, layoutOptionAccumulated,
          layoutOptionExchange, layoutOptionExp, layoutSwitch, linearLayout, listAccumulated,
          listExchange, listExp, loadingA, loadingE, textView3, textView5, tvAccumulated,
          tvExchange, tvExp, tvExpireContent, tvExpirePoint, tvExpireTitle, tvTotal);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message
    // identifies the view by its layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
