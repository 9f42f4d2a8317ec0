/*
 * Extension helpers that let a fragment navigate with its NavController using shared slide
 * animations, close the soft keyboard, and show NoButtonDialog popups whose body is a
 * JustTextFragment. All dialogs are attached to the fragment's childFragmentManager, and the error
 * dialogs forward an optional dismiss callback.
 */
package com.miretia.toyota.citydriver.official.chargingStation.common.ext

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment

private const val DIALOG_TAG_REMAINING_INFO = "dialog_tag_remaining_info"

fun Fragment.redirect(
    @IdRes actionId: Int,
    bundle: Bundle? = null
) {
    // Moving forward slides the new screen in from the right and the old one out to the left, and
    // the pop pair reverses this when going back.
    val navOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)
        .build()
    findNavController().navigate(actionId, bundle, navOptions)
}

fun Fragment.navigateUp() {
    if (!findNavController().navigateUp()) {
        // nothing left to navigate up to in this graph, so close the hosting activity
        activity?.finish()
    }
}

fun Fragment.hideKeyboard(edit: EditText?) {
    edit?.run {
        // Nothing is hidden when the fragment is detached (activity is null) or the service is not
        // an InputMethodManager, and a null EditText skips the whole block.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun Fragment.showErrorDialog(
    title: String,
    message: String,
    onDismiss: () -> Unit = {}
) {
    val content = JustTextFragment(message)
    // Only an empty title falls back to the app name, so a blank but non-empty title is kept.
    val dialogTitle = title.ifEmpty { getString(R.string.app_name) }
    val dialog = NoButtonDialog(dialogTitle, content, onDismissCallback = onDismiss)
    // The timestamp tag is different on each call, so repeated errors each get their own dialog.
    dialog.show(childFragmentManager, "error${System.currentTimeMillis()}")
}

fun Fragment.showCommonErrorDialog(
    onDismiss: () -> Unit = {}
) {
    val content = JustTextFragment(getString(R.string.charging_common_error_message))
    val title = getString(R.string.charging_common_error_title)
    val dialog = NoButtonDialog(title, content, onDismissCallback = onDismiss)
    dialog.show(childFragmentManager, "error${System.currentTimeMillis()}")
}

fun Fragment.showRemainingInfoDialog() {
    val title = getString(R.string.remind)
    val content = JustTextFragment(getString(R.string.charging_station_remaining_info_message))
    val dialog = NoButtonDialog(title, content)
    dialog.show(childFragmentManager, DIALOG_TAG_REMAINING_INFO)
}

