/*
 * Binds the item_view_car_bind_query_desc layout, a LinearLayout root with one TextView,
 * textView30. inflate builds the tree and calls bind, which does a single lookup and throws naming
 * textView30 if that view is absent.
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

public final class ItemViewCarBindQueryDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView30;

  private ItemViewCarBindQueryDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView30) {
    this.rootView = rootView;
    this.textView30 = textView30;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCarBindQueryDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCarBindQueryDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_car_bind_query_desc, parent, false);
    // Attaching happens after inflation so that bind gets the layout root. A null parent with
    // attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCarBindQueryDescBinding bind(@NonNull View rootView) {
    // The id R.id.textView30 appears here and again in the error path below, so both references
    // must change together if the id changes.
    TextView textView30 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView30);
    if (textView30 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textView30);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout.
    return new ItemViewCarBindQueryDescBinding((LinearLayout) rootView, textView30);
  }
}
