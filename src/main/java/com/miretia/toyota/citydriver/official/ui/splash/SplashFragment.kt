/*
 * Decides where the app goes at launch: the login screen, the OAuth token exchange, the terms
 * screen or the main screen. onViewCreated clears tokens when no app version is stored and
 * registers observers. It then either exchanges the authorization code from a returning login deep
 * link or checks the stored access token, via getExtras and checkOrNavigate. A valid token leads
 * through syncTerms (or push handling) to the terms or main screen. An invalid token requests a
 * sign URL and then goes to login. After a login, the member profile is fetched and then the terms
 * are synced.
 */
package com.miretia.toyota.citydriver.official.ui.splash

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.model.AllTerms
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.Device
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthTokenParam
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetSignUrlParam
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.clearTokens
import com.miretia.toyota.citydriver.official.databinding.FragmentSplashBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.ui.inbox.CustomPushEvent
import com.miretia.toyota.citydriver.official.ui.main.home.MemberTermsFragment
import com.miretia.toyota.citydriver.official.ui.member.login.LoginResult
import kotlinx.coroutines.delay

class SplashFragment : BaseFragment() {
    private var _binding: FragmentSplashBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * through the !!.
     */
    private val binding get() = _binding!!
    /**
     * Stays null when the activity was started with extras, so stopAnim then does nothing.
     */
    private var anim: AnimationsContainer.FramesSequenceAnimation? = null
    /**
     * Filled once from the intent extras; handleIntent compares it with the FCM data source.
     */
    private var mDataSource: String? = null

    /**
     * The viewModels delegate builds the model lazily on first access, passing these repositories
     * to the factory.
     */
    override val model by viewModels<SplashViewModel> {
        SplashViewModel.Factory(
            memberRepository,
            tpiMiddleRepository,
            chtAdRepository,
            ioDispatcher,
            pushRepository,
            oauthRepository,
            apiSharedStore
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ApiSharedPreferenceStore.instance.run {
            //沒收到 App version 時法回到舊版，登出檢查
            if (appVersion.isEmpty()) {
                clearTokens()
                appVersion = "254"
            }
        }

        // The animation stops and the cover-ad flag is set whatever the token outcome.
        model.checkTokenResult.observeEvent(viewLifecycleOwner) { tokenValidated ->
            // 啟動頁動畫結束
            stopAnim()

            // 自動登入檢查完成後, 再打廣告 API
            apiSharedStore.needShowCoverAdFlag = true

            if (tokenValidated) {
                //token status：validate->call sync terms api
                if (!handleIntent()) {
                    // Skipped when handleIntent has already started push navigation.
                    model.syncTerms()
                }
            } else {
                //token status：invalid -> call sign url
                val codeChallenge = MainApplication.codeChallenge
                // An empty string is sent when no device UUID is stored.
                val deviceUUID: String = RepositoryDelegate.apiSharedStore.deviceUUID ?: ""
                val device = Device(name = Build.MODEL, deviceUUID)

                // "S256" is the PKCE challenge method; the matching codeVerifier is sent later in
                // getOauthToken.
                model.getSignUrl(
                    GetSignUrlParam(
                        clientId = OAUTH_CLIENT_ID,
                        codeChallenge, "S256",
                        DEEPLINK_URL,
                        device
                    )
                )
            }
        }

        // The returned URL is not used here; every result leads to the login screen.
        model.signUrlResult.observeEvent(viewLifecycleOwner) { signUrl ->
            navigateToLogin()
        }

        model.getOauthTokenResult.observeEvent(viewLifecycleOwner) {
        }

        // For a null URI, toString() yields "null", so a launch without data falls through to
        // getExtras.
        if (requireActivity().intent?.data.toString().contains(DEEPLINK_URL)) {
            val data = requireActivity().intent.data
            val codeVerifier = MainApplication.codeVerifier
            // Missing query parameters become empty strings and are sent as they are.
            val authorizationCode: String = data?.getQueryParameter("code") ?: ""
            val memberSeq: String = data?.getQueryParameter("memberSeq") ?: ""

            model.getOauthToken(
                GetOauthTokenParam(
                    clientId = OAUTH_CLIENT_ID,
                    codeVerifier, authorizationCode, memberSeq, DEEPLINK_URL
                )
            )
        } else {
            getExtras()
        }
    }

    private fun getExtras() {
        // The block runs only while the fragment is resumed, so the delay and navigation cannot
        // run on a stopped fragment.
        lifecycleScope.launchWhenResumed {
            val bundle = activity?.intent?.extras
            // This holds the token string, not a flag; null or empty counts as logged out in
            // checkOrNavigate.
            val isLogin = ApiSharedPreferenceStore.instance.accessToken

            bundle?.let {
                // Keeps the first value if the block runs again.
                if (mDataSource == null) {
                    mDataSource = bundle.getString(SplashActivity.getBundleDataSource())
                }
                // With extras present there is no animation or wait: the check runs at once.
                checkOrNavigate(isLogin)
                return@launchWhenResumed
            }

            // 沒有 IntentExtras, 跑啟動頁面動畫
            anim = AnimationsContainer.getInstance().createSplashAnim(binding.ivLaunch)
            anim?.start()

            // 確認登入狀態
            delay(WAITING_TIME)
            checkOrNavigate(isLogin)
        }
    }

    private suspend fun checkOrNavigate(isLogin: String?) {
        if (!isLogin.isNullOrEmpty()) model.checkToken()
        else navigateToLogin()
    }

    /**
     * Check intent of starting activity is from push or not.
     *
     * @return true if the data source of the intent is a push message.
     */
    private fun handleIntent(): Boolean {
        // The local copy allows the null check on a var property.
        val dataSource = mDataSource
        if (dataSource != null && dataSource == CustomPushEvent.DATA_SOURCE_FCM.event) {
            // With no extras, an empty bundle is passed.
            val bundle = activity?.intent?.extras ?: Bundle()
            model.goToMainPageByPush(bundle)
            return true
        }
        return false
    }

    override fun initObserves() {
        super.initObserves()

        model.navigateToInboxDetail.observeEvent(viewLifecycleOwner) { bundle ->
            findNavController().navigate(R.id.action_splash_to_main, bundle)
            // The activity is finished so that Back does not return to the splash.
            activity?.finish()
        }

        model.fcmRegisterIdSuccess.observeEvent(viewLifecycleOwner) {
            model.syncTerms()
        }

        model.isTokenValidatedResult.observeEvent(viewLifecycleOwner) {
            // Results other than Need and NoNeed are ignored, leaving the user on this screen.
            when (it) {
                is LoginResult.Need -> {
                    navigateToTerms(it.allTerms)
                }
                LoginResult.NoNeed -> {
                    navigateToMain()
                }
                else -> {
                }
            }
        }

        model.loginResult.observeEvent(viewLifecycleOwner) { loginResult ->
            //after login, call getOauthMemberProfile
            model.getOauthMemberProfile(loginResult)
        }
        model.getMemberProfileResult.observeEvent(viewLifecycleOwner) {
            model.syncTerms()
        }
    }

    private fun navigateToLogin() {
        findNavController().navigate(R.id.action_splash_to_login)
    }

    override fun onDestroyView() {
        // The animation is stopped while the binding and its image view still exist.
        stopAnim()
        super.onDestroyView()
        _binding = null
    }

    /**
     * anim?.stop() 可能拋錯, 用 try-catch 包起來, 不影響流程
     */
    private fun stopAnim() {
        try {
            anim?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun navigateToMain() {
        // Null when the activity has no data URI; the bundle then carries null under
        // "deep_link_data".
        val str = requireActivity().intent?.data?.toString()
        // 塞值到 bundle，然後導到主頁
        val bundle = Bundle()
        bundle.run {
            // The data source is always marked DEEPLINK, even for a normal launch.
            putString(
                SplashActivity.putBundleDataSource(),
                CustomPushEvent.DEEPLINK.event
            )
            putString(
                "deep_link_data",
                str ?: null,
            )
        }
        findNavController().navigate(R.id.action_splash_to_main, bundle)
        activity?.finish()
    }

    /**
     * 後台登入檢查狀態若為須顯示條款
     */
    fun navigateToTerms(allTerms: AllTerms) {
        // The terms from the backend check are packed into arguments for MemberTermsFragment.
        val termsArg = MemberTermsFragment.createArgs(allTerms)
        findNavController().navigateWithAnim(
            R.id.action_splashFragment_to_memberTermsFragment,
            termsArg
        )
    }

    companion object {
        /**
         * Delay in milliseconds between starting the splash animation and the login check.
         */
        private const val WAITING_TIME = 1000L
        private const val OAUTH_CLIENT_ID = "YOUR_OAUTH_CLIENT_ID"
        private const val DEEPLINK_URL = "mytoyotaapp://login/success"
    }
}
