/*
 * Holds direct references to the four text views of a factory-candidate item: address, distance,
 * name and a switch label. The inflate overloads inflate the layout and hand the root to bind.
 * bind searches for each id in a fixed order, records the id before each search, and on the first
 * absent view leaves the labelled block to throw with that view's resource name. When all four are
 * found it builds the instance through the private constructor, so callers never see a null field.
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

public final class ItemViewFactoryCandidateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tCandidateFactoryAddress;

  @NonNull
  public final TextView tCandidateFactoryDistance;

  @NonNull
  public final TextView tCandidateFactoryName;

  @NonNull
  public final TextView tSwitchFactory;

  /**
   * Private; bind is the only caller, which is what keeps the non-null annotations true.
   */
  private ItemViewFactoryCandidateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tCandidateFactoryAddress, @NonNull TextView tCandidateFactoryDistance,
      @NonNull TextView tCandidateFactoryName, @NonNull TextView tSwitchFactory) {
    this.rootView = rootView;
    this.tCandidateFactoryAddress = tCandidateFactoryAddress;
    this.tCandidateFactoryDistance = tCandidateFactoryDistance;
    this.tCandidateFactoryName = tCandidateFactoryName;
    this.tSwitchFactory = tSwitchFactory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFactoryCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFactoryCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new item view rather than the parent, which is the view bind
    // must search.
    View root = inflater.inflate(R.layout.item_view_factory_candidate, parent, false);
    // A null parent with attachToParent set to true fails here, since addView is called on the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFactoryCandidateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; with tCandidateFactoryDistance missing, the address is found
      // first, the second search breaks, and the message names tCandidateFactoryDistance.
      id = R.id.tCandidateFactoryAddress;
      TextView tCandidateFactoryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tCandidateFactoryAddress == null) {
        break missingId;
      }

      id = R.id.tCandidateFactoryDistance;
      TextView tCandidateFactoryDistance = ViewBindings.findChildViewById(rootView, id);
      if (tCandidateFactoryDistance == null) {
        break missingId;
      }

      id = R.id.tCandidateFactoryName;
      TextView tCandidateFactoryName = ViewBindings.findChildViewById(rootView, id);
      if (tCandidateFactoryName == null) {
        break missingId;
      }

      id = R.id.tSwitchFactory;
      TextView tSwitchFactory = ViewBindings.findChildViewById(rootView, id);
      if (tSwitchFactory == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type fails here even though every
      // child was found.
      return new ItemViewFactoryCandidateBinding((ConstraintLayout) rootView,
          tCandidateFactoryAddress, tCandidateFactoryDistance, tCandidateFactoryName,
          tSwitchFactory);
    }
    // The full resource name makes the message identify the missing view instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
