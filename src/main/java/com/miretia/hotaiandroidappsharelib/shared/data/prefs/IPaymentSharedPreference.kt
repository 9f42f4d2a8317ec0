/*
 * Declares payment preferences: error-text versions and JSON, a login code, card and biometric
 * flags, the invoice vehicle, a default card id and the current forget-password flow; most are
 * nullable.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.prefs

interface IPaymentSharedPreference {
    var paymentServerErrorTextVersion: String?
    var pointServerErrorTextVersion: String?
    var payLoginCode: String?
    var blnCard: Boolean?
    var isUsingBioMetric: Boolean
    var isAutoShowVehicle: Boolean
    var invoiceVehicle: String?
    var isPayPwdAlreadySetting: Boolean
    var defaultCardId: Int?
    var payErrorTextJson: String?
    var pointErrorTextJson:String?
    var currentForgetPaymentPwdFlow: String?
}
