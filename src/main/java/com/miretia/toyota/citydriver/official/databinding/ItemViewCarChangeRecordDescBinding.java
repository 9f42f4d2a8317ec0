/*
 * Binds the description item layout, whose LinearLayout root holds two text views looked up by ID.
 * The inflate overloads create the layout and route its root through bind. bind is the only path
 * to the private constructor, so every instance holds both views.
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

/**
 * Generated binding for {@code R.layout.item_view_car_change_record_desc}.
 */
public final class ItemViewCarChangeRecordDescBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textView30;

  public final TextView textView31;

  private ItemViewCarChangeRecordDescBinding(LinearLayout rootView, TextView textView30,
      TextView textView31) {
    this.rootView = rootView;
    this.textView30 = textView30;
    this.textView31 = textView31;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCarChangeRecordDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is left to addView, so the inflater only uses parent for layout params. A true
   * attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemViewCarChangeRecordDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_car_change_record_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a break leaves it naming the missing view. textView30 is
   * checked first, so if both are absent only textView30 is reported. The LinearLayout cast of the
   * root happens only after both lookups succeed.
   */
  @NonNull
  public static ItemViewCarChangeRecordDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      return new ItemViewCarChangeRecordDescBinding((LinearLayout) rootView, textView30, textView31);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
