/*
 * Hosts the main screen and, when it is created, reconciles the device's push register id with the
 * server. onCreate asks MainViewModel for the stored register id. The observed result, together
 * with the sign-in age, the local HiPush id and a per-account time kept in
 * ApiSharedPreferenceStore, decides whether to resend the server id or obtain a new one before
 * syncFcmRegisterIdV2 is called. The activity also passes the Firebase app instance id to the
 * model, warns on resume when offline, and opens the member code dialog through navigation.
 */
package com.miretia.toyota.citydriver.official.ui.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.miretia.hipushcoresdkv3.HiPushManager
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.domain.push.SyncFcmRegisterIdV2Parameter
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.hotaiandroidappsharelib.shared.util.JWTUtil
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.IRepositoryDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityMainBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.ui.component.dialog.MemberCodeFragment
import com.miretia.toyota.citydriver.official.utility.AppUtility
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class MainActivity : BaseActivity(), IRepositoryDelegate by RepositoryDelegate {
    private lateinit var binding: ActivityMainBinding
    /**
     * Created lazily on first access with this factory; the repositories come from the
     * RepositoryDelegate that this class delegates IRepositoryDelegate to.
     */
    val model: MainViewModel by viewModels {
        MainViewModelFactory(tpiMiddleRepository, chtAdRepository, memberRepository, DispatchersDelegate.ioDispatcher)
    }

    var deeplinkPage: String? = null
    var tabIndex = 0

    private fun getNavController(): NavController = findNavController(R.id.fragmentContainerView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCHTAd()
        model.getFcmRegisterId()
        // This runs on every onCreate, including recreation, so the flag is cleared whenever this
        // screen is built.
        ApiSharedPreferenceStore.getInstance().isFirstLogin = false
        // A null event result is ignored; otherwise the choice of register id is made inside the
        // advertising-id callback below.
        observeEvent(model.getFcmRegisterIdResult, this) { result ->
            val response = result ?: return@observeEvent
            val apiPref = ApiSharedPreferenceStore.getInstance()
            val curAcStr = apiPref.accessToken// jwt
            // With no one id in the token, the lookup below falls back to 0 and the stored time is
            // not updated at the end.
            val curOneIdStr = JWTUtil.getOneId(curAcStr) ?: ""

            // Last registration time of this account, in epoch seconds
            val lastRegisterTime = apiPref.oneIdWithRegisterTime[curOneIdStr] ?: 0L
            // Despite its name, this is the current time; it is compared with the sign-in time and
            // then stored as this account's new register time.
            val lastRegisterDateTime = LocalDateTime.now()

            val getSignInTime = response.signInTime
            val loginDateTime = LocalDateTime.ofInstant(Instant.ofEpochSecond(getSignInTime), ZoneId.systemDefault())
            //Duration.between( 舊日期, 新日期 )
            val gapLoginDuration = Duration.between(loginDateTime, lastRegisterDateTime)
            // Whole days divided by 365; for example, 800 days gives about 2.19, which blocks
            // reuse of the server id.
            val loginYears = gapLoginDuration.toDays().toFloat() / 365

            // lastRegisterTime was read before the map is overwritten below, so the comparison
            // uses the previous value whenever this callback runs.
            getSyncFcmRegisterIdParameter(response.registerId) { parameter ->
                if (!(loginYears >= 2) &&//沒超過2年進來
                    response.registerId != -9999L
                ) {
                    // The server id is reused only if sign-in is under two years old and the id is
                    // not -9999: either it matches the local HiPush id, or the stored time is at
                    // least the server's lastUploadTime.
                    if (HiPushManager.getInstance(this@MainActivity).registerId == response.registerId) {
                        //db和本地的有存在，直接上傳
                        parameter.registerId = response.registerId
                        model.syncFcmRegisterIdV2(parameter = parameter)
                        return@getSyncFcmRegisterIdParameter
                    }
                    // A missing entry reads as 0, so for an unknown account this passes only when
                    // lastUploadTime is 0 or less.
                    if (lastRegisterTime >= response.lastUploadTime) {
                        //強制更新資料庫,不重打API
                        parameter.registerId = response.registerId
                        model.syncFcmRegisterIdV2(parameter = parameter)
                        return@getSyncFcmRegisterIdParameter
                    }
                }
                // Otherwise obtain a new register id first
                initRegisterId { newRegisterId ->
                    parameter.registerId = newRegisterId
                    model.syncFcmRegisterIdV2(parameter = parameter)
                }
            }

            //最後更新成最新的時間
            if (curOneIdStr.isNotEmpty()) {
                // toMutableMap returns a new map, and assigning it back goes through the
                // preference property's setter.
                val _oneIdWithRegisterTime = apiPref.oneIdWithRegisterTime.toMutableMap()
                _oneIdWithRegisterTime[curOneIdStr] =
                    lastRegisterDateTime
                        .atZone(ZoneId.systemDefault())
                        .toEpochSecond()
                apiPref.oneIdWithRegisterTime = _oneIdWithRegisterTime
            }
        }
    }

    private fun getSyncFcmRegisterIdParameter(
        registerId: Long,
        onResult: (SyncFcmRegisterIdV2Parameter) -> Unit
    ) {
        // The parameter is built only inside this callback; toInt throws NumberFormatException if
        // the app id string is not numeric.
        getAdvertisingId {
            onResult(
                SyncFcmRegisterIdV2Parameter(
                    this,
                    registerId,
                    AppUtility.getAppVersionName(this),
                    it,
                    getString(R.string.hipushcoresdk_app_id).toInt()
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the dialog can reappear each time the screen returns while
        // offline.
        if (!hasNetworkConnection())
            showNetworkDisableDialog()
    }

    private fun setCHTAd() {
        FirebaseAnalytics.getInstance(this).apply {
            // The listener runs asynchronously; registerCHTAd is called only on success with a
            // non-null result, which makes the !! below hold.
            this.appInstanceId.addOnCompleteListener {
                if (it.isSuccessful && it.result != null) {
                    val result = it.result
                    model.registerCHTAd(result!!)
                }
            }
        }
    }

    fun showMemberCodeDialog(
        isMemberQrCodeShowFirst: Boolean = true,
        isNeedSwitchTab: Boolean = true,
        isFromPoint: Boolean = false
    ) {
        // isFromPoint takes priority; otherwise both flags false gives the carrier title, and any
        // other combination gives the member code title.
        val title = if (isFromPoint) {
            getString(R.string.dialog_member_qr_code_title)
        } else if (!isMemberQrCodeShowFirst && !isNeedSwitchTab) {
            getString(R.string.dialog_cloud_invoice_carrier_title)
        } else {
            getString(R.string.dialog_member_code_title)
        }

        getNavController().navigateWithAnim(
            R.id.action_main_to_memberCodeFragment,
            MemberCodeFragment.createArgs(
                title = title,
                isMemberQrCodeShowFirst = isMemberQrCodeShowFirst,
                isNeedSwitchTab = isNeedSwitchTab
            )

        )
    }
}
