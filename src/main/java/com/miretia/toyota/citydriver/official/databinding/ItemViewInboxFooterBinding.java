/*
 * Wraps the inbox footer layout, whose only exposed view is its root, so the binding has no child
 * lookups. The inflate overloads create the view, and bind only checks for null before wrapping
 * it.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewInboxFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemViewInboxFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewInboxFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewInboxFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that this returns the footer itself. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_inbox_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewInboxFooterBinding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException naming the argument, since there is no child
    // lookup that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws if the footer's root is not a ConstraintLayout.
    return new ItemViewInboxFooterBinding((ConstraintLayout) rootView);
  }
}
