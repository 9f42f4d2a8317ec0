/*
 * Binds the item_view_car_bind_query layout, a LinearLayout root holding a nested
 * ConstraintLayout, the Guideline gl3 and two TextViews, to public final fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the four children by id in
 * a fixed order and throws a NullPointerException naming the first one not found. Every field is
 * set once, through the private constructor.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewCarBindQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDate;

  private ItemViewCarBindQueryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull Guideline gl3,
      @NonNull TextView tvAccount, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.gl3 = gl3;
    this.tvAccount = tvAccount;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCarBindQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCarBindQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is applied afterwards with addView so that bind receives the layout root rather
    // than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_view_car_bind_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCarBindQueryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run constraintLayout3, gl3, tv_account, tv_date, and id is overwritten before each
    // one. If the layout has everything except tv_account, the break leaves id at R.id.tv_account
    // and tv_date is not searched.
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.gl3;
      Guideline gl3 = ViewBindings.findChildViewById(rootView, id);
      if (gl3 == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Built only once all four views are non-null. The cast requires a LinearLayout root.
      return new ItemViewCarBindQueryBinding((LinearLayout) rootView, constraintLayout3, gl3,
          tvAccount, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
