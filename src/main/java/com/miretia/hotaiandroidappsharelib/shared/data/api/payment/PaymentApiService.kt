package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request.GetWalletTokenRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.ConsumptionRecordResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataAddCard
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataCreditcardList
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataOtp
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataPaymentSignIn
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataQuickBindCard
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataVerifyOtp
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse

import kotlin.Pair
import kotlin.Unit

/**
 * Return shapes differ by call: the full envelope, a Boolean, a Pair, a String or raw bytes.
 */
interface PaymentApiService {
    /**
     * Returns the whole envelope rather than unwrapping DataCreditcardList, so the error field
     * stays visible to callers.
     */
    suspend fun getCreditCards(): PaymentCenterResponse<DataCreditcardList?>

    /**
     * @param id The CardId to delete
     */
    suspend fun deleteCard(id: Int): Boolean

    /**
     * Add card
     * @param redirectUrl The redirect url want to redirect after adding card
     * @return The PaymentCenterResponse data
     */
    suspend fun addCard(redirectUrl: String): PaymentCenterResponse<DataAddCard>

    /**
     * Add card warning
     */
    suspend fun getAddCardWarning(): String

    /**
     * Fast add card warning
     */
    suspend fun getFastAddCardWarning(): String

    /**
     * HAS PAYMENT PASSWORD
     * @return The PaymentCenterResponse data
     */
    suspend fun hasWalletPwd(): PaymentCenterResponse<*>

    /**
     * Getting OTP
     * @return The PaymentCenterResponse data
     */
    suspend fun otp(): PaymentCenterResponse<DataOtp>

    /**
     * Verify Password
     * @param pwd The input user password
     */
    suspend fun verifyPwd(pwd: String): Pair<Boolean, String?>

    /**
     * Mirrors the verifyPwd signature, returning a Boolean with an optional String rather than the
     * envelope.
     */
    suspend fun verifyPwdV2(pwd: String): Pair<Boolean, String?>

    /**
     * RESET PASSWORD
     * @param pwd The new password
     * @param confirmedPwd Confirm new password
     */
    suspend fun resetPwd(otpAccessCode: String, pwd: String, confirmedPwd: String): Boolean

    /**
     * Update PASSWORD
     * @param oldPwd The old password
     * @param newPwd The new password
     * @param newPwdConfirm Confirm new password
     */
    suspend fun updatePwd(oldPwd: String, newPwd: String, newPwdConfirm: String): Boolean

    /**
     * NEW PASSWORD
     * @param newWalletPasswordRequest The new password
     * @param confirmedPwd Confirm new password
     * @return The PaymentCenterResponse data
     */
    suspend fun newPwd(
        newWalletPasswordRequest: String,
        confirmedPwd: String
    ): PaymentCenterResponse<Unit>

    /**
     * Verify Otp
     * @param otp The otp number
     * @return The PaymentCenterResponse data
     */
    suspend fun verifyOtp(otp: String): PaymentCenterResponse<DataVerifyOtp>

    /**
     * @param id The CardId want to update
     * @param alias The alias name
     */
    suspend fun editCardAlias(id: Int, alias: String): Boolean

    /**
     * Unlike addCard, this also sends birthday and idNumber along with the redirect URL.
     */
    suspend fun quickBindCard(
        redirectUrl: String,
        birthday: String,
        idNumber: String
    ): PaymentCenterResponse<DataQuickBindCard>

    /**
     * Get wallet token
     */
    suspend fun getWalletToken(walletTokenRequest: GetWalletTokenRequest): ByteArray

    /**
     * Takes only the password, and no account identifier is passed here.
     */
    suspend fun signIn(pwd: String): PaymentCenterResponse<DataPaymentSignIn>

    /**
     * Takes no arguments and returns its own response type, not a PaymentCenterResponse envelope.
     */
    suspend fun consumptionRecord(): ConsumptionRecordResponse
}
