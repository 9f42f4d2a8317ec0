/*
 * Relays Firebase Cloud Messaging callbacks to the rest of the app and the system. For each
 * incoming message, the data map is sent out as a local broadcast and then shown as a notification
 * that opens SplashActivity. For each new device token, the token is broadcast locally and then
 * registered through HiPushManager. The notification id comes from ApiSharedPreferenceStore and is
 * written back incremented after posting, so the next notification gets the next id. Registration
 * success stores the returned register id in that same store.
 */
package com.miretia.toyota.citydriver.official.firebaseservice

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.miretia.hipushcoresdkv3.HiPushManager
import com.miretia.hipushcoresdkv3.interfaces.ResponseHandler
import com.miretia.hipushcoresdkv3.models.RegisterInfo
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.ui.inbox.CustomPushEvent
import com.miretia.toyota.citydriver.official.ui.splash.SplashActivity
import timber.log.Timber

class HiPushMessagingService : FirebaseMessagingService() {

    /**
     * Runs once per delivered message. The broadcast and the notification both read the same
     * remoteMessage.data map.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        //Firebase Message
        Log.d(TAG, "Received message!")

        // Every data key becomes a String extra on this broadcast. It is sent before the
        // notification is built, so listeners still get it if building the notification throws.
        var intent = Intent("com.miretia.hipushcoresdkv3.HIACTION_PUSH_MESSAGE_RECEIVED")
        var bundle = Bundle()

        var notiData = remoteMessage.data
        notiData.forEach {
            bundle.putString(it.key, it.value)
            Timber.d("$TAG： ${it.key}:${it.value}")
        }

        intent.putExtras(bundle)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)


        // Any exception while building or posting the notification is caught and printed, so it
        // does not escape onMessageReceived.
        try {
            // The flag is true only when the data map has entries. With an empty map, only the
            // notification block's title and body are used, and the intent carries no extras.
            sendNotification(
                MiretiaNotification(remoteMessage),
                remoteMessage.data.isNotEmpty()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onNewToken(deviceToken: String) {
        super.onNewToken(deviceToken)
        Log.d(TAG, "Refreshing FCM Device Token")

        // Listeners receive the raw token under "DeviceToken" before server registration starts.
        val intent = Intent("com.miretia.hipushcoresdkv3.HIACTION_DEVICE_NEWTOKEN_RECEIVED")
        intent.putExtra("DeviceToken", deviceToken)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        //Get FCM Device Token from Firebase, and then Register Devie Token to Server
        initRegisterServer(deviceToken)
    }


    /**
     * Sets registerInfo on the shared HiPushManager instance before calling initRegister, so the
     * registration uses these info values. The callbacks only touch the stored register id; a
     * failure leaves it unchanged.
     */
    private fun initRegisterServer(deviceToken: String) {
        val instance = HiPushManager.getInstance(this)
        //Update Register info
        val registerInfo = RegisterInfo()
        registerInfo.info01 = "TAPP"
        registerInfo.info02 = "2"
        instance.registerInfo = registerInfo
        //Register Device Token
        instance.initRegister(deviceToken, true, object : ResponseHandler<Long> {
            override fun onSuccess(result: Long?) {
                // A null result is stored as register id 0.
                val id = result ?: 0L
                ApiSharedPreferenceStore.getInstance().registerId = id

                /*
                 Get "RegisterId" through "Long registerId" which returned from API onSuccess
                 */
            }

            override fun onFailure(errorMessage: String, statuscode: Int) {
                /*
                 Failure callback means API execute failure, we don't need to execute anything.
                 */
            }
        })
    }


    /**
     * Show notification to user's device.
     */
    private fun sendNotification(miretiaNotification: MiretiaNotification, isDataNotEmpty: Boolean) {
        // These flags clear any existing task, so tapping the notification starts SplashActivity
        // fresh.
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        var notificationTitle = miretiaNotification.notificationTitle ?: ""
        var notificationBody = miretiaNotification.notificationBody ?: ""

        if (isDataNotEmpty) {
            val bundle = Bundle()

            // Fallback example: if the notification block has no title and the data has Title
            // "Sale", the title is "Sale". If both are absent, the title is "".
            notificationTitle =
                if (notificationTitle.isNotEmpty()) notificationTitle else miretiaNotification.mTitle
                    ?: ""
            notificationBody =
                if (notificationBody.isNotEmpty()) notificationBody else miretiaNotification.mContent
                    ?: ""
            // Tags the extras with the FCM data-source event under the key returned by
            // SplashActivity.putBundleDataSource().
            bundle.putString(SplashActivity.putBundleDataSource(), CustomPushEvent.DATA_SOURCE_FCM.event)
            bundle.putString(MiretiaNotification.BUNDLE_TITLE, notificationTitle)
            bundle.putString(MiretiaNotification.BUNDLE_BODY, notificationBody)
            bundle.putSerializable(MiretiaNotification.BUNDLE_DATA_NOTIFICATION, miretiaNotification)

            intent.putExtras(bundle)
        }

        //Use Unique Id for each Notification

        val notifyId = ApiSharedPreferenceStore.getInstance().notifyId ?: -1
        // Using notifyId as the request code keeps each notification's PendingIntent, and its
        // extras, separate from earlier ones. If no id is stored, -1 is used and 0 is saved
        // afterwards.
        val pendingIntent = PendingIntent.getActivity(
            this, notifyId, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        // The builder and the channel below share this id: the Firebase project id, or "toyota"
        // when it is null.
        val channelId = FirebaseApp.getInstance().options.projectId ?: "toyota"

        //Set Notification Sound
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.icon_fcm)
            .setContentTitle(notificationTitle)
            .setContentText(notificationBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setDefaults(NotificationCompat.DEFAULT_ALL)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        //Set Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later, a notification is only shown on an existing channel. Creating a
            // channel whose id already exists does not add a second one.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    "CityDriver",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        // Posting reuses notifyId, so a repeated id would replace the earlier notification. The id
        // is then incremented in the store.
        notificationManager.notify(notifyId, notificationBuilder.build()) //Unique Id for each notification

        //Re-Set Notification Id
        ApiSharedPreferenceStore.getInstance().notifyId = notifyId.plus(1)
    }


    companion object {
        var isFcmPush = false

        private const val TAG = "HiPushMessagingService"
    }
}
