/*
 * Persists session tokens, member profile fields, payment settings, cached terms texts, tutorial
 * and ad flags, and OAuth state as typed Kotlin properties over the `preferences` object inherited
 * from BaseSharedPreference. Each property is delegated to a preference delegate that receives
 * that object, a key constant from the companion and, for most, a default, so reading or assigning
 * the property goes through the delegate. One object implements all six preference interfaces, so
 * callers holding different interfaces share the same stored values. The companion keeps a single
 * instance: create must run before getInstance or instance, and later create calls change nothing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.prefs

import android.content.Context
import com.miretia.hotaiandroidappsharelib.shared.util.toJson

/**
 * The constructor is public, but the companion's create and getInstance pair is what keeps one
 * shared object; code that constructs its own bypasses that instance.
 */
class ApiSharedPreferenceStore(context: Context) :
    BaseSharedPreference(context, PREFS_NAME),
    IMemberCenterSharedPreference,
    IPaymentSharedPreference,
    IParkingInfoSharedPreference,
    ISecretarySharedPreference,
    IAppSharedPreference,
    IOauthSharedPreference {

    /**
     * No default is passed for blnCard or blnCar and their type is nullable, so callers must
     * handle null as well as true and false.
     */
    override var blnCard: Boolean? by NullableBooleanPreference(
        preferences,
        IS_SHOW_PARKING_CARD_REMOVE_ALL_DIALOG,
    )

    override var blnCar: Boolean? by NullableBooleanPreference(
        preferences,
        IS_SHOW_PARKING_CAR_REMOVE_ALL_DIALOG,
    )

    /**
     * The four token strings live under short two- or three-letter keys; each is typed nullable
     * yet handed an empty-string default, so code testing for a missing token should consider both
     * null and empty.
     */
    override var oldAccessToken: String? by StringPreference(preferences, OLD_ACCESS_TOKEN, "")

    override var accessToken: String? by StringPreference(preferences, ACCESS_TOKEN, "")

    override var refreshToken: String? by StringPreference(preferences, REFRESH_TOKEN, "")

    override var tokenType: String? by StringPreference(preferences, TOKEN_TYPE, "")

    override var mobile: String? by StringPreference(preferences, MOBILE, "")

    override var memberSeq: String? by StringPreference(preferences, MEMBER_SEQ, "")

    override var cuid: String? by StringPreference(preferences, CUID, "")

    override var deviceUUID: String? by StringPreference(preferences, DEVICE_UUID, "")

    override var isOneIdLogin: Boolean by BooleanPreference(preferences, IS_ONEID_LOGIN, false)

    override var isCarBinding: Boolean by BooleanPreference(preferences, IS_CAR_BINDING, false)

    override var isMissingProfile: Boolean by BooleanPreference(preferences, IS_MISSING, false)

    /**
     * Unlike the other profile strings, birthday gets a non-empty, date-formatted default rather
     * than an empty string.
     */
    override var birthday: String? by StringPreference(preferences, BIRTHDAY, "1901-01-01")

    // --- Payment

    override var payLoginCode: String? by StringPreference(preferences, PAY_LOGIN_CODE, "")

    override var invoiceVehicle: String? by StringPreference(preferences, INVOICE_VEHICLE, "")

    /**
     * The type is nullable, but the delegate is handed -1 as its default, so a comparison against
     * -1 and a null check are both needed to detect no chosen card.
     */
    override var defaultCardId: Int? by IntegerPreference(preferences, DEFAULT_CARD_ID, -1)

    override var isPayPwdAlreadySetting: Boolean by BooleanPreference(preferences, HAS_SETTING_PAY_PW, false)

    override var isAutoShowVehicle: Boolean by BooleanPreference(preferences, AUTO_SHOW_VEHICLE, true)

    override var isUsingBioMetric: Boolean by BooleanPreference(preferences, IS_USING_BIOMETRIC, false)

    override var currentForgetPaymentPwdFlow: String? by StringPreference(preferences, FORGET_PAY_PWD_FLOW, "")

    /**
     * Each error text version defaults to the string "0" while its matching error text JSON
     * defaults to empty; pay and point use separate keys, and nothing here ties a version to its
     * JSON, so both must be written together to stay in step.
     */
    override var paymentServerErrorTextVersion: String? by StringPreference(preferences, PAY_SERVER_ERROR_TEXT_VERSION, "0")

    override var pointServerErrorTextVersion: String? by StringPreference(preferences, POINT_SERVER_ERROR_TEXT_VERSION, "0")

    override var pointErrorTextJson: String? by StringPreference(preferences, POINT_ERROR_TEXT_JSON, "")

    override var payErrorTextJson: String? by StringPreference(preferences, PAY_ERROR_TEXT_JSON, "")

    // --- App

    override var appVersion: String by StringPreference(preferences, APP_VERSION, "")

    // --- Terms

    override var miretiaMemberTermsVersion: Int by IntegerPreference(preferences, PREF_MIRETIA_MEMBER_TERMS_VERSION, 0)

    /**
     * Each terms document is kept as three separate keys: version (default 0), title and content
     * (default empty); titles are the only ones with non-empty defaults, and updating a document
     * means writing all three, since no step here keeps them consistent.
     */
    override var miretiaMemberTermsTitle: String by StringPreference(preferences, PREF_MIRETIA_MEMBER_TERMS_TITLE, "範例企業會員條款")

    override var miretiaMemberTermsContent: String by StringPreference(preferences, PREF_MIRETIA_MEMBER_TERMS_CONTENT, "")

    override var miretiaPrivacyTermsVersion: Int by IntegerPreference(preferences, PREF_MIRETIA_PRIVACY_TERMS_VERSION, 0)

    override var miretiaPrivacyTermsTitle: String by StringPreference(preferences, PREF_MIRETIA_PRIVACY_TERMS_TITLE, "範例企業會員隱私權條款")

    override var miretiaPrivacyTermsContent: String by StringPreference(preferences, PREF_MIRETIA_PRIVACY_TERMS_CONTENT, "")

    override var appUseTermsVersion: Int by IntegerPreference(preferences, PREF_APP_USE_TERMS_VERSION, 0)

    override var appUseTermsTitle: String by StringPreference(preferences, PREF_APP_USE_TERMS_TITLE, "APP使用條款")

    override var appUseTermsContent: String by StringPreference(preferences, PREF_APP_USE_TERMS_CONTENT, "")

    override var automaticPaymentServiceTermsVersion: Int by IntegerPreference(preferences, PREF_AUTOMATIC_PAYMENT_SERVICE_TERMS_VERSION, 0)

    override var automaticPaymentServiceTermsTitle: String by StringPreference(preferences, PREF_AUTOMATIC_PAYMENT_SERVICE_TERMS_TITLE, "停車自動付服務使用條款")

    override var automaticPaymentServiceTermsContent: String by StringPreference(preferences, PREF_AUTOMATIC_PAYMENT_SERVICE_TERMS_CONTENT, "")

    override var taipeiCityPublicParkingTermsVersion: Int by IntegerPreference(preferences, PREF_TAIPEI_CITY_PUBLIC_PARKING_TERMS_VERSION, 0)

    override var taipeiCityPublicParkingTermsTitle: String by StringPreference(preferences, PREF_TAIPEI_CITY_PUBLIC_PARKING_TERMS_TITLE, "北市公有停車條款")

    override var taipeiCityPublicParkingTermsContent: String by StringPreference(preferences, PREF_TAIPEI_CITY_PUBLIC_PARKING_TERMS_CONTENT, "")

    override var chargingStationTermsVersion: Int by IntegerPreference(preferences, PREF_CHARGING_STATION_TERMS_VERSION, 0)

    override var chargingStationTermsTitle: String by StringPreference(preferences, PREF_CHARGING_STATION_TERMS_TITLE, "充電漫遊服務使用條款")

    override var chargingStationTermsContent: String by StringPreference(preferences, PREF_CHARGING_STATION_TERMS_CONTENT, "")

    override var carWashStationTermsVersion: Int by IntegerPreference(preferences, PREF_CAR_WASH_STATION_TERMS_VERSION, 0)

    override var carWashStationTermsTitle: String by StringPreference(preferences, PREF_CAR_WASH_STATION_TERMS_TITLE, "洗車場地圖服務使用條款")

    override var carWashStationTermsContent: String by StringPreference(preferences, PREF_CAR_WASH_STATION_TERMS_CONTENT, "")




    /**
     * Nullable, but handed 0 as its default, as is notifyId.
     */
    override var timesOfTutorial: Int? by IntegerPreference(preferences, TIMES_OF_TUTORIAL, 0)

    override var doNotShowParkingInfoTutorialAnyMore: Boolean by BooleanPreference(preferences, DO_NOT_SHOW_PARKING_INFO_TUTORIAL_ANY_MORE, false)

    /**
     * Declared val, so nothing in this class can assign it; any write to
     * PARKING_CAR_LICENSE_PLATES must go through the preferences object directly.
     */
    override val parkingCarLicensePlates: String? by StringPreference(preferences, PARKING_CAR_LICENSE_PLATES, "")

    override var favoriteCarNumber: String by StringPreference(preferences, FAVORITE_CAR_NUMBER, "")

    override var email: String? by StringPreference(preferences, EMAIL, "")

    override var userName: String? by StringPreference(preferences, USER_NAME, "")

    override var gender: String? by StringPreference(preferences, GENDER, "")

    /**
     * Map values come back as whole objects from the delegate; under Kotlin's delegation rules,
     * changing a returned map in place never calls the delegate's setter, only reassigning the
     * property does.
     */
    override var appointmentReminderRecord: Map<String, String> by StringMapPreference(preferences, APPOINTMENT_REMINDER_RECORD, mapOf())

    /**
     * Defaults to true, as do isAutoShowVehicle, needShowCoverAdFlag and needShowGuideFlag, so
     * these read true until false is written.
     */
    override var isFirstLogin: Boolean by BooleanPreference(preferences, IS_FIRST_LOGIN, true)


    override var notifyId: Int? by IntegerPreference(preferences, NOTIFY_ID, 0)

    override var needShowNoCarFlag: Boolean by BooleanPreference(preferences, NEED_SHOW_NO_CAR_FLAG, false)

    override var needShowCoverAdFlag: Boolean by BooleanPreference(preferences, NEED_SHOW_COVER_AD_FLAG, true)

    /**
     * Stored as JSON text: the default is whatever toJson produces for an empty Int set, so
     * readers must parse the string and writers must serialize back the same way.
     */
    override var showCoverAdIdRecords: String by StringPreference(preferences, SHOW_COVER_AD_ID_RECORDS, setOf<Int>().toJson())

    override var needShowGuideFlag: Boolean by BooleanPreference(preferences, NEED_SHOW_GUIDE_FLAG, true)

    override var parkingEmail: String? by StringPreference(preferences, PARKING_EMAIL, "")

    /**
     * Typed MutableMap under the ENGINE_NO key; in-place edits such as put do not reach the
     * delegate's setter, so the map has to be assigned back to be stored.
     */
    override var verifiedEngNoList: MutableMap<String, Boolean> by BooleanMapPreference(preferences, ENGINE_NO, mutableMapOf())

    /**
     * Also JSON text, defaulting to toJson of an empty String set rather than an empty string, so
     * a parser never meets a blank value on the default path.
     */
    override var hashOneID: String by StringPreference(preferences, HASH_ONE_ID, setOf<String>().toJson())

    override var isHidePointReturnHome: Boolean by BooleanPreference(preferences, IS_HIDE_POINT_RETURN_HOME, false)


    // --- IOauthSharedPreference

    override var codeVerifier: String by StringPreference(preferences, CODE_VERIFIER, "")

    /**
     * The verifier and challenge sit under separate keys and are written independently, so a
     * caller that regenerates one must also write the other or the stored pair will not match.
     */
    override var codeChallenge: String by StringPreference(preferences, CODE_CHALLENGE, "")

    override var isRefreshTokenInvalid: Boolean by BooleanPreference(preferences, IS_REFRESH_TOKEN_INVALID, false)

    // ---  ISecretarySharedPreference

    override var isSettingNotificationFirstTime: Boolean by BooleanPreference(preferences, IS_SETTING_NOTIFICATION_FIRST_TIME, false)

    override var carSecretaryAdDismissDate: String? by StringPreference(preferences, CAR_SECRETARY_AD_DISMISS_DATE, "")

    /**
     * Holds a String, not a flag, under the RESERVE_CAR key, and defaults to empty.
     */
    override var isGoToReserveByFCM: String? by StringPreference(preferences, RESERVE_CAR, "")

    override var account: String by StringPreference(preferences, ACCOUNT, "")
    /**
     * Declared as read-only Map although the default is a mutableMapOf, so callers cannot mutate
     * it through this type and must assign a new map to change it.
     */
    override var oneIdWithRegisterTime: Map<String, Long> by StringLongMapPreference(
        preferences,
        ONE_ID_WITH_REGISTER_TIME,
        mutableMapOf(),
    )
    /**
     * Defaults to -1L, so an unset register id reads as -1.
     */
    override var registerId: Long by LongPreference(preferences, REGISTER_ID, -1L)


    companion object {
        // Passed to BaseSharedPreference as the store name shared by every property; renaming it,
        // or any key constant below, leaves values saved under the old string unread.
        private const val PREFS_NAME = "Shared"

        // --- API

        private const val OLD_ACCESS_TOKEN = "OAT"
        // Every key must be distinct: two properties given the same key string would read and
        // overwrite one stored entry, even with different delegate types.
        private const val ACCESS_TOKEN = "AT"
        private const val REFRESH_TOKEN = "RT"
        private const val TOKEN_TYPE = "TT"

        private const val MOBILE = "MB"
        private const val MEMBER_SEQ = "MEMBER_SEQ"

        private const val CUID = "CUID"
        private const val DEVICE_UUID = "uuid"

        private const val IS_ONEID_LOGIN = "IS_ONEID_LOGIN"
        private const val IS_CAR_BINDING = "IS_CAR_BINDING"
        private const val IS_MISSING = "IS_MISSING"

        private const val BIRTHDAY = "BIRTHDAY"

        // --- Payment

        private const val PAY_LOGIN_CODE = "payCode"

        private const val INVOICE_VEHICLE = "invoiceVehicle"

        private const val DEFAULT_CARD_ID = "defaultCard"

        private const val HAS_SETTING_PAY_PW = "HasSettingPayPW"

        private const val AUTO_SHOW_VEHICLE = "autoShowVehicle"

        private const val IS_USING_BIOMETRIC = "isUsingBioMetric"

        private const val FORGET_PAY_PWD_FLOW = "forgetPaymentPWDFlow"

        private const val PAY_SERVER_ERROR_TEXT_VERSION = "PAY_ERROR_TEXT_VERSION"
        private const val POINT_SERVER_ERROR_TEXT_VERSION = "POINT_ERROR_TEXT_VERSION"

        private const val POINT_ERROR_TEXT_JSON = "POINT_ERROR_TEXT_JSON"
        private const val PAY_ERROR_TEXT_JSON = "PAY_ERROR_TEXT_JSON"

        // --- Others

        private const val TIMES_OF_TUTORIAL = "TIMES_OF_TUTORIAL"

        private const val DO_NOT_SHOW_PARKING_INFO_TUTORIAL_ANY_MORE = "DO_NOT_SHOW_PARKING_INFO_TUTORIAL_ANY_MORE"

        private const val IS_SHOW_PARKING_CARD_REMOVE_ALL_DIALOG = "IS_SHOW_PARKING_CARD_REMOVE_ALL_DIALOG"

        private const val IS_SHOW_PARKING_CAR_REMOVE_ALL_DIALOG = "IS_SHOW_PARKING_CAR_REMOVE_ALL_DIALOG"

        private const val PARKING_CAR_LICENSE_PLATES = "PARKING_CAR_LICENSE_PLATES"

        // 最愛車輛
        private const val FAVORITE_CAR_NUMBER = "favoriteCarNumber"

        private const val EMAIL = "EMAIL"

        private const val USER_NAME = "USER_NAME"

        private const val GENDER = "GENDER"

        private const val APPOINTMENT_REMINDER_RECORD = "appointment_reminder_record"

        private const val NOTIFY_ID = "notify_id"

        private const val NEED_SHOW_NO_CAR_FLAG = "pref_need_show_no_car_flag"

        private const val NEED_SHOW_COVER_AD_FLAG = "pref_need_show_cover_ad_flag"

        private const val SHOW_COVER_AD_ID_RECORDS = "pref_show_cover_ad_id_records"

        private const val NEED_SHOW_GUIDE_FLAG = "pref_need_show_guide_flag"

        private const val PARKING_EMAIL = "parking_email"

        private const val ENGINE_NO = "engine_no"

        private const val CAR_SECRETARY_AD_DISMISS_DATE = "car_secretary_ad_dismiss"

        private const val RESERVE_CAR = "reserve_car_liscno"

        private const val ACCOUNT = "account"

        private const val ONE_ID_WITH_REGISTER_TIME = "one_id_with_register_time"

        private const val REGISTER_ID = "register_id"

        private const val HASH_ONE_ID = "Hash_OneID"

        private const val IS_HIDE_POINT_RETURN_HOME = "IS_HIDE_POINT_RETURN_HOME"

        private const val CODE_VERIFIER = "pref_oauth_code_verifier"
        private const val CODE_CHALLENGE = "pref_oauth_code_challenge"
        private const val IS_REFRESH_TOKEN_INVALID = "IS_REFRESH_TOKEN_INVALID"

        private const val IS_SETTING_NOTIFICATION_FIRST_TIME = "IS_SETTING_NOTIFICATION_FIRST_TIME"

        private const val IS_FIRST_LOGIN = "pref_app_first_login"

        private const val APP_VERSION = "pref_miretia_app_version"
        private const val PREF_MIRETIA_MEMBER_TERMS_VERSION = "pref_miretia_member_terms_version"
        private const val PREF_MIRETIA_MEMBER_TERMS_TITLE = "pref_miretia_member_terms_title"
        private const val PREF_MIRETIA_MEMBER_TERMS_CONTENT = "pref_miretia_member_terms_content"
        private const val PREF_MIRETIA_PRIVACY_TERMS_VERSION = "pref_miretia_privacy_terms_version"
        private const val PREF_MIRETIA_PRIVACY_TERMS_TITLE = "pref_miretia_privacy_terms_title"
        private const val PREF_MIRETIA_PRIVACY_TERMS_CONTENT = "pref_miretia_privacy_terms_content"
        private const val PREF_APP_USE_TERMS_VERSION = "pref_app_use_terms_version"
        private const val PREF_APP_USE_TERMS_TITLE = "pref_app_use_terms_title"
        private const val PREF_APP_USE_TERMS_CONTENT = "pref_app_use_terms_content"
        private const val PREF_AUTOMATIC_PAYMENT_SERVICE_TERMS_VERSION = "pref_automatic_payment_service_terms_version"
        private const val PREF_AUTOMATIC_PAYMENT_SERVICE_TERMS_TITLE = "pref_automatic_payment_service_terms_title"
        private const val PREF_AUTOMATIC_PAYMENT_SERVICE_TERMS_CONTENT = "pref_automatic_payment_service_terms_content"
        private const val PREF_TAIPEI_CITY_PUBLIC_PARKING_TERMS_VERSION = "pref_taipei_city_public_parking_terms_version"
        private const val PREF_TAIPEI_CITY_PUBLIC_PARKING_TERMS_TITLE = "pref_taipei_city_public_parking_terms_title"
        private const val PREF_TAIPEI_CITY_PUBLIC_PARKING_TERMS_CONTENT = "pref_taipei_city_public_parking_terms_content"
        private const val PREF_CHARGING_STATION_TERMS_VERSION = "pref_charging_station_terms_version"
        private const val PREF_CHARGING_STATION_TERMS_TITLE = "pref_charging_station_terms_title"
        private const val PREF_CHARGING_STATION_TERMS_CONTENT = "pref_charging_station_terms_content"
        private const val PREF_CAR_WASH_STATION_TERMS_VERSION = "pref_car_wash_station_terms_version"
        private const val PREF_CAR_WASH_STATION_TERMS_TITLE = "pref_car_wash_station_terms_title"
        private const val PREF_CAR_WASH_STATION_TERMS_CONTENT = "pref_car_wash_station_terms_content"


        // Volatile makes a non-null write from create visible to other threads, so getInstance on
        // any thread sees the object once creation has finished.
        @Volatile
        private var created: ApiSharedPreferenceStore? = null

        /**
         * The store create made, read as a property; throws like getInstance before create.
         */
        @get:JvmName("instance")
        val instance: ApiSharedPreferenceStore
            get() = getInstance()

        // Double-checked locking: the outer null test skips the lock once the object exists, and
        // the inner test inside synchronized stops two racing callers from each building one; a
        // later call with another Context is ignored.
        fun create(context: Context) {
            if (created == null) {
                synchronized(this) {
                    // Re-checked under the lock because another thread may have created the object
                    // while this one waited at synchronized.
                    if (created == null) {
                        created = ApiSharedPreferenceStore(context)
                    }
                }
            }
        }

        // The not-null assertion throws NullPointerException when create has not run yet, so
        // create must come first, typically early during app startup.
        fun getInstance(): ApiSharedPreferenceStore = created!!
    }

}
