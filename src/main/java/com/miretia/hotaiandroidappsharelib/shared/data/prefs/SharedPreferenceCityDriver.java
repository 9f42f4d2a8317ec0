/*
 * Persists the city-driver settings and cached data as key-value pairs, using static setter and
 * getter pairs over one preferences field inherited from SharedPreference. Every setter writes one
 * key with commit(), which writes synchronously and blocks the calling thread. Every getter reads
 * the same key and returns a fixed default when the key is absent. Doubles are kept as their raw
 * long bits, and the guid passes through EncryptTool on both write and read. Because the methods
 * are static, they all depend on the inherited field being set before the first call.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.prefs;

import android.content.Context;
import android.text.TextUtils;

public class SharedPreferenceCityDriver extends SharedPreference {

    /**
     * Each key string is what is stored on the device, so editing a value leaves existing data
     * behind under the old key. Several values differ from their constant names, for example the
     * parking-spot coachmark key, which ends in 1, and the gas-station key; they must stay exactly
     * as written.
     */
    private static final String PREF_UUID = "PREF_UUID";

    private static final String PREF_IMEI = "PREF_IMEI";

    private static final String PREF_UNIQUE_TYPE = "PREF_UNIQUE_TYPE";

    /**
     * These are public values for setUniqueType, but the setter does not check its argument
     * against them, so any string can be stored.
     */
    public static final String UNIQUE_TYPE_IMEI = "IMEI";

    public static final String UNIQUE_TYPE_UUID = "UUID";
    private static final String PREF_KEY_COUPON_EVENT_ID = "PREF_KEY_COUPON_EVENT_ID";
    private static final String PREF_KEY_PARKING_LOT_ACCESS_TOKEN = "PREF_KEY_PARKING_LOT_ACCESS_TOKEN";
    private static final String PREF_KEY_COACHMARK_PARKING_SPOT = "PREF_KEY_COACHMARK_PARKING_SPOT1";
    private static final String PREF_KEY_COUPON_EVENT_DATE = "PREF_KEY_COUPON_EVENT_DATE";
    private static final String PREF_KEY_COUPON_CALENDAR_XID = "PREF_KEY_COUPON_CALENDAR_XID";
    private static final String PREF_KEY_COUPON_CALENDAR_EVENTID = "PREF_KEY_COUPON_CALENDAR_EVENTID";
    private static final String PREF_KEY_COUPON_EVENT_ENDDATETIME = "PREF_KEY_COUPON_EVENT_ENDDATETIME";
    private static final String PREF_KEY_USER_TERMS_NO_SHOW = "PREF_KEY_USER_TERMS_NO_SHOW";
    private static final String PREF_KEY_PUSH_SETTING_KEEP_PERIOD = "PREF_KEY_PUSH_SETTING_KEEP_PERIOD";
    private static final String PREF_KEY_COUPON_EVENT_DISABLE = "PREF_KEY_COUPON_EVENT_DISABLE";
    private static final String PREF_KEY_MAIN_AD_ID = "PREF_KEY_MAIN_AD_ID";
    private static final String PREF_KEY_COUPON_HOME = "PREF_KEY_COUPON_HOME";
    private static final String PREF_KEY_COUPON_POCKET_HKS = "PREF_KEY_COUPON_POCKET_HKS";
    private static final String PREF_KEY_COUPON_POCKET_LUXURY = "PREF_KEY_COUPON_POCKET_LUXURY";
    private static final String PREF_KEY_COUPON_EXPIRING = "PREF_KEY_COUPON_EXPIRING";
    private static final String PREF_KEY_USER_INFO = "PREF_KEY_USER_INFO";
    private static final String PREF_KEY_BUS_ALARM_ID_RECORD = "PREF_KEY_BUS_ALARM_ID_RECORD";
    private static final String PREF_KEY_COACHMARK_CCTV = "PREF_KEY_COACHMARK_CCTV";
    private static final String PREF_KEY_COACHMARK_GAS_STATION = "PREF_KEY_COACHMARK_GAS_CHARGING_STATION";
    private static final String PREF_KEY_COACHMARK_BUS = "PREF_KEY_COACHMARK_BUS";
    private static final String PREF_KEY_CCTV_LAST_WAY_TAB = "PREF_KEY_CCTV_LAST_WAY_TAB";
    private static final String PREF_KEY_CCTV_LAST_KMPT_ROAD_ID = "PREF_KEY_CCTV_LAST_KMPT_ROAD_ID";
    private static final String PREF_KEY_CCTV_LAST_EXP_ROAD_ID = "PREF_KEY_CCTV_LAST_EXP_ROAD_ID";
    private static final String PREF_KEY_CCTV_1968_LAST_TAB = "PREF_KEY_CCTV_1968_LAST_TAB";
    private static final String PREF_KEY_BUS_LAST_TAB = "PREF_KEY_BUS_LAST_TAB";
    private static final String PREF_KEY_LAT = "PREF_KEY_LAT";
    private static final String PREF_KEY_LON = "PREF_KEY_LON";
    private static final String PREF_KEY_POI_SEARCH_ADDRESS = "PREF_KEY_POI_SEARCH_ADDRESS";
    private static final String PREF_KEY_PUSH_CATEGORY = "PREF_KEY_PUSH_CATEGORY";
    private static final String PREF_KEY_FLIGHTQUERY_RECORD = "PREF_KEY_FLIGHTQUERY_RECORD";
    private static final String PREF_KEY_MESSAGE_NOTIFICATION = "PREF_KEY_MESSAGE_NOTIFICATION";
    private static final String PREF_KEY_GAID = "PREF_KEY_GAID";
    private static final String PREF_KEY_ANNOUNCEEXPAND = "PREF_KEY_ANNOUNCEEXPAND";
    private static final String CITYDRIVER_GUID = "CITYDRIVER_GUID";
    private static final String FCM_TOKEN = "FT";

    private static final String MAIN_AD_BANNER_ID = "MAIN_AD_BANNER_ID";

    private static final String APP_USER_TERMS_PERMANENT_ID = "PERMANENTID";

    /**
     * The constructor only hands the context to the base class; none of the static accessors below
     * use an instance of this class.
     */
    public SharedPreferenceCityDriver(Context context) {
        super(context);
    }

    public static void setUniqueType(String type) {
        mSharedPreferenceCityDriver.edit().putString(PREF_UNIQUE_TYPE, type).commit();
    }

    /**
     * Returns the empty string when no type has been saved, which matches neither UNIQUE_TYPE_IMEI
     * nor UNIQUE_TYPE_UUID.
     */
    public static String getUniqueType() {
        return mSharedPreferenceCityDriver.getString(PREF_UNIQUE_TYPE, "");
    }

    public static void setIMEI(String imei) {
        mSharedPreferenceCityDriver.edit().putString(PREF_IMEI, imei).commit();
    }

    public static String getIMEI() {
        return mSharedPreferenceCityDriver.getString(PREF_IMEI, "");
    }

    public static void setUUID(String uuid) {
        mSharedPreferenceCityDriver.edit().putString(PREF_UUID, uuid).commit();
    }

    /**
     * The IMEI, UUID and unique-type getters all default to the empty string, so an unset value
     * reads as an empty string rather than null.
     */
    public static String getUUID() {
        return mSharedPreferenceCityDriver.getString(PREF_UUID, "");
    }

    public static void setCCTVLastWayTab(int tab) {
        mSharedPreferenceCityDriver.edit().putInt(PREF_KEY_CCTV_LAST_WAY_TAB, tab).commit();
    }

    /**
     * When no tab has been saved this returns -1, and the other CCTV and bus tab and road-id
     * getters below use the same -1 default, so a negative result means nothing was stored.
     */
    public static int getCCTVLastWayTab() {
        return mSharedPreferenceCityDriver.getInt(PREF_KEY_CCTV_LAST_WAY_TAB, -1);
    }

    public static void setCCTVLastKMPTRoadId(int data) {
        mSharedPreferenceCityDriver.edit().putInt(PREF_KEY_CCTV_LAST_KMPT_ROAD_ID, data).commit();
    }

    public static int getCCTVLastKMPTRoadId() {
        return mSharedPreferenceCityDriver.getInt(PREF_KEY_CCTV_LAST_KMPT_ROAD_ID, -1);
    }

    public static void setCCTVLastExpRoadId(int data) {
        mSharedPreferenceCityDriver.edit().putInt(PREF_KEY_CCTV_LAST_EXP_ROAD_ID, data).commit();
    }

    public static int getCCTVLastExpRoadId() {
        return mSharedPreferenceCityDriver.getInt(PREF_KEY_CCTV_LAST_EXP_ROAD_ID, -1);
    }

    public static void setCCTV1968LastTab(int data) {
        mSharedPreferenceCityDriver.edit().putInt(PREF_KEY_CCTV_1968_LAST_TAB, data).commit();
    }

    public static int getCCTV1968LastTab() {
        return mSharedPreferenceCityDriver.getInt(PREF_KEY_CCTV_1968_LAST_TAB, -1);
    }

    public static void setBusLastTab(int data) {
        mSharedPreferenceCityDriver.edit().putInt(PREF_KEY_BUS_LAST_TAB, data).commit();
    }

    public static int getBusLastTab() {
        return mSharedPreferenceCityDriver.getInt(PREF_KEY_BUS_LAST_TAB, -1);
    }

    /**
     * SharedPreferences has no double type, so the double is stored as its IEEE 754 bit pattern in
     * a long. For example, 1.0 is stored as 4607182418800017408 (0x3FF0000000000000), and getLat
     * turns that back into exactly 1.0.
     */
    public static void setLat(double data) {
        mSharedPreferenceCityDriver.edit().putLong(PREF_KEY_LAT, Double.doubleToLongBits(data)).commit();
    }

    public static double getLat() {
        // A stored 0 is treated as absent here because 0L is also the bit pattern of 0.0. A
        // latitude saved as exactly 0.0 therefore reads back as the fixed default below, while
        // -0.0 (bits 0x8000000000000000) is returned unchanged.
        long lat = mSharedPreferenceCityDriver.getLong(PREF_KEY_LAT,0);
        if (lat == 0)
        {
            // Fixed latitude returned when nothing, or 0.0, has been saved; it pairs with the
            // fixed longitude in getLon.
            return 25.046518;
        }
        return Double.longBitsToDouble(lat);
    }

    public static void setLon(double data) {
        mSharedPreferenceCityDriver.edit().putLong(PREF_KEY_LON, Double.doubleToLongBits(data)).commit();
    }

    /**
     * Uses the same bit-pattern storage and the same 0-as-absent check as getLat, so a saved
     * longitude of 0.0 also falls back to the default.
     */
    public static double getLon() {
        long lon =  mSharedPreferenceCityDriver.getLong(PREF_KEY_LON,0);
        if (lon == 0)
        {
            return 121.517352;
        }
        return Double.longBitsToDouble(lon);
    }

    public static void setReadCoachmarkCctv(boolean data) {
        mSharedPreferenceCityDriver.edit().putBoolean(PREF_KEY_COACHMARK_CCTV, data).commit();
    }

    public static boolean getReadCoachmarkCctv() {
        // The four coachmark getters all default to false on a fresh install. Each flag has its
        // own key, so setting one leaves the others unchanged.
        return mSharedPreferenceCityDriver.getBoolean(PREF_KEY_COACHMARK_CCTV, false);
    }

    public static void setReadCoachmarkGasStation(boolean data) {
        mSharedPreferenceCityDriver.edit().putBoolean(PREF_KEY_COACHMARK_GAS_STATION, data).commit();
    }

    public static boolean getReadCoachmarkGasStation() {
        return mSharedPreferenceCityDriver.getBoolean(PREF_KEY_COACHMARK_GAS_STATION, false);
    }

    public static void setReadCoachmarkParkingSpot(boolean data) {
        mSharedPreferenceCityDriver.edit().putBoolean(PREF_KEY_COACHMARK_PARKING_SPOT, data).commit();
    }

    public static boolean getReadCoachmarkParkingSpot() {
        return mSharedPreferenceCityDriver.getBoolean(PREF_KEY_COACHMARK_PARKING_SPOT, false);
    }

    public static void setReadCoachmarkBus(boolean data) {
        mSharedPreferenceCityDriver.edit().putBoolean(PREF_KEY_COACHMARK_BUS, data).commit();
    }

    public static boolean getReadCoachmarkBus() {
        return mSharedPreferenceCityDriver.getBoolean(PREF_KEY_COACHMARK_BUS, false);
    }

    /**
     * Passing null here removes the key, because putString with a null value acts as remove, and
     * the getter then returns the empty string; the same holds for every string setter in this
     * class.
     */
    public static void setParkingLotAccessToken(String data) {
        mSharedPreferenceCityDriver.edit().putString(PREF_KEY_PARKING_LOT_ACCESS_TOKEN, data).commit();
    }

    public static String getParkingLotAccessToken() {
        // Returns the empty string, not null, when no token is saved, so callers have to test for
        // empty rather than null.
        return mSharedPreferenceCityDriver.getString(PREF_KEY_PARKING_LOT_ACCESS_TOKEN,"");
    }

    public static void setUserTermsNoShow(boolean data) {
        mSharedPreferenceCityDriver.edit().putBoolean(PREF_KEY_USER_TERMS_NO_SHOW, data).commit();
    }

    public static boolean getUserTermsNoShow() {
        return mSharedPreferenceCityDriver.getBoolean(PREF_KEY_USER_TERMS_NO_SHOW, false);
    }

    public static void setMainAdId(String data) {
        mSharedPreferenceCityDriver.edit().putString(PREF_KEY_MAIN_AD_ID, data).commit();
    }

    public static String getMainAdId() {
        return mSharedPreferenceCityDriver.getString(PREF_KEY_MAIN_AD_ID, "");
    }

    public static void setCouponEventId(String data) {
        mSharedPreferenceCityDriver.edit().putString(PREF_KEY_COUPON_EVENT_ID, data).commit();
    }

    public static String getCouponEventId() {
        return mSharedPreferenceCityDriver.getString(PREF_KEY_COUPON_EVENT_ID, "");
    }

    public static void setCouponEventDate(String data) {
        mSharedPreferenceCityDriver.edit().putString(PREF_KEY_COUPON_EVENT_DATE, data).commit();
    }

    public static String getCouponEventDate() {
        return mSharedPreferenceCityDriver.getString(PREF_KEY_COUPON_EVENT_DATE, "");
    }

    public static void setCouponEventEndDateTime(long data) {
        mSharedPreferenceCityDriver.edit().putLong(PREF_KEY_COUPON_EVENT_ENDDATETIME, data).commit();
    }

    public static long getCouponEventEndDateTime() {
        // Returns 0 when no end time has been saved; the long is stored and returned exactly as
        // the caller passed it.
        return mSharedPreferenceCityDriver.getLong(PREF_KEY_COUPON_EVENT_ENDDATETIME, 0);
    }

    public static void setCouponEventDisable(boolean data) {
        mSharedPreferenceCityDriver.edit().putBoolean(PREF_KEY_COUPON_EVENT_DISABLE, data).commit();
    }

    public static boolean getCouponEventDisable() {
        // Defaults to false, so coupon events count as enabled until true is stored.
        return mSharedPreferenceCityDriver.getBoolean(PREF_KEY_COUPON_EVENT_DISABLE, false);
    }

    /**
     * Stores the string as given; nothing here splits or joins it, so any list format inside it is
     * left entirely to the callers.
     */
    public static void setCouponCalendarXIDs(String xiDs) {
        mSharedPreferenceCityDriver.edit().putString(PREF_KEY_COUPON_CALENDAR_XID, xiDs).commit();
    }

    public static void setCouponCalendarEventIds(String xiDs) {
        mSharedPreferenceCityDriver.edit().putString(PREF_KEY_COUPON_CALENDAR_EVENTID, xiDs).commit();
    }

    public static String getCouponCalendarXIDs() {
        return mSharedPreferenceCityDriver.getString(PREF_KEY_COUPON_CALENDAR_XID, "");
    }

    public static String getCouponCalendarEventIds() {
        return mSharedPreferenceCityDriver.getString(PREF_KEY_COUPON_CALENDAR_EVENTID, "");
    }

    public static void setPushSettingKeepPeriod(int data) {
        mSharedPreferenceCityDriver.edit().putInt(PREF_KEY_PUSH_SETTING_KEEP_PERIOD, data).commit();
    }

    public static int getPushSettingKeepPeriod() {
        // Defaults to 2 when never set, unlike the other int getters here, which default to -1 or
        // 0.
        return mSharedPreferenceCityDriver.getInt(PREF_KEY_PUSH_SETTING_KEEP_PERIOD, 2);
    }

    /**
     * The whole record is one string under one key, so each call replaces the previous record
     * completely.
     */
    public static void setPOISearchAddress3Record(String data) {
        mSharedPreferenceCityDriver.edit().putString(PREF_KEY_POI_SEARCH_ADDRESS, data).commit();
    }

    public static String getPOISearchAddress3Record() {
        return mSharedPreferenceCityDriver.getString(PREF_KEY_POI_SEARCH_ADDRESS, "");
    }


    public static void setBusAlarmId(int data) {
        mSharedPreferenceCityDriver.edit().putInt(PREF_KEY_BUS_ALARM_ID_RECORD, data).commit();
    }

    public static int getBusAlarmId() {
        // Returns 0 when no alarm id has been saved, just as getPushListCategory returns 0 when no
        // category has been saved.
        return mSharedPreferenceCityDriver.getInt(PREF_KEY_BUS_ALARM_ID_RECORD, 0);
    }

    public static void setPushListCategory(int data) {
        mSharedPreferenceCityDriver.edit().putInt(PREF_KEY_PUSH_CATEGORY, data).commit();
    }


    public static int getPushListCategory() {
        return mSharedPreferenceCityDriver.getInt(PREF_KEY_PUSH_CATEGORY, 0);
    }

    public static void setFlightQuery(String data) {
        mSharedPreferenceCityDriver.edit().putString(PREF_KEY_FLIGHTQUERY_RECORD, data).commit();
    }

    public static String getFlightQuery() {
        // Defaults to the string "0" rather than the empty string used by the other string
        // getters, so a check for empty never sees an unset record as empty.
        return mSharedPreferenceCityDriver.getString(PREF_KEY_FLIGHTQUERY_RECORD, "0");
    }

    public static void setMessageNotification(boolean isChecked) {
        mSharedPreferenceCityDriver.edit().putBoolean(PREF_KEY_MESSAGE_NOTIFICATION, isChecked).commit();
    }

    public static Boolean getMessageNotification() {
        // Defaults to true, so notifications count as on until setMessageNotification(false) is
        // stored. The result is boxed as Boolean but is never null, because getBoolean returns a
        // primitive.
        return mSharedPreferenceCityDriver.getBoolean(PREF_KEY_MESSAGE_NOTIFICATION, true);
    }

    public static void setDeviceGAID(String data) {
        mSharedPreferenceCityDriver.edit().putString(PREF_KEY_GAID, data).commit();
    }

    public static String getDeviceGAID() {
        return mSharedPreferenceCityDriver.getString(PREF_KEY_GAID, "");
    }

    public static Boolean getPrefKeyAnnounceexpand() {
        // Like getMessageNotification, this defaults to true and boxes a primitive, so it never
        // returns null.
        return mSharedPreferenceCityDriver.getBoolean(PREF_KEY_ANNOUNCEEXPAND, true);
    }

    public static void setAnnounceexpand(boolean isChecked) {
        mSharedPreferenceCityDriver.edit().putBoolean(PREF_KEY_ANNOUNCEEXPAND, isChecked).commit();
    }

    public static String getCouponExpiring() {
        return mSharedPreferenceCityDriver.getString(PREF_KEY_COUPON_EXPIRING, "");
    }

    public static void setCouponExpiring(String expiring) {
        mSharedPreferenceCityDriver.edit().putString(PREF_KEY_COUPON_EXPIRING, expiring).commit();
    }


    /**
     * Holds the user info text as given. Nothing here parses it, and the empty string means none
     * has been saved.
     */
    public static String getUserInfo() {
        return mSharedPreferenceCityDriver.getString(PREF_KEY_USER_INFO, "");
    }

    public static void setUserInfo(String infoJson) {
        mSharedPreferenceCityDriver.edit().putString(PREF_KEY_USER_INFO, infoJson).commit();
    }

    public static String getCouponHome() {
        // The coupon home and pocket caches below work the same way: one string each, replaced as
        // a whole on every set, and empty when unset.
        return mSharedPreferenceCityDriver.getString(PREF_KEY_COUPON_HOME, "");
    }

    public static void setCouponHome(String Json) {
        mSharedPreferenceCityDriver.edit().putString(PREF_KEY_COUPON_HOME, Json).commit();
    }

    public static String getCouponPocketHks() {
        return mSharedPreferenceCityDriver.getString(PREF_KEY_COUPON_POCKET_HKS, "");
    }

    public static void setCouponPocketHks(String Json) {
        mSharedPreferenceCityDriver.edit().putString(PREF_KEY_COUPON_POCKET_HKS, Json).commit();
    }

    public static String getCouponPocketLuxury() {
        return mSharedPreferenceCityDriver.getString(PREF_KEY_COUPON_POCKET_LUXURY, "");
    }

    public static void setCouponPocketLuxury(String Json) {
        mSharedPreferenceCityDriver.edit().putString(PREF_KEY_COUPON_POCKET_LUXURY, Json).commit();
    }

    /**
     * The guid is passed through EncryptTool.encode before it is stored, so the stored text is the
     * encoded form and must be read back through getCitydriverGuid, not with a raw getString.
     */
    public static void setCitydriverGuid(String id) {
        mSharedPreferenceCityDriver.edit().putString(CITYDRIVER_GUID, com.miretia.hotaiandroidappsharelib.shared.util.EncryptTool.encode(id)).commit();
    }
    public static String getCitydriverGuid(){
        // The default is null, so an absent key gives null rather than the empty string that most
        // getters in this class return.
        String id = mSharedPreferenceCityDriver.getString(CITYDRIVER_GUID,null);
        // Empty values and values containing "-" are returned as stored, without decoding.
        if (TextUtils.isEmpty(id) || id.contains("-")) {
            // Both branches return id itself: an absent key yields null and a stored empty value
            // yields the empty string.
            if (id != null) {
                return id;
            }
            return null;
        }
        // Only non-empty values without a dash reach decode, and any exception thrown by
        // EncryptTool.decode propagates to the caller because nothing catches it here.
        return com.miretia.hotaiandroidappsharelib.shared.util.EncryptTool.decode(id);
    }


    public static void setFcmToken(final String token) {
        mSharedPreferenceCityDriver.edit().putString(FCM_TOKEN, token).commit();
    }

    public static String getFcmToken() {
        // Returns the empty string when no token has been saved.
        return mSharedPreferenceCityDriver.getString(FCM_TOKEN, "");
    }

    public static String getMainAdBannerId() {
        return mSharedPreferenceCityDriver.getString(MAIN_AD_BANNER_ID, "");
    }

    public static void setMainAdBannerId(String id) {
        mSharedPreferenceCityDriver.edit().putString(MAIN_AD_BANNER_ID, id).commit();
    }

    public static String getAppUserTermsPermanentId() {
        return mSharedPreferenceCityDriver.getString(APP_USER_TERMS_PERMANENT_ID, "");
    }

    /**
     * Stored as a plain string under its own key, separate from the boolean user-terms no-show
     * flag.
     */
    public static void setAppUserTermsPermanentId(String id) {
        mSharedPreferenceCityDriver.edit().putString(APP_USER_TERMS_PERMANENT_ID, id).commit();
    }
}
