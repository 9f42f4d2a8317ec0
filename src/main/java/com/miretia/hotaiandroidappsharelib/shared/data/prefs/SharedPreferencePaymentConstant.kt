/*
 * Defines payment preference keys: version and JSON pairs for the payment and point SDK error
 * texts, a payment name, and keys for the pay code, default card, invoice carrier, vehicle
 * display, biometric payment, forgot-password flow and pay-password setup.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.prefs

class SharedPreferencePaymentConstant {
    companion object {
        /**
         * 付款SDK 錯誤代碼的版本號碼
         */
        const val PAY_ERROR_TEXT_VERSION = "PAY_ERROR_TEXT_VERSION"

        /**
         * 付款SDK 錯誤代碼的資料
         */
        const val PAY_ERROR_TEXT_JSON = "PAY_ERROR_TEXT_JSON"

        /**
         * 點數兌換 SDK 錯誤代碼的版本號碼
         */
        const val POINT_ERROR_TEXT_VERSION = "POINT_ERROR_TEXT_VERSION"

        /**
         * 點數兌換 SDK 錯誤代碼的資料
         */
        const val POINT_ERROR_TEXT_JSON = "POINT_ERROR_TEXT_JSON"

        /**
         * Keys from here down use camelCase values, while the error-text keys above use upper-case
         * values equal to their names; since keys are case-sensitive, the exact spelling matters.
         */
        const val PREF_PAYMENT = "payment"
        /**
         * 付款碼資料
         */
        const val PAY_CODE = "payCode"

        /**
         * 信用卡列表預設卡片
         */
        const val DEFAULT_CARD = "defaultCard"

        /**
         * 發票預設載具
         */
        const val INVOICE_VEHICLE = "invoiceVehicle"

        /**
         * 是否顯示目前停車車輛在發票條碼卡片下方
         */
        const val AUTO_SHOW_VEHICLE = "autoShowVehicle"

        /**
         * 是否使用生物辨識互認機制作為付款密碼 (AKA 免密碼付款)
         */
        const val IS_USING_BIO_METRIC = "isUsingBioMetric"

        //進入忘記密碼條件判斷
        const val FORGET_PAYMENT_PWD_FLOW = "forgetPaymentPWDFlow"

        /**
         * 是否已設定過付款密碼支付
         */
        const val HAS_SETTING_PAY_PW = "HasSettingPayPW"
    }
}
