/*
 * Binds the LinearLayout root of layout_car_reserve_maintain_options, which holds four
 * AppCompatCheckBox views, an inner LinearLayout and four AppCompatTextView views, and exposes
 * them as final fields. Both inflate overloads inflate without attaching, add the root to the
 * parent when asked, and then call bind. bind resolves the nine children in the order declared and
 * creates the object only when every one is found; otherwise it throws a NullPointerException
 * naming the first missing id. Check boxes and text views are bound as separate fields, and this
 * class does not link them.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class LayoutCarReserveMaintainOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four check boxes are independent views with no group around them, so as far as this class
   * goes any number of them can be checked at once.
   */
  @NonNull
  public final AppCompatCheckBox cbIssueTypeCustom;

  @NonNull
  public final AppCompatCheckBox cbIssueTypeNavi;

  @NonNull
  public final AppCompatCheckBox cbIssueTypeNoise;

  @NonNull
  public final AppCompatCheckBox cbIssueTypeRegular;

  @NonNull
  public final LinearLayout llMaintainOption;

  /**
   * These text views are separate from the check boxes; changing a check box's state does not
   * touch them here, and any pairing is left to callers.
   */
  @NonNull
  public final AppCompatTextView tvIssueTypeCustom;

  @NonNull
  public final AppCompatTextView tvIssueTypeNavi;

  @NonNull
  public final AppCompatTextView tvIssueTypeNoise;

  @NonNull
  public final AppCompatTextView tvIssueTypeRegular;

  /**
   * Called only from bind after all nine lookups have returned non-null, so every field here is
   * set.
   */
  private LayoutCarReserveMaintainOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbIssueTypeCustom, @NonNull AppCompatCheckBox cbIssueTypeNavi,
      @NonNull AppCompatCheckBox cbIssueTypeNoise,
      @NonNull AppCompatCheckBox cbIssueTypeRegular, @NonNull LinearLayout llMaintainOption,
      @NonNull AppCompatTextView tvIssueTypeCustom, @NonNull AppCompatTextView tvIssueTypeNavi,
      @NonNull AppCompatTextView tvIssueTypeNoise,
      @NonNull AppCompatTextView tvIssueTypeRegular) {
    this.rootView = rootView;
    this.cbIssueTypeCustom = cbIssueTypeCustom;
    this.cbIssueTypeNavi = cbIssueTypeNavi;
    this.cbIssueTypeNoise = cbIssueTypeNoise;
    this.cbIssueTypeRegular = cbIssueTypeRegular;
    this.llMaintainOption = llMaintainOption;
    this.tvIssueTypeCustom = tvIssueTypeCustom;
    this.tvIssueTypeNavi = tvIssueTypeNavi;
    this.tvIssueTypeNoise = tvIssueTypeNoise;
    this.tvIssueTypeRegular = tvIssueTypeRegular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarReserveMaintainOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so bind receives the layout's own LinearLayout root;
   * a supplied parent still provides layout params. With attachToParent true, parent must be
   * non-null.
   */
  @NonNull
  public static LayoutCarReserveMaintainOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_car_reserve_maintain_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from cb_issue_type_custom to tv_issue_type_regular. Example: if only
   * ll_maintain_option is missing, the four check boxes are found, the fifth lookup breaks, and
   * the message names ll_maintain_option.
   */
  @NonNull
  public static LayoutCarReserveMaintainOptionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.cb_issue_type_custom;
      AppCompatCheckBox cbIssueTypeCustom = ViewBindings.findChildViewById(rootView, id);
      if (cbIssueTypeCustom == null) {
        break missingId;
      }

      id = R.id.cb_issue_type_navi;
      AppCompatCheckBox cbIssueTypeNavi = ViewBindings.findChildViewById(rootView, id);
      if (cbIssueTypeNavi == null) {
        break missingId;
      }

      id = R.id.cb_issue_type_noise;
      AppCompatCheckBox cbIssueTypeNoise = ViewBindings.findChildViewById(rootView, id);
      if (cbIssueTypeNoise == null) {
        break missingId;
      }

      id = R.id.cb_issue_type_regular;
      AppCompatCheckBox cbIssueTypeRegular = ViewBindings.findChildViewById(rootView, id);
      if (cbIssueTypeRegular == null) {
        break missingId;
      }

      id = R.id.ll_maintain_option;
      LinearLayout llMaintainOption = ViewBindings.findChildViewById(rootView, id);
      if (llMaintainOption == null) {
        break missingId;
      }

      id = R.id.tv_issue_type_custom;
      AppCompatTextView tvIssueTypeCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTypeCustom == null) {
        break missingId;
      }

      id = R.id.tv_issue_type_navi;
      AppCompatTextView tvIssueTypeNavi = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTypeNavi == null) {
        break missingId;
      }

      id = R.id.tv_issue_type_noise;
      AppCompatTextView tvIssueTypeNoise = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTypeNoise == null) {
        break missingId;
      }

      id = R.id.tv_issue_type_regular;
      AppCompatTextView tvIssueTypeRegular = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTypeRegular == null) {
        break missingId;
      }

      return new LayoutCarReserveMaintainOptionsBinding((LinearLayout) rootView, cbIssueTypeCustom,
          cbIssueTypeNavi, cbIssueTypeNoise, cbIssueTypeRegular, llMaintainOption, tvIssueTypeCustom,
          tvIssueTypeNavi, tvIssueTypeNoise, tvIssueTypeRegular);
    }
    // Reached only through a break; id holds the failed lookup, and its full resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
