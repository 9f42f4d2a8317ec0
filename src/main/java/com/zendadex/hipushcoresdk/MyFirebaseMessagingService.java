/*
 * Receives Firebase Cloud Messaging callbacks: each incoming message is passed to PushMessaging
 * for display, and each new registration token goes to HiPushManager.
 */
package com.zendadex.hipushcoresdk;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zendadex.hipushcoresdk.utilities.PushMessaging;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMessaging";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Log.d(TAG, "Received message!");
        PushMessaging.getInstance(this).showMessage(message);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Log.d(TAG, "Refreshing FCM Registration Token:" + token);

        // Hands the refreshed token to registerToAppServer so the server-side registration can be
        // updated.
        HiPushManager.getInstance(this).registerToAppServer(token);
    }
}
