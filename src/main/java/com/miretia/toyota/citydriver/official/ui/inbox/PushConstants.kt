package com.miretia.toyota.citydriver.official.ui.inbox

/**
 * Keys for intent extras bundles. Sender and receiver match by these string values, so renaming a
 * value breaks extras already written under the old one.
 */
class PushConstants {
  companion object {
    /**
     * Data source value marking data from FCM
     */
    const val DATA_SOURCE_FCM = "fcmPush"

    /**
     * Key of data source in intentExtras(Bundle)
     */
    const val BUNDLE_DATA_SOURCE = "BUNDLE_DATA_SOURCE"

    /**
     * Key of batch number in intentExtras(Bundle)
     */
    const val BUNDLE_BATCH_NO = "BUNDLE_BATCH_NO"

    /**
     * Key of batches in intentExtras(Bundle)
     */
    const val BUNDLE_BATCHES = "BUNDLE_BATCHES"

    /**
     * Key of interval time in intentExtras(Bundle)
     */
    const val BUNDLE_BATCH_INTERVAL = "BUNDLE_BATCH_INTERVAL"

    /**
     * Key of event in intentExtras(Bundle)
     */
    const val BUNDLE_EVENT = "BUNDLE_EVENT"

    /**
     * Key of pushCategory in intentExtras(Bundle)
     */
    const val BUNDLE_PUSH_CATEGORY = "BUNDLE_PUSH_CATEGORY"

    /**
     * Key of registerIds in intentExtras(Bundle)
     */
    const val BUNDLE_REGISTER_IDS = "BUNDLE_REGISTER_IDS"

    /**
     * Key of appId in intentExtras(Bundle)
     */
    const val BUNDLE_APP_ID = "BUNDLE_APP_ID"

    /**
     * Key of content in intentExtras(Bundle)
     */
    const val BUNDLE_CONTENT = "BUNDLE_CONTENT"

    /**
     * Key of page2Title in intentExtras(Bundle)
     */
    const val BUNDLE_PAGE2_TITLE = "BUNDLE_PAGE2_TITLE"

    /**
     * Key of page3Content in intentExtras(Bundle)
     */
    const val BUNDLE_PAGE3_CONTENT = "BUNDLE_PAGE3_CONTENT"

    /**
     * Key of page3Title in intentExtras(Bundle)
     */
    const val BUNDLE_PAGE3_TITLE = "BUNDLE_PAGE3_TITLE"

    /**
     * Key of excelFilepath in intentExtras(Bundle)
     */
    const val BUNDLE_EXCEL_FILEPATH = "BUNDLE_EXCEL_FILEPATH"

    /**
     * Key of linkUrl in intentExtras(Bundle)
     */
    const val BUNDLE_WEB_URL = "BUNDLE_WEB_URL"

    /**
     * Key of whether it is a member's service in intentExtras(Bundle)
     */
    const val BUNDLE_IS_MEMBER_SERVICE = "BUNDLE_IS_MEMBER_SERVICE"

    /**
     * Key of list type in intentExtras(Bundle)
     */
    const val BUNDLE_LIST_TYPE = "BUNDLE_LIST_TYPE"

    /**
     * Key of push category code in intentExtras(Bundle)
     */
    const val BUNDLE_CATEGORY_CODE = "BUNDLE_CATEGORY_CODE"
    /**
     * Each value below equals its constant name, which keeps every key unique within the bundle.
     */
    const val BUNDLE_ACTION = "BUNDLE_ACTION"
    const val BUNDLE_USER_ID = "BUNDLE_USER_ID"
    const val BUNDLE_TITLE = "BUNDLE_TITLE"
    const val BUNDLE_BTN_TEXT = "BUNDLE_BTN_TEXT"
    const val BUNDLE_BODY = "BUNDLE_BODY"
    const val BUNDLE_PROCD = "BUNDLE_PROCD"
    const val BUNDLE_IMAGE_URL = "BUNDLE_IMAGE_URL"
    const val BUNDLE_MESSAGE_TYPE_CODE = "BUNDLE_MESSAGE_TYPE_CODE"
    const val BUNDLE_MESSAGE_ID = "BUNDLE_MESSAGE_ID"
    const val BUNDLE_SCHEDULED_TIME = "BUNDLE_SCHEDULED_TIME"
    const val BUNDLE_END_TIME = "BUNDLE_END_TIME"
    const val BUNDLE_SHARE_TO = "BUNDLE_SHARE_TO"
    const val BUNDLE_EXTERNAL_TITLE = "BUNDLE_EXTERNAL_TITLE"
    const val BUNDLE_EXTERNAL_URL = "BUNDLE_EXTERNAL_URL"
    /**
     * The INFO keys are zero-padded to two digits, from "BUNDLE_INFO_01" to "BUNDLE_INFO_10". Any
     * code that builds these names from a number must pad the same way.
     */
    const val BUNDLE_INFO_01 = "BUNDLE_INFO_01"
    const val BUNDLE_INFO_02 = "BUNDLE_INFO_02"
    const val BUNDLE_INFO_03 = "BUNDLE_INFO_03"
    const val BUNDLE_INFO_04 = "BUNDLE_INFO_04"
    const val BUNDLE_INFO_05 = "BUNDLE_INFO_05"
    const val BUNDLE_INFO_06 = "BUNDLE_INFO_06"
    const val BUNDLE_INFO_07 = "BUNDLE_INFO_07"
    const val BUNDLE_INFO_08 = "BUNDLE_INFO_08"
    const val BUNDLE_INFO_09 = "BUNDLE_INFO_09"
    const val BUNDLE_INFO_10 = "BUNDLE_INFO_10"
  }
}
