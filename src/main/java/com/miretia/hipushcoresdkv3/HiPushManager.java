/*
 * Registers this device with a push app server and shows incoming FCM data messages as system
 * notifications. A single instance, created by getInstance on the application context, keeps the
 * FCM token, the server-issued register id, custom register info and a registration-done flag in
 * default SharedPreferences, so this state survives restarts. Registration runs initRegister →
 * registerDeviceToAppServer (fetch access token) → postRegisterToAppServer (form post with
 * retries), then returns through callbacks that store the id and send local broadcasts. The other
 * server calls need a positive register id and fetch an access token before posting. showMessage
 * turns an FCM payload into a Message and posts it through showNotification.
 */
package com.miretia.hipushcoresdkv3;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.miretia.hipushcoresdkv3.interfaces.ResponseHandler;
import com.miretia.hipushcoresdkv3.models.Message;
import com.miretia.hipushcoresdkv3.models.RegisterInfo;
import com.miretia.hipushcoresdkv3.utilities.CommonHelper;
import com.miretia.hipushcoresdkv3.utilities.PushSetting;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HiPushManager {
    /**
     * Log tag used by every log line in this class.
     */
    private final String TAG = "HiPushManager";
    /**
     * The one shared instance, created lazily under the lock of getInstance.
     */
    private static HiPushManager instance;
    /**
     * 處理錯誤訊息: 這項設備尚未註冊
     */
    private final String DEVICE_NOT_REGISTERED = "This device is not registered yet!";
    /**
     * The request code passed to getErrorDialog(), used to identify the result
     * in onActivityResult()
     */
    private final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Fixed id passed to notify, so each new notification replaces the one shown before it instead
     * of stacking.
     */
    private final int NOTIFICATION_ID = 1;

    /**
     * Each use calls get(), so callers such as showNotification and the broadcast sends depend on
     * the referent still being reachable.
     */
    private final WeakReference<Context> mContext;
    private final CommonHelper mCommonHelper;

    /**
     * In-memory register info, refreshed from preferences by getRegisterInfo and read by
     * getLocalRegisterInfo when building the registration form.
     */
    private RegisterInfo mRegisterInfo = new RegisterInfo();
    /**
     * Cached copy of the stored FCM token; getDeviceToken overwrites it from preferences on every
     * call.
     */
    private String mDeviceToken = null;
    private final SharedPreferences sharedPreferences;
    /**
     * Guards against overlapping initRegister calls: set before the network request starts and
     * cleared in both result callbacks.
     */
    private boolean isRunningRegistration= false;

    /**
     * Supplies 0–999 ms of random jitter added to the back-off between registration retries.
     */
    private final Random mRandom;

    /**
     * Wires the display-message receiver, then uses the stored done flag to decide whether to
     * resume a registration left unfinished.
     */
    private HiPushManager(Context context) {
        mRandom = new Random();
        mContext = new WeakReference<>(context);
        mCommonHelper = CommonHelper.getInstance(context);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext.get());

        // Register a receiver to provide register broadcast if we choose to
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the display-message action is handled; any other action is logged and
                // ignored.
                if (!"com.miretia.hipushcoresdkv3.HIACTION_DISPLAY_MESSAGE".equals(intent.getAction())) {
                    Log.w(TAG, "Received unexpected Intent action: " + intent.getAction());
                    return;
                }
                Bundle extras = intent.getExtras();
                // A local broadcast with this action and the ExtraMessage extra is shown to the
                // user as a long Toast.
                String msg = extras.getString("com.miretia.hipushcoresdkv3.ExtraMessage");
                Toast.makeText(mContext.get(), msg, Toast.LENGTH_LONG).show();
            }
        }, new IntentFilter("com.miretia.hipushcoresdkv3.HIACTION_DISPLAY_MESSAGE"));

        // The flag defaults to true, so on a fresh install this branch runs and, with register id
        // -1, only logs that it is waiting for a token. It reads false only after initRegister has
        // started and not finished successfully, which sends the else branch into a forced retry.
        if (getRegisterToAppServerIsDone()) {
            if (getRegisterId() > 0) {
                Log.d(TAG, "HiPushServer registration from the previous attempt has been completed, register id=" + getRegisterId());
            } else {
                Log.d(TAG, "Not started registration yet, waiting to obtain FCM device token...");
            }
        } else {
            Log.d(TAG, "Re-registering with HiPushServer.");
            // Forced re-registration with the stored token; if no token is stored yet,
            // initRegister logs a warning and returns.
            initRegister(getDeviceToken(), true, null);
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; later calls ignore the
     * context they pass.
     */
    public static synchronized HiPushManager getInstance(Context context) {
        if (instance == null) {
            // The SDK keeps its context weakly: a calling service or screen is collected once gone, the application lives on.
            instance = new HiPushManager(context.getApplicationContext());
            // 取得appToken與appServerUrl，僅起始化HiPushManager時需要取得一次
            PushSetting.setAppServerUrlFromResource(context);
        }
        // Callers get the same instance for the life of the process.
        return instance;
    }

    public String getSdkVersion() {
        return "v3.0.0";
    }

    ///<summary>
    ///註冊後伺服器所發配的註冊ID
    ///</summary>
    public long getRegisterId() {
        // Returns -1 when nothing is stored; every caller in this class treats a value of 0 or
        // less as not registered.
        return sharedPreferences.getLong("com.miretia.hipushcoresdkv3.REG_ID", -1L);
    }
    private void setRegisterId(long registerId) {
        /*"EDIT" 需要進入編輯模式才能修改 shared preferences.*/
        sharedPreferences.edit().putLong("com.miretia.hipushcoresdkv3.REG_ID", registerId).apply();
    }

    /**
     * 已儲存的FCM Device token。
     * @return FCM Device token.
     */
    public String getDeviceToken() {
        // Returns the stored token, or an empty string if none is stored, and refreshes the cached
        // field as a side effect.
        return mDeviceToken =  sharedPreferences.getString("com.miretia.hipushcoresdkv3.FCM_TOKEN", "");
    }
    /**
     * Writes the token to both the cache and preferences; apply() persists asynchronously.
     */
    private void setDeviceToken(String token) {
        mDeviceToken = token;
        sharedPreferences.edit().putString("com.miretia.hipushcoresdkv3.FCM_TOKEN", token).apply();
    }

    /**
     * Loads the register info saved as JSON by setRegisterInfo. If nothing is stored, it returns
     * the current in-memory object unchanged, which starts as an empty RegisterInfo.
     */
    public RegisterInfo getRegisterInfo() {
        Gson gson = new Gson();
        String registerInfoJson = sharedPreferences.getString("com.miretia.hipushcoresdkv3.REG_INFO", "");
        if (!registerInfoJson.equals("")) {
            mRegisterInfo = gson.fromJson(registerInfoJson, RegisterInfo.class);
        }
        return mRegisterInfo;
    }
    /**
     * A null argument is ignored. The info is stored locally only and is sent to the server by the
     * next initRegister, through getLocalRegisterInfo.
     */
    public void setRegisterInfo(RegisterInfo registerInfo) {
        if (registerInfo != null) {
            Gson gson = new Gson();
            String registerInfoJson = gson.toJson(registerInfo);
            sharedPreferences.edit().putString("com.miretia.hipushcoresdkv3.REG_INFO", registerInfoJson).apply();
            mRegisterInfo = registerInfo;
        }
    }

    /**
     * 更新Register Info,僅針對Register Info01-Info10進行更新。
     * 若需更新其他Register資料,請改用initRegister。
     * @param registerInfo 要更新的RegisterInfo
     * @param responseHandler 回調Handler
     */
    public void updateRegisterInfo(RegisterInfo registerInfo, final ResponseHandler<String> responseHandler) {
        // responseHandler is called here without a null check, so it must be non-null.
        // registerInfo must also be non-null because its getters are called below.
        long registerId = getRegisterId();
        if (registerId <= 0) {
            responseHandler.onFailure(DEVICE_NOT_REGISTERED, -1);
            return;
        }
        // The server identifies the record by Id plus AppToken; only the ten custom Info fields
        // are sent, and nothing is written to local preferences.
        Map<String, String> params = new HashMap<>();
        params.put("Id", "" + registerId);
        params.put("AppToken", PushSetting.getAppToken(mContext.get()));
        params.put("Info01", registerInfo.getInfo01());
        params.put("Info02", registerInfo.getInfo02());
        params.put("Info03", registerInfo.getInfo03());
        params.put("Info04", registerInfo.getInfo04());
        params.put("Info05", registerInfo.getInfo05());
        params.put("Info06", registerInfo.getInfo06());
        params.put("Info07", registerInfo.getInfo07());
        params.put("Info08", registerInfo.getInfo08());
        params.put("Info09", registerInfo.getInfo09());
        params.put("Info10", registerInfo.getInfo10());
        updateRegisterInfoToAppServer(params, responseHandler);
    }

    /**
     * [【已遺棄】]
     * 取得最新的推播訊息
     * @param responseHandler 回應的最新的推播訊息array
     * @deprecated
     */
    @Deprecated
    private void getRemoteMessages(final ResponseHandler<List<Message>> responseHandler) {
        // Registration is required first; a missing id fails at once with code -1 and makes no
        // network call.
        final long registerId = getRegisterId();
        if (registerId <= 0) {
            responseHandler.onFailure(DEVICE_NOT_REGISTERED, -1);
            return;
        }
        mCommonHelper.requestAccessToken(new ResponseHandler<String>() {
            @Override
            public void onSuccess(String token) {
                // 用RegisterId取得最新訊息
                Map<String, String> params = new HashMap<>();
                params.put("RegisterId", "" + registerId);
                mCommonHelper.webApiGetRequest(PushSetting.getAppGetRemoteMessagesApi(), params, token, new ResponseHandler<String>() {
                    @Override
                    public void onSuccess(String responseBody) {
                        if (responseHandler != null) {
                            List<Message> messages = new ArrayList<>();
                            try {
                                // The response is expected to look like {"data":[...]}. Each
                                // element becomes a Message.
                                JSONArray datas = new JSONObject(responseBody).getJSONArray("data");
                                for (int i = 0; i < datas.length(); i++) {
                                    JSONObject obj = datas.getJSONObject(i);
                                    messages.add(new Message(obj));
                                }
                            } catch (JSONException e) {
                                // On a parse error the messages already built are still delivered;
                                // for example, if the third element is malformed, the first two
                                // are returned.
                                e.printStackTrace();
                            }
                            Log.d(TAG, responseBody);
                            responseHandler.onSuccess(messages);
                        }
                    }

                    @Override
                    public void onFailure(String message, int statusCode) {
                        Log.e(TAG, "getAppGetRemoteMessages failed! Networking problem?");
                        if (responseHandler != null) {
                            responseHandler.onFailure(message, statusCode);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String message, int statusCode) {
                Log.e(TAG, message);
                if (responseHandler != null) {
                    responseHandler.onFailure(message, statusCode);
                }
            }
        });
    }

    /**
     * [【已遺棄】]
     * 更新推播訊息接收狀態。
     * @param messageId 要更新的推播訊息ID
     * @param when 狀態時間
     * @param responseHandler 回應
     * @deprecated
     */
    @Deprecated
    private void updateReceiveStatusToServer(long messageId, long when, ResponseHandler<String> responseHandler) {
        // Appends "Receive" to the status API path through updateStatusToServer.
        updateStatusToServer("Receive", messageId, when, responseHandler);
    }

    /**
     * 更新Push訊息狀態
     * @param messageId 要更新的推播訊息ID
     * @param when 狀態時間
     * @param responseHandler 回應
     */
    private void updateStatusToServer(String statusType, final long messageId, final long when, final ResponseHandler<String> responseHandler) {
        // Without a positive register id, no token or network request is made; the handler, if
        // given, receives code -1.
        final long registerId = getRegisterId();
        if (registerId <= 0) {
            if (responseHandler != null) {
                responseHandler.onFailure("no register id yet!", -1);
            }
            return;
        }
        mCommonHelper.requestAccessToken(new ResponseHandler<String>() {
            @Override
            public void onSuccess(String token) {
                Map<String, String> params = new HashMap<>();
                params.put("MessageId", "" + messageId);
                params.put("RegisterId", "" + registerId);
                params.put("When", "" + when);
                // The status type is appended straight to the base URL, so the endpoint is chosen
                // by the caller's string. The three values are posted as decimal strings.
                mCommonHelper.webApiPostRequest(PushSetting.getAppUpdateStatusApi() + statusType, params, token, new ResponseHandler<String>() {
                    @Override
                    public void onSuccess(String responseBody) {
                        Log.i(TAG, "更新" + statusType + "狀態成功!");
                        if (responseHandler != null) {
                            responseHandler.onSuccess(responseBody);
                        }
                    }

                    @Override
                    public void onFailure(String message, int statusCode) {
                        Log.e(TAG, "更新" + statusType + "狀態失敗!");
                        if (responseHandler != null) {
                            responseHandler.onFailure(message, statusCode);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String message, int statusCode) {
                Log.e(TAG, message);
                if (responseHandler != null) {
                    responseHandler.onFailure(message, statusCode);
                }
            }
        });
    }

    /**
     * An empty deviceToken means reuse the stored token; a null one throws at equals().
     * isForceSwitch re-registers even when a register id already exists. Every early exit reports
     * failure with code -1.
     */
    public void initRegister(String deviceToken, boolean isForceSwitch, final ResponseHandler<Long> responseHandler) {
        // A non-empty token is saved before any checks, so it is kept even if registration later
        // fails.
        if (!deviceToken.equals("")) {
            setDeviceToken(deviceToken);
        }

        // 未傳入token時沿用已儲存的token
        final String savedDeviceToken = getDeviceToken();

        // After the save above, savedDeviceToken equals deviceToken whenever deviceToken is
        // non-empty, so this fails only when neither the argument nor preferences hold a token.
        if (deviceToken.equals("") && savedDeviceToken.equals("")) {
            Log.w(TAG, "There is no FCM device token, cannot register to HiPushServer!");
            if (responseHandler != null) {
                responseHandler.onFailure("There is no FCM device token, cannot register to HiPushServer!", -1);
            }
            return;
        }

        // 若已註冊過則回傳不再重新註冊。
        if (!isForceSwitch && getRegisterId() > 0) {
            // Reached only when isForceSwitch is false and a positive register id is already
            // stored.
            Log.w(TAG, "HiPushServer registration already completed!");
            if (responseHandler != null) {
                responseHandler.onFailure("HiPushServer registration already completed!", -1);
            }
            return;
        }

        // This is a plain field, not synchronized, so it only blocks calls that arrive after the
        // flag has been set.
        if (isRunningRegistration) {
            Log.w(TAG, "initRegister is running, this thread is cancelled!");
            if (responseHandler != null) {
                responseHandler.onFailure("initRegister is running, this thread is cancelled!", -1);
            }
            return;
        }

        // Clearing the done flag before the request means that, if the process dies
        // mid-registration, the next constructor run sees false and retries.
        setRegisterToAppServerIsDone(false);

        isRunningRegistration = true;
        // Called for its side effect: it loads saved register info into mRegisterInfo, which
        // getLocalRegisterInfo reads next.
        getRegisterInfo();
        // Builds the full registration form from the current token, app settings, device details
        // and custom info.
        Map<String, String> params = getLocalRegisterInfo(savedDeviceToken);
        registerDeviceToAppServer(params, new ResponseHandler<String>() {

            /**
             * 當註冊成功並抓取到 registerId後的處理事項。
             * 1. Shared preferences 儲存 deviceToken & registerId & is registered.
             * @param result 註冊結果
             */
            @Override
            public void onSuccess(String result) {
                // The result is the raw response already checked by postRegisterToAppServer; for
                // example, {"result":true,"data":123} yields register id 123.
                try {
                    JSONObject json = new JSONObject(result);
                    long registerId = json.getLong("data");

                    // The id and token are stored before the broadcast, so listeners reacting to
                    // it already see the new id through getRegisterId.
                    setRegisterId(registerId);
                    setDeviceToken(savedDeviceToken);

                    Log.d(TAG, "Registered to the HiPushServer successfully！");
                    mCommonHelper.broadcastLocalDisplayMessage("成功註冊到主機!");
                    // Listeners receive the new id as the long extra "RegisterId".
                    Intent intent = new Intent("com.miretia.hipushcoresdkv3.HIACTION_APPSERVER_REGISTED");
                    intent.putExtra("RegisterId", registerId);
                    LocalBroadcastManager.getInstance(mContext.get()).sendBroadcast(intent);
                    // Set only after every step above succeeds, so a parse failure leaves the flag
                    // false for the constructor to retry later.
                    setRegisterToAppServerIsDone(true);

                    if (responseHandler != null) {
                        responseHandler.onSuccess(registerId);
                    }
                } catch (JSONException e) {
                    String logStr = e.getMessage();
                    Log.e(TAG, "Encountered an error while registering to the HiPushServer, message:" + logStr);
                    mCommonHelper.broadcastLocalDisplayMessage("無法完成註冊到主機!" + logStr);
                    Intent intent = new Intent("com.miretia.hipushcoresdkv3.HIACTION_APPSERVER_REGISTED_FAIL");
                    LocalBroadcastManager.getInstance(mContext.get()).sendBroadcast(intent);
                    setRegisterToAppServerIsDone(false);

                    if (responseHandler != null) {
                        responseHandler.onFailure("Encountered an error while registering to the HiPushServer, message:" + logStr, -1);
                    }
                } finally {
                    // Cleared in finally, so a parse error does not leave later initRegister calls
                    // rejected as already running.
                    isRunningRegistration = false;
                }
            }

            /**
             * 當註冊失敗後的處理事項。
             * 1. Shared preferences 標記尚未完成註冊。
             * @param message 註冊失敗訊息。
             */
            @Override
            public void onFailure(String message, int statusCode) {
                // Cleared first so the app can call initRegister again from the failure broadcast
                // or handler.
                isRunningRegistration = false;
                Log.e(TAG, "Encountered an error while registering to the HiPushServer, message:" + message);
                mCommonHelper.broadcastLocalDisplayMessage("無法完成註冊到主機!");
                Intent intent = new Intent("com.miretia.hipushcoresdkv3.HIACTION_APPSERVER_REGISTED_FAIL");
                LocalBroadcastManager.getInstance(mContext.get()).sendBroadcast(intent);
                // The false flag makes the next getInstance construction re-register with the
                // stored token.
                setRegisterToAppServerIsDone(false);
                if (responseHandler != null) {
                    responseHandler.onFailure(message, -1);
                }
            }
        });
    }

    /**
     * Uses a default channel id, name and description for callers that do not supply their own.
     */
    public void showMessage(RemoteMessage message) {
        String channelId = "channel_01";
        String description = "Default Channel";
        String name = "Default";
        showMessage(message, channelId, name, description);
    }

    /**
     * FCM data values are copied into Intent extras because Message is built from an Intent; the
     * notification shows only its title and content.
     */
    public void showMessage(RemoteMessage message, String channelId, String channelName, String channelDescription) {
        Log.d(TAG, "showMessage() called");
        Intent newIntent = new Intent();
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        newIntent.putExtras(bundle);
        Message msg = new Message(newIntent);
        showNotification(msg.getTitle(), msg.getContent(), channelId, channelName, channelDescription);
    }

    /**
     * 取得此裝置的註冊資訊
     * @param deviceToken FCM Device token
     * @return 註冊資料
     */
    private Map<String, String> getLocalRegisterInfo(String deviceToken) {
        // Builds the form for a new registration: Id and MemberId are sent as "0", and
        // AzRegisterId is left empty.
        Map<String, String> params = new HashMap<>();
        // register id
        params.put("Id", "0");
        // 會員Id
        params.put("MemberId", "0");
        // 會員名稱
        params.put("MemberName", "");
        // App Id
        params.put("AppId", "" + PushSetting.getAppId(mContext.get()));
        // App 版本Id
        params.put("AppVersionId", "" + PushSetting.getAppVersionId(mContext.get()));
        // App驗證碼
        params.put("AppToken", PushSetting.getAppToken(mContext.get()));
        // 推播裝置代碼, android=02
        params.put("PlatformCode", "02");
        // 推播帳號碼, Android為FCM Device token
        params.put("RegisterToken", deviceToken);
        // 註冊時間
        params.put("RegisterDate", "" + mCommonHelper.toUnixTime(new Date()));
        // 裝置名稱
        params.put("DeviceName", "" + mCommonHelper.getDeviceName());
        // 裝置版本
        params.put("DeviceVersion", "" + mCommonHelper.getDeviceVersion());
        // 裝置型號
        params.put("DeviceModel", mCommonHelper.getDeviceModel());
        // 機器型號
        params.put("Machine", mCommonHelper.getMachine());
        // UDID
        params.put("UDID", mCommonHelper.getAndroidId());
        // AID
        params.put("AID", mCommonHelper.getAndroidId());
        // MAC
        params.put("MAC", mCommonHelper.getMacAddress(true));
        // 自訂註冊資訊 Info01-Info10
        params.put("Info01", mRegisterInfo.getInfo01());
        // Info01–Info10 come from mRegisterInfo, so callers must load it first, as initRegister
        // does with getRegisterInfo.
        params.put("Info02", mRegisterInfo.getInfo02());
        params.put("Info03", mRegisterInfo.getInfo03());
        params.put("Info04", mRegisterInfo.getInfo04());
        params.put("Info05", mRegisterInfo.getInfo05());
        params.put("Info06", mRegisterInfo.getInfo06());
        params.put("Info07", mRegisterInfo.getInfo07());
        params.put("Info08", mRegisterInfo.getInfo08());
        params.put("Info09", mRegisterInfo.getInfo09());
        params.put("Info10", mRegisterInfo.getInfo10());

        // azure register Id, 留空
        params.put("AzRegisterId", "");
        // The same Android ID is sent as both UDID and AID; RegisterDate is the helper's Unix time
        // of the moment this map is built.
        return params;
    }

    /**
     * Persists the flag the constructor reads to decide whether to resume registration; apply()
     * writes asynchronously.
     */
    private void setRegisterToAppServerIsDone(boolean isRegistered) {
        /*"EDIT" 需要進入編輯模式才能修改 shared preferences.*/
        sharedPreferences.edit().putBoolean("com.miretia.hipushcoresdkv3.REG_DONE", isRegistered).apply();
    }

    private boolean getRegisterToAppServerIsDone() {
        // Defaults to true when never written, so only an explicit false triggers re-registration
        // at startup.
        return sharedPreferences.getBoolean("com.miretia.hipushcoresdkv3.REG_DONE", true);
    }

    /**
     * Check the device to make sure it has the Google Play Services APK.
     */
    @Deprecated
    private boolean checkPlayServices(Activity activity) {
        // Returns true only when Play Services reports SUCCESS.
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                // For user-resolvable errors a system dialog is shown; its result comes back to
                // the activity under request code 9000.
                Objects.requireNonNull(apiAvailability.getErrorDialog(activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST))
                        .show();
            } else {
                Log.d(TAG, "This device is not supported by Google Play Services.");
            }
            return false;
        }
        return true;
    }

    /**
     * 發送註冊資料到伺服器
     *
     * @param hiStaticParams    伺服器註冊/更新資料
     * @param remainingTryCount 重試次數
     * @param accessToken       連接驗證
     */
    private void postRegisterToAppServer(final String url,
                                         final Map<String, String> hiStaticParams,
                                         final int remainingTryCount,
                                         final String accessToken,
                                         final ResponseHandler<String> responseHandler) throws UnsupportedEncodingException {
        // remainingTryCount counts down once per retry; when it drops below 1, the handler
        // receives a single failure and no further post is made.
        if (remainingTryCount < 1) {
            if (responseHandler != null) {
                responseHandler.onFailure("註冊失敗次數太多!", -1);
            }
            return;
        }

        // The attempt label assumes five attempts in total: remainingTryCount 5 shows attempt 1/5,
        // and 1 shows 5/5.
        Log.d(TAG, "第" + (6 - remainingTryCount) + "次嘗試註冊到範例推播平台...");
        mCommonHelper.broadcastLocalDisplayMessage(String.format(Locale.TAIWAN, "註冊 (次數 %1$d/%2$d)到範例推播平台...",
                6 - remainingTryCount,
                5));

        // The same access token is reused for every retry; it is not fetched again.
        mCommonHelper.webApiFormPostRequest(url, hiStaticParams, accessToken, new ResponseHandler<String>() {
            // Waits the back-off plus 0–999 ms of jitter, then posts again with one fewer attempt.
            // The sleep blocks whatever thread delivers this callback. An interrupt ends the chain
            // with only a log entry.
            private void retry() throws UnsupportedEncodingException {
                try {
                    // 等待2~3秒後重試
                    Thread.sleep(mRandom.nextInt(1000) + PushSetting.REGISTER_TO_APPSERVER_BACK_OFF_MILLISECONDS);
                    postRegisterToAppServer(url, hiStaticParams, remainingTryCount - 1, accessToken, responseHandler);
                } catch (InterruptedException e) {
                    Log.e(TAG, e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseBody = new JSONObject(response);
                    // A reachable server that answers result false is retried like a network
                    // failure.
                    boolean result = responseBody.getBoolean("result");
                    if (!result) {
                        Log.w(TAG, "註冊未成功");
                        retry();
                        return;
                    }
                    // Reading "data" here checks that the id is present before the raw response is
                    // passed on; initRegister parses it again.
                    long registerId = responseBody.getLong("data");
                    Log.d(TAG, "註冊成功, register id:" + registerId);
                    mCommonHelper.broadcastLocalDisplayMessage("註冊成功!");
                    if (responseHandler != null) {
                        responseHandler.onSuccess(response);
                    }
                } catch (JSONException | UnsupportedEncodingException e) {
                    // A malformed response fails at once without using the remaining retries.
                    Log.e(TAG, e.getMessage());
                    if (responseHandler != null) {
                        responseHandler.onFailure(e.getMessage(), -1);
                    }
                }
            }

            @Override
            public void onFailure(String message, int statusCode) {
                Log.w(TAG, "註冊未成功:" + message);
                // A network failure retries until the counter runs out.
                try {
                    retry();
                } catch (UnsupportedEncodingException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * 發送註冊資料到伺服器
     *
     * @param hiStaticParams 伺服器註冊/更新資料
     */
    private void registerDeviceToAppServer(final Map<String, String> hiStaticParams, final ResponseHandler<String> responseHandler) {
        // Fetches an access token once, then starts the retrying post with the full attempt
        // budget.
        Log.d(TAG, "Preparing to register to the HiPushServer...");

        mCommonHelper.requestAccessToken(new ResponseHandler<String>() {
            @Override
            public void onSuccess(String token) {
                try {
                    String url = PushSetting.getAppRegisterToServerApi();
                    // PushSetting.REGISTER_TO_APPSERVER_MAX_ATTEMPTS sets how many posts are
                    // tried.
                    postRegisterToAppServer(url, hiStaticParams, PushSetting.REGISTER_TO_APPSERVER_MAX_ATTEMPTS, token, responseHandler);
                } catch (UnsupportedEncodingException e) {
                    Log.e(TAG, e.getMessage());
                    if (responseHandler != null) {
                        responseHandler.onFailure(e.getMessage(), -1);
                    }
                }
            }

            @Override
            public void onFailure(String message, int statusCode) {
                Log.e(TAG, message);
                if (responseHandler != null) {
                    responseHandler.onFailure(message, statusCode);
                }
            }
        });
    }

    /**
     * 發送更新註冊資料到伺服器
     * @param hiStaticParams 要更新的註冊資料
     * @param responseHandler 回調Handler
     */
    private void updateRegisterInfoToAppServer(final Map<String, String> hiStaticParams, final ResponseHandler<String> responseHandler) {
        // Unlike registration, this update is posted once with no retry.
        Log.d(TAG, "Updating Register Info01-Info10 to the HiPushServer...");

        mCommonHelper.requestAccessToken(new ResponseHandler<String>() {
            @Override
            public void onSuccess(String token) {
                String url = PushSetting.getUpdateRegisterInfoToServerApi();

                // The server response is passed to the caller unchanged, without parsing.
                mCommonHelper.webApiFormPostRequest(url, hiStaticParams, token, new ResponseHandler<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (responseHandler != null) {
                            responseHandler.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(String message, int statusCode) {
                        Log.w(TAG, "Failed to update RegisterInfo," + message);

                        if (responseHandler != null) {
                            responseHandler.onFailure(message, statusCode);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String message, int statusCode) {
                Log.e(TAG, message);
                responseHandler.onFailure(message, statusCode);
            }
        });

    }

    /**
     * [【已遺棄】]
     * 一個接收推播開關
     * @param isEnabled 是否啟用接收開關
     * @param responseHandler 回應
     */
    @Deprecated
    private void receivePushSwitch(boolean isEnabled, ResponseHandler responseHandler) {
        // Without a positive register id, this returns without calling responseHandler.
        long registerId = getRegisterId();
        if (registerId <= 0) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("RegisterId", "" + registerId);
        params.put("IsEnabled", "" + isEnabled);
        // The caller's handler is passed straight to webApiPostRequest, so it receives the raw
        // server result.
        final ResponseHandler finalResponseHandler = responseHandler;
        mCommonHelper.requestAccessToken(new ResponseHandler<String>() {
            @Override
            public void onSuccess(String token) {
                mCommonHelper.webApiPostRequest(PushSetting.getAppNotificationSwitchApi(), params, token, finalResponseHandler);
            }

            @Override
            public void onFailure(String message, int statusCode) {
                Log.e(TAG, message);
                if (finalResponseHandler != null) {
                    finalResponseHandler.onFailure(message, statusCode);
                }
            }
        });
    }

    /**
     * Builds and posts a notification that opens the app's activity. The small icon comes from
     * PushSetting.
     */
    private void showNotification(String title, String content, String channelId, String channelName, String channelDescription) {
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager)
                mContext.get().getSystemService(Context.NOTIFICATION_SERVICE);

        // The package is set to the app's own, so the implicit MAIN_ACTIVITY action resolves only
        // within this app. CLEAR_TOP with SINGLE_TOP reuses an existing activity instance instead
        // of stacking a new one.
        Intent notificationIntent = new Intent();
        notificationIntent.setAction("com.miretia.hipushcoresdkv3.MAIN_ACTIVITY");
        notificationIntent.setPackage(mContext.get().getPackageName());
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 and FLAG_IMMUTABLE: every notification shares the same immutable
        // PendingIntent.
        PendingIntent intent = PendingIntent.getActivity(mContext.get(), 0, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder;
        Log.d(TAG, "notification icon:" + PushSetting.getNotificationIcon(mContext.get()));
        // Android 8.0 and above require a channel. Creating one with an existing id again leaves
        // its importance as the user set it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription(channelDescription);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder = new NotificationCompat.Builder(mContext.get(), channelId)
                    .setSmallIcon(PushSetting.getNotificationIcon(mContext.get()))
                    .setContentTitle(title)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setWhen(when)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setContentIntent(intent);
            // Repeats the channel id already given to the builder constructor.
            notificationBuilder.setChannelId(channelId);
        } else {
            // Before Android 8.0 there are no channels, so the deprecated context-only builder is
            // used.
            notificationBuilder =
                    new NotificationCompat.Builder(mContext.get())
                            .setSmallIcon(PushSetting.getNotificationIcon(mContext.get()))
                            .setContentTitle(title)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setWhen(when)
                            .setContentText(content)
                            .setAutoCancel(true)
                            .setContentIntent(intent);
        }

        // BigTextStyle shows the full content when the notification is expanded, while
        // setContentText gives the collapsed line.
        Notification notification = notificationBuilder.build();
        int id = NOTIFICATION_ID;
        // Because the id is constant, this updates the existing notification rather than adding a
        // new one.
        notificationManager.notify(id, notification);
    }
}
