/*
 * Relays incoming Firebase Cloud Messaging events to the rest of the app. For a received message,
 * the data payload is copied into a local broadcast and then handed to HiPushManager to post a
 * notification. For a new device token, the token is broadcast locally and then used to start
 * registration through HiPushManager. The broadcast action strings are the ones
 * HiPushManagerModule listens for and forwards to JavaScript.
 */
package com.miretia.hipushcoresdkv3;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.miretia.hipushcoresdkv3.interfaces.ResponseHandler;
import com.miretia.hipushcoresdkv3.models.RegisterInfo;

import java.util.Map;

public class HiPushMessagingService extends FirebaseMessagingService {

    private static final String TAG = "HiPushMessagingService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "Received message!");

        // Pass data to app.
        Intent intent = new Intent("com.miretia.hipushcoresdkv3.HIACTION_PUSH_MESSAGE_RECEIVED");
        // Each data entry becomes a String extra under its own key, so receivers can read every
        // value as a string; an empty data map gives an intent with no extras.
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry: remoteMessage.getData().entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        intent.putExtras(extras);
        // LocalBroadcastManager delivers only to receivers registered in this app's process, such
        // as those in HiPushManagerModule.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // Show message in notification bar.
        HiPushManager.getInstance(this).showMessage(
                remoteMessage, "channel_01", "Default", "Default channel");
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "Refreshing FCM Device Token:" + token);

        Intent intent = new Intent("com.miretia.hipushcoresdkv3.HIACTION_DEVICE_NEWTOKEN_RECEIVED");
        intent.putExtra("DeviceToken", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        initRegisterServer(token);
    }

    private void initRegisterServer(String deviceToken) {
        HiPushManager hiPushMgr = HiPushManager.getInstance(this);

        // RegisterInfo is stored on the manager before initRegister runs; forceUpdate is true and
        // both callbacks are empty, so the registration outcome is not observed here.
        RegisterInfo rInfo = new RegisterInfo();
        rInfo.setInfo01("HiPushCoreDemov3");
        rInfo.setInfo02("2");
        hiPushMgr.setRegisterInfo(rInfo);

        hiPushMgr.initRegister(deviceToken, true, new ResponseHandler<Long>() {
            @Override
            public void onSuccess(Long value) {}
            @Override
            public void onFailure(String message, int code) {}
        });
    }
}
