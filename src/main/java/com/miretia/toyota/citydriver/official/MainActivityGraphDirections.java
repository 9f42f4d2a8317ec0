/*
 * Static factories for the main graph's global actions. Each returns a NavDirections object that a
 * NavController can navigate with: the action id from R.id, plus an argument Bundle. The web page
 * action carries a url and a title. It checks both for null in its setters, and its constructor
 * runs through those setters, so a null value fails as soon as the object is built.
 */
package com.miretia.toyota.citydriver.official;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The global actions of the main activity's graph, reachable from every screen in it.
 */
public class MainActivityGraphDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private MainActivityGraphDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalPayForgetPwdMain() {
    // ActionOnlyNavDirections carries the id with no arguments.
    return new ActionOnlyNavDirections(R.id.action_global_payForgetPwdMain);
  }

  @NonNull
  public static ActionGlobalWebViewActivity actionGlobalWebViewActivity(@NonNull String url,
      @NonNull String title) {
    return new ActionGlobalWebViewActivity(url, title);
  }

  /**
   * Opens the web page screen; "url" and "title" are both required and non-null.
   */
  public static class ActionGlobalWebViewActivity implements NavDirections {
    @NonNull
    private String url;

    @NonNull
    private String title;

    /**
     * Runs through the setters rather than plain assignment, so the null checks also apply when
     * the object is built.
     */
    private ActionGlobalWebViewActivity(@NonNull String url, @NonNull String title) {
      setUrl(url);
      setTitle(title);
    }

    @NonNull
    public ActionGlobalWebViewActivity setUrl(@NonNull String url) {
      // @NonNull is only an annotation; this check is what rejects null at run time, for example
      // from a Java caller.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.url = url;
      // Returns this, so setUrl and setTitle calls can be chained.
      return this;
    }

    @NonNull
    public ActionGlobalWebViewActivity setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.title = title;
      return this;
    }

    @NonNull
    public String getUrl() {
      return url;
    }

    @NonNull
    public String getTitle() {
      return title;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle on every call, so a setter called after construction is reflected in the next
      // navigation.
      Bundle __result = new Bundle();
      __result.putString("url", url);
      __result.putString("title", title);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_webViewActivity;
    }
  }
}
