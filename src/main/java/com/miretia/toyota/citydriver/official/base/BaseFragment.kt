package com.miretia.toyota.citydriver.official.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.ChargingApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.IDispatchersDelegate
import com.miretia.toyota.citydriver.official.IRepositoryDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.showErrorDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment

/**
 * Base of the app's screens. It hands every screen the shared repositories and the I/O
 * dispatcher, runs initView and initObserves once the view exists, and shows what the screen's
 * model reports: API errors, a lost network and a sign-in made on another device.
 */
abstract class BaseFragment : Fragment(),
    IRepositoryDelegate by RepositoryDelegate,
    IDispatchersDelegate by DispatchersDelegate {

    /**
     * The screen's model, when it has one; its errors and session events are shown by this base.
     */
    protected open val model: BaseViewModel? = null

    /**
     * Slides the next screen in from the right, and back out to the right on pop.
     */
    val navigationAnimRightSlideInToLeft: NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)
        .build()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserves()
        // A screen that overrides initObserves without calling super still has its model's errors shown.
        model?.let { setupObservers(it) }
    }

    /** The models whose reports this view shows, each observed once. */
    private val observedModels = mutableSetOf<BaseViewModel>()

    override fun onDestroyView() {
        super.onDestroyView()
        observedModels.clear()
    }

    open fun initView() {}

    open fun initObserves() {
        model?.let { setupObservers(it) }
    }

    /**
     * Shows what [viewModel] reports, as for the screen's own model: a screen that uses a further
     * model calls this for it too.
     */
    fun setupObservers(viewModel: BaseViewModel) {
        if (!observedModels.add(viewModel)) return
        viewModel.apiError.observe(viewLifecycleOwner, EventObserver { handleApiErrorMessage(it) })
        viewModel.noNetworkMessage.observe(viewLifecycleOwner) {
            (activity as? BaseActivity)?.showNetworkDisableDialog()
        }
        viewModel.repeatLoginEvent.observe(viewLifecycleOwner, EventObserver {
            showReturnLoginErrorDialog(it)
        })
    }

    @JvmName("setupOwnObservers")
    fun BaseViewModel.setupObservers() = setupObservers(this)

    /**
     * An error is a message string or an exception; either is shown in an error dialog (the charging service's
     * exception has its own text for the user).
     */
    open fun handleApiErrorMessage(any: Any) {
        val message = when (any) {
            is ChargingApiServiceException -> any.getErrorMessage()
            is Throwable -> any.message ?: any.toString()
            else -> any.toString()
        }
        showErrorDialog(message)
    }

    fun showErrorDialog(message: String) = showErrorDialog("", message)

    fun showErrorDialogWithTitleAndMessage(title: String, message: String?) =
        showErrorDialog(title, message ?: "")

    /**
     * The session is over: closing the dialog signs out and opens sign-in.
     */
    fun showReturnLoginErrorDialog(message: String) {
        NoButtonDialog(
            title = getString(R.string.app_name),
            fragment = JustTextFragment(message),
            onDismissCallback = { logout() }
        ).show(childFragmentManager, "return_login_error")
    }

    fun logout() {
        (activity as? BaseActivity)?.logout()
    }

    /**
     * The activity reads the id on a background thread; [adId] gets it on the main thread, so it
     * may navigate.
     */
    fun getAdvertisingId(adId: (String) -> Unit = {}) {
        val baseActivity = activity as? BaseActivity ?: return
        baseActivity.getAdvertisingId { id -> baseActivity.runOnUiThread { adId(id) } }
    }

    /**
     * Whether the user lets this app show notifications.
     */
    fun checkNotice(): Boolean =
        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

    fun showSoftInput(view: View) {
        view.requestFocus()
        requireContext().getSystemService(InputMethodManager::class.java)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSoftInput() {
        val token = view?.windowToken ?: activity?.window?.decorView?.windowToken ?: return
        requireContext().getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(token, 0)
    }

    /**
     * A touch on anything in [view] that is not a text field closes the keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupHideKeyboardOnTouchOutside(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) hideSoftInput()
                false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) setupHideKeyboardOnTouchOutside(view.getChildAt(i))
        }
    }

    fun EditText.setShowOrHidePwd(isShow: Boolean) {
        transformationMethod = if (isShow) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        setSelection(text?.length ?: 0)
    }

    /**
     * Reports which buttons this screen shows, one analytics event a button, named by the
     * button's id.
     */
    fun setFirebaseAnalyticsButtons(buttons: List<View>) {
        buttons.filter { it.id != View.NO_ID }.forEach { button ->
            Firebase.analytics.logEvent(
                "button_shown",
                bundleOf(
                    "screen" to this::class.java.simpleName,
                    "button" to resources.getResourceEntryName(button.id)
                )
            )
        }
    }
}
