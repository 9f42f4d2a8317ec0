/*
 * Gathers app-wide constant values: payment error keys, external web addresses, periodic-part info
 * pages, permission request codes and dialog tags. The parts map links part names to their info
 * pages. getPeriodicPartsUrl reads that map, so a name the map lacks gives null there.
 */
package com.miretia.toyota.citydriver.official

object Constants {

    const val PAYMENT_CENTER_WALLET_PASSWORD_LOCKED = "PAYMENT_CENTER_WALLET_PASSWORD_LOCKED" // 錢包支付密碼鎖定
    const val PAYMENT_CENTER_WALLET_VERIFY_CODE_EXPIRED = "PAYMENT_CENTER_WALLET_VERIFY_CODE_EXPIRED" // 錢包支付簡訊驗證碼逾時

    /**
     * Base web addresses for the brand, member and social sites. The part after # in the
     * maintenance package link points to a section on that page.
     */
    const val URL_OFFICIAL_WEB_SIDE = "https://www.brand.example/"
    const val URL_LEXUS_OFFICIAL_WEB_SIDE = "https://www.luxury-brand.example/"
    const val URL_APP_TOYOTA = "https://www.brand.example/app/myapp/"
    const val URL_APP_LEXUS = "https://www.luxury-brand.example/app/plus/"
    const val URL_OFFICIAL_FACEBOOK = "https://www.facebook.com/example.brand"
    const val URL_OFFICIAL_YOUTUBE_CHANNEL = "https://www.youtube.com/c/examplechannel"
    const val URL_OFFICIAL_IG = "https://www.instagram.com/example_brand/"
    const val URL_YOXI_WEB_SIDE = "https://links.example/ride-app"
    const val URL_HINO_OFFICIAL_WEB_SIDE = "https://www.truck-brand.example"
    const val URL_AMAZING_SELECT_WEB_SIDE = "https://www.select-shop.example/"
    const val URL_CERTIFIED_USED_CAR_WEB_SIDE = "https://www.certified-cars.example/" // 原廠優質認證車官網
    const val URL_CUSTOMER_SERVICE_FORM = "https://www.member.example/Contact/Member" // 我要詢問客服表單
    const val URL_MIRETIA_MEMBER_OFFICIAL_WEBSITE = "https://www.member.example/" // 會員系統官網
    const val URL_REDEMPTION_POINT_AUTHORIZATION_BARCODE = "https://www.member.example/account/points_license" // 直接兌抵授權書條碼頁
    const val URL_MAINTENANCE_PACKAGE = "https://www.brand.example/owner_maintenance.aspx#sectionPackageIntroduction" // 認識保養套餐
    const val URL_COUPON_OIL_PACKAGE = "https://www.brand.example/oilprepaid/" // 預購汽燃套票
    const val URL_COUPON_SHEET_PAINT = "https://www.brand.example/5th-warranty/" // 贈送5年烤漆防腐保固券
    const val URL_INSURANCE_PLATFORM = "https://www.brand.example/owner_insurance.aspx" // 認識保險平台
    const val URL_DASHBOARD = "https://www.brand.example/CarSchool/dashboard-lights.html"
    const val URL_EMERGENCY = "https://www.brand.example/CarSchool/emergency-control.html"

    /**
     * Info pages for each periodic part, all under one CDN folder. Each page is keyed by part name
     * in partsUrlMap below.
     */
    const val URL_TIRE = "https://appcdn.example/appservice/ASS-prd/tires/index.html"
    const val URL_BATTERY = "https://appcdn.example/appservice/ASS-prd/battery/index.html"
    const val URL_AIR_FILTER = "https://appcdn.example/appservice/ASS-prd/air-core/index.html"
    const val URL_SPARK_PLUG = "https://appcdn.example/appservice/ASS-prd/spark-plug/index.html"
    const val URL_FUEL_CORE = "https://appcdn.example/appservice/ASS-prd/fuel-filter/index.html"
    const val URL_BRAKE_FLUID = "https://appcdn.example/appservice/ASS-prd/brake-fluid/index.html"
    const val URL_AC_FILTER = "https://appcdn.example/appservice/ASS-prd/air-condition-filter/index.html"

    /**
     * Lookup is a plain map get, so keys must match the part names exactly as callers pass them.
     * For example, "電瓶" returns URL_BATTERY, and any name not listed returns null. The map is
     * read-only.
     */
    val partsUrlMap = mapOf(
        "AC濾網" to URL_AC_FILTER,
        "空氣芯" to URL_AIR_FILTER,
        "煞車油" to URL_BRAKE_FLUID,
        "燃油芯" to URL_FUEL_CORE,
        "火星塞" to URL_SPARK_PLUG,
        "電瓶" to URL_BATTERY,
        "輪胎" to URL_TIRE,
    )

    const val DIALOG_TAG_LOCATION_PERMISSION = "DIALOG_TAG_LOCATION_PERMISSION"
    /**
     * Request codes for permission results. The two values must stay distinct so each result can
     * be matched to the request that asked for it.
     */
    const val REQUEST_CAMERA_PERMISSION = 100
    const val REQUEST_CAMERA_AND_WRITE_EXTERNAL_STORAGE_PERMISSION = 101

    /**
     * Tag that showFlowFinishDialog uses when it adds its dialog to the fragment manager.
     */
    const val DIALOG_TAG_FLOW_CONTROL = "FlowControlDialog"
}
