/*
 * Prepares the app at launch. It clears the FCM-driven reserve redirect flag, makes sure a stored
 * device UUID exists in encrypted form, and inflates the splash layout. It then asks for the FCM
 * registration token, requests the notification permission, and sets
 * HiPushMessagingService.isFcmPush when the launching intent carries the FCM data-source marker.
 * The companion holds the deep-link key names and the one bundle key used to read and write the
 * data source.
 */
package com.miretia.toyota.citydriver.official.ui.splash

import android.Manifest
import android.os.Bundle
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.AesCrypt
import com.miretia.hotaiandroidappsharelib.shared.util.AesCryptParameter
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivitySplashBinding
import com.miretia.toyota.citydriver.official.firebaseservice.HiPushMessagingService
import com.miretia.toyota.citydriver.official.ui.inbox.CustomPushEvent
import java.util.UUID

class SplashActivity : BaseActivity() {
    private val TAG = "FCM"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 清空引導到預約頁面
        ApiSharedPreferenceStore.getInstance().isGoToReserveByFCM = null

        // 登入初啟動或 UUID 為空時，重新生成一個新的取代掉舊的
        val apiSharedPreferenceStore = RepositoryDelegate.apiSharedStore
        val isFirstLogin: Boolean = ApiSharedPreferenceStore.getInstance().isFirstLogin
        val uuid: String? = apiSharedPreferenceStore.deviceUUID

        // A new ID is made on every first login, even if one is stored, and whenever the stored
        // value is null, empty or whitespace only (for example "  "). The new ID is a random UUID
        // encrypted by AesCrypt.encryptPoint with a fixed key and IV, and it overwrites any old
        // value.
        if (isFirstLogin || uuid.isNullOrEmpty() || uuid.isBlank()){
            RepositoryDelegate.apiSharedStore.deviceUUID = AesCrypt.encryptPoint(
                UUID.randomUUID().toString(),
                AesCryptParameter("YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_AES_IV_16CH")
            )
        }

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The token arrives in a later callback. A failure is only logged, and a success is only
        // logged too: the token is not stored here.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            Log.d(TAG, "FCM Token:$token")
        }
        requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 105)

        intent?.let { intent ->
            val dataSource = intent.getStringExtra(getBundleDataSource())
            dataSource?.let {
                // The flag is only set to true here and never cleared, so a true value set earlier
                // stays in place.
                if (CustomPushEvent.DATA_SOURCE_FCM.event == dataSource){
                    HiPushMessagingService.isFcmPush = true
                }
            }
        }
    }

    /**
     * This is assigned in onCreate before setContentView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySplashBinding

    companion object {
        const val DEEPLINK_SERVICE_HISTORY = "serviceHistory"   // 服務紀錄
        const val DEEPLINK_RESERVE = "reserve"                  // 預約
        const val DEEPLINK_LINK = "link"                        // 網址
        const val DEEPLINK_CHARGE_ID = "chargerId"
        const val DEEPLINK_DATA = "deep_link_data"              // 通知消息攜帶data


        const val BUNDLE_DATA_SOURCE: String = "BUNDLE_DATA_SOURCE"

        fun getBundleDataSource(): String = BUNDLE_DATA_SOURCE

        fun putBundleDataSource(): String = BUNDLE_DATA_SOURCE

        /**
         * This writes an empty string instead of removing the key, so a later read of the extra
         * gets a non-null value.
         */
        fun clearBundleDataSource(bundle: Bundle) {
            bundle.putString(BUNDLE_DATA_SOURCE, "")
        }
    }
}
