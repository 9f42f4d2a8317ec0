/*
 * Binds the fragment_version_information layout: a ConstraintLayout root with a toolbar and three
 * text views. inflate creates the tree and delegates to bind. bind checks the four children by id
 * in order and throws on the first missing one; otherwise it returns an instance that holds them
 * in final fields.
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

public final class FragmentVersionInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ToolbarBinding created in bind from the view with id tb.
   */
  @NonNull
  public final ToolbarBinding tb;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvOsVersion;

  private FragmentVersionInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding tb, @NonNull TextView tvAppVersion, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvOsVersion) {
    this.rootView = rootView;
    this.tb = tb;
    this.tvAppVersion = tvAppVersion;
    this.tvDeviceModel = tvDeviceModel;
    this.tvOsVersion = tvOsVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVersionInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVersionInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only informs the layout params here. Attachment is handled by
    // addView, so the returned root stays the inflated view.
    View root = inflater.inflate(R.layout.fragment_version_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVersionInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The toolbar is the first lookup, so a layout that lacks tb reports that id even if the text
    // views are missing too.
    missingId: {
      id = R.id.tb;
      View tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }
      ToolbarBinding binding_tb = ToolbarBinding.bind(tb);

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_os_version;
      TextView tvOsVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvOsVersion == null) {
        break missingId;
      }

      // Reaching this point means all four lookups succeeded; the cast requires a ConstraintLayout
      // root.
      return new FragmentVersionInformationBinding((ConstraintLayout) rootView, binding_tb,
          tvAppVersion, tvDeviceModel, tvOsVersion);
    }
    // id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
