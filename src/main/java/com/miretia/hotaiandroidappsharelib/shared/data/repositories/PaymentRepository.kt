/*
 * Declares the suspend operations a payment data source must provide, in four groups: wallet
 * password, OTP, cards, and other data such as the wallet token and notice texts. Callers depend
 * only on this interface and call every member from a coroutine. Results come back in different
 * shapes: plain Booleans for the password and card edits, nullable values for signIn, addCard and
 * loadCreditCardList, a Pair for verifyPwd, and a raw response wrapper for sendOtp. The OTP calls
 * come before resetPwd, which takes the resulting otpAccessCode.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.repositories

import com.miretia.hotaiandroidappsharelib.model.ConsumptionRecord
import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.hotaiandroidappsharelib.model.EditCardAliasData
import com.miretia.hotaiandroidappsharelib.model.PaymentSignInResult
import com.miretia.hotaiandroidappsharelib.model.QuickBindCardParameters
import com.miretia.hotaiandroidappsharelib.model.QuickBindCardResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request.GetWalletTokenRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataOtp
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.VerifyOtpResult

import kotlin.Pair

/**
 * Payment 相關資料來源的 abstraction。
 */
interface PaymentRepository {
    // ========== 密碼 ==========
    /** 是否已設定錢包密碼 */
    suspend fun hasWalletPwd(): Boolean

    /** 新增密碼 */
    suspend fun newPwd(
        pwd: String,
        confirmedPwd: String,
    ): Boolean

    /** 修改密碼 */
    suspend fun updatePwd(
        old: String,
        newPwd: String,
        newConfirm: String,
    ): Boolean

    /** 錢包登入 */
    suspend fun signIn(password: String): PaymentSignInResult?

    // ========== OTP ==========
    /** 驗證 OTP */
    suspend fun verifyOtp(otp: String): VerifyOtpResult

    /**
     * Unlike verifyOtp, which yields a domain VerifyOtpResult, this returns the transport-level
     * PaymentCenterResponse wrapper with a DataOtp payload, so callers unpack it themselves.
     */
    suspend fun sendOtp(): PaymentCenterResponse<DataOtp>

    /** 驗證錢包密碼 */
    suspend fun verifyPwd(pwd: String): Pair<Boolean, String?>

    /** 重設密碼（需先通過 OTP） */
    suspend fun resetPwd(
        otpAccessCode: String,
        pwd: String,
        confirmedPwd: String,
    ): Boolean

    // ========== 卡片 ==========
    /** 新增卡片 */
    suspend fun addCard(redirectUrl: String): String?

    /** 讀取卡片列表 */
    suspend fun loadCreditCardList(): List<CreditCard>?

    /** 從 server 取卡片列表 */
    suspend fun fetchCreditCardList(): List<CreditCard>

    /** 刪除卡片 */
    suspend fun deleteCard(cardId: Int): Boolean

    /** 編輯卡片別名 */
    suspend fun editCardAlias(data: EditCardAliasData): Boolean

    /** 快速綁卡 */
    suspend fun quickBindCard(parameters: QuickBindCardParameters): QuickBindCardResult

    // ========== 其他 ==========
    /** 取得 wallet token */
    suspend fun getWalletToken(walletTokenRequest: GetWalletTokenRequest): ByteArray

    /** 付款中心消費明細列表 */
    suspend fun getConsumptionRecordList(): List<ConsumptionRecord>

    /** 快速綁卡注意事項文字 */
    suspend fun getFastAddCardWarning(): String

    /** 一般栓卡注意事項文字 */
    suspend fun getAddCardWarning(): String
}
