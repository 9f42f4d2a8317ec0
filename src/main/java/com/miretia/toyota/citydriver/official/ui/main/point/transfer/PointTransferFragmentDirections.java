/*
 * Builds the navigation actions the point-transfer screen can take. It has one local action, which
 * leads to the forget-password screen, and two global actions of the main graph that it takes from
 * MainActivityGraphDirections unchanged.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.transfer;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.MainActivityGraphDirections;
import com.miretia.toyota.citydriver.official.R;

public class PointTransferFragmentDirections {
  private PointTransferFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPointTransferToForgetPw() {
    // ActionOnlyNavDirections holds only this action id and has no arguments. The global web view
    // action below, by contrast, takes a url and a title.
    return new ActionOnlyNavDirections(R.id.action_point_transfer_to_forget_pw);
  }

  @NonNull
  public static NavDirections actionGlobalPayForgetPwdMain() {
    return MainActivityGraphDirections.actionGlobalPayForgetPwdMain();
  }

  @NonNull
  public static MainActivityGraphDirections.ActionGlobalWebViewActivity actionGlobalWebViewActivity(@NonNull String url,
      @NonNull String title) {
    return MainActivityGraphDirections.actionGlobalWebViewActivity(url, title);
  }
}
