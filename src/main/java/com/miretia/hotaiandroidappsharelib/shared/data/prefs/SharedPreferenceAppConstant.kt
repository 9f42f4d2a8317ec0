/*
 * Collects string keys for app preference entries in a companion object: ad dismissal,
 * notification and register IDs, One ID values, vehicle account and engine number, contact email,
 * first-launch and guide flags, OAuth verifier and challenge, cover-ad records and display flags,
 * and several terms documents. Each terms document gets three keys, one each for its content,
 * version and title.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.prefs

/**
 * Has no instance members; callers read the keys through the class name, such as
 * SharedPreferenceAppConstant.ACCOUNT.
 */
class SharedPreferenceAppConstant {
    /**
     * Because these are const vals, each value is inlined into the calling code at compile time,
     * so changing one needs its callers rebuilt, and anything saved under the old string is no
     * longer read through the new key.
     */
    companion object {
        /**
         * Keys are matched as exact, case-sensitive strings, so two constants with the same value
         * would address the same entry; no two constants in this class share a value.
         */
        const val CAR_SECRETARY_AD_DISMISS = "car_secretary_ad_dismiss"

        // ===================== app firebase =====================

        const val NOTIFY_ID = "notify_id"

        // ===================== One ID START ==========================
        const val HASH_ONEID ="Hash_OneID"

        /**
         * Since keys match exactly, the mixed-case Hash_OneID above and the member-center
         * HASHONEID are separate entries even when kept in the same preferences file.
         */
        const val ONE_ID_WITH_REGISTER_TIME = "one_id_with_register_time"
        // ===================== One ID END ============================

        // ===================== 家用電動車資料 START ==========================
        /**
         * 車主車牌號碼.
         */
        const val ACCOUNT = "account"
        /**
         * 車主引擎號碼.
         */
        const val ENGINE_NO = "engine_no"
        // ===================== 家用電動車資料 END ============================


        // ===================== 註冊需要紀錄該次 RegisterID START ====================
        /**
         * 車主註冊時手機需要產生RegisterId後同步給後端針對推播用的ID.
         * Android使用Firebase 產生的token.
         */
        const val REGISTER_ID = "register_id"
        // ===================== 註冊需要紀錄該次 RegisterID END =====================


        // ===================== 訪客聯絡資料 START ===================================
        /**
         * 車主的訪客聯絡信箱.
         */
        const val PARKING_EMAIL = "parking_email"
        // ===================== 訪客聯絡資料 END =====================================


        // ===================== APP 首次登入 START ===================================
        /**
         * app 啟動過一次
         */
        const val PREF_APP_FIRST_LOGIN = "pref_app_first_login"
        // ===================== APP 首次登入 END ===================================


        // ===================== app使用條款 START =====================================
        const val PREF_APP_USE_TERMS_CONTENT = "pref_app_use_terms_content"
        /**
         * Part of the app terms triple: the content, version and title keys share the
         * pref_app_use_terms_ prefix and differ only in suffix.
         */
        const val PREF_APP_USE_TERMS_VERSION = "pref_app_use_terms_version"
        const val PREF_APP_USE_TERMS_TITLE = "pref_app_use_terms_title"
        // ===================== app使用條款 END ===================================

        // ===================== 車電GO充電站點使用條款 START =====================================
        const val PREF_CHARGING_STATION_TERMS_CONTENT = "pref_charging_station_terms_content"

        /**
         * Charging-station terms follow the same content, version and title pattern.
         */
        const val PREF_CHARGING_STATION_TERMS_VERSION = "pref_charging_station_terms_version"

        const val PREF_CHARGING_STATION_TERMS_TITLE = "pref_charging_station_terms_title"
        // ===================== 車電GO充電站點使用條款 END ===================================

        // ===================== 代扣繳服務條款 START =====================================
        const val PREF_AUTOMATIC_PAYMENT_SERVICE_TERMS_CONTENT = "pref_automatic_payment_service_terms_content"
        /**
         * Automatic payment service terms use the same three-key pattern.
         */
        const val PREF_AUTOMATIC_PAYMENT_SERVICE_TERMS_VERSION = "pref_automatic_payment_service_terms_version"
        const val PREF_AUTOMATIC_PAYMENT_SERVICE_TERMS_TITLE = "pref_automatic_payment_service_terms_title"
        // ===================== 代扣繳服務條款 END ===================================

        // ===================== 蓋版廣告 START ===============================
        /**
         * 已顯示過的蓋版廣告 ID 紀錄
         */
        const val PREF_SHOW_COVER_AD_ID_RECORDS = "pref_show_cover_ad_id_records"
        // ===================== 蓋版廣告 END ===============================

        // ===================== oauth 使用相關資料 START =======================================
        const val PREF_MIRETIA_APP_VERSION = "pref_miretia_app_version"

        /**
         * 是否需要顯示導覽畫面
         */
        const val PREF_NEED_SHOW_GUIDE_FLAG = "pref_need_show_guide_flag"

        /**
         * oauth 2.0 使用到的 codeVerifier 資料
         */
        const val PREF_OAUTH_CODE_VERIFIER = "pref_oauth_code_verifier"
        /**
         * Under OAuth 2.0 PKCE the challenge is derived from the code verifier, so this key holds
         * the value that pairs with PREF_OAUTH_CODE_VERIFIER.
         */
        const val PREF_OAUTH_CODE_CHALLENGE = "pref_oauth_code_challenge"
        // ===================== oauth 使用相關資料 END =======================================


        // ===================== 停車條款 START =======================================
        const val PREF_MIRETIA_PRIVACY_TERMS_CONTENT = "pref_miretia_privacy_terms_content"
        /**
         * Privacy, member and Taipei City public parking terms below each repeat the content,
         * version and title triple.
         */
        const val PREF_MIRETIA_PRIVACY_TERMS_VERSION = "pref_miretia_privacy_terms_version"
        const val PREF_MIRETIA_PRIVACY_TERMS_TITLE = "pref_miretia_privacy_terms_title"

        const val PREF_MIRETIA_MEMBER_TERMS_CONTENT = "pref_miretia_member_terms_content"
        const val PREF_MIRETIA_MEMBER_TERMS_VERSION = "pref_miretia_member_terms_version"
        const val PREF_MIRETIA_MEMBER_TERMS_TITLE = "pref_miretia_member_terms_title"

        const val PREF_TAIPEI_CITY_PUBLIC_PARKING_TERMS_CONTENT = "pref_taipei_city_public_parking_terms_content"
        const val PREF_TAIPEI_CITY_PUBLIC_PARKING_TERMS_VERSION = "pref_taipei_city_public_parking_terms_version"
        const val PREF_TAIPEI_CITY_PUBLIC_PARKING_TERMS_TITLE = "pref_taipei_city_public_parking_terms_title"
        // ===================== 停車條款 END =======================================

        // ===================== 一鍵洗車站 START =======================================
        const val CAR_WASH_STATION_TERMS_VERSION = "pref_car_wash_station_terms_version"

        /**
         * The car-wash version key above has no PREF_ in its constant name, yet its value still
         * starts with pref_car_wash_station_terms_, like this key and the title key.
         */
        const val PREF_CAR_WASH_STATION_TERMS_CONTENT = "pref_car_wash_station_terms_content"

        const val PREF_CAR_WASH_STATION_TERMS_TITLE = "pref_car_wash_station_terms_title"
        // ===================== 一鍵洗車站 END =======================================

        // ===================== 是否要顯示沒車狀態的option menu =======================================

        const val RESERVE_CAR_LISCNO = "reserve_car_liscno"

        /**
         * 是否需要顯示沒車狀態的選單
         */
        const val PREF_NEED_SHOW_NO_CAR_FLAG = "pref_need_show_no_car_flag"

        /**
         * 是否需要顯示蓋版廣告
         */
        const val PREF_NEED_SHOW_COVER_AD_FLAG = "pref_need_show_cover_ad_flag"
    }
}
