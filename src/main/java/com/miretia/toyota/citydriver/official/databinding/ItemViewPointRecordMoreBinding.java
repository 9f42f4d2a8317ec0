/*
 * Binds the item_view_point_record_more layout: a ConstraintLayout root holding one required
 * LinearLayout, layoutMore. inflate produces the tree and forwards its root to bind. bind either
 * returns the binding or throws naming layout_more when that child cannot be found.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewPointRecordMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutMore;

  private ItemViewPointRecordMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutMore) {
    this.rootView = rootView;
    this.layoutMore = layoutMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPointRecordMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPointRecordMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is this item's root. addView attaches it afterwards
    // when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_point_record_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPointRecordMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, layout_more is the only ID the exception can name.
    missingId: {
      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      // The root is cast, so a layout whose outermost view is not a ConstraintLayout fails here.
      return new ItemViewPointRecordMoreBinding((ConstraintLayout) rootView, layoutMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
