/*
 * Binds a ConstraintLayout-rooted layout to its single required child, the tvLastUpdateTime text
 * view. inflate builds the tree from the layout resource and hands it to bind, which finds the
 * text view by id and constructs the binding, or throws with the id's name when it is absent.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewRealTimeNodeCctvFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLastUpdateTime;

  private ItemViewRealTimeNodeCctvFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLastUpdateTime) {
    this.rootView = rootView;
    this.tvLastUpdateTime = tvLastUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRealTimeNodeCctvFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument inflate passes a null parent, so the view comes back unattached and its
    // root layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRealTimeNodeCctvFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root rather than the parent. Attaching is done below, and a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_real_time_node_cctv_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRealTimeNodeCctvFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With one lookup, the block is left only when tv_last_update_time is absent, and id then
    // holds exactly that id.
    missingId: {
      id = R.id.tv_last_update_time;
      TextView tvLastUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateTime == null) {
        break missingId;
      }

      // Reached only when the text view was found. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemViewRealTimeNodeCctvFooterBinding((ConstraintLayout) rootView,
          tvLastUpdateTime);
    }
    // The missing id's resource name, in package:type/entry form, is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
