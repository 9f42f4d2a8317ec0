/*
 * Enum tagging each terms category with an integer id; the ids run from 1 to 7, so each id equals
 * its ordinal plus one.
 */
package com.miretia.hotaiandroidappsharelib.model

enum class TermCategory(val id: Int) {
    /**
     * 會員條款
     */
    MIRETIA_MEMBER(1),

    /**
     * 隱私權政策
     */
    MIRETIA_MEMBER_PRIVACY(2),

    /**
     * 服務條款
     */
    APP_USE(3),

    AUTOMATIC_PAYMENT_SERVICE(4),

    /**
     * 北市停車須知
     */
    TAIPEI_CITY_PUBLIC_PARKING(5),

    /**
     * 充電站租賃服務條款
     */
    CHARGING_STATION(6),

    CAR_WASH_STATION(7)
}
