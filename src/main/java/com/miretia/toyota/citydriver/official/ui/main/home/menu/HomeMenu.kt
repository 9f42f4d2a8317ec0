/*
 * Enumerates the sixteen entries that a home menu item can point to. HomeMenuItem pairs one of
 * these entries with a title and an image.
 */
package com.miretia.toyota.citydriver.official.ui.main.home.menu

enum class HomeMenu {
    CAR_OWNER_NEWS,
    CAR_OWNER_GUIDE,
    PARKING_INFO,
    GAS_STATION,
    ETC,
    TOUR_STRATEGY,
    CAR_WASH,
    ROADSIDE_ASSISTANCE,
    SERVICE_POINT,
    CAR_OWNER_SCHOOL,
    SMART_CUSTOMER_SERVICE,
    CHARGING_INFORMATION,
    DASHBOARD_LIGHTS,
    CHARGING_STATION,
    MIRETIA_BADGE,
    MAINTAIN_RECORD
}
