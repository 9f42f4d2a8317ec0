/*
 * Implements the payment repository by forwarding calls to a payment API service and, for one
 * brand, to an optional middle-tier service, while keeping the default-card choice in shared
 * preferences. Card fetching is the path that keeps state: it maps the response, picks at most one
 * default card from the stored id, writes that id back, and caches the sorted list that
 * loadCreditCardList later returns. fetchCreditCardList must therefore run before
 * loadCreditCardList returns any cards. newPwd and resetPwd hash both password entries with
 * SHA-512 before sending them. addCard and quickBindCard throw PaymentApiServiceException when a
 * response is unsuccessful or incomplete.
 */
package com.miretia.hotaiandroidappsharelib.shared.data

import com.miretia.hotaiandroidappsharelib.model.ConsumptionRecord
import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.hotaiandroidappsharelib.model.EditCardAliasData
import com.miretia.hotaiandroidappsharelib.model.PaymentSignInResult
import com.miretia.hotaiandroidappsharelib.model.QuickBindCardParameters
import com.miretia.hotaiandroidappsharelib.model.QuickBindCardResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.PaymentApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.PaymentApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request.GetWalletTokenRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataCreditcardList
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataOtp
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.TpiMiddleApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoBasePersonalRequest
import com.miretia.hotaiandroidappsharelib.shared.data.mapper.CreditCardsMapper
import com.miretia.hotaiandroidappsharelib.shared.data.mapper.Mapper
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.VerifyOtpResult
import com.miretia.hotaiandroidappsharelib.shared.util.JWTUtil
import com.miretia.hotaiandroidappsharelib.shared.util.sha512
import java.text.DecimalFormat
import kotlin.comparisons.compareBy

/**
 * The mapper defaults to CreditCardsMapper. Without a middle-tier service the brand is empty, so
 * the Hino consumption path is never chosen.
 */
class DefaultPaymentRepository(
    private val apiService: PaymentApiService,
    private val creditCardsMapper: Mapper<PaymentCenterResponse<DataCreditcardList?>, List<CreditCard>> =
        CreditCardsMapper,
    private val tpiMiddleApiService: TpiMiddleApiService? = null
) : PaymentRepository {

    /**
     * Written only by fetchCreditCardList, so it stays empty until the first fetch completes.
     */
    private var creditCardList: List<CreditCard> = emptyList()

    /**
     * Read from preferences on each access; it throws NullPointerException when no token is
     * stored.
     */
    private val accessToken: String
        get() = ApiSharedPreferenceStore.instance.accessToken!!

    private val oneId: String
        get() = JWTUtil.getOneId(accessToken).orEmpty()

    private val brand: String
        get() = tpiMiddleApiService?.getApiConfig()?.brand.orEmpty()

    private val numberFormat: DecimalFormat = DecimalFormat("#,###,###")

    /**
     * The stored default-card id, where -1 means none. Like accessToken, it throws if the
     * preference is null.
     */
    private val defaultCard: Int
        get() = ApiSharedPreferenceStore.instance.defaultCardId!!

    private val hasDefaultCard: Boolean
        get() = defaultCard != -1

    override suspend fun fetchCreditCardList(): List<CreditCard> =
        apiService.getCreditCards().let { response ->
            creditCardsMapper.map(response).toMutableList().apply {
                // the initial order only depends on the expiry flag
                if (size > 1) sortBy { value ->
                    value.isOverwrite
                    value.isExpired
                }
                // Clears any flags set by the mapper, so only the rule below decides the default.
                forEach { it.isDefault = false }

                // An empty list resets the stored default to none.
                if (isEmpty()) {
                    ApiSharedPreferenceStore.instance.defaultCardId = -1
                } else {

                    val firstCard = first()
                    var defaultCardData: CreditCard? = null

                    // A stored id wins when that card is still in the list; otherwise the first
                    // card after the expiry sort is tried. Either candidate becomes default only
                    // if it is neither overwritten nor expired, so the list can end up with no
                    // default.
                    if (hasDefaultCard) {
                        val storedDefaultCard = find { it.id == defaultCard }
                        if (storedDefaultCard == null) {
                            firstCard.isDefault = !(firstCard.isOverwrite || firstCard.isExpired)
                        } else {
                            storedDefaultCard.isDefault =
                                !(storedDefaultCard.isOverwrite || storedDefaultCard.isExpired)
                        }
                    } else {
                        firstCard.isDefault = !(firstCard.isOverwrite || firstCard.isExpired)
                    }

                    // At most one card is flagged at this point, so this either picks that card or
                    // leaves the value null.
                    forEach { if (it.isDefault) defaultCardData = it }

                    // When no card qualifies, the stored id is left unchanged rather than reset.
                    defaultCardData?.let { card ->
                        ApiSharedPreferenceStore.instance.defaultCardId =
                            if (card.isDefault) card.id else -1
                    }

                    // Example: cards A (expired), B (plain) and C (overwritten), with A's id
                    // stored. The expiry sort gives B, C, A. A is found but is expired, so nothing
                    // becomes default and A's id stays stored; this sort then keeps B, C, A. With
                    // -1 stored instead, B becomes default and its id is saved.
                    sortWith(compareBy({ !it.isDefault }, { it.isExpired }, { it.isOverwrite }))
                }
            }.also { data -> creditCardList = data }
        }

    /**
     * Returns the list cached by the last fetch, with no network call.
     */
    override suspend fun loadCreditCardList(): List<CreditCard> = creditCardList

    override suspend fun getWalletToken(
        walletTokenRequest: GetWalletTokenRequest
    ): ByteArray = apiService.getWalletToken(walletTokenRequest)

    override suspend fun hasWalletPwd(): Boolean =
        apiService.hasWalletPwd().success


    /**
     * Both entries are hashed locally, so the service receives only SHA-512 digests; checking that
     * the two match is left to the service.
     */
    override suspend fun newPwd(pwd: String, confirmedPwd: String): Boolean {
        // hash pwd
        val pwdHash512: String = pwd.sha512()
        // hash confirmedPwd
        val confirmedPwdHash512: String = confirmedPwd.sha512()

        return apiService.newPwd(pwdHash512, confirmedPwdHash512).success
    }

    /**
     * Returns Success with the access code only when the response carries data; any other response
     * maps to Fail. The password is passed through unhashed.
     */
    override suspend fun signIn(pwd: String): PaymentSignInResult {
        val response = apiService.signIn(pwd)
        response.data?.let {
            return PaymentSignInResult.Success(it.accessCode)
        }
        return PaymentSignInResult.Fail
    }

    override suspend fun sendOtp(): PaymentCenterResponse<DataOtp> =
        apiService.otp()


    /**
     * Success needs both data and a non-empty otpAccessCode; otherwise Fail carries the response's
     * error as text.
     */
    override suspend fun verifyOtp(otp: String): VerifyOtpResult {
        val response = apiService.verifyOtp(otp)
        response.data?.let { data ->
            if (data.otpAccessCode.isNotEmpty()) {
                return VerifyOtpResult.Success(data.otpAccessCode)
            }
        }
        return VerifyOtpResult.Fail(response.error.toString())
    }

    /**
     * A null message from the service becomes an empty string.
     */
    override suspend fun verifyPwd(pwd: String): Pair<Boolean, String> =
        apiService.verifyPwdV2(pwd).let { it.first to it.second.orEmpty() }

    /**
     * Hashes both entries the same way newPwd does and passes the OTP access code through
     * unchanged.
     */
    override suspend fun resetPwd(
        otpAccessCode: String,
        pwd: String,
        confirmedPwd: String
    ): Boolean {
        // hash pwd
        val pwdHash512: String = pwd.sha512()
        // hash confirmedPwd
        val confirmedPwdHash512: String = confirmedPwd.sha512()

        return apiService.resetPwd(otpAccessCode, pwdHash512, confirmedPwdHash512)
    }

    /**
     * Unlike newPwd and resetPwd, all three passwords are sent to the service unhashed.
     */
    override suspend fun updatePwd(
        old: String,
        newPwd: String,
        newConfirm: String
    ): Boolean = apiService.updatePwd(old, newPwd, newConfirm)

    override suspend fun deleteCard(cardId: Int): Boolean =
        apiService.deleteCard(cardId)

    override suspend fun editCardAlias(data: EditCardAliasData): Boolean {
        // The stored default is updated before the alias call and regardless of its result, so the
        // next fetchCreditCardList applies this choice.
        ApiSharedPreferenceStore.instance.defaultCardId = if (data.isDefault) data.id else -1
        return apiService.editCardAlias(data.id, data.alias)
    }

    /**
     * Returns reqJsonPwd after three checks. A null reqJsonPwd passes the empty check, because the
     * safe call yields null rather than true, and comes back as an empty string.
     */
    override suspend fun addCard(redirectUrl: String): String {
        val response = apiService.addCard(redirectUrl)
        if (!response.success) {
            throw PaymentApiServiceException("try to add card failed, , cuz response not success")
        }

        if (response.data == null) {
            throw PaymentApiServiceException("try to add card failed, , cuz response's data is null")
        }

        if (response.data?.reqJsonPwd?.isEmpty() == true) {
            throw PaymentApiServiceException("try to add card failed, , cuz response.data's reqjsonpwd is empty")
        }

        return response.data?.reqJsonPwd.orEmpty()
    }

    /**
     * Follows the same check pattern as addCard, here for encryptData and sessionId, which are
     * returned together as a QuickBindCardResult.
     */
    override suspend fun quickBindCard(parameters: QuickBindCardParameters): QuickBindCardResult {
        val response = apiService.quickBindCard(
            parameters.redirectUrl,
            parameters.birthday,
            parameters.idNumber
        )

        if (!response.success) {
            throw PaymentApiServiceException("try to quick bind card failed, , cuz response not success")
        }

        if (response.data == null) {
            throw PaymentApiServiceException("try to quick bind card failed, , cuz response's data is null")
        }

        if (response.data?.encryptData?.isEmpty() == true) {
            throw PaymentApiServiceException("try to quick bind card failed, , cuz response.data's encryptData is empty")
        }

        if (response.data?.sessionId?.isEmpty() == true) {
            throw PaymentApiServiceException("try to quick bind card failed, , cuz response.data's sessionId is empty")
        }

        return QuickBindCardResult(
            response.data?.sessionId.orEmpty(),
            response.data?.encryptData.orEmpty(),
        )
    }

    /**
     * Brand "H" routes to the middle-tier service. Any other brand, including the empty brand used
     * when that service is absent, goes to the payment API.
     */
    override suspend fun getConsumptionRecordList(): List<ConsumptionRecord> =
        if (brand == "H") {
            getConsumptionRecordListOnHino()
        } else {
            apiService.consumptionRecord().let { list ->
                if (list.isNotEmpty()) {
                    val newList = mutableListOf<ConsumptionRecord>()
                    list.forEach {
                        // Keeps only the first ten characters of cmptdt, which throws if the value
                        // is shorter. Amounts are formatted with grouping in the default locale;
                        // under an English locale, 1234567 becomes "1,234,567".
                        newList.add(
                            ConsumptionRecord(
                                it.brnhnm,
                                it.cmptdt.substring(0, 10),
                                numberFormat.format(it.amt),
                                it.deductionpoint,
                                numberFormat.format(it.credamt),
                                it.htpcreditcardno,
                                it.invono
                            )
                        )
                    }

                    newList
                } else {
                    emptyList()
                }
            }
        }

    override suspend fun getAddCardWarning(): String = apiService.getAddCardWarning()

    override suspend fun getFastAddCardWarning(): String = apiService.getFastAddCardWarning()

    /**
     * Public, but not an override of the repository interface. It builds the request from the
     * oneId in the stored access token, so it throws when no token is stored. It returns an empty
     * list when the middle-tier service is absent or returns no data, and it copies values as
     * given, without the date trimming or number formatting of the other path.
     */
    suspend fun getConsumptionRecordListOnHino(): List<ConsumptionRecord> {
        val request = HinoBasePersonalRequest(oneId)
        return tpiMiddleApiService?.consumptionRecordOnHino(request)
            ?.data?.map {
                ConsumptionRecord(
                    it.brnhNm,
                    it.invoDt,
                    it.totAmt,
                    it.dedPoints,
                    it.payAmt,
                    it.cardNo
                )
            }
            .orEmpty()
    }
}
