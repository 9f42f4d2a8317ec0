/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification that
 * opens SplashActivity. onMessageReceived takes the title and body from the notification part and
 * the key/value map from the data part, then calls sendNotification. sendNotification copies the
 * known data keys into intent extras under BUNDLE_ names, and falls back to the data Title and
 * Content when the notification part lacks them. A notify id read from the shared preference store
 * serves as both the PendingIntent request code and the notification id, and it is incremented
 * after each post so the next message gets a new id. onNewToken forwards each refreshed token to
 * HiPushManager for registration with the app server.
 */
package com.miretia.toyota.citydriver.official.firebaseservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zendadex.hipushcoresdk.HiPushManager;
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore;
import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.splash.SplashActivity;

import java.util.Map;

public class FCMService extends FirebaseMessagingService {

    private static final String TAG = "FCM Msg Service";

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Any exception while reading the message or posting the notification is printed and
        // swallowed. A bad payload therefore yields no notification rather than a crash of the
        // service.
        try {
            String title = null;
            String body = null;
            Map<String, String> data = null;
            if (remoteMessage.getNotification() != null) {
                title = remoteMessage.getNotification().getTitle();
                body = remoteMessage.getNotification().getBody();
            }
            // An empty data map still passes this check; sendNotification then treats it the same
            // as no data.
            if (remoteMessage.getData() != null) {
                data = remoteMessage.getData();
            }
            sendNotification(title, body, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * title and body may be null. If data is null or empty, the intent carries no extras, and the
     * notification is posted with whatever title and body arrived.
     */
    private void sendNotification(String title, String body, Map<String, String> data) {
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK is needed to start an activity from a non-activity context. Together with
        // CLEAR_TASK, it replaces any existing task, so tapping the notification restarts the app
        // from the splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (data != null && data.size() > 0) {
            Bundle mBundle = new Bundle();

            // Each present key is copied under its BUNDLE_ name, and absent keys are simply left
            // out. The extras therefore carry only the keys that the push actually sent.
            if (data.get("AppId") != null) {
                mBundle.putString("BUNDLE_APP_ID", data.get("AppId"));
            }
            if (data.get("RegisterIds") != null) {
                mBundle.putString("BUNDLE_REGISTER_IDS", data.get("RegisterIds"));
            }
            if (data.get("MessageId") != null) {
                mBundle.putString("BUNDLE_MESSAGE_ID", data.get("MessageId"));
            }
            if (data.get("Title") != null) {
                mBundle.putString("BUNDLE_TITLE", data.get("Title"));
            }
            if (data.get("Content") != null) {
                mBundle.putString("BUNDLE_CONTENT", data.get("Content"));
            }
            if (data.get("MessageTypeCode") != null) {
                mBundle.putString("BUNDLE_MESSAGE_TYPE_CODE", data.get("MessageTypeCode"));
            }
            if (data.get("CategoryCode") != null) {
                mBundle.putString("BUNDLE_CATEGORY_CODE", data.get("CategoryCode"));
            }
            if (data.get("ImageUrl") != null) {
                mBundle.putString("BUNDLE_IMAGE_URL", data.get("ImageUrl"));
            }
            if (data.get("WebUrl") != null) {
                mBundle.putString("BUNDLE_WEB_URL", data.get("WebUrl"));
            }
            if (data.get("ShareTo") != null) {
                mBundle.putString("BUNDLE_SHARE_TO", data.get("ShareTo"));
            }
            if (data.get("ExternalTitle") != null) {
                mBundle.putString("BUNDLE_EXTERNAL_TITLE", data.get("ExternalTitle"));
            }
            if (data.get("ExternalUrl") != null) {
                mBundle.putString("BUNDLE_EXTERNAL_URL", data.get("ExternalUrl"));
            }
            if (data.get("Page2Title") != null) {
                mBundle.putString("BUNDLE_PAGE2_TITLE", data.get("Page2Title"));
            }
            if (data.get("Page3Title") != null) {
                mBundle.putString("BUNDLE_PAGE3_TITLE", data.get("Page3Title"));
            }
            if (data.get("Page3Content") != null) {
                mBundle.putString("BUNDLE_PAGE3_CONTENT", data.get("Page3Content"));
            }
            if (data.get("Info01") != null) {
                mBundle.putString("BUNDLE_INFO_01", data.get("Info01"));
            }
            if (data.get("Info02") != null) {
                mBundle.putString("BUNDLE_INFO_02", data.get("Info02"));
            }
            if (data.get("Info03") != null) {
                mBundle.putString("BUNDLE_INFO_03", data.get("Info03"));
            }
            if (data.get("Info04") != null) {
                mBundle.putString("BUNDLE_INFO_04", data.get("Info04"));
            }
            if (data.get("Info05") != null) {
                mBundle.putString("BUNDLE_INFO_05", data.get("Info05"));
            }
            if (data.get("Info06") != null) {
                mBundle.putString("BUNDLE_INFO_06", data.get("Info06"));
            }
            if (data.get("Info07") != null) {
                mBundle.putString("BUNDLE_INFO_07", data.get("Info07"));
            }
            if (data.get("Info08") != null) {
                mBundle.putString("BUNDLE_INFO_08", data.get("Info08"));
            }
            if (data.get("Info09") != null) {
                mBundle.putString("BUNDLE_INFO_09", data.get("Info09"));
            }
            if (data.get("Info10") != null) {
                mBundle.putString("BUNDLE_INFO_10", data.get("Info10"));
            }
            if (data.get("UserId") != null) {
                mBundle.putString("BUNDLE_USER_ID", data.get("UserId"));
            }
            if (data.get("EndTime") != null) {
                mBundle.putString("BUNDLE_END_TIME", data.get("EndTime"));
            }
            if (data.get("PROCD") != null) {
                mBundle.putString("BUNDLE_PROCD", data.get("PROCD"));
            }
            if (data.get("BatchNo") != null) {
                mBundle.putString("BUNDLE_BATCH_NO", data.get("BatchNo"));
            }
            if (data.get("Batches") != null) {
                mBundle.putString("BUNDLE_BATCHES", data.get("Batches"));
            }
            if (data.get("BatchInterval") != null) {
                mBundle.putString("BUNDLE_BATCH_INTERVAL", data.get("BatchInterval"));
            }
            if (data.get("ScheduledTime") != null) {
                mBundle.putString("BUNDLE_SCHEDULED_TIME", data.get("ScheduledTime"));
            }
            if (data.get("ListType") != null) {
                mBundle.putString("BUNDLE_LIST_TYPE", data.get("ListType"));
            }
            if (data.get("ExcelFilepath") != null) {
                mBundle.putString("BUNDLE_EXCEL_FILEPATH", data.get("ExcelFilepath"));
            }

            // This overwrites the BUNDLE_TITLE put above, and the notification title wins over the
            // data Title. For example, a null notification title with data Title "Sale" gives
            // "Sale" both on screen and in BUNDLE_TITLE. If both are missing, BUNDLE_TITLE is put
            // as null.
            if (title == null) {
                title = data.get("Title");
                mBundle.putString("BUNDLE_TITLE", title);
            } else {
                mBundle.putString("BUNDLE_TITLE", title);
            }

            // The body goes under BUNDLE_BODY, separate from BUNDLE_CONTENT, using the same
            // fallback to the data Content.
            if (body == null) {
                body = data.get("Content");
                mBundle.putString("BUNDLE_BODY", body);
            } else {
                mBundle.putString("BUNDLE_BODY", body);
            }

            mBundle.putString("BUNDLE_DATA_SOURCE", "fcmPush");
            intent.putExtras(mBundle);
        }

        // Read before the PendingIntent is built because it also serves as the request code.
        // Distinct request codes stop a new PendingIntent from matching an earlier one and reusing
        // its extras.
        int notifyId = ApiSharedPreferenceStore.Companion.getInstance().getNotifyId();
        // FLAG_ONE_SHOT lets the intent fire only once. FLAG_IMMUTABLE gives the mutability flag
        // that recent Android versions require.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notifyId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // The project_id string is also the notification channel id. The builder and the channel
        // created below must therefore use the same value.
        String projectId = getString(R.string.project_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, projectId)
                        .setSmallIcon(R.mipmap.icon_fcm)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pendingIntent)
                        .setDefaults(NotificationCompat.DEFAULT_ALL);

        NotificationManager notificationManager
                = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26. Creating an existing channel again does
        // not reset its user settings, so it is safe to repeat this for every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "CityDriver";
            NotificationChannel channel = new NotificationChannel(projectId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(notifyId, notificationBuilder.build());
        // The pre-increment stores notifyId + 1, so an id of 7 is used for this post and 8 is
        // saved for the next message.
        ApiSharedPreferenceStore.Companion.getInstance().setNotifyId(++notifyId);
    }

    /**
     * Called when Firebase issues a new registration token. The token is passed straight to
     * HiPushManager's registerToAppServer so that the server can target this device.
     */
    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        Log.d("MyFirebaseMessaging", "Refreshing FCM Registration Token");
        HiPushManager.getInstance(this).registerToAppServer(s);
    }

}
