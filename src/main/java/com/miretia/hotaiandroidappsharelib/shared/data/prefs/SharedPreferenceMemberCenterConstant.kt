/*
 * Lists the member-center preference name, which its doc comment describes as a SharedPreferences
 * name, plus keys for login and token-refresh state, member identity and profile fields, tokens
 * and the mobile number, and feature flags and records. Most values equal their constant names;
 * the token and mobile keys use short codes instead.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.prefs

class SharedPreferenceMemberCenterConstant {
    companion object {
        /**
         * 會員相關資料的sharedPreference name key
         */
        const val PREF_MEMBER_CENTER = "mCenter"
        /**
         * Keys are case-sensitive, so these upper-case values must be matched exactly; the last
         * two keys use lower-case and camelCase values instead.
         */
        const val IS_ONEID_LOGIN = "IS_ONEID_LOGIN"
        const val CUID = "CUID"
        const val BIRTHDAY = "BIRTHDAY"
        const val EMAIL = "EMAIL"
        const val GENDER = "GENDER"
        const val IS_REFRESH_TOKEN_INVALID = "IS_REFRESH_TOKEN_INVALID"
        const val MEMBER_SEQ = "MEMBER_SEQ"
        const val USER_NAME = "USER_NAME"
        const val IS_CAR_BINDING = "IS_CAR_BINDING"
        const val HASHONEID = "HASHONEID"
        const val IS_SETTING_NOTIFICATION_FIRST_TIME = "IS_SETTING_NOTIFICATION_FIRST_TIME"

        const val LAST_REQUEST_TIME = "LAST_REQUEST_TIME"

        /**
         * 存取oneID Token (hydra token)
         */
        const val ACCESS_TOKEN = "AT"

        //預防Access Token變天，儲存舊的Access Token
        const val OLD_ACCESS_TOKEN = "OAT"

        /**
         * 存取oneID refresh Token (hydra token)
         */
        const val REFRESH_TOKEN = "RT"

        /**
         * 存取oneID Token Type
         */
        const val TOKEN_TYPE = "TT"

        /**
         * 存取手機號碼
         */
        const val MOBILE = "MB"

        /**
         * 是否要在個人頁面隱藏點數返回
         */
        const val IS_HIDE_POINT_RETURN_HOME = "IS_HIDE_POINT_RETURN_HOME"

        /**
         * 防盜警報系統是否有被消音的狀態
         */
        const val IS_MISSING = "IS_MISSING"

        /**
         * 保養提醒已經讀取的資料
         */
        const val APPOINTMENT_REMINDER_RECORD = "appointment_reminder_record"

        /**
         * 存取常用車號
         */
        const val FAVORITE_CAR_NUMBER = "favoriteCarNumber"
    }
}
