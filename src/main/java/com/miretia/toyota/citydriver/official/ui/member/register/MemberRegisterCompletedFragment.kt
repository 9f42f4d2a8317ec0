/*
 * Shows the end-of-registration screen. A WebView loads the finish page with the stored hashOneID
 * as the hcid query parameter. One button opens the member portal in a browser, the other goes to
 * the main activity. The WebView's client catches the done action URL, and system back also goes
 * to the main activity. The binding exists only between onCreateView and onDestroyView, where the
 * WebView is blanked and destroyed before the reference is dropped.
 */
package com.miretia.toyota.citydriver.official.ui.member.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.MemberRegisterCompletedFragmentBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.openBrowser
import com.miretia.toyota.citydriver.official.setToolbar

import timber.log.Timber

class MemberRegisterCompletedFragment : BaseFragment() {


    override val model: MemberRegisterCompletedViewModel by viewModels<MemberRegisterCompletedViewModel>()

    companion object {
        const val WEB_VIEW_FINISH_URL="https://pushservice.carmaker.example/oneid-web/oneid-finish-toyota.html"
        const val WEB_VIEW_FIRST_URL="https://pushservice.carmaker.example/oneid-web/oneid-first-toyota-new.html"
        const val WEB_VIEW_ACTION_LOGIN="https://localhost/oneid/login"
        const val WEB_VIEW_ACTION_SINGUP="https://localhost/oneid/signup"
        const val WEB_VIEW_ACTION_SECRETARY="https://localhost/oneid/secretary"

        const val WEB_VIEW_ACTION_IGNORE="https://localhost/oneid/ignore"
        const val WEB_VIEW_ACTION_DONE="https://localhost/oneid/done"

        fun newInstance() = MemberRegisterCompletedFragment()
    }

    /**
     * Nullable backing field so the view can be released in onDestroyView; the binding getter
     * throws a NullPointerException if it is read while this is null.
     */
    private var _binding: MemberRegisterCompletedFragmentBinding? = null
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MemberRegisterCompletedFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()

        // Tied to this fragment's lifecycle and enabled from the start, so back never pops to a
        // previous registration step and always leaves through goToMain.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goToMain()
                }
            })

        setToolbar(
            binding.tbNavigation,
            "",
            false,
            {},
            false
        )
    }


    /**
     * Load errors are only logged; the WebView stays on whatever it shows and the buttons still
     * work.
     */
    private val mWevViewClient: WebViewClient = object : WebViewClient() {
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            Timber.e( "error=$error")
        }


        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if(request?.url != null){
                    if(request?.url.toString() == WEB_VIEW_ACTION_DONE){
                        goToMain()
                        // Returning true stops the WebView from loading the action URL after
                        // navigation has started.
                        return true
                    }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val wvContainer = binding.wvContainer
        // The client must be set before loadUrl below so the first navigation is already
        // intercepted.
        wvContainer.webViewClient = mWevViewClient
        wvContainer.isVerticalScrollBarEnabled = true
        wvContainer.isHorizontalScrollBarEnabled = true
        wvContainer.settings?.let {
            it.setSupportZoom(true)
            it.domStorageEnabled = true
            it.databaseEnabled = true
            // The finish page relies on scripts and DOM storage, so these are switched on before
            // loading.
            it.javaScriptEnabled = true
            it.allowFileAccess = true
            it.builtInZoomControls = true
            it.loadWithOverviewMode = true
            it.useWideViewPort = true
            it.javaScriptCanOpenWindowsAutomatically = true
            it.defaultTextEncodingName = "utf-8"
        }

        // The hash is appended as is, without URL encoding; for hashOneID "abc" the result ends in
        // "oneid-finish-toyota.html?hcid=abc".
        val url = "$WEB_VIEW_FINISH_URL?hcid="+ ApiSharedPreferenceStore.instance.hashOneID
        binding.wvContainer.loadUrl(url)


        //跳轉至官網
        binding.btnOpenOfficialWebsite.setOnClickListener {
            // The analytics event is sent before the browser opens so it is logged even if the
            // user does not come back.
            MainApplication.sendFirbaseAnalyticsEventLog(
                FirebaseAnalytics.EventName.Register.OneID_SignUP_GotoWeb_Btn.toString()
            )
            openBrowser(
                "https://www.member-portal.example/"
            )
        }

        binding.btnBeginUsingMyToyota.setOnClickListener {
            // Logged before goToMain, because goToMain finishes the activity.
            MainApplication.sendFirbaseAnalyticsEventLog(
                FirebaseAnalytics.EventName.Register.OneID_SignUp_StartUsing_Btn.toString()
            )
            goToMain()
        }

    }

    /**
     * Shared exit for the back press, the done URL and the start button. It navigates to the main
     * activity first, then finishes the hosting activity so back cannot return to this screen.
     * activity may already be null, hence the safe call.
     */
    private fun goToMain(){
        findNavController().navigateWithAnim(R.id.action_memberRegisterCompletedFragment_to_mainActivity2)
        activity?.finish()

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Uses _binding directly so a view that was never created is skipped without the getter
        // throwing.
        _binding?.wvContainer?.let { webview->
            webview.run {
                // Blank page first to stop scripts and loads, then pause, detach children, and
                // destroy last, because the WebView must not be used after destroy.
                loadUrl("about:blank")
                onPause()
                removeAllViews()
                destroy()
            }
        }
        // Cleared after the WebView teardown, which still needs the binding.
        _binding = null
    }
}
