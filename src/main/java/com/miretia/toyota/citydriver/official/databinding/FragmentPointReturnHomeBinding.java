/*
 * Binds the point return home layout to typed fields. These cover two buttons, an agreement
 * checkbox and text, several LinearLayout sections, three RecyclerViews, a NestedScrollView, a
 * ProgressBar, and an included empty-state layout wrapped in its own
 * ItemViewPointReturnHomeEmptyBinding. inflate builds the tree from
 * R.layout.fragment_point_return_home and calls bind, which checks seventeen ids in order and
 * stops at the first one missing. The included layout is bound partway through that chain, so its
 * binding already exists before the later lookups run and is dropped if one of them fails.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentPointReturnHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBind;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final LinearLayout layoutBot;

  /**
   * Holds a binding rather than a View: the included empty-state layout is wrapped through its own
   * bind, so its inner views are reached through this object.
   */
  @NonNull
  public final ItemViewPointReturnHomeEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout layoutHasCar;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutReturnable;

  @NonNull
  public final LinearLayout layoutReturned;

  @NonNull
  public final LinearLayout layoutUnReturnable;

  @NonNull
  public final RecyclerView listReturnable;

  @NonNull
  public final RecyclerView listReturned;

  @NonNull
  public final RecyclerView listUnReturnable;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final AppCompatTextView tvAgreement;

  /**
   * Private, so only bind creates instances, after checking each view. Several parameters share
   * LinearLayout or RecyclerView types, so the order in the constructor call must match this list
   * or views end up in the wrong fields without any compile error.
   */
  private FragmentPointReturnHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBind, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatCheckBox cbAgreement, @NonNull LinearLayout layoutBot,
      @NonNull ItemViewPointReturnHomeEmptyBinding layoutEmpty,
      @NonNull LinearLayout layoutHasCar, @NonNull LinearLayout layoutLoading,
      @NonNull LinearLayout layoutReturnable, @NonNull LinearLayout layoutReturned,
      @NonNull LinearLayout layoutUnReturnable, @NonNull RecyclerView listReturnable,
      @NonNull RecyclerView listReturned, @NonNull RecyclerView listUnReturnable,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar2,
      @NonNull TextView textView12, @NonNull AppCompatTextView tvAgreement) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnConfirm = btnConfirm;
    this.cbAgreement = cbAgreement;
    this.layoutBot = layoutBot;
    this.layoutEmpty = layoutEmpty;
    this.layoutHasCar = layoutHasCar;
    this.layoutLoading = layoutLoading;
    this.layoutReturnable = layoutReturnable;
    this.layoutReturned = layoutReturned;
    this.layoutUnReturnable = layoutUnReturnable;
    this.listReturnable = listReturnable;
    this.listReturned = listReturned;
    this.listUnReturnable = listUnReturnable;
    this.nestedScrollView = nestedScrollView;
    this.progressBar2 = progressBar2;
    this.textView12 = textView12;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointReturnHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointReturnHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build the root's layout params; attaching is done separately
    // below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_point_return_home, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointReturnHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its id before searching, so when a break exits the block, id names the
    // first missing view in this order, and the message below reports only that one.
    missingId: {
      id = R.id.btn_bind;
      AppCompatButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      AppCompatCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.layout_bot;
      LinearLayout layoutBot = ViewBindings.findChildViewById(rootView, id);
      if (layoutBot == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // resolved on the next step.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // This call sits outside the null checks, so anything it throws propagates as is instead of
      // going through the missingId message. It runs before layout_has_car and the lookups after
      // it, and its result is discarded if any of those is missing.
      ItemViewPointReturnHomeEmptyBinding binding_layoutEmpty = ItemViewPointReturnHomeEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_has_car;
      LinearLayout layoutHasCar = ViewBindings.findChildViewById(rootView, id);
      if (layoutHasCar == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_returnable;
      LinearLayout layoutReturnable = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnable == null) {
        break missingId;
      }

      id = R.id.layout_returned;
      LinearLayout layoutReturned = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturned == null) {
        break missingId;
      }

      id = R.id.layout_unReturnable;
      LinearLayout layoutUnReturnable = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnReturnable == null) {
        break missingId;
      }

      id = R.id.list_returnable;
      RecyclerView listReturnable = ViewBindings.findChildViewById(rootView, id);
      if (listReturnable == null) {
        break missingId;
      }

      id = R.id.list_returned;
      RecyclerView listReturned = ViewBindings.findChildViewById(rootView, id);
      if (listReturned == null) {
        break missingId;
      }

      id = R.id.list_unReturnable;
      RecyclerView listUnReturnable = ViewBindings.findChildViewById(rootView, id);
      if (listUnReturnable == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Passes the nested binding, not the found View, for layoutEmpty. The root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentPointReturnHomeBinding((ConstraintLayout) rootView, btnBind, btnConfirm,
          cbAgreement, layoutBot, binding_layoutEmpty, layoutHasCar, layoutLoading,
          layoutReturnable, layoutReturned, layoutUnReturnable, listReturnable, listReturned,
          listUnReturnable, nestedScrollView, progressBar2, textView12, tvAgreement);
    }
    // getResourceName converts the numeric id into a package:type/entry name, so the exception
    // states which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
