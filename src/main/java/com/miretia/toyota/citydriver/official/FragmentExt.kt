/*
 * Extension helpers shared by screens: theme-aware resource lookup, toolbar setup, input border
 * choice, dialogs, snackbars, window sizing and up-navigation. The dialog helpers build a
 * NoButtonDialog or TwoButtonDialog with text or spannable content and show it on the fragment's
 * childFragmentManager under a tag. The snackbar helpers replace the standard snackbar look with
 * an inflated message-and-close layout. The window size helpers subtract system bar insets from
 * the window size, choosing the API by platform level.
 */
package com.miretia.toyota.citydriver.official

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.view.View
import android.view.WindowInsets
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.SnackbarMessageWithCloseBtnBinding
import com.miretia.toyota.citydriver.official.databinding.ToolbarBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustSpannableFragment
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment

/**
 * Resolves against the fragment's context theme, so theme attributes referenced by the drawable
 * follow the current theme.
 */
fun Fragment.getDrawable(@DrawableRes id: Int): Drawable? =
    ResourcesCompat.getDrawable(resources, id, context?.theme)

fun Fragment.getColor(@ColorRes id: Int): Int =
    ResourcesCompat.getColor(resources, id, context?.theme)

// toolbar
fun Fragment.setToolbar(
    toolbarBinding: ToolbarBinding,
    title: String,
    isShowNavigationIcon: Boolean = true,
    navigationIconClickListener: () -> Unit = { findNavController().navigateUp() },
    isShowCloseButton: Boolean = true,
    btnCloseClickListener: () -> Unit = {}
) {
    // With the defaults, the navigation icon navigates up and the close button is shown with a
    // click handler that does nothing.
    toolbarBinding.toolbarTitle.text = title

    if (isShowNavigationIcon) {
        toolbarBinding.toolbar.setNavigationOnClickListener {
            navigationIconClickListener.invoke()
        }
    } else {
        // Hidden by clearing the icon; no click listener is set in this branch.
        toolbarBinding.toolbar.navigationIcon = null
    }

    toolbarBinding.btnClose.isVisible = isShowCloseButton

    if (isShowCloseButton)
        // The listener is only attached when the button is shown.
        toolbarBinding.btnClose.setOnClickListener { btnCloseClickListener.invoke() }
}

// 輸入框邊框
fun Fragment.getInputFieldStyleByResult(isInputValid: Boolean): Drawable? {
    // A valid input gives the normal border; an invalid one gives the error border.
    val styleRes = if (isInputValid) {
        R.drawable.my_toyota_input_field
    } else {
        R.drawable.my_toyota_input_field_error
    }
    return getDrawable(styleRes)
}

fun Fragment.showBindCardFailedDialog(
    @StringRes contentRes: Int
) {
    // Uses the fixed tag "BindCardFailedDialog" on the child fragment manager.
    NoButtonDialog(
        getString(R.string.failed_to_bind_card),
        JustTextFragment(getString(contentRes))
    ).show(childFragmentManager, "BindCardFailedDialog")
}

fun FragmentActivity.showMsgSnackBar(
    parentView: View,
    msg: String,
    anchorView: View? = null,
) {
    // The snackbar is created with empty text and a transparent background, so only the inflated
    // layout added below is visible.
    val snackbar = Snackbar.make(parentView, "", Snackbar.LENGTH_LONG).apply {
        this.view.setBackgroundColor(resources.getColor(R.color.transparent, null))
    }
    val binding = SnackbarMessageWithCloseBtnBinding.inflate(this.layoutInflater).apply {
        tvMsg.text = msg
        // The close icon dismisses only while the snackbar is still shown.
        ivClose.setOnClickListener { if (snackbar.isShown) snackbar.dismiss() }
    }

    (snackbar.view as Snackbar.SnackbarLayout).apply {
        // The custom layout is added into the snackbar's own layout, next to its default (empty)
        // text view.
        addView(binding.root)

        // With an anchor, the snackbar is placed above that view and the layout's padding is
        // cleared; without one, the default position and padding stay.
        anchorView?.let {
            snackbar.anchorView = it
            this.setPadding(0, 0, 0, 0)
        }
    }
    snackbar.show()
}


fun Fragment.showMsgSnackBar(
    msg: String,
    anchorView: View? = null
) {
    // requireView throws if the fragment's view has not been created or is already destroyed.
    val parentView = requireView()
    val snackbar = Snackbar.make(parentView, "", Snackbar.LENGTH_LONG).apply {
        this.view.setBackgroundColor(resources.getColor(R.color.transparent, null))
    }
    val binding = SnackbarMessageWithCloseBtnBinding.inflate(this.layoutInflater).apply {
        tvMsg.text = msg
        ivClose.setOnClickListener { if (snackbar.isShown) snackbar.dismiss() }
    }

    (snackbar.view as Snackbar.SnackbarLayout).apply {
        addView(binding.root)

        anchorView?.let {
            snackbar.anchorView = it
            this.setPadding(0, 0, 0, 0)
        }
    }
    snackbar.show()

}

/**
 * The tag is supplied by the caller, so each caller chooses how repeated dialogs are told apart.
 */
fun Fragment.showCustomerRequestDialog(
    value: String,
    tag: String
) {
    NoButtonDialog(
        getString(R.string.car_secretary_customer_request),
        JustTextFragment(value)
    ).show(childFragmentManager, tag)
}

/**
 * Delegates to the activity version; the cast throws unless the host activity is an
 * AppCompatActivity.
 */
fun Fragment.showFlowFinishDialog(
    content: String,
    btnConfirmClickListener: () -> Unit = {}
) {
    (activity as AppCompatActivity).showFlowFinishDialog(
        content,
        btnConfirmClickListener
    )
}

fun Fragment.showDialCheckDialog(
    content: SpannableString,
    number: String,
    tag: String
) {
    // Only the right button gets a callback here: it dismisses the dialog, then asks the host
    // BaseActivity to call the given number.
    TwoButtonDialog(
        title = getString(R.string.car_loan_dial_number),
        fragment = JustSpannableFragment(content),
        leftButtonText = getString(R.string.dialog_cancel),
        rightButtonText = getString(R.string.car_loan_confirm_call),
        rightButtonClickCallback = { dialog ->
            dialog?.dismiss()
            (activity as BaseActivity).tryMakePhoneCall(number)
        }
    ).show(childFragmentManager, tag)
}

@Suppress("DEPRECATION")
fun Fragment.getWindowHeight(): Int {
    // On API 30 and later the height comes from the current window bounds; for example, bounds of
    // 2400 with a 80 top inset and a 120 bottom inset give 2200.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = requireActivity().windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets
            .getInsets(WindowInsets.Type.systemBars())

        return windowMetrics.bounds.height() - insets.bottom - insets.top
    } else {
        //for backward compatible
        val view = requireActivity().window.decorView
        // Older levels read the insets from the decor view's root insets and the height from the
        // display metrics.
        val insets = WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets, view)
            .getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
        val displayMetrics = resources.displayMetrics
        return displayMetrics.heightPixels - insets.bottom - insets.top
    }
}

@Suppress("DEPRECATION")
fun Fragment.getWindowWidth(): Int {
    // Same two paths as the height helper, subtracting the left and right system bar insets
    // instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = requireActivity().windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets
            .getInsets(WindowInsets.Type.systemBars())

        return windowMetrics.bounds.width() - insets.left - insets.right
    } else {
        //for backward compatible
        val view = requireActivity().window.decorView
        val insets = WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets, view)
            .getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
        val displayMetrics = resources.displayMetrics
        return displayMetrics.widthPixels - insets.left - insets.right
    }
}

fun Fragment.showErrorDialog(title: String, message: String) {

    // An empty title falls back to the app name.
    val dialog = NoButtonDialog(
        title = title.ifEmpty { getString(R.string.app_name) },
        fragment = JustTextFragment(message)
    )

    // Appending the current time in milliseconds gives each dialog its own tag, so repeated errors
    // do not share one tag.
    val tag = "error" + System.currentTimeMillis()
    dialog.show(childFragmentManager, tag)
}
fun Fragment.showErrorDialogWithButtons(
    title: String,
    message: String,
    leftButtonText: String,
    leftButtonClickCallback: (dialog: Dialog?) -> Unit,
    rightButtonText: String,
    rightButtonClickCallback: (dialog: Dialog?) -> Unit,
    isCloseBtnVisible: Boolean = true,
    onBackPressedCallback: (() -> Unit) = {}
) {

    // Same empty-title fallback as the single dialog; the close button is visible and the
    // back-press callback does nothing unless the caller passes otherwise.
    val dialog = TwoButtonDialog(
        title = title.ifEmpty { getString(R.string.app_name) },
        fragment = JustTextFragment(message),
        isCloseBtnVisible = isCloseBtnVisible,
        leftButtonText = leftButtonText,
        leftButtonClickCallback = leftButtonClickCallback,
        rightButtonText = rightButtonText,
        rightButtonClickCallback = rightButtonClickCallback,
        onBackPressedCallback = onBackPressedCallback,
    )
    val tag = "error" + System.currentTimeMillis()
    dialog.show(childFragmentManager, tag)

}

fun Fragment.popUpWithNav(navController: NavController = findNavController()) {
    // navigateUp returns false when there is no destination to go up to; the activity's back
    // handling is then used, and nothing happens if the fragment has no activity.
    if (!navController.navigateUp()) activity?.onBackPressed()
}
