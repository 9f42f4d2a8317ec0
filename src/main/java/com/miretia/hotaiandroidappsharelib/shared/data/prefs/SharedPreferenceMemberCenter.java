/*
 * Stores member session and profile data in the member-center preferences field inherited from
 * SharedPreference, through static setter and getter pairs that write with commit() and read with
 * fixed defaults. The token, token-type and last-request-time getters return null when their key
 * is absent. Mobile and cuid are encoded with EncryptTool on write and decoded on read; decode
 * failures are logged and turned into null. The missing flag defaults to true, while the login and
 * car-binding flags default to false.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.miretia.hotaiandroidappsharelib.shared.util.EncryptTool;

import timber.log.Timber;

public class SharedPreferenceMemberCenter extends SharedPreference {

    /**
     * These short key strings are what is stored on the device, so changing one leaves any
     * existing value under the old key unread.
     */
    private static final String TOKEN_TYPE = "TT";
    private static final String ACCESS_TOKEN = "AT";
    private static final String REFRESH_TOKEN = "RT";
    private static final String LAST_REQUEST_TIME = "LAST_REQUEST_TIME";
    private static final String MOBILE = "MB";

    private static final String IS_ONEID_LOGIN = "IS_ONEID_LOGIN";

    private static final String IS_CAR_BINDING = "IS_CAR_BINDING";


    private static final String IS_MISSING = "IS_MISSING";
    private static final String CUID = "CUID";
    private static final String BIRTHDAY = "BIRTHDAY";
    private static final String EMAIL = "EMAIL";

    protected SharedPreferenceMemberCenter(Context context) {
        super(context);
    }

    public static void setAccessToken(String accessToken) {
        mSharedPreferenceMemberCenter.edit().putString(ACCESS_TOKEN, accessToken).commit();
    }

    public static String getAccessToken() {
        String accessToken = mSharedPreferenceMemberCenter.getString(ACCESS_TOKEN, null);
        return accessToken;
    }

    public static void setRefreshToken(String refreshToken) {
        mSharedPreferenceMemberCenter.edit().putString(REFRESH_TOKEN, refreshToken).commit();
    }

    public static String getRefreshToken() {
        String refreshToken = mSharedPreferenceMemberCenter.getString(REFRESH_TOKEN, null);
        return refreshToken;
    }

    public static void setTokenType(String type) {
        mSharedPreferenceMemberCenter.edit().putString(TOKEN_TYPE, type).commit();
    }

    public static String getTokenType() {
        return mSharedPreferenceMemberCenter.getString(TOKEN_TYPE, null);
    }

    public static void setLastRequestTime(String time) {
        mSharedPreferenceMemberCenter.edit().putString(LAST_REQUEST_TIME, time).commit();
    }

    public static String getLastRequestTime() {
        return mSharedPreferenceMemberCenter.getString(LAST_REQUEST_TIME, null);
    }


    /**
     * Null or empty input is stored as null, which removes the key, so getMobile then returns null
     * rather than an empty string; any other value is stored in encoded form.
     */
    public static void setMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            mSharedPreferenceMemberCenter.edit().putString(MOBILE, EncryptTool.encode(mobile)).commit();
        } else {
            mSharedPreferenceMemberCenter.edit().putString(MOBILE, null).commit();
        }
    }

    public static String getMobile() {

        try {
            String mobile = mSharedPreferenceMemberCenter.getString(MOBILE, null);
            // A missing key yields null and skips decoding. A present value is decoded, and any
            // exception from the read or the decode is logged at debug level and turned into a
            // null result.
            if (!TextUtils.isEmpty(mobile)) {
                return EncryptTool.decode(mobile);
            } else {
                return mobile;
            }
        }catch (Exception e){
            Timber.d(e.getLocalizedMessage());
            return null;
        }

    }


    public static void setIsOneIdLogin(boolean isLogin) {
        mSharedPreferenceMemberCenter.edit().putBoolean(IS_ONEID_LOGIN, isLogin).commit();
    }

    public static boolean isOneIdLogin() {
        return mSharedPreferenceMemberCenter.getBoolean(IS_ONEID_LOGIN, false);
    }

    public static void setIsOneIDCarBinding(boolean isBinding) {
        mSharedPreferenceMemberCenter.edit().putBoolean(IS_CAR_BINDING, isBinding).commit();
    }

    public static boolean isOneIDCarBinding() {
        return mSharedPreferenceMemberCenter.getBoolean(IS_CAR_BINDING, false);
    }

    public static boolean getIsMissing() {
        // Defaults to true, so this flag reads as set until setIsMissing(false) is stored.
        return mSharedPreferenceMemberCenter.getBoolean(IS_MISSING,true);
    }

    public static void setIsMissing(boolean isMissing) {
        mSharedPreferenceMemberCenter.edit().putBoolean(IS_MISSING, isMissing).commit();
    }

    /**
     * Follows the same empty-to-null rule and encoding as setMobile, and pairs with the decode in
     * getCuid.
     */
    public static void setCuid(String cuid) {
        if (!TextUtils.isEmpty(cuid)) {
            mSharedPreferenceMemberCenter.edit().putString(CUID, EncryptTool.encode(cuid)).commit();
        } else {
            mSharedPreferenceMemberCenter.edit().putString(CUID, null).commit();
        }
    }

    public static String getCuid() {

        try {
            String cuid = mSharedPreferenceMemberCenter.getString(CUID, null);
            if (!TextUtils.isEmpty(cuid)) {
                return EncryptTool.decode(cuid);
            } else {
                return cuid;
            }
        }catch (Exception e){
            Timber.d(e.getLocalizedMessage());
            return null;
        }

    }

    public static void setBirthday(String birthday) {
        mSharedPreferenceMemberCenter.edit().putString(BIRTHDAY, birthday).commit();
    }

    public static String getBirthday() {
        // Returns a fixed placeholder date string, rather than null, when no birthday has been
        // saved.
        return mSharedPreferenceMemberCenter.getString(BIRTHDAY, "1901-01-01");
    }

    public static void setEmail(String email){
        mSharedPreferenceMemberCenter.edit().putString(EMAIL, email).commit();
    }

    public static String getEmail() {
        // Defaults to the empty string, while the token getters default to null, so each needs its
        // own kind of check.
        return mSharedPreferenceMemberCenter.getString(EMAIL, "");
    }

}
