/*
 * Binds the fragment_notify layout: a delete button, a bottom area, tabs, a pager and a toolbar
 * that gets its own nested binding. bind walks the children in a fixed order. It wraps the toolbar
 * view with ViewNotifyToolbarBinding.bind before the pager is checked, and throws with the first
 * absent ID's name. The inflate overloads differ only in whether the new root is given a parent
 * and attached to it; both end in bind.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.miretia.toyota.citydriver.official.R;

public final class FragmentNotifyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnDeleteMsg;

  @NonNull
  public final RelativeLayout rlBottomArea;

  @NonNull
  public final TabLayout tabs;

  /**
   * A nested binding, not a view; its own fields give access to the toolbar's children.
   */
  @NonNull
  public final ViewNotifyToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only from bind with every child resolved, including the toolbar binding that bind has
   * already built.
   */
  private FragmentNotifyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnDeleteMsg, @NonNull RelativeLayout rlBottomArea,
      @NonNull TabLayout tabs, @NonNull ViewNotifyToolbarBinding toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnDeleteMsg = btnDeleteMsg;
    this.rlBottomArea = rlBottomArea;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the CoordinatorLayout root, then
   * attaches it by hand when asked; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifyBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_delete_msg;
      AppCompatButton btnDeleteMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMsg == null) {
        break missingId;
      }

      id = R.id.rl_bottom_area;
      RelativeLayout rlBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomArea == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because only its presence is checked here; its
      // typed children are resolved by the nested bind call below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method directly, skipping the
      // view_pager lookup and this method's own missing-ID message.
      ViewNotifyToolbarBinding binding_toolbar = ViewNotifyToolbarBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new FragmentNotifyBinding((CoordinatorLayout) rootView, btnDeleteMsg, rlBottomArea,
          tabs, binding_toolbar, viewPager);
    }
    // id still holds the value set just before the failing lookup, for example R.id.tabs if the
    // tab layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
