/*
 * Stores the app's payment settings in mSharedPreferencePayment, a preferences object that this
 * class inherits from SharedPreference, through pairs of static setters and getters keyed by the
 * private constants below. The pay code, the invoice vehicle and the default card sequence pass
 * through WebDataHelper, which turns each value into AES-encrypted Base64 text on write and back
 * into plain text on read. The flags, the error-text versions and the error JSON are stored as
 * given. Every write calls commit(), so the value reaches storage before the setter returns, and
 * mSharedPreferencePayment must be set before any accessor runs.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.prefs;

import android.content.Context;

import com.miretia.hotaiandroidappsharelib.shared.util.WebDataHelper;

/**
 * Shared preferences for payment related data.
 */
@SuppressWarnings("WeakerAccess")
public class SharedPreferencePayment extends SharedPreference {
    /**
     * Protected, so only this class, its subclasses or its package can create instances; the
     * accessors below are static and never touch the instance.
     */
    protected SharedPreferencePayment(Context context) {
        super(context);
    }

    // payment data

    // 繳費資料
    private static final String PAY_CODE = "payCode";

    // 設定發票車號
    private static final String INVOICE_VEHICLE = "invoiceVehicle";

    // 預設卡片序號
    private static final String DEFAULT_CART = "defaultCard";

    // 有無設定繳費密碼
    private static final String HAS_SETTING_PAY_PW = "HasSettingPayPW";

    // 繳費前輸入車證字號有無被勾選
    private static final String AUTO_SHOW_VEHICLE = "autoShowVehicle";

    // 快速繳費有無透過生物辨識
    private static final String IS_USING_BIO_METRIC = "isUsingBioMetric";

    // 忘記繳費密碼流程
    private static final String FORGET_PAYMENT_PWD_FLOW = "forgetPaymentPWDFlow";

    // 取得繳費相關錯誤ID集中回的版本號
    private static final String PAY_ERROR_TEXT_VERSION = "PAY_ERROR_TEXT_VERSION";

    // 取得集點相關錯誤ID集中回的版本號
    private static final String POINT_ERROR_TEXT_VERSION = "POINT_ERROR_TEXT_VERSION";

    // 取得繳費與集點所有的錯誤代碼集中回的json
    private static final String PAYPOINT_ERROR_TEXT_JSON = "PAYPOINT_ERROR_TEXT_JSON";

    /**
     * A null or empty payCode makes WebDataHelper.encode return null, and putString with a null
     * value removes the key, so getPayCode then returns null.
     */
    public static void setPayCode(String payCode) {
        mSharedPreferencePayment.edit().putString(PAY_CODE, WebDataHelper.encode(payCode)).commit();
    }

    public static String getPayCode() {
        // decrypt returns null when nothing is stored or the stored text cannot be decrypted, so
        // callers cannot tell a missing code from an unreadable one.
        return WebDataHelper.decrypt(mSharedPreferencePayment.getString(PAY_CODE, null));
    }

    public static void setInvoiceVehicle(String invoiceVehicle) {
        mSharedPreferencePayment.edit().putString(INVOICE_VEHICLE, WebDataHelper.encode(invoiceVehicle)).commit();
    }

    public static String getInvoiceVehicle() {
        return WebDataHelper.decrypt(mSharedPreferencePayment.getString(INVOICE_VEHICLE, null));
    }

    /**
     * The int is stored as encrypted decimal text, for example 3 becomes "3" before encryption, so
     * getDefaultCreditCard must parse it back.
     */
    public static void setDefaultCreditCard(int cardSeq) {
        mSharedPreferencePayment.edit().putString(DEFAULT_CART, WebDataHelper.encode(String.valueOf(cardSeq))).commit();
    }

    /**
     * Returns -1 when nothing is stored, when decryption yields null, or when the decrypted text
     * is not a decimal int; a stored "3" yields 3.
     */
    public static int getDefaultCreditCard() {
        String cardSeqString = WebDataHelper.decrypt(mSharedPreferencePayment.getString(DEFAULT_CART, null));
        int cardSeq = -1;
        if (cardSeqString != null) {
            try {
                cardSeq = Integer.parseInt(cardSeqString);
            } catch (NumberFormatException ignored) {

            }
        }
        return cardSeq;
    }

    public static void setHasSettingPayPW(boolean setHasSettingPayPW) {
        mSharedPreferencePayment.edit().putBoolean(HAS_SETTING_PAY_PW, setHasSettingPayPW).commit();
    }

    /**
     * Defaults to false until setHasSettingPayPW has been called once.
     */
    public static boolean getHasSettingPayPW() {
        return mSharedPreferencePayment.getBoolean(HAS_SETTING_PAY_PW, false);
    }

    public static void setAutoShowVehicle(boolean setAutoShowVehicle) {
        mSharedPreferencePayment.edit().putBoolean(AUTO_SHOW_VEHICLE, setAutoShowVehicle).commit();
    }

    public static boolean getAutoShowVehicle() {
        return mSharedPreferencePayment.getBoolean(AUTO_SHOW_VEHICLE, false);
    }

    /**
     * Writes the flag that getIsUsingBioMetric reads back; until it is first written the getter
     * returns false.
     */
    public static void isUsingBioMetric(boolean isUsingBioMetric) {
        mSharedPreferencePayment.edit().putBoolean(IS_USING_BIO_METRIC, isUsingBioMetric).commit();
    }

    public static boolean getIsUsingBioMetric() {
        return mSharedPreferencePayment.getBoolean(IS_USING_BIO_METRIC, false);
    }

    /**
     * Stored as plain text without encryption; getForgetPaymentPwdFlow returns null until a value
     * is set.
     */
    public static void setForgetPaymentPwdFlow(String boolean_string) {
        mSharedPreferencePayment.edit().putString(FORGET_PAYMENT_PWD_FLOW, boolean_string).commit();
    }

    public static String getForgetPaymentPwdFlow() {
        return mSharedPreferencePayment.getString(FORGET_PAYMENT_PWD_FLOW, null);
    }

    public static void setPayErrorTextVersion(String version) {
        mSharedPreferencePayment.edit().putString(PAY_ERROR_TEXT_VERSION, version).commit();
    }

    public static String getPayErrorTextVersion() {
        // Returns "0" when no version has been saved, so a first comparison with a server version
        // starts from "0"; the point version below follows the same rule.
        return mSharedPreferencePayment.getString(PAY_ERROR_TEXT_VERSION, "0");
    }

    public static void setPointErrorTextVersion(String version) {
        mSharedPreferencePayment.edit().putString(POINT_ERROR_TEXT_VERSION, version).commit();
    }

    public static String getPointErrorTextVersion() {
        return mSharedPreferencePayment.getString(POINT_ERROR_TEXT_VERSION, "0");
    }

    public static void setPaypointErrorTextJson(String json) {
        // The JSON is stored raw, and getPaypointErrorTextJson returns null when none has been
        // saved.
        mSharedPreferencePayment.edit().putString(PAYPOINT_ERROR_TEXT_JSON, json).commit();
    }

    public static String getPaypointErrorTextJson() {
        return mSharedPreferencePayment.getString(PAYPOINT_ERROR_TEXT_JSON, null);
    }

}
