/*
 * Copies an FCM RemoteMessage into plain String fields so that it can be put into an Intent bundle
 * with putSerializable. The RemoteMessage itself is only a constructor parameter, not a property,
 * so it is not part of the serialized state. The constructor reads the notification block's title
 * and body, then reads each data key by its exact name. mBody is not set here and stays null
 * unless it is assigned later. The companion holds bundle key names; HiPushMessagingService uses
 * the title, body and notification keys.
 */
package com.miretia.toyota.citydriver.official.firebaseservice

import com.google.firebase.messaging.RemoteMessage
import java.io.Serializable

/**
 * Custom Notification for handling / retrieving data from FCM
 *
 *
 * FCM data:
 * AppId                    String
 * RegisterIds              String
 * MessageId                String
 * Content                	String
 * Title                    String
 * MessageTypeCode          String
 * CategoryCode             String
 * ImageUrl                 String
 * WebUrl                   String
 * ExternalTitle            String
 * ExternalUrl              String
 * Page2Title               String
 * Page3Title               String
 * Page3Content             String
 * ShareTo                  String
 * Info01                   String
 * ...
 * Info10                   String
 * UserId                   String
 * EndTime                  String
 * PROCD                    String
 *
 * Bulk data:
 * BatchNo                  String
 * Batches                  String
 * BatchInterval            String
 * ScheduledTime            String
 * ListType                 String
 * ExcelFilepath            String
 *
 */
class MiretiaNotification(remoteMessage: RemoteMessage) : Serializable {
    /** Notification Settings  */
    var notificationTitle: String?
    var notificationBody: String?
    var mAppId: String?
    var mRegisterIds: String?
    var mMessageId: String?

    /** Notification to Display  */
    var mTitle: String?
    var mContent: String?
    var mMessageTypeCode: String?
    var mCategoryCode: String?
    var mImageUrl: String?
    var mWebUrl: String?
    var mShareTo: String?
    var mExternalTitle: String?
    var mExternalUrl: String?
    var mPage2Title: String?
    var mPage3Title: String?
    var mPage3Content: String?
    var mInfo01: String?
    var mInfo02: String?
    var mInfo03: String?
    var mInfo04: String?
    var mInfo05: String?
    var mInfo06: String?
    var mInfo07: String?
    var mInfo08: String?
    var mInfo09: String?
    var mInfo10: String?
    var mUserId: String?
    var mEndTime: String?
    var mPROCD: String?

    /** Bulk Message  */
    var mBatchNo: String?
    var mBatches: String?
    var mBatchInterval: String?
    var mScheduledTime: String?
    var mListType: String?
    var mExcelFilepath: String?

    /** Content Body  */
    var mBody: String? = null

    /**
     * For a data-only message, notification is null, so notificationTitle and notificationBody
     * stay null. HiPushMessagingService then falls back to mTitle and mContent.
     */
    init {
        notificationTitle = remoteMessage.notification?.title
        notificationBody = remoteMessage.notification?.body
        // Lookups are case-sensitive: a sender key "appId" would not match "AppId" and would leave
        // mAppId null.
        mAppId = remoteMessage.data["AppId"]
        mRegisterIds = remoteMessage.data["RegisterIds"]
        mMessageId = remoteMessage.data["MessageId"]
        // These two fields are the displayed title and text whenever the notification block lacks
        // them.
        mTitle = remoteMessage.data["Title"]
        mContent = remoteMessage.data["Content"]
        mMessageTypeCode = remoteMessage.data["MessageTypeCode"]
        mCategoryCode = remoteMessage.data["CategoryCode"]
        mImageUrl = remoteMessage.data["ImageUrl"]
        mWebUrl = remoteMessage.data["WebUrl"]
        mShareTo = remoteMessage.data["ShareTo"]
        mExternalTitle = remoteMessage.data["ExternalTitle"]
        mExternalUrl = remoteMessage.data["ExternalUrl"]
        mPage2Title = remoteMessage.data["Page2Title"]
        mPage3Title = remoteMessage.data["Page3Title"]
        mPage3Content = remoteMessage.data["Page3Content"]
        // Info01 to Info10 are ten separate keys, each copied into its own field. None of them is
        // interpreted here.
        mInfo01 = remoteMessage.data["Info01"]
        mInfo02 = remoteMessage.data["Info02"]
        mInfo03 = remoteMessage.data["Info03"]
        mInfo04 = remoteMessage.data["Info04"]
        mInfo05 = remoteMessage.data["Info05"]
        mInfo06 = remoteMessage.data["Info06"]
        mInfo07 = remoteMessage.data["Info07"]
        mInfo08 = remoteMessage.data["Info08"]
        mInfo09 = remoteMessage.data["Info09"]
        mInfo10 = remoteMessage.data["Info10"]
        mUserId = remoteMessage.data["UserId"]
        mEndTime = remoteMessage.data["EndTime"]
        mPROCD = remoteMessage.data["PROCD"]
        // Bulk-message fields are copied just like the others. An ordinary single message simply
        // leaves them null.
        mBatchNo = remoteMessage.data["BatchNo"]
        mBatches = remoteMessage.data["Batches"]
        mBatchInterval = remoteMessage.data["BatchInterval"]
        mScheduledTime = remoteMessage.data["ScheduledTime"]
        mListType = remoteMessage.data["ListType"]
        mExcelFilepath = remoteMessage.data["ExcelFilepath"]
    }

    /**
     * Only BUNDLE_TITLE, BUNDLE_BODY and BUNDLE_DATA_NOTIFICATION are filled by
     * HiPushMessagingService.sendNotification. A reader must use these exact strings to get the
     * values back.
     */
    companion object {
        /** Notification Bundle  */
        const val BUNDLE_DATA_NOTIFICATION = "BUNDLE_DATA_NOTIFICATION"
        const val BUNDLE_IS_MEMBER_SERVICE = "BUNDLE_IS_MEMBER_SERVICE"
        const val BUNDLE_EVENT = "BUNDLE_EVENT"
        const val BUNDLE_ACTION = "BUNDLE_ACTION"
        const val BUNDLE_BODY = "BUNDLE_BODY"
        const val BUNDLE_BTN_TEXT = "BUNDLE_BTN_TEXT"
        const val BUNDLE_PUSH_CATEGORY = "BUNDLE_PUSH_CATEGORY"
        const val BUNDLE_TITLE = "BUNDLE_TITLE"

        /**
         * Uses the same log tag string as HiPushMessagingService.
         */
        private const val TAG = "HiPushMessagingService"
    }
}
