/*
 * Reads the member-code dialog's three navigation arguments from a Bundle into an immutable
 * object, and writes them back to one. fromBundle checks the required title and gives the two
 * flags their defaults. toBundle writes all three keys back, so a round trip keeps every value.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The arguments of the member-code dialog: "title" (required, non-null), and which page shows
 * first and whether the tabs switch ("isMemberQrCodeShowFirst", "isNeedSwitchTab", both true when
 * absent).
 */
public class MemberCodeFragmentArgs implements NavArgs {
  @NonNull
  private final String title;

  private final boolean isMemberQrCodeShowFirst;

  private final boolean isNeedSwitchTab;

  private MemberCodeFragmentArgs(@NonNull String title, boolean isMemberQrCodeShowFirst,
      boolean isNeedSwitchTab) {
    this.title = title;
    this.isMemberQrCodeShowFirst = isMemberQrCodeShowFirst;
    this.isNeedSwitchTab = isNeedSwitchTab;
  }

  @NonNull
  public static MemberCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The class loader is set before anything is read, so values that the bundle unparcels resolve
    // against this app's classes.
    bundle.setClassLoader(MemberCodeFragmentArgs.class.getClassLoader());
    // This check only catches an absent key. A key that is present but holds null passes here and
    // is rejected by the null check below.
    if (!bundle.containsKey("title")) {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    String title = bundle.getString("title");
    if (title == null) {
      throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
    }
    // Absent flags default to true. For example, a bundle holding only "title" gives an object
    // that shows the QR code first and lets the tabs switch.
    return new MemberCodeFragmentArgs(title, bundle.getBoolean("isMemberQrCodeShowFirst", true),
        bundle.getBoolean("isNeedSwitchTab", true));
  }

  @NonNull
  public String getTitle() {
    return title;
  }

  public boolean getIsMemberQrCodeShowFirst() {
    return isMemberQrCodeShowFirst;
  }

  public boolean getIsNeedSwitchTab() {
    return isNeedSwitchTab;
  }

  @NonNull
  public Bundle toBundle() {
    // All three keys are always written, so reading this bundle with fromBundle never falls back
    // to the defaults.
    Bundle __result = new Bundle();
    __result.putString("title", title);
    __result.putBoolean("isMemberQrCodeShowFirst", isMemberQrCodeShowFirst);
    __result.putBoolean("isNeedSwitchTab", isNeedSwitchTab);
    return __result;
  }
}
