/*
 * Bridges HiPushManager to React Native JavaScript. Four local broadcast receivers turn broadcasts
 * into device events whose names equal the broadcast action strings, and getConstants exposes
 * those strings to JS. addListener and removeListeners keep a count of JS subscriptions: the
 * receivers are registered when the first subscription arrives and unregistered when the count
 * returns to zero, and invalidate tears them down. The remaining methods pass calls through to the
 * shared HiPushManager, turning its callbacks into Promise results and narrowing long IDs to int.
 */
package com.miretia.hipushcoresdkv3.rnmodules;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.miretia.hipushcoresdkv3.HiPushManager;
import com.miretia.hipushcoresdkv3.interfaces.ResponseHandler;
import com.miretia.hipushcoresdkv3.models.RegisterInfo;

import java.util.HashMap;
import java.util.Map;

public class HiPushManagerModule extends ReactContextBaseJavaModule {
    /**
     * Shared instance from HiPushManager.getInstance; every JS call goes through it.
     */
    private final HiPushManager mHiPushManager;
    private ReactApplicationContext mReactContext;
    /**
     * Number of active JS subscriptions. Receivers are registered when it rises from 0 and removed
     * when it returns to exactly 0.
     */
    private int listenerCount = 0;

    private BroadcastReceiver mMessageReceivedReceiver;
    private BroadcastReceiver mAppServerRegDoneReceiver;
    private BroadcastReceiver mAppServerRegFailReceiver;
    private BroadcastReceiver mDeviceNewTokenReceiver;

    /**
     * Only builds the receivers; none is registered until JS adds its first listener.
     */
    HiPushManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mHiPushManager = HiPushManager.getInstance(reactContext);
        this.mReactContext = reactContext;

        /**
         * Prepare broadcast receivers to listen to messages
         * pushed from HiPushMessagingService
         */
        mMessageReceivedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each receiver is registered under a filter for its own action, so this check is
                // a backstop; a mismatched intent is logged and dropped.
                if (!"com.miretia.hipushcoresdkv3.HIACTION_PUSH_MESSAGE_RECEIVED".equals(intent.getAction())) {
                    Log.w("HiPushManagerModule", "Received unexpected Intent action: " + intent.getAction());
                    return;
                }

                // Extras are expected to be all strings, as HiPushMessagingService builds them
                // from the message data map; each key is forwarded to JS unchanged.
                Bundle extras = intent.getExtras();

                WritableMap params = new WritableNativeMap();
                for (String key: extras.keySet()) {
                    // The cast relies on String values, and each bundle key becomes a string
                    // property of the event payload.
                    params.putString(key, (String) extras.get(key));
                }

                // The event name equals the broadcast action, which JS can read from the
                // HIACTION_PUSH_MESSAGE_RECEIVED constant.
                mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("com.miretia.hipushcoresdkv3.HIACTION_PUSH_MESSAGE_RECEIVED", params);
            }
        };

        /**
         * The event that is triggered when the registration to AppServer is complete
         */
        mAppServerRegDoneReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!"com.miretia.hipushcoresdkv3.HIACTION_APPSERVER_REGISTED".equals(intent.getAction())) {
                    Log.w("HiPushManagerModule", "Received unexpected Intent action: " + intent.getAction());
                    return;
                }

                // -1 is the value when the extra is absent, and it reaches JS as -1.
                long registerId = intent.getLongExtra("RegisterId", -1);

                // RN only accepts numbers in the range of  $-2^{31}$ to $2^{31}$
                // that is, from -2147483648 to 2147483647
                // so it cannot pass a Long to JS. Change to Int to pass.
                WritableMap params = Arguments.createMap();
                params.putInt("RegisterId", (int) registerId);

                mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("com.miretia.hipushcoresdkv3.HIACTION_APPSERVER_REGISTED", params);
            }
        };

        mAppServerRegFailReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!"com.miretia.hipushcoresdkv3.HIACTION_APPSERVER_REGISTED_FAIL".equals(intent.getAction())) {
                    Log.w("HiPushManagerModule", "Received unexpected Intent action: " + intent.getAction());
                    return;
                }

                // The failure event carries no payload, so JS gets null params.
                mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("com.miretia.hipushcoresdkv3.HIACTION_APPSERVER_REGISTED_FAIL", null);
            }
        };

        /**
         * FCM server issues an update token event
         */
        mDeviceNewTokenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!"com.miretia.hipushcoresdkv3.HIACTION_DEVICE_NEWTOKEN_RECEIVED".equals(intent.getAction())) {
                    Log.w("HiPushManagerModule", "Received unexpected Intent action: " + intent.getAction());
                    return;
                }

                String token = intent.getStringExtra("DeviceToken");
                // No event is emitted without a usable token, so JS listeners only see a non-empty
                // DeviceToken.
                if (token == null || token.isEmpty()) {
                    Log.w("HiPushManagerModule", "DeviceToken is missing in the Intent");
                    return;
                }

                WritableMap params = Arguments.createMap();
                params.putString("DeviceToken", token);

                mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("com.miretia.hipushcoresdkv3.HIACTION_DEVICE_NEWTOKEN_RECEIVED", params);
            }
        };
    }

    // -----------------------------
    // Event
    // -----------------------------

    @ReactMethod
    public void addListener(String eventName) {
        // Receivers are registered only on the first subscription, and later calls just raise the
        // count. eventName is not used to pick receivers: all four are registered together.
        if (listenerCount == 0) {
            LocalBroadcastManager.getInstance(mReactContext).registerReceiver(
                    mMessageReceivedReceiver,
                    new IntentFilter("com.miretia.hipushcoresdkv3.HIACTION_PUSH_MESSAGE_RECEIVED"));

            LocalBroadcastManager.getInstance(mReactContext).registerReceiver(
                    mAppServerRegDoneReceiver,
                    new IntentFilter("com.miretia.hipushcoresdkv3.HIACTION_APPSERVER_REGISTED"));

            LocalBroadcastManager.getInstance(mReactContext).registerReceiver(
                    mAppServerRegFailReceiver,
                    new IntentFilter("com.miretia.hipushcoresdkv3.HIACTION_APPSERVER_REGISTED_FAIL"));

            LocalBroadcastManager.getInstance(mReactContext).registerReceiver(
                    mDeviceNewTokenReceiver,
                    new IntentFilter("com.miretia.hipushcoresdkv3.HIACTION_DEVICE_NEWTOKEN_RECEIVED"));

            Log.d("HiPushManagerModule", "addListener done!");
        }

        listenerCount += 1;
    }

    @ReactMethod
    public void removeListeners(Integer count) {
        // count is how many subscriptions JS has dropped; receivers are unregistered only when the
        // total lands exactly on zero.
        listenerCount -= count;

        if (listenerCount == 0) {
            LocalBroadcastManager.getInstance(mReactContext).unregisterReceiver(mMessageReceivedReceiver);
            LocalBroadcastManager.getInstance(mReactContext).unregisterReceiver(mAppServerRegDoneReceiver);
            LocalBroadcastManager.getInstance(mReactContext).unregisterReceiver(mAppServerRegFailReceiver);
            LocalBroadcastManager.getInstance(mReactContext).unregisterReceiver(mDeviceNewTokenReceiver);
        }
    }

    @Override
    public void invalidate() {
        // Unregisters all four receivers and resets the count, so a later addListener on this
        // instance starts from zero and registers them again.
        LocalBroadcastManager.getInstance(mReactContext).unregisterReceiver(mMessageReceivedReceiver);
        LocalBroadcastManager.getInstance(mReactContext).unregisterReceiver(mAppServerRegDoneReceiver);
        LocalBroadcastManager.getInstance(mReactContext).unregisterReceiver(mAppServerRegFailReceiver);
        LocalBroadcastManager.getInstance(mReactContext).unregisterReceiver(mDeviceNewTokenReceiver);
        listenerCount = 0;
        super.invalidate();
    }

    // -----------------------------
    // Module
    // -----------------------------

    @Override
    public Map<String, Object> getConstants() {
        // Keys are the names JS uses, and values are the action strings, which are also the
        // emitted event names. The REG_DONE and REG_FAIL keys map to actions spelled REGISTED.
        final Map<String, Object> constants = new HashMap<>();
        constants.put("HIACTION_DEVICE_NEWTOKEN_RECEIVED", "com.miretia.hipushcoresdkv3.HIACTION_DEVICE_NEWTOKEN_RECEIVED");
        constants.put("HIACTION_PUSH_MESSAGE_RECEIVED", "com.miretia.hipushcoresdkv3.HIACTION_PUSH_MESSAGE_RECEIVED");
        constants.put("HIACTION_APPSERVER_REG_DONE", "com.miretia.hipushcoresdkv3.HIACTION_APPSERVER_REGISTED");
        constants.put("HIACTION_APPSERVER_REG_FAIL", "com.miretia.hipushcoresdkv3.HIACTION_APPSERVER_REGISTED_FAIL");
        return constants;
    }

    @Override
    public String getName() {
        // The name under which JS finds this module in NativeModules.
        return "HiPushManagerModule";
    }

    @ReactMethod
    public void getSdkVersion(Promise promise) {
        // Resolved at once with whatever HiPushManager reports.
        promise.resolve(mHiPushManager.getSdkVersion());
    }

    @ReactMethod
    public void getRegisterId(Promise promise) {
        long id = mHiPushManager.getRegisterId();
        // RN only accepts numbers in the range of  $-2^{31}$ to $2^{31}$
        // that is, from -2147483648 to 2147483647
        // so it cannot pass a Long to JS. Change to Int to pass.
        promise.resolve((int) id);
    }

    @ReactMethod
    public void getDeviceToken(Promise promise) {
        promise.resolve(mHiPushManager.getDeviceToken());
    }

    @ReactMethod
    public void getRegisterInfo(Promise promise) {
        // Each of the ten info fields is copied into a JS map under the same lower-case key that
        // setRegisterInfo and updateRegisterInfo read.
        RegisterInfo regInfo = mHiPushManager.getRegisterInfo();

        WritableMap result = new WritableNativeMap();
        result.putString("info01", regInfo.getInfo01());
        result.putString("info02", regInfo.getInfo02());
        result.putString("info03", regInfo.getInfo03());
        result.putString("info04", regInfo.getInfo04());
        result.putString("info05", regInfo.getInfo05());
        result.putString("info06", regInfo.getInfo06());
        result.putString("info07", regInfo.getInfo07());
        result.putString("info08", regInfo.getInfo08());
        result.putString("info09", regInfo.getInfo09());
        result.putString("info10", regInfo.getInfo10());

        promise.resolve(result);
    }

    @ReactMethod
    public void setRegisterInfo(ReadableMap info) {
        // Builds a fresh RegisterInfo from all ten keys and hands it to the manager; nothing is
        // reported back to JS.
        RegisterInfo regInfo = new RegisterInfo();
        regInfo.setInfo01(info.getString("info01"));
        regInfo.setInfo02(info.getString("info02"));
        regInfo.setInfo03(info.getString("info03"));
        regInfo.setInfo04(info.getString("info04"));
        regInfo.setInfo05(info.getString("info05"));
        regInfo.setInfo06(info.getString("info06"));
        regInfo.setInfo07(info.getString("info07"));
        regInfo.setInfo08(info.getString("info08"));
        regInfo.setInfo09(info.getString("info09"));
        regInfo.setInfo10(info.getString("info10"));

        mHiPushManager.setRegisterInfo(regInfo);
    }

    @ReactMethod
    public void updateRegisterInfo(ReadableMap info, final Promise promise) {
        // Uses the same field mapping as setRegisterInfo, but the manager's callback settles the
        // promise.
        RegisterInfo regInfo = new RegisterInfo();
        regInfo.setInfo01(info.getString("info01"));
        regInfo.setInfo02(info.getString("info02"));
        regInfo.setInfo03(info.getString("info03"));
        regInfo.setInfo04(info.getString("info04"));
        regInfo.setInfo05(info.getString("info05"));
        regInfo.setInfo06(info.getString("info06"));
        regInfo.setInfo07(info.getString("info07"));
        regInfo.setInfo08(info.getString("info08"));
        regInfo.setInfo09(info.getString("info09"));
        regInfo.setInfo10(info.getString("info10"));

        mHiPushManager.updateRegisterInfo(regInfo, new ResponseHandler<String>() {
            @Override
            public void onSuccess(String value) {
                promise.resolve(value);
            }

            @Override
            public void onFailure(String message, int code) {
                // Only the message reaches JS; the numeric failure code is dropped.
                promise.reject(new Exception(message));
            }
        });
    }

    @ReactMethod
    public void initRegister(String deviceToken, boolean forceUpdate, final Promise promise) {
        // deviceToken and forceUpdate are passed through unchanged. HiPushMessagingService calls
        // the same manager method with forceUpdate true when the token refreshes.
        mHiPushManager.initRegister(deviceToken, forceUpdate, new ResponseHandler<Long>() {
            @Override
            public void onSuccess(Long value) {
                // The Long is narrowed to int, as in getRegisterId.
                promise.resolve(value.intValue());
            }

            @Override
            public void onFailure(String message, int code) {
                // As in updateRegisterInfo, the failure code is not passed to JS.
                promise.reject(new Exception(message));
            }

        });
    }
}
