package com.miretia.toyota.citydriver.official

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * Opens the url in the device's browser. A device without one only logs the failure.
 */
fun Context.openBrowser(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
    }
}

@JvmName("openBrowserFrom")
fun Fragment.openBrowser(url: String) = requireContext().openBrowser(url)

fun openBrowser(fragment: Fragment, url: String) = fragment.openBrowser(url)

/**
 * Opens this app's page in the store app, or in the browser when no store app is installed.
 */
fun Context.goPlayStore() {
    try {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (e: ActivityNotFoundException) {
        openBrowser("https://play.google.com/store/apps/details?id=$packageName")
    }
}

@JvmName("goPlayStoreFrom")
fun goPlayStore(context: Context) = context.goPlayStore()

/**
 * Density-independent pixels to pixels at the device's density, rounded down.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

@JvmName("dpToPxOf")
fun Int.dpToPx(): Int = dpToPx(this)
