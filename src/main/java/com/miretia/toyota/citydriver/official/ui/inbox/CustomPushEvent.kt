/*
 * Lists push event kinds, each paired with a string token that callers compare against incoming
 * extras, as InboxActivity does.
 */
package com.miretia.toyota.citydriver.official.ui.inbox

enum class CustomPushEvent(val event: String) {

    NONE(""),
    DEEPLINK("deeplink"),
    /**
     * InboxActivity checks this token to decide whether its launch extras came from a push
     * notification.
     */
    DATA_SOURCE_FCM("fcmPush"),
    CCTV("cctv"),
    PARKING("parking"),
    POINT_MALL("point_mall"),
    COUPON("coupon"),
    SPOT("spot"),
    TIMETABLE("timetable"),
    BUS("bus"),
    ROADSOS("roadsos"),
    GAS("gas"),
    SECRETARY("secretary"),
    WEBLINK("weblink"),
    CHARGE_MAP("chargemap"),
    CHARGE_HISTORY("chargehistory"),
    WASH_CAR("washmap"),
    BULLETIN("bulletin"),
    CAR_RESERVE_RECORD("car_reserve_record");

}
