/*
 * Holds the SDK's shared string keys and app-server endpoint settings. The constants name intent
 * actions and extras, with HIACTION_DISPLAY_MESSAGE and EXTRA_MESSAGE carrying CommonHelper's
 * debug broadcast. Static getters read the app id, version id, token and notification icon from
 * resources through the CommonHelper singleton. The endpoint getters return empty strings until
 * setAppServerUrlFromResource has built the URLs from the configured server base, so that call
 * must come first.
 */
package com.miretia.hipushcoresdkv3.utilities;

import android.content.Context;

public class PushSetting {

    public final static String SDK_SHOW_MESSAGE = "com.miretia.hipushcoresdkv3.SDK_SHOW_MESSAGE";
    public static final String HIACTION_DISPLAY_MESSAGE = "com.miretia.hipushcoresdkv3.HIACTION_DISPLAY_MESSAGE";
    public static final String EXTRA_MESSAGE = "com.miretia.hipushcoresdkv3.ExtraMessage";
    public static final String HIACTION_DEVICE_NEWTOKEN_RECEIVED = "com.miretia.hipushcoresdkv3.HIACTION_DEVICE_NEWTOKEN_RECEIVED";
    public static final String HIACTION_APPSERVER_REG_DONE = "com.miretia.hipushcoresdkv3.HIACTION_APPSERVER_REGISTED";
    public static final String HIACTION_APPSERVER_REG_FAIL = "com.miretia.hipushcoresdkv3.HIACTION_APPSERVER_REGISTED_FAIL";

    public static final String HIACTION_MAIN_INBOX = "com.miretia.hipushcoresdkv3.MAIN_ACTIVITY";
    public static final String HIACTION_PUSH_MESSAGE_RECEIVED = "com.miretia.hipushcoresdkv3.HIACTION_PUSH_MESSAGE_RECEIVED";

    public static final String FCM_TOKEN = "com.miretia.hipushcoresdkv3.FCM_TOKEN";
    public static final String REG_DONE = "com.miretia.hipushcoresdkv3.REG_DONE";
    public static final String REG_INFO = "com.miretia.hipushcoresdkv3.REG_INFO";
    public static final String REG_ID = "com.miretia.hipushcoresdkv3.REG_ID";

    private static final String appNotificationSwitchApi = "";
    /**
     * Starts empty and is filled only by setAppServerUrlFromResource, like the other endpoint
     * fields below.
     */
    private static String appRegisterToServerApi = "";
    private static String updateRegisterInfoToServerApi = "";
    private static String appGetRemoteMessagesApi = "";
    private static String appUpdateStatusApi = "";
    public static final int REGISTER_TO_APPSERVER_MAX_ATTEMPTS = 5;		// maximum number of attempts for register/remove to/from appserver
    public static final int REGISTER_TO_APPSERVER_BACK_OFF_MILLISECONDS = 2000;
    private static String appRemoveFromServerApi = "";

    public static int getAppId(Context context) {
        String appId = CommonHelper.getInstance(context).getResourceValue("string/hipushcoresdk_app_id");
        // Integer.parseInt throws NumberFormatException unless the resource text is a plain
        // decimal integer; e.g. "12" gives 12 but " 12" fails.
        return Integer.parseInt(appId);

    }

    public static int getAppVersionId(Context context) {
        String appVer = CommonHelper.getInstance(context).getResourceValue("string/hipushcoresdk_app_version_id");
        return Integer.parseInt(appVer);
    }

    public static String getAppToken(Context context) {
        return CommonHelper.getInstance(context).getResourceValue("string/hipushcoresdk_app_token");
    }

    public static int getNotificationIcon(Context context) {
        // Returns the drawable's resource id, or 0 when the app defines no drawable by that name.
        return CommonHelper.getInstance(context).getResourceId("drawable/hipushcoresdk_notification_icon");
    }

    public static String getAppNotificationSwitchApi() {
        return appNotificationSwitchApi;
    }

    public static String getAppRegisterToServerApi() {
        return appRegisterToServerApi;
    }

    public static String getUpdateRegisterInfoToServerApi() {
        return updateRegisterInfoToServerApi;
    }

    public static String getAppGetRemoteMessagesApi() {
        return appGetRemoteMessagesApi;
    }

    public static String getAppUpdateStatusApi() {
        return appUpdateStatusApi;
    }

    public static void setAppServerUrlFromResource(Context context) {
        // Each URL is the base followed by a fixed path with no separator check, so a base B gives
        // B + "/api/v3/register/addregister", and a base ending in '/' yields a double slash.
        // Calling again replaces every URL set here.
        String AppServerUrl = CommonHelper.getInstance(context).getResourceValue("string/hipushcoresdk_app_server_url");

        appRegisterToServerApi = AppServerUrl + "/api/v3/register/addregister";
        updateRegisterInfoToServerApi = AppServerUrl + "/api/v3/register/updateregisterinfo";
        appRemoveFromServerApi = AppServerUrl + "/api/register/remove";
        appUpdateStatusApi = AppServerUrl + "/api/message/Update";
        appGetRemoteMessagesApi = AppServerUrl + "/api/message/GetNotSentMessages";
    }


}
