/*
 * Backs a credit-card management screen by loading the user's saved cards and ad banners and by
 * deleting cards or renaming them, publishing outcomes through LiveData that the UI observes. The
 * public entry points launch coroutines that call private suspend helpers in a fixed order. After
 * a delete or edit they always re-run syncCards with notFirstLoad set to true. The default-card id
 * kept in ApiSharedPreferenceStore is state shared between syncCards, deleteCard and the
 * default-card sync. Where a default card is involved, follow-up calls update the card token and
 * the charging-service card.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard.management

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretia.hotaiandroidappsharelib.model.BannerAd
import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.hotaiandroidappsharelib.model.EditCardAliasData
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCreditCardRequest
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.UpdCreditCardUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.AdBannerRecordUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetBannerAdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.QryCarUserUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.SyncDefaultCardUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.UpdCardTokenIdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.DeleteCardUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.EditCardAliasUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetCreditCardsUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayCreditCardManagementViewModel(
    private val getCreditCardsUseCase: GetCreditCardsUseCase,
    private val deleteCardUseCase: DeleteCardUseCase,
    private val editCardAliasUseCase: EditCardAliasUseCase,
    private val getBannerAdUseCase: GetBannerAdUseCase,
    private val syncDefaultCardUseCase: SyncDefaultCardUseCase,
    private val updCardTokenIdUseCase: UpdCardTokenIdUseCase,
    private val adBannerRecordUseCase: AdBannerRecordUseCase,
    private val qryCarUserUseCase: QryCarUserUseCase,
    private val updCreditCardUseCase: UpdCreditCardUseCase
) : BaseViewModel() {
    /**
     * Replaced wholesale on each successful fetch in syncCards; nothing here edits individual
     * entries.
     */
    private val _list = MutableLiveData<List<CreditCard>>()
    val list: LiveData<List<CreditCard>> = _list

    /**
     * Written only through setCard and never read by this class.
     */
    private val _card = MutableLiveData<CreditCard>()
    val card: LiveData<CreditCard> = _card

    fun setCard(value: CreditCard) {
        _card.value = value
    }

    private val _deleteResultEvent = MutableLiveData<Event<Boolean>>()
    val deleteResultEvent: LiveData<Event<Boolean>> = _deleteResultEvent

    /**
     * Posted by editCardAlias for non-default cards and by updCardTokenId, so a delete that
     * reaches updCardTokenId also emits here.
     */
    private val _editResultEvent = MutableLiveData<Event<Boolean>>()
    val editResultEvent: LiveData<Event<Boolean>> = _editResultEvent

    /**
     * Only signals which card was chosen; no deletion happens until delete is called.
     */
    private val _deleteEvent = MutableLiveData<Event<CreditCard>>()
    val deleteEvent: LiveData<Event<CreditCard>> = _deleteEvent

    private val _adList = MutableLiveData<List<BannerAd>>()
    val adList: LiveData<List<BannerAd>> = _adList

    /**
     * 更新信用卡列表
     *
     * @param notFirstLoad 是否不是首次載入
     */
    fun updateList(notFirstLoad: Boolean = false) = vmsLaunch {
        syncCards(notFirstLoad)
    }

    /**
     * 同步信用卡列表資料
     *
     * @param notFirstLoad 是否不是首次載入
     */
    private suspend fun syncCards(notFirstLoad: Boolean = false) {
        // Captured before fetching so the comparison below can tell whether this pass changed the
        // stored default id.
        val originalDefaultCardId = ApiSharedPreferenceStore.getInstance().defaultCardId

        val result = getCreditCardsUseCase(Unit)
        handleResult(result) { list ->
            _list.value = list

            val defaultCardId = ApiSharedPreferenceStore.getInstance().defaultCardId
            // Example: stored default 5, and card 5 comes back expired, so the store becomes -1.
            list.filter { item -> item.isOverwrite || item.isExpired }.forEach {
                //如果預設卡片被過期或被覆蓋則將其預設卡片ID設為-1
                if (defaultCardId != null && it.id == defaultCardId)
                    ApiSharedPreferenceStore.getInstance().defaultCardId = -1
            }

            //如果原先的預設卡片ID與目前預設卡片ID不同 且 目前預設卡片ID不為null
            if (originalDefaultCardId != ApiSharedPreferenceStore.getInstance().defaultCardId
                && ApiSharedPreferenceStore.getInstance().defaultCardId != null
            ) {
                val defaultCardId = ApiSharedPreferenceStore.getInstance().defaultCardId
                //目前預設卡片ID為非-1值
                if (defaultCardId != -1) {
                    val defaultCardIdString =
                        ApiSharedPreferenceStore.getInstance().defaultCardId.toString()
                    val result = syncDefaultCardUseCase(defaultCardIdString)
                    handleResult(result) {
                        // Called directly with status A, unlike updCardTokenId, which first checks
                        // the car user and posts an edit event; the result is ignored here.
                        updCardTokenIdUseCase(UpdCardTokenIdUseCase.UpdCardTokenIdStatus.A)
                    }
                }
            }

            // Null when no card is flagged default; chargingUpdCreditCard then sends empty card
            // fields.
            val card = list.firstOrNull { it.isDefault } //取得預設卡片
            // The first load skips the charging-service update, while delete and edit reach it by
            // passing true.
            if (notFirstLoad)
                chargingUpdCreditCard(card)
        }
    }

    /**
     * 刪除信用卡
     *
     * @param id 信用卡id
     */
    private suspend fun deleteCard(id: Int) {
        val result = deleteCardUseCase(id)
        handleResult(result) {
            _deleteResultEvent.value = Event(it)
            // Reset to -1 whichever card id was deleted, and before checking whether the delete
            // returned true.
            ApiSharedPreferenceStore.getInstance().defaultCardId = -1 //原始的預設卡片id設置為-1
            // Status D only follows a confirmed delete.
            if (it) updCardTokenId(UpdCardTokenIdUseCase.UpdCardTokenIdStatus.D)
        }
    }

    /**
     * 刪除信用卡後同步資料
     *
     * @param card 信用卡資料
     */
    fun delete(card: CreditCard) = vmsLaunch {
        deleteCard(card.id)
        // Runs in the same coroutine after deleteCard returns, so the refreshed list comes after
        // the delete request.
        syncCards(true)
    }

    /**
     * 編輯信用卡別名
     *
     * @param data 信用卡資料
     */
    private suspend fun editCardAlias(data: CreditCard) {
        // Carries isDefault through so the server keeps the card's default flag while only the
        // alias changes.
        val editData = EditCardAliasData(
            id = data.id,
            alias = data.aliasName,
            isDefault = data.isDefault
        )
        val result = editCardAliasUseCase(editData)
        handleResult(result) {
            // For a default card, the edit event comes from the token update, so nothing is posted
            // if the default sync returns false.
            if (data.isDefault)
                syncDefaultCard(data)
            else
                _editResultEvent.value = Event(it)
        }
    }

    /**
     * 編輯信用卡後同步資料
     *
     * @param card 信用卡資料
     */
    fun edit(card: CreditCard) = vmsLaunch {
        editCardAlias(card)
        // Re-fetches so the list shows the new alias and the charging service receives the current
        // default card.
        syncCards(true)
    }

    /**
     * 建立 "delete" 訊號
     *
     * @param card 信用卡資料
     */
    fun createDeleteEvent(card: CreditCard) {
        _deleteEvent.value = Event(card)
    }

    /**
     * 取得廣告列表
     */
    fun getAd() = viewModelScope.launch {
        // Uses viewModelScope.launch directly rather than vmsLaunch.
        val result = getBannerAdUseCase("1")
        handleResult(
            result
        ) {
            _adList.value = it
        }
    }

    /**
     * 同步預設的信用卡
     *
     * @param data 信用卡資料
     */
    private suspend fun syncDefaultCard(data: CreditCard) {
        val id = data.id.toString()
        val result = syncDefaultCardUseCase(id)
        handleResult(result) {
            // The token update with status A runs only when the sync reports true.
            if (it) {
                updCardTokenId(UpdCardTokenIdUseCase.UpdCardTokenIdStatus.A)
            }
        }
    }

    /**
     * 建立更新充電服務信用卡的請求
     *
     * @param data 信用卡資料
     */
    private fun buildUpdCreditCardRequest(data: CreditCard?): UpdCreditCardRequest {
        // Missing values become empty strings; with data null, only accountId may be non-empty.
        val mobile = ApiSharedPreferenceStore.getInstance().mobile ?: ""
        val creditCart = data?.cardNo ?: ""
        val creditCartBank = data?.bankName ?: ""
        val id = data?.id?.toString() ?: ""

        return UpdCreditCardRequest(
            accountId = mobile,
            creditCardNumber = creditCart,
            bankName = creditCartBank,
            creditCardToken = id
        )
    }

    /**
     * 更新充電服務信用卡
     *
     * @param data 信用卡資料
     */
    private suspend fun chargingUpdCreditCard(data: CreditCard?) {
        // With no mobile number there is no account id, so the request is skipped entirely and the
        // empty-string fallback for mobile is never sent from here.
        if (ApiSharedPreferenceStore.getInstance().mobile == null) {
            Log.d("UpdCreditCard", "mobile 為 null,略過更新充電服務信用卡")
            return
        }

        val request = buildUpdCreditCardRequest(data)

        // NonCancellable lets the update and its logging finish even if the launching coroutine is
        // cancelled, for example when the ViewModel is cleared mid-request.
        withContext(NonCancellable) {
            val result = updCreditCardUseCase(request)
            handleResult(
                result,
                failure = { Log.d("UpdCreditCard", "更新充電服務信用卡失敗: $it") },
                success = { Log.d("UpdCreditCard", "更新充電服務信用卡成功") }
            )
        }
    }

    /**
     * 更新券卡Token
     *
     * @param status 更新狀態
     */
    private suspend fun updCardTokenId(status: UpdCardTokenIdUseCase.UpdCardTokenIdStatus) {
        // With no car user, the token update is skipped but the UI still receives a true edit
        // result.
        handleResult(qryCarUserUseCase.invoke(Unit)) { carUser ->
            if (carUser == null) _editResultEvent.value = Event(true)
            else handleResult(updCardTokenIdUseCase(status)) {
                _editResultEvent.value = Event(it)
            }
        }
    }

    /**
     * 紀錄廣告
     */
    fun adBannerRecord(id: String) = viewModelScope.launch {
        // Outcomes are only logged, so a failed record does not reach the UI.
        handleResult(adBannerRecordUseCase(id),
            failure = { Log.d("AdBannerRecord", "Error") },
            success = { Log.d("AdBannerRecord", if (it) "Success" else "Fail") })
    }
}
