/*
 * Runs an OAuth sign-in with a code challenge (PKCE). The button clears WebView cookies and
 * storage, then asks LoginViewModel for a sign-in URL built from the code challenge and this
 * device, and opens that URL in a browser. When the activity is started by the login redirect,
 * splashModel exchanges the code and memberSeq from the redirect, with the stored code verifier,
 * for a token. The loginResult of either model leads to getOauthMemberProfile. That result either
 * opens the member terms screen or starts the main activity and finishes this one.
 */
package com.miretia.toyota.citydriver.official.ui.member.login

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.Device
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthTokenParam
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetSignUrlParam
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentLoginBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.openBrowser
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.main.home.MemberTermsFragment
import com.miretia.toyota.citydriver.official.ui.splash.SplashViewModel

class LoginFragment : BaseFragment() {
    /**
     * Scoped to this fragment and built from the shared repositories and dispatcher, so it
     * survives configuration changes but not removal of the fragment.
     */
    override val model: LoginViewModel by viewModels { LoginViewModelFactory(
        apiSharedStore, memberRepository, tpiMiddleRepository, pushRepository,oauthRepository, ioDispatcher) }
    /** Exchanges the redirect's code: it stores the signed-in memberSeq and resets the settings of another member. */
    private val splashModel by viewModels<SplashViewModel> { SplashViewModel.Factory(
        memberRepository, tpiMiddleRepository, chtAdRepository, ioDispatcher, pushRepository, oauthRepository, apiSharedStore) }

    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        // The extras default to false, so a snackbar shows only when the launcher set the flag.
        if (activity?.intent?.getBooleanExtra(KEY_COME_FROM_CHANGE_ACCOUNT, false) == true){
            showMsgSnackBar(getString(R.string.account_changed_successfully_please_log_in_again))
        }
        if (activity?.intent?.getBooleanExtra(KEY_COME_FROM_CHANGE_PWD, false) == true){
            showMsgSnackBar(getString(R.string.password_changed_successfully_please_log_in_again))
        }
        setFirebaseAnalyticsButtons(mutableListOf<View>(binding.btnNext))
        binding.apply {
            btnNext.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Login.OneID_LogIn_LogIn_Btn.toString())
                clearWebViewSession()
                login()
            }
        }

        if(requireActivity().intent?.data.toString().contains("mytoyotaapp://login/success")){
            val uri = requireActivity().intent.data
            // A missing code or memberSeq is sent as an empty string rather than stopped here. The
            // verifier must pair with the challenge that login() sent, so it has to survive the
            // trip through the browser.
            splashModel.getOauthToken(GetOauthTokenParam(
                                        "your-oauth-client-id",
                                        MainApplication.codeVerifier,
                                        uri?.getQueryParameter("code")?:"",
                                        uri?.getQueryParameter("memberSeq")?:"",
                                        "mytoyotaapp://login/success"))
        }else if(requireActivity().intent?.data.toString().contains("mytoyotaapp://membermodify/success")){
            // After a member-modify redirect the activity logs out only when no access token is
            // stored. With a token, nothing happens here.
            if (apiSharedStore.accessToken.isNullOrEmpty()){
                if (activity != null && activity is BaseActivity) (activity as BaseActivity).logout()
            }
        }
    }

    /**
     * removeAllCookies runs asynchronously with no callback, flush writes the cookie store to
     * storage, and deleteAllData clears web storage for all origins.
     */
    fun clearWebViewSession() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
        WebStorage.getInstance().deleteAllData()
    }

    override fun initObserves() {
        splashModel.setupObservers()
        // A token from the redirect exchange and one from this fragment's own model both lead to
        // the same profile request.
        splashModel.loginResult.observeEvent(viewLifecycleOwner) { model.getOauthMemberProfile(it) }
        model.apply {
            loginResult.observeEvent(viewLifecycleOwner) {
                model.getOauthMemberProfile(it)
            }
            isButtonEnable.observe(viewLifecycleOwner, EventObserver {
                binding.btnNext.isEnabled = it
            })
            isAllInputValid.observe(viewLifecycleOwner, EventObserver {
                // true hides the input error message and false shows it.
                binding.tvInputErrorMessage.visibility = if (it) View.GONE else View.VISIBLE

            })
            updateMiretiaTweetSdkRegisterIdAction.observeEvent(viewLifecycleOwner) {
            }
            signUrlResult.observeEvent(viewLifecycleOwner) {
                // The redirect URI that login() sends is the one that initView checks for when the
                // activity starts again.
                openBrowser(it)
            }
            getMemberProfileResult.observeEvent(viewLifecycleOwner) {
                val result = it

                // Navigation happens inside the advertising-id callback, so it waits until that
                // lookup calls back. Results other than Need and NoNeed navigate nowhere.
                getAdvertisingId { adId ->
                    if (result is LoginResult.Need) {
                        findNavController().navigateWithAnim(R.id.action_loginFragment_to_memberTermsFragment, MemberTermsFragment.createArgs(result.allTerms))
                    } else if (result == LoginResult.NoNeed) {
                        findNavController().navigate(R.id.action_loginFragment_to_mainActivity)
                        // Finishing removes the login activity, so Back from the main screen does
                        // not return here.
                        activity?.finish()
                    }
                }
            }
        }
    }

    private fun login(){
        // With the S256 method the challenge is the SHA-256 of the verifier that initView later
        // sends.
        val codeChallenge = MainApplication.codeChallenge
        val deviceModel = Build.MODEL
        val deviceId = RepositoryDelegate.apiSharedStore.deviceUUID
        // The redirect URI here must equal the one in the token request in initView.
        model.getSignUrl(GetSignUrlParam("your-oauth-client-id", codeChallenge,"S256","mytoyotaapp://login/success",Device(deviceModel,deviceId)))
    }

    private fun register(){
        findNavController().navigateWithAnim(R.id.action_loginFragment_to_memberRegisterSendOtpFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held while the
        // fragment lives on.
        _binding = null
    }

    companion object {
        const val KEY_COME_FROM_CHANGE_ACCOUNT = "key_come_from_change_account"
        const val KEY_COME_FROM_CHANGE_PWD = "key_come_from_change_pwd"
    }
}
