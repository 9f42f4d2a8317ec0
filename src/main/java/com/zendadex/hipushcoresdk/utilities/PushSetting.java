/*
 * Holds the action strings for this SDK's intents and local broadcasts, plus the app-server
 * endpoint URLs used by the rest of the SDK. The endpoint fields start empty and are filled
 * together by setAppServerUrlFromResource from the string resource hipushcoresdk_app_server_url,
 * so getters return "" until that call has run. The app id, app version id and notification icon
 * are read from resources through CommonHelper each time they are requested.
 */
package com.zendadex.hipushcoresdk.utilities;

import android.content.Context;

public class PushSetting {
    public static final int REGISTER_TO_APPSERVER_BACKOFF_MILLI_SECONDS = 2000;
    public static final int REGISTER_TO_APPSERVER_MAX_ATTEMPTS = 5;
    public static final String SSACTION_DISPLAY_MESSAGE = "SSACTION_DISPLAY_MESSAGE";
    @Deprecated
    public static final String SSACTION_GCM_REGID_RECEIVED = "SSACTION_GCM_REGID_RECEIVED";
    @Deprecated
    public static final String SSACTION_GCM_REGID_REMOVED = "SSACTION_GCM_REGID_REMOVED";
    public static final String SSACTION_APPSERVER_REGISTED = "SSACTION_APPSERVER_REGISTED";
    @Deprecated
    public static final String SSACTION_GCM_ERROR = "SSACTION_GCM_ERROR";
    public static final String SSACTION_GCM_MESSAGE_RECEIVED = "SSACTION_GCM_MESSAGE_RECEIVED";
    public static final String SSACTION_INBOX_OPEN = "SSACTION_INBOX_OPEN";
    public static final String SSACTION_INBOX_CLOSE = "SSACTION_INBOX_CLOSE";
    public static final String SSACTION_INBOX_UPDATED = "SSACTION_INBOX_UPDATED";
    /**
     * Unlike the other actions, this one is used as an activity action by the notification's
     * content intent, so the host app must declare a matching intent filter.
     */
    public static final String SSACTION_MAIN_INBOX = "com.ss.hipushsdk.MAIN_INBOX";
    /**
     * Extra key that carries the display text in the SSACTION_DISPLAY_MESSAGE broadcast.
     */
    public static final String EXTRA_MESSAGE = "ExtraMessage";
    private static String appServerUrl = "";
    private static String appRegisterToServerApi = "";
    private static String updateRegisterInfoToServerApi = "";
    private static String appRemoveFromServerApi = "";
    private static String appGetRemoteMessagesApi = "";
    private static String appUpdateStatusApi = "";
    private static String appUpdateReadCountApi = "";
    private static String appUpdateSharedToApi = "";
    private static String appUpdateUnfinishedStatusApi = "";
    private static String appUpdateUnfinishedSharedStatusApi = "";
    /**
     * setAppServerUrlFromResource does not assign this field, and nothing else in this class does,
     * so its getter returns "" unless it is set elsewhere.
     */
    private static String appNotificationSwitchApi = "";

    public static String getAppNotificationSwitchApi() {
        return appNotificationSwitchApi;
    }

    public static String getAppRegisterToServerApi() {
        return appRegisterToServerApi;
    }

    public static String getUpdateRegisterInfoToServerApi() {
        return updateRegisterInfoToServerApi;
    }

    public static String getAppRemoveFromServerApi() {
        return appRemoveFromServerApi;
    }

    public static String getAppUpdateStatusApi() {
        return appUpdateStatusApi;
    }

    public static String getAppUpdateReadCountApi() {
        return appUpdateReadCountApi;
    }

    public static String getAppUpdateSharedToApi() {
        return appUpdateSharedToApi;
    }

    public static String getAppUpdateUnfinishedStatusApi() {
        return appUpdateUnfinishedStatusApi;
    }

    public static String getAppUpdateUnfinishedSharedStatusApi() {
        return appUpdateUnfinishedSharedStatusApi;
    }

    public static String getAppGetRemoteMessagesApi() {
        return appGetRemoteMessagesApi;
    }

    /**
     * Appends fixed paths to the resource's base URL, so a base of "base" gives
     * "base/api/register/addregister"; a trailing slash on the resource would produce a double
     * slash. The static fields are written without synchronization.
     */
    public static void setAppServerUrlFromResource(Context context) {
        String appServerUrl = CommonHelper.getInstance(context).getResourceValue("string/hipushcoresdk_app_server_url");
        appRegisterToServerApi = appServerUrl + "/api/register/addregister";
        updateRegisterInfoToServerApi = appServerUrl + "/api/register/updateregisterinfo";
        appRemoveFromServerApi = appServerUrl + "/api/register/remove";
        appUpdateStatusApi = appServerUrl + "/api/message/Update";
        appUpdateReadCountApi = appServerUrl + "/api/message/UpdateReadCount";
        appUpdateSharedToApi = appServerUrl + "/api/message/UpdateSharedTo";
        appUpdateUnfinishedStatusApi = appServerUrl + "/api/message/UpdateUnfinishedStatus";
        appUpdateUnfinishedSharedStatusApi = appServerUrl + "/api/message/UpdateUnfinishedSharedStatus";
        appGetRemoteMessagesApi = appServerUrl + "/api/message/GetNotSentMessages";
    }

    public static int getAppId(Context context) {
        // Both lookups throw when the resource is missing, and parseInt throws
        // NumberFormatException when the value is not a whole number.
        return Integer.parseInt(CommonHelper.getInstance(context).getResourceValue("string/hipushcoresdk_app_id"));
    }

    public static int getAppVersionId(Context context) {
        return Integer.parseInt(CommonHelper.getInstance(context).getResourceValue("string/hipushcoresdk_app_version_id"));
    }

    public static int getNotificationIcon(Context context) {
        // Returns 0 when the app has no drawable named hipushcoresdk_notification_icon.
        return CommonHelper.getInstance(context).getResourceId("drawable/hipushcoresdk_notification_icon");
    }
}
