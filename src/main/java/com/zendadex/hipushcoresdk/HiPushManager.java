/*
 * Keeps one shared object per process that registers the device's FCM token with an app server and
 * reports what the user does with each push message back to that server. Registration runs from
 * initRegister to registerToAppServer. That method compares the stored REG_ID and FCM_TOKEN
 * preferences with the current token, posts a form of device data plus the static RegisterInfo
 * with retries, then stores the returned id, records it in HiInboxManager and pulls remote
 * messages into the inbox. Every server call first asks CommonHelper for an access token, sends
 * the request, and answers through ResponseHandler callbacks. Each per-message status method acts
 * only when the local status is below 2: it writes 2 when the server answers true and 1 in every
 * other case. A positive register id from HiInboxManager gates most calls; without one they fail
 * with code -1 or return silently.
 */
package com.zendadex.hipushcoresdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.zendadex.hipushcoresdk.interfaces.ResponseHandler;
import com.miretia.hipushcoresdkv3.models.Message;
import com.zendadex.hipushcoresdk.models.MessageSharedStatus;
import com.zendadex.hipushcoresdk.models.MessageStatus;
import com.miretia.hipushcoresdkv3.models.RegisterInfo;
import com.zendadex.hipushcoresdk.utilities.CommonHelper;
import com.zendadex.hipushcoresdk.utilities.InboxDbHelper;
import com.zendadex.hipushcoresdk.utilities.PushSetting;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HiPushManager {

    private static final String TAG = "HiPushManager";
    /**
     * Preference key for the register id the server returned; a read default of -1 in
     * registerToAppServer means no registration has been stored yet.
     */
    private static final String REG_ID = "REG_ID";
    /**
     * Preference key for the token last sent in a successful registration; registerToAppServer
     * compares it with the current token to decide whether to register again.
     */
    private static final String FCM_TOKEN = "FCM_TOKEN";
    /**
     * Adds 0 to 999 ms of jitter to the fixed backoff between registration attempts.
     */
    private final Random random = new Random();
    /**
     * Holds the object built from the first Context ever passed to getInstance.
     */
    private static HiPushManager instance = null;
    /**
     * Boxed so that null can mean "not loaded from preferences yet"; getNotificationSwitch fills
     * it on first use and setNotificationSwitch overwrites it.
     */
    private static Boolean mNotificationSwitch;
    /**
     * Last non-empty FCM token seen, kept static so registerToAppServer can fall back to it when
     * called with an empty or null token.
     */
    private static String mFcmToken;
    /**
     * Set just before a registration request and cleared in its callbacks or when no request is
     * needed, so an overlapping call to registerToAppServer returns instead of posting twice.
     */
    private static boolean isRunningRegistration = false;
    private Context mContext;
    private InboxDbHelper mInboxDbHelper;
    private CommonHelper mCommonHelper;
    /**
     * Local store that supplies the register id and the per-message statuses that almost every
     * method here reads or writes.
     */
    private HiInboxManager mHiInboxManager;

    /**
     * Shared by every caller through static state; initRegister and setRegisterInfo set it, and
     * getLocalRegisterInfo reads Info01 to Info10 from it when building the registration form.
     */
    private static RegisterInfo mRegisterInfo;
    /**
     * Request code handed to the Play Services error dialog, so the calling activity receives it
     * back when the user finishes resolving the problem.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;


    /**
     * Fetches the three helper singletons once with the same context; all later work goes through
     * these references.
     */
    private HiPushManager(Context context) {
        this.mContext = context;
        this.mInboxDbHelper = InboxDbHelper.getInstance(context);
        this.mCommonHelper = CommonHelper.getInstance(context);
        this.mHiInboxManager = HiInboxManager.getInstance(context);
    }

    /**
     * Synchronized so that two threads cannot each build an instance; a context passed after the
     * first call is ignored, so passing an Activity first keeps that Activity for the life of the
     * process.
     */
    public static synchronized HiPushManager getInstance(Context context) {
        if (instance == null) {
            instance = new HiPushManager(context);
        }
        return instance;
    }

    /**
     * Undoes the two registerReceiver calls made in initRegister; call it when the app stops
     * needing toasts and push logs.
     */
    public void closeApp() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mDisplayMessageReceiver);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mGCMMessageReceiver);
        Log.i(TAG, "取消所有Receiver的註冊!");
    }

    /**
     * Refuses with code -1 when no positive register id exists. Otherwise it sends the id plus the
     * ten info fields as a form post; the static mRegisterInfo is left unchanged, so a later
     * registration still sends the older values.
     */
    public void updateRegisterInfo(RegisterInfo registerInfo, final ResponseHandler responseHandler) {

        long registerId = mHiInboxManager.getRegisterId();
        if (registerId <= 0) {
            responseHandler.onFailure("not registered yet!", -1);
            return;
        }

        Map<String, String> postValues = new HashMap<>();
        postValues.put("Id", "" + mHiInboxManager.getRegisterId());
        // The values sent come from the registerInfo argument.
        postValues.put("Info01", registerInfo.getInfo01());
        postValues.put("Info02", registerInfo.getInfo02());
        postValues.put("Info03", registerInfo.getInfo03());
        postValues.put("Info04", registerInfo.getInfo04());
        postValues.put("Info05", registerInfo.getInfo05());
        postValues.put("Info06", registerInfo.getInfo06());
        postValues.put("Info07", registerInfo.getInfo07());
        postValues.put("Info08", registerInfo.getInfo08());
        postValues.put("Info09", registerInfo.getInfo09());
        postValues.put("Info10", registerInfo.getInfo10());
        updateRegisterInfoToAppServer(postValues, responseHandler);
    }

    /**
     * Gets a token, sends a GET with RegisterId, and expects a JSON body with a boolean "result"
     * and a "data" array. Each array element is turned into a Message and added to the inbox, and
     * the caller receives the raw response string.
     */
    public void getRemoteMessages(final ResponseHandler responseHandler) {

        final long registerId = mHiInboxManager.getRegisterId();
        if (registerId <= 0) {
            // This early return calls the handler without a null check, so callers must pass a
            // non-null handler even though the inner callbacks allow null.
            responseHandler.onFailure("not registered yet!", -1);
            return;
        }

        // 取得遠端訊息
        mCommonHelper.requestAccessToken(new ResponseHandler() {
            @Override
            public void onSuccess(final String accessToken) {

                Map<String, String> httpParams = new HashMap<>();
                httpParams.put("RegisterId", "" + registerId);

                mCommonHelper.webApiGetRequest(PushSetting.getAppGetRemoteMessagesApi(), httpParams, accessToken,
                        new ResponseHandler() {
                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONObject jo = new JSONObject(response);
                                    // A false result adds nothing but still goes to onSuccess, so
                                    // callers see the raw body and must read "result" themselves
                                    // to tell an empty fetch from a refused one.
                                    Boolean booleanResult = jo.getBoolean("result");
                                    if (booleanResult) {
                                        JSONArray jsonArray = jo.getJSONArray("data");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            // If element 3 of 5 fails to parse, elements 0 to 2
                                            // are already in the inbox and the handler receives
                                            // onFailure.
                                            mHiInboxManager.addMessage(new Message(jsonArray.getJSONObject(i)));
                                        }
                                    }
                                    if (responseHandler != null)
                                        responseHandler.onSuccess(response);
                                } catch (JSONException e) {
                                    if (responseHandler != null)
                                        responseHandler.onFailure(e.getMessage(), -1);
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(String error, int statusCode) {
                                Log.e(TAG, "取得Inbox訊息失敗!");
                                if (responseHandler != null)
                                    responseHandler.onFailure(error, statusCode);
                            }
                        });
            }

            @Override
            public void onFailure(String error, int statusCode) {
                Log.e(TAG, error);
                responseHandler.onFailure(error, statusCode);
            }
        });
    }

    /**
     * 更新未完成的推撥訊息已讀的狀態
     */
    public void processAllReadTitleStatus() {
        // Opens one status update per row, so a cursor of 20 messages can start up to 20 separate
        // token and post round trips. The cursor is closed on the empty path as well as after the
        // loop.
        Cursor c = mHiInboxManager.getMessages();
        if (c == null || c.getCount() == 0) {
            if (c != null)
                c.close();
            return;
        }

        while (c.moveToNext()) {
            // Each row's _id is passed as the message id, so the inbox row id and the server
            // message id are treated as the same value.
            final long messageId = c.getLong(c.getColumnIndex("_id"));
            processReadTitleStatus(messageId);
        }
        c.close();
    }

    public void processReadTitleStatus(final long messageId) {

        // 已讀標題
        if (mHiInboxManager.getReadTitleStatus(messageId) < 2) {
            // The timestamp sent is the moment of this call, converted by toUnixTime, not the
            // moment the title was first shown.
            long when = mCommonHelper.toUnixTime(new Date());
            updateReadTitleStatusToServer(messageId, when, new ResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jo = new JSONObject(response);
                        // This handler checks a "status" key, while every other status handler
                        // reads "result"; a body without "status" throws JSONException and the row
                        // is set to 1.
                        Boolean status = jo.getBoolean("status");
                        if (status) {
                            // 2 marks a status the server confirmed; 1 marks one kept only
                            // locally, as the log texts state. Example: a true body moves 0 to 2,
                            // a false body or a network error moves 0 to 1, and a later call
                            // retries because 1 is still below 2.
                            mHiInboxManager.updateReadTitleStatus(messageId, 2);
                            Log.i(TAG, "更新已讀標題到主機完成,MessageId:" + messageId);
                        } else {
                            mHiInboxManager.updateReadTitleStatus(messageId, 1);
                            Log.w(TAG, "更新已讀標題到主機未完成,僅更新到本地DB,MessageId:" + messageId);
                        }
                    } catch (JSONException e) {
                        mHiInboxManager.updateReadTitleStatus(messageId, 1);
                        Log.w(TAG, "更新已讀標題到主機未完成,僅更新到本地DB,MessageId:" + messageId + ", error message:" + e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String error, int statusCode) {
                    mHiInboxManager.updateReadTitleStatus(messageId, 1);
                    Log.w(TAG, "更新已讀標題到主機未完成,僅更新到本地DB,MessageId:" + messageId + ", error message:" + error);
                }
            });
        }
    }

    /**
     * 更新未完成的訊息"已刪除"的狀態
     */
    public void processAllDeletedStatus() {
        // getMessages leaves out deleted rows, so the rows still marked 1 come from the not-updated statuses.
        for (MessageStatus status : mHiInboxManager.getNotUpdatedStatuses()) {
            // Only statuses with a positive deleted date are resent, each through its own
            // processDeletedStatus request rather than one batch post.
            if (status.getDeletedDate() > 0)
                processDeletedStatus(status.getMessageId());
        }
    }

    /**
     * Each message is first marked deleted locally with 1. The full pass that follows then sends
     * every message still marked 1, including ones left over from earlier runs.
     */
    public void processDeletedStatuses(Collection<Long> messageIds) {
        // The loop writes 1 for every id before the resend pass reads the not-updated statuses, so
        // the ids just passed in are marked locally even if their requests then fail.
        for (long messageId : messageIds) {
            mHiInboxManager.updateDeletedStatus(messageId, 1);
        }
        processAllDeletedStatus();
    }

    public void processDeletedStatus(final long messageId) {

        // 已刪除
        if (mHiInboxManager.getDeletedStatus(messageId) < 2) {
            // For a resend from processAllDeletedStatus, the time sent is now, not the deleted
            // date stored in the MessageStatus.
            long when = mCommonHelper.toUnixTime(new Date());
            updateDeleteStatusToServer(messageId, when, new ResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jo = new JSONObject(response);
                        Boolean result = jo.getBoolean("result");
                        if (result) {
                            // Same rule as the other statuses: only a true "result" writes 2, and
                            // a false body, a parse error or a transport failure all write 1.
                            mHiInboxManager.updateDeletedStatus(messageId, 2);
                            Log.i(TAG, "更新已刪除狀態到主機完成,MessageId:" + messageId);
                        } else {
                            mHiInboxManager.updateDeletedStatus(messageId, 1);
                            Log.w(TAG, "更新已刪除狀態到主機未完成,僅更新到本地DB,MessageId:" + messageId);
                        }
                    } catch (JSONException e) {
                        mHiInboxManager.updateDeletedStatus(messageId, 1);
                        Log.w(TAG, "更新已刪除狀態到主機未完成,僅更新到本地DB,MessageId:" + messageId);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String error, int statusCode) {
                    mHiInboxManager.updateDeletedStatus(messageId, 1);
                    Log.w(TAG, "更新已刪除狀態到主機未完成,僅更新到本地DB,MessageId:" + messageId);
                }
            });
        }
    }

    /**
     * 更新未完成的網址已點選按鈕的狀態
     */
    public void processLinkoutStatus(final long messageId) {

        // 已點選按鈕
        if (mHiInboxManager.getLinkoutStatus(messageId) < 2) {
            // Same flow as the read and delete statuses, aimed at the "Linkout" endpoint and
            // stored through updateLinkedoutStatus.
            long when = mCommonHelper.toUnixTime(new Date());
            updateLinkoutStatusToServer(messageId, when, new ResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jo = new JSONObject(response);
                        Boolean result = jo.getBoolean("result");
                        if (result) {
                            mHiInboxManager.updateLinkedoutStatus(messageId, 2);
                            Log.i(TAG, "更新已點選連結的狀態到主機完成,MessageId:" + messageId);
                        } else {
                            mHiInboxManager.updateLinkedoutStatus(messageId, 1);
                            Log.w(TAG, "更新已點選連結的狀態到主機未完成,僅更新到本地DB,MessageId:" + messageId);
                        }
                    } catch (JSONException e) {
                        mHiInboxManager.updateLinkedoutStatus(messageId, 1);
                        Log.w(TAG, "更新已點選連結的狀態到主機未完成,僅更新到本地DB,MessageId:" + messageId);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String error, int statusCode) {
                    mHiInboxManager.updateLinkedoutStatus(messageId, 1);
                    Log.w(TAG, "更新已點選連結的狀態到主機未完成,僅更新到本地DB,MessageId:" + messageId);
                }
            });
        }
    }

    /**
     * 更新未完成的推播訊息已讀的狀態
     */
    public void processReadStatus(final long messageId) {

        // 已讀
        if (mHiInboxManager.getReadStatus(messageId) < 2) {
            // Sends the read status only while it is below 2, but the read count lines at the end
            // run on every call, even for a message already confirmed.
            long when = mCommonHelper.toUnixTime(new Date());
            updateReadStatusToServer(messageId, when, new ResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jo = new JSONObject(response);
                        Boolean result = jo.getBoolean("result");
                        if (result) {
                            mHiInboxManager.updateReadStatus(messageId, 2);
                            Log.i(TAG, "更新已讀狀態到主機完成,MessageId:" + messageId);
                        } else {
                            mHiInboxManager.updateReadStatus(messageId, 1);
                            Log.w(TAG, "更新已讀狀態到主機未完成,僅更新到本地DB,MessageId:" + messageId);
                        }
                    } catch (JSONException e) {
                        mHiInboxManager.updateReadStatus(messageId, 1);
                        Log.w(TAG, "更新已讀狀態到主機未完成,僅更新到本地DB,MessageId:" + messageId);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String error, int statusCode) {
                    mHiInboxManager.updateReadStatus(messageId, 1);
                    Log.w(TAG, "更新已讀狀態到主機未完成,僅更新到本地DB,MessageId:" + messageId);
                }
            });
        }
        // The count is raised before it is read back, so the server receives the new total.
        // Example: if getReadTimes gives 3 before this call, 4 is sent, and the value sent is a
        // total rather than an increment.
        mHiInboxManager.increaseReadCount(messageId);
        // A null handler means the count post's result is only logged; with no register id the
        // count is still raised locally and nothing is sent.
        updateReadCountToServer(messageId, mHiInboxManager.getReadTimes(messageId), null);
    }

    /**
     * 更新未完成的推播訊息接收的狀態
     */
    public void processReceivedStatus(final long messageId) {
        // Same 0/1/2 rule as the other statuses, aimed at the "Receive" endpoint.
        if (mHiInboxManager.getReceivedStatus(messageId) < 2) {
            long when = mCommonHelper.toUnixTime(new Date());
            updateReceiveStatusToServer(messageId, when, new ResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jo = new JSONObject(response);
                        Boolean result = jo.getBoolean("result");
                        if (result) {
                            Log.i(TAG, "UpdateReceived is done!");
                            mHiInboxManager.updateReceivedStatus(messageId, 2);
                            Log.i(TAG, "更新已接收狀態到主機完成,MessageId:" + messageId);
                        } else {
                            mHiInboxManager.updateReceivedStatus(messageId, 1);
                            Log.w(TAG, "更新已接收狀態到主機未完成,僅更新到本地DB,MessageId:" + messageId);
                        }
                    } catch (JSONException e) {
                        mHiInboxManager.updateReceivedStatus(messageId, 1);
                        Log.w(TAG, "更新已接收狀態到主機未完成,僅更新到本地DB,MessageId:" + messageId);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String error, int statusCode) {
                    mHiInboxManager.updateReceivedStatus(messageId, 1);
                    Log.w(TAG, "更新已接收狀態到主機未完成,僅更新到本地DB,MessageId:" + messageId);
                }
            });
        }
    }

    /**
     * 更新推播訊息已分享的狀態
     *
     * @param messageId     推播訊息的id
     * @param communityType 分享平台
     */
    public void processSharedStatus(final long messageId, final int communityType) {

        // 更新已分享狀態
        if (mHiInboxManager.getSharedStatus(messageId, communityType) < 2) {
            // The status is tracked per message and community type pair. Sharing one message to
            // two platforms makes two independent checks, two posts and two stored statuses.
            long when = mCommonHelper.toUnixTime(new Date());
            updateSharedStatusToServer(messageId, communityType, when, new ResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jo = new JSONObject(response);
                        Boolean result = jo.getBoolean("result");
                        if (result) {
                            mHiInboxManager.updateSharedStatus(messageId, communityType, 2);
                            Log.i(TAG, "更新已分享狀態到主機完成,MessageId:" + messageId);
                        } else {
                            mHiInboxManager.updateSharedStatus(messageId, communityType, 1);
                            Log.w(TAG, "更新已分享狀態到主機未完成,僅更新到本地DB,MessageId:" + messageId);
                        }
                    } catch (JSONException e) {
                        mHiInboxManager.updateSharedStatus(messageId, communityType, 1);
                        Log.w(TAG, "更新已分享狀態到主機未完成,僅更新到本地DB,MessageId:" + messageId);
                    }
                }

                @Override
                public void onFailure(String error, int statusCode) {
                    mHiInboxManager.updateSharedStatus(messageId, communityType, 1);
                    Log.w(TAG, "更新已分享態到主機未完成,僅更新到本地DB,MessageId:" + messageId);
                }
            });
        }
    }

    /**
     * Posts the absolute counter, not a delta. It tolerates a null handler on every path, which
     * processReadStatus depends on because it passes null.
     */
    private void updateReadCountToServer(final long messageId, final int counter, final ResponseHandler responseHandler) {

        final long registerId = mHiInboxManager.getRegisterId();
        if (registerId <= 0) {
            if (responseHandler != null)
                responseHandler.onFailure("no register id yet!", -1);
            return;
        }

        // 更新讀取次數
        mCommonHelper.requestAccessToken(new ResponseHandler() {
            @Override
            public void onSuccess(String accessToken) {
                Map<String, String> postValues = new HashMap<>();
                postValues.put("MessageId", "" + messageId);
                postValues.put("RegisterId", "" + registerId);
                postValues.put("Counter", "" + counter);
                mCommonHelper.webApiPostRequest(PushSetting.getAppUpdateReadCountApi(), postValues, accessToken,
                        new ResponseHandler() {
                            @Override
                            public void onSuccess(String response) {
                                Log.i(TAG, "更新讀取次數成功!");
                                if (responseHandler != null)
                                    responseHandler.onSuccess(response);
                            }

                            @Override
                            public void onFailure(String error, int statusCode) {
                                Log.e(TAG, "更新讀取次數失敗!");
                                if (responseHandler != null)
                                    responseHandler.onFailure(error, statusCode);
                            }
                        });
            }

            @Override
            public void onFailure(String error, int statusCode) {
                Log.e(TAG, error);
                if (responseHandler != null)
                    responseHandler.onFailure(error, statusCode);
            }
        });
    }

    /**
     * Each wrapper names an endpoint suffix that updateStatusToServer appends to the base status
     * URL; for example "Read" becomes getAppUpdateStatusApi() followed by "Read".
     */
    private void updateReadTitleStatusToServer(long messageId, long when, ResponseHandler responseHandler) {
        updateStatusToServer("ReadTitle", messageId, when, responseHandler);
    }

    private void updateReadStatusToServer(long messageId, long when, ResponseHandler responseHandler) {
        updateStatusToServer("Read", messageId, when, responseHandler);
    }

    private void updateReceiveStatusToServer(long messageId, long when, ResponseHandler responseHandler) {
        updateStatusToServer("Receive", messageId, when, responseHandler);
    }

    private void updateDeleteStatusToServer(long messageId, long when, ResponseHandler responseHandler) {
        updateStatusToServer("Delete", messageId, when, responseHandler);
    }

    private void updateLinkoutStatusToServer(long messageId, long when, ResponseHandler responseHandler) {
        updateStatusToServer("Linkout", messageId, when, responseHandler);
    }

    /**
     * Uses its own endpoint because the payload carries CommunityType in addition to MessageId,
     * RegisterId and When.
     */
    private void updateSharedStatusToServer(final long messageId, final int communityType,
                                            final long when, final ResponseHandler responseHandler) {

        final long registerId = mHiInboxManager.getRegisterId();
        if (registerId <= 0) {
            // Calls the handler without a null check; the one caller, processSharedStatus, always
            // passes a handler.
            responseHandler.onFailure("no register id yet!", -1);
            return;
        }

        // 更新分享狀態
        mCommonHelper.requestAccessToken(new ResponseHandler() {
            @Override
            public void onSuccess(String accessToken) {
                Map<String, String> postValues = new HashMap<>();
                postValues.put("MessageId", "" + messageId);
                postValues.put("RegisterId", "" + registerId);
                postValues.put("CommunityType", "" + communityType);
                postValues.put("When", "" + when);

                mCommonHelper.webApiPostRequest(PushSetting.getAppUpdateSharedToApi(), postValues, accessToken,
                        new ResponseHandler() {
                            @Override
                            public void onSuccess(String response) {
                                Log.i(TAG, "更新分享狀態成功!");
                                if (responseHandler != null)
                                    responseHandler.onSuccess(response);
                            }

                            @Override
                            public void onFailure(String error, int statusCode) {
                                Log.e(TAG, "更新分享狀態失敗!");
                                if (responseHandler != null)
                                    responseHandler.onFailure(error, statusCode);
                            }
                        });
            }

            @Override
            public void onFailure(String error, int statusCode) {
                Log.e(TAG, error);
                if (responseHandler != null)
                    responseHandler.onFailure(error, statusCode);
            }
        });
    }

    /**
     * The URL is the base status API with statusType appended directly, so that base must be
     * written to take a suffix. The form carries MessageId, RegisterId and When, the last in the
     * units produced by toUnixTime.
     */
    private void updateStatusToServer(final String statusType, final long messageId,
                                      final long when, final ResponseHandler responseHandler) {

        final long registerId = mHiInboxManager.getRegisterId();
        if (registerId <= 0) {
            // No null check here; every wrapper caller in this class passes a non-null handler.
            responseHandler.onFailure("no register id yet!", -1);
            return;
        }

        // 更新狀態
        mCommonHelper.requestAccessToken(new ResponseHandler() {
            @Override
            public void onSuccess(String accessToken) {
                Map<String, String> postValues = new HashMap<>();
                postValues.put("MessageId", "" + messageId);
                postValues.put("RegisterId", "" + registerId);
                postValues.put("When", "" + when);
                mCommonHelper.webApiPostRequest(PushSetting.getAppUpdateStatusApi() + statusType,
                        postValues, accessToken, new ResponseHandler() {
                            @Override
                            public void onSuccess(String response) {
                                Log.i(TAG, "更新" + statusType + "狀態成功!");
                                if (responseHandler != null)
                                    responseHandler.onSuccess(response);
                            }

                            @Override
                            public void onFailure(String error, int statusCode) {
                                Log.e(TAG, "更新" + statusType + "狀態失敗!");
                                if (responseHandler != null)
                                    responseHandler.onFailure(error, statusCode);
                            }
                        });
            }

            @Override
            public void onFailure(String error, int statusCode) {
                Log.e(TAG, error);
                if (responseHandler != null)
                    responseHandler.onFailure(error, statusCode);
            }
        });
    }

    /**
     * Sends all shared statuses not yet confirmed in one post. An empty collection is reported as
     * failure -1 without a request, and a handler is required here because the early returns call
     * it directly.
     */
    public void updateUnfinishedSharedStatusesToServer(final ResponseHandler responseHandler) {

        if (mHiInboxManager.getRegisterId() <= 0) {
            responseHandler.onFailure("no register id yet!", -1);
            return;
        }

        final Collection<MessageSharedStatus> messages =
                mHiInboxManager.getNotUpdatedSharedStatuses();
        if (messages.size() == 0) {
            responseHandler.onFailure("no any message to update!", -1);
            return;
        }

        mCommonHelper.requestAccessToken(new ResponseHandler() {
            @Override
            public void onSuccess(String accessToken) {
                mCommonHelper.webApiPostRequest(PushSetting.getAppUpdateUnfinishedSharedStatusApi(),
                        messages, accessToken, new ResponseHandler() {
                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONObject jo = new JSONObject(response);
                                    Boolean result = jo.getBoolean("result");
                                    // Only a true result marks every pair as 2. A false result
                                    // changes nothing and passes the raw body to onFailure, so the
                                    // same pairs are collected again on the next run.
                                    if (result) {
                                        Log.i(TAG, "更新所有分享狀態完成!");
                                        for (MessageSharedStatus status : messages) {
                                            long messageId = status.getMessageId();
                                            int communityType = status.getCommunityType();
                                            mHiInboxManager.updateSharedStatus(messageId, communityType, 2);
                                        }
                                        if (responseHandler != null)
                                            responseHandler.onSuccess(response);
                                    } else {
                                        Log.e(TAG, "更新所有分享狀態失敗!");
                                        if (responseHandler != null)
                                            responseHandler.onFailure(response, -1);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (responseHandler != null)
                                        responseHandler.onFailure(e.getMessage(), -1);
                                }
                            }

                            @Override
                            public void onFailure(String error, int statusCode) {
                                Log.e(TAG, "更新所有狀態失敗!");
                                if (responseHandler != null)
                                    responseHandler.onFailure(error, statusCode);
                            }
                        });
            }

            @Override
            public void onFailure(String error, int statusCode) {
                Log.e(TAG, error);
                if (responseHandler != null)
                    responseHandler.onFailure(error, statusCode);
            }
        });
    }

    /**
     * Batch form of the per-message status posts: one request carries every not-updated
     * MessageStatus, and an empty list ends with failure -1 and no request.
     */
    public void updateUnfinishedStatusesToServer(final ResponseHandler responseHandler) {

        if (mHiInboxManager.getRegisterId() <= 0) {
            responseHandler.onFailure("no register id yet!", -1);
            return;
        }

        final Collection<MessageStatus> messages = mHiInboxManager.getNotUpdatedStatuses();
        if (messages.size() == 0) {
            responseHandler.onFailure("no message to update!", -1);
            return;
        }

        mCommonHelper.requestAccessToken(new ResponseHandler() {
            @Override
            public void onSuccess(String accessToken) {
                mCommonHelper.webApiPostRequest(PushSetting.getAppUpdateUnfinishedStatusApi(),
                        messages, accessToken, new ResponseHandler() {
                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONObject jo = new JSONObject(response);
                                    Boolean result = jo.getBoolean("result");
                                    if (result) {
                                        for (MessageStatus status : messages) {
                                            long messageId = status.getMessageId();
                                            // Only kinds with a positive date are confirmed.
                                            // Example: a status with readDate > 0 and deletedDate
                                            // 0 sets only the read status to 2 and leaves the
                                            // delete status as it was.
                                            if (status.getReadDate() > 0)
                                                mHiInboxManager.updateReadStatus(messageId, 2);
                                            if (status.getReadTitleDate() > 0)
                                                mHiInboxManager.updateReadTitleStatus(messageId, 2);
                                            if (status.getReceivedDate() > 0)
                                                mHiInboxManager.updateReceivedStatus(messageId, 2);
                                            if (status.getLinkedoutDate() > 0)
                                                mHiInboxManager.updateLinkedoutStatus(messageId, 2);
                                            if (status.getDeletedDate() > 0)
                                                mHiInboxManager.updateDeletedStatus(messageId, 2);
                                        }
                                        Log.i(TAG, "更新所有狀態完成!");
                                        if (responseHandler != null)
                                            responseHandler.onSuccess(response);
                                    } else {
                                        Log.e(TAG, "更新所有狀態失敗!");
                                        if (responseHandler != null)
                                            responseHandler.onFailure(response, -1);
                                    }
                                } catch (JSONException e) {
                                    Log.e(TAG, "更新所有狀態失敗!");
                                    if (responseHandler != null)
                                        responseHandler.onFailure(e.getMessage(), -1);
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onFailure(String error, int statusCode) {
                                Log.e(TAG, "更新所有狀態失敗!");
                                if (responseHandler != null)
                                    responseHandler.onFailure(error, statusCode);
                            }
                        });


            }

            @Override
            public void onFailure(String error, int statusCode) {
                Log.e(TAG, error);
                if (responseHandler != null)
                    responseHandler.onFailure(error, statusCode);
            }
        });
    }

    /**
     * Shorthand for the non-forced form: an existing positive register id stops the registration
     * step.
     */
    public void initRegister(RegisterInfo registerInfo) {
        initRegister(registerInfo, false);
    }

    /**
     * 初始化及註冊服務
     *
     * @param registerInfo
     * @param isForceUpdate
     */
    public void initRegister(RegisterInfo registerInfo, boolean isForceUpdate) {

        // 設定Register Information
        if (registerInfo != null) {
            // A null argument keeps the RegisterInfo set earlier, so a later call may pass null
            // once the info has been supplied.
            mRegisterInfo = registerInfo;
        }

        // 設定服務url
        PushSetting.setAppServerUrlFromResource(mContext);

        // FCM接收事件
        IntentFilter displayMsgFilter
                = new IntentFilter("SSACTION_DISPLAY_MESSAGE");
        IntentFilter notifyFilter
                = new IntentFilter("SSACTION_GCM_MESSAGE_RECEIVED");
        // The receivers are registered on every call, before the early return below, so the toasts
        // and logs work even when no registration is needed.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(
                mDisplayMessageReceiver, displayMsgFilter);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(
                mGCMMessageReceiver, notifyFilter);

        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);

        // fcm token
        String fcmToken = sp.getString(FCM_TOKEN, "");
        // With a positive id and no force the method stops here and sends no token. With force,
        // registerToAppServer can still skip: if the stored token equals the current one and
        // REG_ID is set, no request is made.
        long appRegisterId = mHiInboxManager.getRegisterId();
        if (appRegisterId > 0 && !isForceUpdate) {
            return;
        }

        // An empty stored token leaves the static token untouched, and registerToAppServer then
        // falls back to mFcmToken or cancels when that is also empty.
        if (!fcmToken.equals(""))
            mFcmToken = fcmToken;
        registerToAppServer(fcmToken);
    }

    /**
     * Decides whether a registration post is needed: a non-empty token argument replaces the
     * static token, and a request is sent only when REG_ID is absent or the stored token differs
     * from the current one.
     */
    public void registerToAppServer(String fcmToken) {

        Log.d(TAG, "registerToAppServer() 被呼叫!");
        Log.d(TAG, "FCM_TOKEN:" + fcmToken);

        // 若沒有FCM_TOKEN, 不做註冊
        if (fcmToken != null && !fcmToken.equals(""))
            mFcmToken = fcmToken;
        else if (mFcmToken == null || mFcmToken.equals("")) {
            // With no token from the argument or the static field, nothing is sent and the
            // in-flight flag is never set.
            Log.d(TAG, "FCM_TOKEN 未成功取得, 註冊取消!");
            return;
        }

        // A second call while one is running returns at once and is not queued; its token is
        // already saved in mFcmToken, so a later call will use it.
        if (isRunningRegistration) {
            Log.d(TAG, "前一個註冊尚在執行中,取消這個處理!");
            return;
        }

        isRunningRegistration = true;
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The form is built from the static token and mRegisterInfo, so mRegisterInfo must have
        // been set through initRegister or setRegisterInfo before the first registration.
        final Map<String, String> postValues = getLocalRegisterInfo(mFcmToken);
        long registerId = sp.getLong(REG_ID, -1);

        // -1 is the read default, so this branch means REG_ID has never been written.
        if (registerId == -1) {

            // 第一次向app服務註冊
            Log.d(TAG, "第一次註冊!");
            registerToAppServer(sp, postValues);

        } else if (!sp.getString(FCM_TOKEN, "").equals(mFcmToken)) {

            // FCM_TOKEN有變動
            Log.d(TAG, "FCM_TOKEN有變更,重新註冊!");
            // A changed token sends the same form as a first registration, including Id "0" from
            // getLocalRegisterInfo.
            registerToAppServer(sp, postValues);

        } else {

            Log.d(TAG, "先前己經註冊過,不用再註冊!");
            // Cleared here because no callback will run to clear it on this path.
            isRunningRegistration = false;
        }
        // Logs the id read before the request; a new id arrives later in the callback.
        Log.i(TAG, "register id:" + registerId);
    }

    /**
     * On success this stores the server's id and the token in preferences, records the register in
     * HiInboxManager, announces the event by local broadcast and then fetches remote messages.
     */
    private void registerToAppServer(final SharedPreferences sharedPreferences, final Map<String, String> postValues) {
        // The token is taken from the posted form, so the stored FCM_TOKEN matches what the server
        // received even if mFcmToken changes while the request is running.
        final String fcmToken = postValues.get("RegisterToken");
        registerToAppServer(postValues, new ResponseHandler() {
            @Override
            public void onSuccess(String response) {
                long registerId;
                try {
                    JSONObject jo = new JSONObject(response);
                    // The body's "data" field is read as a long register id; if it is missing, the
                    // JSONException branch runs and no id is stored.
                    registerId = jo.getLong("data");
                    Log.i(TAG, "app registerId:" + registerId);
                    // Each preference gets its own edit and apply, so the id and the token are
                    // written as two separate asynchronous commits.
                    sharedPreferences.edit().putLong(REG_ID, registerId).apply();
                    sharedPreferences.edit().putString(FCM_TOKEN, fcmToken).apply();
                    mHiInboxManager.addRegister(registerId, 0, fcmToken,
                            mCommonHelper.toUnixTime(new Date()));
                } catch (JSONException e) {
                    Log.e(TAG, "向app server註冊後的回傳資料異常:" + e.getMessage());
                    mCommonHelper.broadcastLocalDisplayMessage("無法完成註冊到主機!");
                }

                mCommonHelper.broadcastLocalDisplayMessage("成功註冊到主機!");

                // 透過LocalBroadcastManager通知註冊到app server完成事件
                Intent intent = new Intent("SSACTION_APPSERVER_REGISTED");
                // Other components can listen for SSACTION_APPSERVER_REGISTED, and for
                // SSACTION_INBOX_UPDATED below, to learn that registration finished and that the
                // inbox was refilled.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

                // 更新收件資料
                getRemoteMessages(new ResponseHandler() {
                    @Override
                    public void onSuccess(String data) {
                        Intent intent = new Intent("SSACTION_INBOX_UPDATED");
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(String error, int statusCode) {
                        Log.w(TAG, "no any remote message!");
                    }
                });

                // Cleared once the fetch has been started; the fetch's own callbacks do not touch
                // the flag.
                isRunningRegistration = false;
            }

            @Override
            public void onFailure(String error, int statusCode) {
                // Cleared on failure so that the next call to registerToAppServer can try again.
                isRunningRegistration = false;
                Log.e(TAG, "向app server註冊異常:" + error);
                mCommonHelper.broadcastLocalDisplayMessage("無法完成註冊到主機!");
            }
        });
    }

    /**
     * Returns the shared static info, which may still be null before initRegister or
     * setRegisterInfo has been called.
     */
    public RegisterInfo getRegisterInfo() {
        return mRegisterInfo;
    }

    /**
     * Changes only the values used in the next registration form; updateRegisterInfo is the path
     * that sends new info fields for an existing id.
     */
    public void setRegisterInfo(RegisterInfo registerInfo) {
        mRegisterInfo = registerInfo;
    }

    /**
     * Builds the registration form from device data and the static info fields. UDID and AID both
     * hold the Android id, and AzRegisterId is always sent empty.
     */
    private Map<String, String> getLocalRegisterInfo(String fcmToken) {

        Map<String, String> postValues = new HashMap<>();
        postValues.put("Id", "0");                          // 因第一次註冊, 傳入RegId = 0
        postValues.put("MemberId", "0");
        postValues.put("MemberName", "");
        postValues.put("AppId", "" + PushSetting.getAppId(mContext));
        postValues.put("AppVersionId", "" + PushSetting.getAppVersionId(mContext));
        postValues.put("PlatformCode", "02");               // 註冊手機平台代碼
        postValues.put("RegisterToken", fcmToken);          // fcm token

        // 註冊日期
        postValues.put("RegisterDate", "" + mCommonHelper.toUnixTime(new Date()));
        postValues.put("DeviceName", "" + mCommonHelper.getDeviceName());
        postValues.put("DeviceVersion", "" + mCommonHelper.getDeviceVersion());
        postValues.put("DeviceModel", mCommonHelper.getDeviceModel());
        postValues.put("Machine", mCommonHelper.getMachine());
        postValues.put("UDID", mCommonHelper.getAndroidId());
        postValues.put("AID", mCommonHelper.getAndroidId());
        postValues.put("MAC", mCommonHelper.getMacAddress(true));
        postValues.put("Info01", mRegisterInfo.getInfo01());
        postValues.put("Info02", mRegisterInfo.getInfo02());
        postValues.put("Info03", mRegisterInfo.getInfo03());
        postValues.put("Info04", mRegisterInfo.getInfo04());
        postValues.put("Info05", mRegisterInfo.getInfo05());
        postValues.put("Info06", mRegisterInfo.getInfo06());
        postValues.put("Info07", mRegisterInfo.getInfo07());
        postValues.put("Info08", mRegisterInfo.getInfo08());
        postValues.put("Info09", mRegisterInfo.getInfo09());
        postValues.put("Info10", mRegisterInfo.getInfo10());
        postValues.put("AzRegisterId", "");
        return postValues;
    }


    /**
     * 取得通知開關狀態
     *
     * @return
     */
    public boolean getNotificationSwitch() {
        // Loads the switch once and then serves the static cache; the default is true when no
        // value has ever been saved.
        if (mNotificationSwitch == null) {
            mNotificationSwitch = PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getBoolean("NOTIFICATION_SWITCH", true /* default */);
        }
        return mNotificationSwitch;
    }

    /**
     * Updates the cache and the preference together, so getNotificationSwitch returns the new
     * value at once without reading preferences again.
     */
    public void setNotificationSwitch(boolean enabled) {
        mNotificationSwitch = enabled;
        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                .putBoolean("NOTIFICATION_SWITCH", enabled).apply();
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. For a problem the user can fix it shows
     * Google's error dialog with PLAY_SERVICES_RESOLUTION_REQUEST, but it still returns false.
     */
    public boolean checkPlayServices(Activity activity) {

        // Check if Google Play service APK is available and up to date.
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(activity);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(activity, result,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "This device is not supported by Google Play Services.");
            }
            return false;
        }
        return true;
    }

    /**
     * The counter holds the attempts left, and the label shows 5 minus counter. Example: counter 5
     * shows attempt 0/5, counter 1 shows 4/5, and counter 0 ends with the "too many failures"
     * error and no request.
     */
    private void postRegisterToAppServer(final String webApi, final Map<String, String> postValues,
                                         final int counter, final String accessToken,
                                         final ResponseHandler responseHandler) throws UnsupportedEncodingException {

        if (counter <= 0) {
            if (responseHandler != null)
                responseHandler.onFailure("註冊失敗次數太多!", -1);
            return;
        }

        Log.i(TAG, "第" + (5 - counter) + "次嘗試註冊到App主機...");
        mCommonHelper.broadcastLocalDisplayMessage(String.format(
                Locale.TAIWAN, "註冊 (次數 %1$d/%2$d)到主機...", (5 - counter), 5));

        mCommonHelper.webApiFormPostRequest(webApi, postValues, accessToken, new ResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jo = new JSONObject(response);
                    Boolean result = jo.getBoolean("result");
                    // A false result or a transport failure leads to a retry, while a malformed
                    // body goes straight to onFailure with no further attempt.
                    if (!result) {
                        Log.w(TAG, "註冊未成功");
                        retry();
                        return;
                    }
                    // (I-1) 向Appserver取得註冊編號
                    Log.i(TAG, "註冊編號:" + jo.getLong("data"));
                    mCommonHelper.broadcastLocalDisplayMessage("註冊成功!");
                    if (responseHandler != null)
                        responseHandler.onSuccess(response);

                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                    if (responseHandler != null)
                        responseHandler.onFailure(e.getMessage(), -1);
                } catch (UnsupportedEncodingException e) {
                    Log.e(TAG, e.getMessage());
                    if (responseHandler != null)
                        responseHandler.onFailure(e.getMessage(), -1);
                }
            }

            // Sleeps for the fixed backoff plus up to 999 ms on the thread that runs the callback,
            // then calls postRegisterToAppServer again with one attempt fewer.
            private void retry() throws UnsupportedEncodingException {
                try {
                    Thread.sleep(random.nextInt(1000) + PushSetting.REGISTER_TO_APPSERVER_BACKOFF_MILLI_SECONDS);
                    postRegisterToAppServer(webApi, postValues, (counter - 1), accessToken, responseHandler);
                } catch (InterruptedException e) {
                    Log.e(TAG, e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error, int statusCode) {
                Log.w(TAG, "註冊未成功:" + error);
                try {
                    retry();
                } catch (UnsupportedEncodingException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * Gets one access token and starts the attempt chain with REGISTER_TO_APPSERVER_MAX_ATTEMPTS;
     * every retry reuses that same token.
     */
    private void registerToAppServer(final Map<String, String> postValues, final ResponseHandler responseHandler) {

        Log.i(TAG, "準備註冊到App主機...");

        // I. 向App server註冊
        mCommonHelper.requestAccessToken(new ResponseHandler() {
            @Override
            public void onSuccess(String accessToken) {

                try {
                    postRegisterToAppServer(PushSetting.getAppRegisterToServerApi(), postValues,
                            PushSetting.REGISTER_TO_APPSERVER_MAX_ATTEMPTS, accessToken, responseHandler);
                } catch (UnsupportedEncodingException e) {
                    Log.e(TAG, e.getMessage());
                    if (responseHandler != null)
                        responseHandler.onFailure(e.getMessage(), -1);
                }
            }

            @Override
            public void onFailure(String error, int statusCode) {
                Log.e(TAG, error);
                if (responseHandler != null)
                    responseHandler.onFailure(error, statusCode);
            }
        });
    }

    /**
     * 更新註冊者相關資訊
     *
     * @param postValues
     * @param responseHandler
     */
    private void updateRegisterInfoToAppServer(final Map<String, String> postValues,
                                               final ResponseHandler responseHandler) {

        // Passes the server's response on as success without reading its body, so a reply whose
        // "result" is false still reaches onSuccess.
        Log.i(TAG, "更新Register Info01-Info10到App主機...");
        mCommonHelper.requestAccessToken(new ResponseHandler() {
            @Override
            public void onSuccess(String accessToken) {

                mCommonHelper.webApiFormPostRequest(PushSetting.getUpdateRegisterInfoToServerApi(),
                        postValues, accessToken, new ResponseHandler() {
                            @Override
                            public void onSuccess(String response) {
                                if (responseHandler != null)
                                    responseHandler.onSuccess(response);
                            }

                            @Override
                            public void onFailure(String error, int statusCode) {
                                Log.w(TAG, "更新RegisterInfo未成功," + error);
                                if (responseHandler != null)
                                    responseHandler.onFailure(error, statusCode);
                            }
                        });
            }

            @Override
            public void onFailure(String error, int statusCode) {
                Log.e(TAG, error);
                responseHandler.onFailure(error, statusCode);
            }
        });
    }

    /**
     * 服務開關設定
     *
     * @param isEnabled
     */
    private void receivePushSwitch(final boolean isEnabled, final ResponseHandler responseHandler) {

        // Returns without calling the handler when no positive register id exists. Otherwise the
        // handler goes straight to the web request and receives the raw server response.
        final long registerId = mHiInboxManager.getRegisterId();
        if (registerId <= 0) {
            return;
        }

        final Map<String, String> postValues = new HashMap<>();
        postValues.put("RegisterId", "" + registerId);
        postValues.put("IsEnabled", "" + isEnabled);

        mCommonHelper.requestAccessToken(new ResponseHandler() {
            @Override
            public void onSuccess(String accessToken) {
                mCommonHelper.webApiPostRequest(PushSetting.getAppNotificationSwitchApi(), postValues,
                        accessToken, responseHandler);
            }

            @Override
            public void onFailure(String error, int statsCode) {
                Log.e(TAG, error);
                responseHandler.onFailure(error, statsCode);
            }
        });
    }

    /**
     * 推播通知廣播事件
     */
    private final BroadcastReceiver mGCMMessageReceiver = new BroadcastReceiver() {

        // Only logs; it is registered for SSACTION_GCM_MESSAGE_RECEIVED in initRegister and
        // removed in closeApp.
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "接收到廣播訊息!");
        }
    };

    /**
     * 本地顯示訊息廣播事件
     */
    private final BroadcastReceiver mDisplayMessageReceiver = new BroadcastReceiver() {

        // Shows the ExtraMessage string of each SSACTION_DISPLAY_MESSAGE local broadcast as a long
        // toast, using the stored mContext rather than the receiver's context argument.
        @Override
        public void onReceive(Context context, Intent intent) {

            String extraMessage = intent.getExtras().getString(
                    "ExtraMessage");

            Toast toast = Toast.makeText(mContext, extraMessage,
                    Toast.LENGTH_LONG);
            toast.show();
            Log.i(TAG, "本地顯示訊息:" + extraMessage);
        }
    };
}
