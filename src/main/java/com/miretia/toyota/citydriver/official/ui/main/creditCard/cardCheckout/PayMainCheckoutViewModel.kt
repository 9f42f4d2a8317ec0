/*
 * Drives a card checkout screen by loading the user's credit cards into an event LiveData and
 * requesting a QR payment code for a chosen card, with progress published through a UiState
 * LiveData. getCreditCards also resets the stored default card id when that card is flagged as
 * overwritten. After a successful bind, it syncs the default card with the server and then updates
 * the card token status. getWalletToken reads accessToken, so that must be set before a QR
 * request. Response bytes that do not decode into a bitmap are decrypted as a JSON error message.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard.cardCheckout

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request.GetWalletTokenRequest
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.SyncDefaultCardUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.UpdCardTokenIdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetCreditCardsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetWalletTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.LoadCreditCardsUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import com.miretia.hotaiandroidappsharelib.shared.util.AesCrypt
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.ui.UiState

import java.nio.charset.StandardCharsets

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONObject

class PayMainCheckoutViewModel(
    val getCreditCardsUseCase: GetCreditCardsUseCase,
    val getWalletTokenUseCase: GetWalletTokenUseCase,
    val loadCreditCardsUseCase: LoadCreditCardsUseCase,
    private val syncDefaultCardUseCase: SyncDefaultCardUseCase,
    internal val updCardTokenIdUseCase: UpdCardTokenIdUseCase
) : BaseViewModel() {

    /**
     * Shared output of getCreditCards and loadCreditCards; whichever call finishes last replaces
     * the published list.
     */
    private val _cardList: MutableLiveData<Event<List<CreditCard>>> =
        MutableLiveData<Event<List<CreditCard>>>()

    /**
     * Copied into every wallet token request as accessCode; it stays null until assigned, and a
     * null value is sent unchanged.
     */
    private var _accessToken: String? = null

    var accessToken: String?
        get() = _accessToken
        set(token) {
            _accessToken = token
        }

    val cardList: LiveData<Event<List<CreditCard>>>
        get() = _cardList

    /**
     * Publishes the fetched list first, then clears an overwritten default card, and only when
     * isBindCardSuccess is true does it sync the default with the server.
     */
    fun getCreditCards(isBindCardSuccess: Boolean = false): Job = vmsLaunch {
        val defaultCardId = ApiSharedPreferenceStore.instance.defaultCardId

        when (val creditCardsResult = getCreditCardsUseCase(Unit)) {
            is Result.Success -> {
                val creditItem = creditCardsResult.data
                _cardList.value = Event(creditItem)

                val defaultCardId = ApiSharedPreferenceStore.instance.defaultCardId
                // Only overwritten cards matter: with a stored default of 7 and card 7 flagged
                // isOverwrite, the default becomes -1, so a following sync sends "-1".
                creditItem.filter { it.isOverwrite }.forEach {
                    if (defaultCardId != null) {
                        if (it.id == defaultCardId) {
                            // 將 cardtoken 為被覆蓋 = cardId 移除
                            ApiSharedPreferenceStore.instance.defaultCardId = -1
                        }
                    }
                }

                if (isBindCardSuccess) {
                    // check with server
                    syncDefaultCardUseCase(ApiSharedPreferenceStore.instance.defaultCardId.toString())
                        .handleResult {
                            // Issued inside the sync call's handleResult block, so the status
                            // update follows the default card sync.
                            updCardTokenIdUseCase(
                                UpdCardTokenIdUseCase.UpdCardTokenIdStatus.A
                            )
                        }
                }
            }
            is Result.Error -> handleExceptions(creditCardsResult.exception)
            else -> throw RuntimeException("GetCreditCards Unexpected result$creditCardsResult")
        }
    }

    /**
     * Written both by getWalletToken and directly by setQrCodeUiState.
     */
    internal val _rqCodeUiState = MutableLiveData<UiState<Any>>()
    val rqCodeUiState: LiveData<UiState<Any>>
        get() = _rqCodeUiState

    fun setQrCodeUiState(state: UiState<Any>) {
        _rqCodeUiState.value = state
    }

    /**
     * Delegates to the use case; the Job returned by getWalletToken is not touched here.
     */
    fun cancelCurrentJob() {
        getWalletTokenUseCase.cancelCurrentJob()
    }

    /**
     * Guards run in order: a null card leaves the state unchanged, id -1 resets it to Default, and
     * an overwritten card fails with "Card Invalid". Only after these does it post Loading and
     * send the request.
     */
    fun getWalletToken(card: CreditCard?): Job = viewModelScope.launch {

        if (null == card) {
            return@launch
        }

        if (card.id == -1) {
            _rqCodeUiState.value = UiState.Default
            return@launch
        }

        if (card.isOverwrite) {
            _rqCodeUiState.value = UiState.Failed("Card Invalid")
            return@launch
        }

        val request = GetWalletTokenRequest()
        request.accessCode = accessToken
        // The card id is sent as text, so id 12 becomes "12".
        request.tokenID = card.id.toString()
        request.QRCode = true
        request.validSeconds = 5
        request.payCountLimit = 10
        request.useHTPoint = "01"
        request.useCTBCPoint = "02"
        request.promoCode = ""
        request.reserve = ""

        _rqCodeUiState.value = UiState.Loading

        // On success, bytes that form an image become Success and anything else becomes Failed
        // with the decrypted error text. On error, a null exception message shows as "null" before
        // handleExceptions runs.
        when (val res = getWalletTokenUseCase(request)) {
            is Result.Success -> {
                val data = res.data
                val bitmap = convertStreamDataToBitmap(data)
                if (null != bitmap) {
                    _rqCodeUiState.value = UiState.Success(bitmap)
                } else { // error 時，將error 訊息 用AES Decrypt 解出
                    _rqCodeUiState.value = UiState.Failed(bitmapTransformFailHandler(data))
                }
            }
            is Result.Error -> {
                _rqCodeUiState.value = UiState.Failed(res.exception.message.toString())
                handleExceptions(res.exception)
            }
            else -> {
                _rqCodeUiState.value = UiState.Failed(res.toString())
                throw RuntimeException("GetCreditCards Unexpected result$res")
            }
        }
    }

    /**
     * Reads the bytes as UTF-8, decrypts them with the payment config and returns the JSON "error"
     * field. If decryption, parsing or the field lookup throws, it returns that exception's
     * message instead.
     */
    internal fun bitmapTransformFailHandler(data: ByteArray): String {
        return try {
            val strResponse = data.toString(StandardCharsets.UTF_8)
            val decryptData = AesCrypt.decryptPayment(strResponse, RepositoryDelegate.paymentApiConfigParameter)
            JSONObject(decryptData).getString("error")
        } catch (e: Exception) {
            e.message.toString()
        }
    }

    /**
     * The Base64 round trip lets base64ToBitmap be reused, so BitmapFactory ends up decoding the
     * original bytes. An empty array encodes to an empty string and returns null early.
     */
    internal fun convertStreamDataToBitmap(bytes: ByteArray): Bitmap? {
        val base64 = Base64.encodeToString(bytes, Base64.DEFAULT)
        return base64ToBitmap(base64)
    }

    private fun base64ToBitmap(imgStr: String?): Bitmap? {
        if (imgStr == null || imgStr.isEmpty()) return null // 空資料
        // BitmapFactory returns null when the bytes are not a decodable image, which sends
        // getWalletToken down its error branch.
        val bytes = Base64.decode(imgStr.replace("data:image/jpeg;base64,", ""), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Publishes the list only, without the default card cleanup or server sync that getCreditCards
     * performs.
     */
    fun loadCreditCards(): Job = viewModelScope.launch {
        when (val creditCardsResult = loadCreditCardsUseCase(Unit)) {
            is Result.Success -> _cardList.value = Event(creditCardsResult.data)
            is Result.Error -> handleExceptions(creditCardsResult.exception)
            else -> throw RuntimeException("GetCreditCards Unexpected result$creditCardsResult")
        }
    }

    fun syncDefaultCard() {
    }
}
