/*
 * Holds the key names read from an FCM data payload and the value that marks data as coming from
 * FCM. The class has no state or behavior.
 */
package com.miretia.toyota.citydriver.official.ui.inbox

class FcmDataPayload {
  companion object {
    const val PUSH_ID = "pushId"
    const val PUSH_CATEGORY = "pushCategory"
    const val TYPE = "type"
    const val EVENT = "event"
    const val TITLE = "title"
    const val BODY = "body"
    const val FORMAT = "format"
    const val TYPE_NAME = "typeName"
    const val BtnText = "btnText"
    const val LINK_URL = "linkUrl"
    const val ACTION = "action"
    const val DXID = "dxid"

    /**
     * Data source value marking data from FCM
     */
    const val DATA_SOURCE_FCM = "fcm"
  }
}
