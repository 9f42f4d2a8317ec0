/*
 * Binds the other_maintain_notice layout: a LinearLayout root that doubles as
 * llMaintainNoticeContainer, holding a nested LinearLayout and two TextViews named test and
 * tvPhone. The inflate overloads inflate the layout detached, optionally add the root to the
 * parent, and pass it to bind. Bind checks the three children in a fixed order and throws on the
 * first one missing.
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

public final class OtherMaintainNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMaintainNoticeContainer;

  @NonNull
  public final LinearLayout llPhoneBtnContainer;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView tvPhone;

  private OtherMaintainNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMaintainNoticeContainer, @NonNull LinearLayout llPhoneBtnContainer,
      @NonNull TextView test, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llMaintainNoticeContainer = llMaintainNoticeContainer;
    this.llPhoneBtnContainer = llPhoneBtnContainer;
    this.test = test;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherMaintainNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherMaintainNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation through addView, so attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.other_maintain_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherMaintainNoticeBinding bind(@NonNull View rootView) {
    // No lookup for the container: it is the root cast to LinearLayout, the same reference later
    // passed as rootView, so both fields point to one view.
    LinearLayout llMaintainNoticeContainer = (LinearLayout) rootView;

    int id;
    // The order of checks decides the error: if both test and tvPhone are missing, id is R.id.test
    // when the break happens, so only test is named in the exception.
    missingId: {
      id = R.id.llPhoneBtnContainer;
      LinearLayout llPhoneBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneBtnContainer == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new OtherMaintainNoticeBinding((LinearLayout) rootView, llMaintainNoticeContainer,
          llPhoneBtnContainer, test, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
