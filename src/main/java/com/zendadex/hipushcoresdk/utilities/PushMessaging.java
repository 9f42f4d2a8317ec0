/*
 * Turns an incoming Firebase data message into an inbox entry, a system notification and local
 * broadcasts. showMessage copies the data payload into Intent extras, builds a Message from them,
 * stores it when its id is positive, posts a notification when the push manager's switch is on,
 * announces the inbox change, reports the received status, and finally re-broadcasts the original
 * intent. The single instance keeps the push and inbox managers obtained from the first context.
 */
package com.zendadex.hipushcoresdk.utilities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.zendadex.hipushcoresdk.HiInboxManager;
import com.zendadex.hipushcoresdk.HiPushManager;
import com.miretia.hipushcoresdkv3.models.Message;

import java.util.Map;

public class PushMessaging {
    private HiPushManager mPushManager;
    private HiInboxManager mInboxManager;
    /**
     * Every notification is posted under this same id, so a new message replaces the one already
     * shown instead of stacking.
     */
    public static final int NOTIFICATION_ID = 1;
    private Context mContext;

    private static PushMessaging instance = null;

    private PushMessaging(Context context) {
        mPushManager = HiPushManager.getInstance(context);
        mInboxManager = HiInboxManager.getInstance(context);
        mContext = context;
    }

    public static synchronized PushMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new PushMessaging(context);
        }
        return instance;
    }

    public void showMessage(RemoteMessage remoteMessage) {
        Log.i(getClass().getName(), "接收到GCM的擴播訊息!");
        final Intent messageIntent = new Intent(PushSetting.SSACTION_GCM_MESSAGE_RECEIVED);
        Bundle extras = new Bundle();
        // Only the data payload is read; fields from the message's notification payload are not
        // copied into the extras.
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        messageIntent.putExtras(extras);

        Message message = new Message(messageIntent);
        // A message whose id is 0 or negative is not stored, yet it still triggers the
        // notification, the update broadcast and the status report below.
        if (message.getMessageId() > 0) {
            mInboxManager.addMessage(message);
        }

        if (mPushManager.getNotificationSwitch()) {
            showNotification(message.getTitle(), message.getContent());
        }

        // Sent after the store step so receivers that reload the inbox see the new message.
        Intent messageUpdatedIntent = new Intent(PushSetting.SSACTION_INBOX_UPDATED);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(messageUpdatedIntent);

        mPushManager.processReceivedStatus(message.getMessageId());

        // forward the received message to local receivers
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(messageIntent);
    }

    private void showNotification(String title, String contentText) {
        long when = System.currentTimeMillis();
        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Targets the inbox activity through the SSACTION_MAIN_INBOX action; setPackage keeps
        // resolution inside this app.
        Intent notificationIntent = new Intent(PushSetting.SSACTION_MAIN_INBOX);
        Log.d(getClass().getName(), "package name:" + mContext.getPackageName());
        notificationIntent.setPackage(mContext.getPackageName());
        // CLEAR_TOP with SINGLE_TOP reuses an existing inbox activity at the top of the stack
        // instead of stacking a new copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // set intent so it does not start a new activity
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, 0);
        Log.d(getClass().getName(), "notification icon:" + PushSetting.getNotificationIcon(mContext));

        // setWhen uses the receive time captured above, and BigTextStyle lets the full content
        // expand beyond one line.
        NotificationCompat.Builder builder
                = new NotificationCompat.Builder(mContext)
                .setSmallIcon(PushSetting.getNotificationIcon(mContext))
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setWhen(when)
                .setContentText(contentText)
                .setContentIntent(pendingIntent);

        // From Android O on, a notification is only shown on a channel; creating a channel whose
        // id already exists does not add a second one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String id = "my_channel_01";
            NotificationChannel mChannel = new NotificationChannel(id, "Home", NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(mChannel);

            new NotificationCompat.Builder(mContext, id)
                    .setSmallIcon(PushSetting.getNotificationIcon(mContext))
                    .setContentTitle(title)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setWhen(when)
                    .setContentText(contentText)
                    .setContentIntent(pendingIntent);

            // The channel id is set on the first builder, which is the one posted below.
            builder.setChannelId(id);
        }

        mNotificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
