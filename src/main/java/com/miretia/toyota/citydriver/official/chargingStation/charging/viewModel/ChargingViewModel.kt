/*
 * Runs a charging session screen flow: it loads the customer profile, point balance, credit cards
 * and coupons, starts charging at a scanned connector, confirms the session, reads status, stops
 * charging and repays an order. Each step invokes a use case inside a coroutine and passes the
 * result to handleResult. Its success or failure lambda then posts to a MutableLiveData that is
 * exposed to observers as a read-only LiveData, or hands the exception to a handler class that
 * receives this view model. The order id is the shared state: it is posted by a successful remote
 * start or set by setOrderIdFromNotCharging, and the check, status, stop, order list and repay
 * calls all do nothing while it is null. The remote start and repay requests read the point, card,
 * coupon and customer LiveData values, so those should be loaded first, and info must be assigned
 * before a remote start.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.ChargingApiErrorInfo
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.ChargingApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.ChargingOrderDetail
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.ChargingStation
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.ChargingStatus
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CouponV2
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CustomerDataV2
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRemoteCheckRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRemoteStartRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRepayRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoStopChargingRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.EVConnectorInfoFromScan
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetChargingStatusRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCouponListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustDataRequst
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetOrderListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.InvoiceInfo
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.OperatorDetail
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustPointStatusRequest
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingProcessRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.DoRemoteCheckUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.DoRemoteStartUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.DoRepayUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.DoStopChargingUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetChargingStatusUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetCouponListV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetCustomerDataV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetOrderListUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.UpdateCustomerPointStatusUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetCreditCardsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetTotalPointUseCase
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel.DoRemoteCheckFailData
import com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel.DoRemoteStartFailData
import com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel.DoRepayFailData
import com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel.DoStopChargingFailData
import com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel.DoStopChargingFailEnum
import com.miretia.toyota.citydriver.official.chargingStation.charging.view.dialog.GrayLoadingDialog
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.FromPageEnum
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent

import java.text.NumberFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Every use case arrives through the constructor, so Factory decides which repository and
 * dispatcher each one runs on.
 */
class ChargingViewModel(
    internal val getCouponListV2UseCase: GetCouponListV2UseCase,
    internal val updateCustomerPointStatusUseCase: UpdateCustomerPointStatusUseCase,
    internal val getTotalPointUseCase: GetTotalPointUseCase,
    internal val getCreditCardsUseCase: GetCreditCardsUseCase,
    internal val doRemoteStartUseCase: DoRemoteStartUseCase,
    internal val doRemoteCheckUseCase: DoRemoteCheckUseCase,
    internal val getCustomerDataV2UseCase: GetCustomerDataV2UseCase,
    internal val getChargingStatusUseCase: GetChargingStatusUseCase,
    internal val doStopChargingUseCase: DoStopChargingUseCase,
    internal val getOrderListUseCase: GetOrderListUseCase,
    internal val doRepayUseCase: DoRepayUseCase
) : BaseViewModel() {

    /**
     * Builds the view model from four repositories and one dispatcher. The remote check and stop
     * use cases get chargingProcessRepository, and every other charging use case gets
     * chargingRepository.
     */
    class Factory(
        private val chargingRepository: ChargingRepository,
        private val pointRepository: PointRepository,
        private val paymentRepository: PaymentRepository,
        private val chargingProcessRepository: ChargingProcessRepository,
        private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is never inspected and the cast to T is unchecked, so this factory must only
         * be asked for ChargingViewModel; any other class would fail with a ClassCastException
         * where the result is used.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChargingViewModel(
                getCouponListV2UseCase = GetCouponListV2UseCase(chargingRepository, ioDispatcher),
                updateCustomerPointStatusUseCase = UpdateCustomerPointStatusUseCase(
                    chargingRepository,
                    ioDispatcher
                ),
                getTotalPointUseCase = GetTotalPointUseCase(pointRepository, ioDispatcher),
                getCreditCardsUseCase = GetCreditCardsUseCase(paymentRepository, ioDispatcher),
                doRemoteStartUseCase = DoRemoteStartUseCase(chargingRepository, ioDispatcher),
                doRemoteCheckUseCase = DoRemoteCheckUseCase(
                    chargingProcessRepository,
                    ioDispatcher
                ),
                getCustomerDataV2UseCase = GetCustomerDataV2UseCase(
                    chargingRepository,
                    ioDispatcher
                ),
                getChargingStatusUseCase = GetChargingStatusUseCase(
                    chargingRepository,
                    ioDispatcher
                ),
                doStopChargingUseCase = DoStopChargingUseCase(
                    chargingProcessRepository,
                    ioDispatcher
                ),
                getOrderListUseCase = GetOrderListUseCase(chargingRepository, ioDispatcher),
                doRepayUseCase = DoRepayUseCase(chargingRepository, ioDispatcher)
            ) as T
        }
    }

    /**
     * Holds the scanned connector whose location, EVSE and connector ids go into the remote start
     * request; reading it before assignment throws UninitializedPropertyAccessException inside
     * that coroutine.
     */
    lateinit var info: EVConnectorInfoFromScan

    internal var prepareAutoChargeToast: Boolean = false

    /**
     * Each MutableLiveData below is paired with a read-only LiveData getter of the same name
     * without the underscore, and observers subscribe only to the getter.
     */
    internal val _doRemoteCheckShowLoading = MutableLiveData<ConsumableEvent<Boolean>>()
    val doRemoteCheckShowLoading: LiveData<ConsumableEvent<Boolean>> get() = _doRemoteCheckShowLoading
    internal val _showDoRemoteStartFailDialog = MutableLiveData<ConsumableEvent<DoRemoteStartFailData>>()
    val showDoRemoteStartFailDialog: LiveData<ConsumableEvent<DoRemoteStartFailData>> get() = _showDoRemoteStartFailDialog

    internal val _doStopChargingShowLoading = MutableLiveData<ConsumableEvent<GrayLoadingDialog.TriggerData>>()
    val doStopChargingShowLoading: LiveData<ConsumableEvent<GrayLoadingDialog.TriggerData>> get() = _doStopChargingShowLoading
    internal val _showConnectionFailDialog = MutableLiveData<ConsumableEvent<DoRemoteCheckFailData>>()
    val showConnectionFailDialog: LiveData<ConsumableEvent<DoRemoteCheckFailData>> get() = _showConnectionFailDialog
    /**
     * This is nullable and is posted only after a successful remote check in this class.
     */
    internal val _goToStatusPage = MutableLiveData<ConsumableEvent<Boolean>?>()
    val goToStatusPage: LiveData<ConsumableEvent<Boolean>?> get() = _goToStatusPage
    internal val _nextBtnEnabled = MutableLiveData<ConsumableEvent<Boolean>>()
    val nextBtnEnabled: LiveData<ConsumableEvent<Boolean>> get() = _nextBtnEnabled
    internal val _showPaymentFailDialog = MutableLiveData<ConsumableEvent<DoStopChargingFailData>>()
    val showPaymentFailDialog: LiveData<ConsumableEvent<DoStopChargingFailData>> get() = _showPaymentFailDialog
    internal val _showRepayFailDialog = MutableLiveData<ConsumableEvent<DoRepayFailData>>()
    val showRepayFailDialog: LiveData<ConsumableEvent<DoRepayFailData>> get() = _showRepayFailDialog

    internal val _goToPaymentResultPage = MutableLiveData<ConsumableEvent<Boolean>>()
    val goToPaymentResultPage: LiveData<ConsumableEvent<Boolean>> get() = _goToPaymentResultPage

    internal val _goToPaymentPage = MutableLiveData<ConsumableEvent<Boolean>?>()
    val goToPaymentPage: LiveData<ConsumableEvent<Boolean>?> get() = _goToPaymentPage

    internal val _customerData = MutableLiveData<CustomerDataV2>()
    val customerData: LiveData<CustomerDataV2> get() = _customerData

    /**
     * Readable from outside but changed only by updateSelectedInvoice and resetChargeServiceInfo.
     */
    var selectedInvoice: InvoiceInfo? = null
        private set

    internal val _paymentCard = MutableLiveData<CreditCard>()
    val paymentCard: LiveData<CreditCard> get() = _paymentCard


    internal val _chargingStation = MutableLiveData<ChargingStation>()
    val chargingStation: LiveData<ChargingStation> get() = _chargingStation

    internal val _validCouponList = MutableLiveData<List<CouponV2>?>()
    val validCouponList: LiveData<List<CouponV2>?> get() = _validCouponList
    internal val _orderId = MutableLiveData<String>()
    val orderId: LiveData<String> get() = _orderId

    internal val _chargingStatus = MutableLiveData<ChargingStatus>()
    val chargingStatus: LiveData<ChargingStatus> get() = _chargingStatus

    internal val _chargingOrderDetail = MutableLiveData<ChargingOrderDetail>()
    val chargingOrderDetail: LiveData<ChargingOrderDetail> get() = _chargingOrderDetail

    internal val _showAutoChargeToast = MutableLiveData<ConsumableEvent<Boolean>>()
    val showAutoChargeToast: LiveData<ConsumableEvent<Boolean>> get() = _showAutoChargeToast

    internal val _boundFailOperators = MutableLiveData<ConsumableEvent<List<OperatorDetail>?>?>()
    val boundFailOperators: LiveData<ConsumableEvent<List<OperatorDetail>?>?> get() = _boundFailOperators

    /**
     * Sent as the first field of the remote start request; it stays empty unless the stored mobile
     * value is non-blank.
     */
    private var memberId: String = ""

    var operatorName: String = ""

    /**
     * Starts as CHARGING and is replaced only by setOrderIdFromNotCharging.
     */
    var fromPageEnum: FromPageEnum = FromPageEnum.CHARGING

    /**
     * Reads the mobile number once at construction, so a later change in the preference store is
     * not picked up by this instance.
     */
    init {
        val preferencesApi = ApiSharedPreferenceStore.getInstance()
        val mobile = preferencesApi.mobile
        if (!mobile.isNullOrBlank()) memberId = mobile
    }

    /**
     * Title text for the hosting screen; setTitle uses setValue, so it must be called on the main
     * thread.
     */
    private val titleLd = MutableLiveData<String>()

    fun getTitleLd(): LiveData<String> = titleLd

    fun setTitle(title: String) {
        titleLd.value = title
    }

    /**
     * The id becomes empty rather than null, so the order id guards in doRemoteCheck,
     * getChargingStatus, doStopCharging, getOrderListForNextPage and doRepay still let their calls
     * run, now with an empty id.
     */
    fun resetOrderId() {
        _orderId.value = ""
    }

    internal val _selectedCoupon = MutableLiveData<CouponV2>()
    val selectedCoupon: LiveData<CouponV2> get() = _selectedCoupon

    /**
     * Holds the user's pending choice until updateSelectedCoupon publishes it; a null candidate
     * publishes a cleared selection.
     */
    private var candidateCoupon: CouponV2? = null

    fun updateCandidateCoupon(coupon: CouponV2?) {
        candidateCoupon = coupon
    }

    fun updateSelectedCoupon() {
        // postValue is asynchronous, so selectedCoupon.value can still hold the previous coupon
        // immediately after this call returns.
        _selectedCoupon.postValue(candidateCoupon)
    }

    internal val _miretiaPoint = MutableLiveData<String>()
    val miretiaPoint: LiveData<String> get() = _miretiaPoint

    private var candidateInvoice: InvoiceInfo? = null

    fun updateCandidateInvoice(invoice: InvoiceInfo) {
        candidateInvoice = invoice
    }

    fun updateSelectedInvoice() {
        // Unlike the coupon, the invoice choice is a plain field and takes effect at once.
        selectedInvoice = candidateInvoice
    }

    /**
     * Clears both the pending and the published coupon and invoice choices. The coupon LiveData is
     * cleared through postValue, so it turns null slightly later than the two invoice fields.
     */
    fun resetChargeServiceInfo() {
        _selectedCoupon.postValue(null)
        candidateCoupon = null

        selectedInvoice = null
        candidateInvoice = null
    }

    fun setChargingOrderDetail(chargingOrderDetail: ChargingOrderDetail) {
        _chargingOrderDetail.value = chargingOrderDetail
    }

    fun setDoStopChargingShowLoading(content: String?) {
        _doStopChargingShowLoading.value = ConsumableEvent(
            GrayLoadingDialog.TriggerData(
                content
            )
        )
    }

    /**
     * Sets the order id synchronously through setValue, so this must run on the main thread, and
     * the id is visible to the next call straight away.
     */
    fun setOrderIdFromNotCharging(orderId: String, fromPageEnumString: String) {
        _orderId.value = orderId
        // Unrecognised text, including a lowercase spelling, falls back to CHARGING. For example,
        // "MAP" gives MAP but "map" gives CHARGING.
        fromPageEnum = when (fromPageEnumString) {
            "CHARGING" -> FromPageEnum.CHARGING
            "MAP" -> FromPageEnum.MAP
            "HISTORY" -> FromPageEnum.HISTORY
            else -> FromPageEnum.CHARGING
        }
    }

    /**
     * Starts the four loads concurrently under a single startLoading/stopLoading pair; stopLoading
     * waits for all of them through awaitAll.
     */
    fun getInitData() {
        Timber.d("getCustomerData")
        viewModelScope.launch {
            startLoading()
            // Customer data, points, cards and coupons do not depend on each other, so the four
            // async blocks can finish in any order.
            listOf(
                async { getInitDataTask1() },
                async { getInitDataTask2() },
                async { getInitDataTask3() },
                async { getInitDataTask4() }
            ).awaitAll()
            stopLoading()
        }
    }

    /**
     * On failure the customer data becomes null, so the invoice fields read later by doRemoteStart
     * and doRepay fall back to their defaults.
     */
    private suspend fun getInitDataTask1() {
        val result = getCustomerDataV2UseCase.invoke(GetCustDataRequst())
        handleResult(result, success = { _customerData.postValue(it.data) }, failure = { _customerData.postValue(null) })
    }

    private suspend fun getInitDataTask2() {
        val result =
            getTotalPointUseCase.invoke(Unit)
        // Commas are stripped, the text is parsed as an Int and reformatted with Locale.US
        // grouping. For example, "12345" and "12,345" both become "12,345". Text that does not
        // parse gives an empty string, and a failed call gives "--"; both later parse to 0 points
        // in doRemoteStart and doRepay.
        handleResult(
            result,
            success = {
                _miretiaPoint.postValue(
                    it.replace(",", "").toIntOrNull()?.let { point -> NumberFormat.getNumberInstance(Locale.US).format(point) } ?: ""
                )
            },
            failure = { _miretiaPoint.postValue("--") }
        )
    }

    /**
     * The card list is reduced to one payment card by setPaymentCard, and a failure clears the
     * card.
     */
    private suspend fun getInitDataTask3() {
        val result = getCreditCardsUseCase.invoke(Unit)
        handleResult(
            result,
            success = { setPaymentCard(it) },
            failure = { _paymentCard.postValue(null) }
        )
    }

    /**
     * A failed coupon load publishes an empty list rather than null, so observers see no valid
     * coupons instead of a missing value.
     */
    private suspend fun getInitDataTask4() {
        val result = getCouponListV2UseCase.invoke(
            GetCouponListRequest(
            )
        )
        handleResult(
            result,
            success = { onCouponListLoaded(it) },
            failure = { _validCouponList.postValue(emptyList()) }
        )
    }


    /**
     * Returns true as soon as oriOperatorName contains any listed name, ignoring case. For
     * example, "ABC Charge" matches ["abc"]. An empty list returns false, and an empty string in
     * the list matches any name because every string contains "".
     */
    fun checkCouponOperator(oriOperatorName: String, operatorNameList: List<String>): Boolean {
        for (name in operatorNameList) {
            if (oriOperatorName.contains(name, ignoreCase = true)) return true
        }
        return false
    }

    /**
     * Refreshes only the customer data and the point balance, with the same posting rules as
     * getInitData; cards and coupons keep their earlier values.
     */
    fun getResumeData() {
        viewModelScope.launch {
            startLoading()
            listOf(
                async {
                    val result = getCustomerDataV2UseCase.invoke(GetCustDataRequst())
                    handleResult(
                        result,
                        success = { _customerData.postValue(it.data) },
                        failure = { _customerData.postValue(null) })
                },
                async {
                    val result = getTotalPointUseCase.invoke(
                        Unit
                    )
                    handleResult(
                        result,
                        success = {
                            _miretiaPoint.postValue(
                                it.replace(",", "").toIntOrNull()?.let { point ->
                                    NumberFormat.getNumberInstance(Locale.US).format(point)
                                } ?: ""
                            )
                        },
                        failure = { _miretiaPoint.postValue("--") }
                    )
                }
            ).awaitAll()
            stopLoading()
        }
    }

    /**
     * An empty list, or a list with no usable card, posts null. For example, with [A usable, B
     * default but expired, C default and usable], B is skipped because it is not usable, A is
     * remembered, and the loop stops at C, so C is posted.
     */
    internal fun setPaymentCard(cardList: List<CreditCard>) {
        if (cardList.isEmpty()) {
            _paymentCard.postValue(null)
            return
        }
        // A usable default card wins; otherwise the first usable card in the list is taken.
        var firstUsableCard: CreditCard? = null
        var defaultCard: CreditCard? = null
        for (card in cardList) {
            // A card is usable only when it is not expired, not overwritten and available; a
            // default card that fails any one of these is passed over.
            val usable = !card.isExpired && !card.isOverwrite && card.isAvailable
            if (card.isDefault && usable) {
                defaultCard = card
                break
            }
            if (firstUsableCard == null && usable) {
                firstUsableCard = card
            }
        }
        _paymentCard.postValue(defaultCard ?: firstUsableCard)
    }

    /**
     * Reloads coupons alone, with the same empty-list fallback as the fourth init task.
     */
    fun fetchCouponList() {
        vmsLaunch {
            val result = getCouponListV2UseCase.invoke(
                GetCouponListRequest()
            )
            handleResult(
                result,
                success = { onCouponListLoaded(it) },
                failure = { _validCouponList.postValue(emptyList()) }
            )
        }
    }

    /**
     * On success the customer data is fetched again through getCustDataV2 so the new point setting
     * shows up; a failure is only logged.
     */
    fun updatePointSetting(isEnable: Boolean) {
        vmsLaunch {
            val result = updateCustomerPointStatusUseCase.invoke(UpdCustPointStatusRequest(isEnable))
            handleResult(
                result,
                success = { getCustDataV2() },
                failure = { Timber.e(it) }
            )
        }
    }

    /**
     * The points and the company fields are read on the calling thread before launch, while the
     * coupon, card and invoice values are read when the request is built inside the coroutine.
     */
    fun doRemoteStart(usePoint: Boolean) {
        val htPoints = if (usePoint) {
            // miretiaPoint holds the Locale.US grouped text, so the commas are stripped before
            // parsing. For example, "12,345" becomes 12345. A missing value sends 0 points.
            miretiaPoint.value?.replace(",", "")?.toIntOrNull() ?: 0
        } else {
            0
        }
        var companyName = ""
        var companyAddr = ""
        var companyEmail = ""
        // Company fields are only sent for invoice type 4.
        if (customerData.value?.invoice?.invType == 4) {
            companyName = customerData.value?.invoice?.companyName ?: ""
            companyAddr = customerData.value?.invoice?.companyAddr ?: ""
            companyEmail = customerData.value?.invoice?.companyEmail ?: ""
        }
        // The request starts with memberId and the three ids from info, so both must be set before
        // this point.
        vmsLaunch {
            // A missing card sends empty card number and bank name, and id?.toString() gives the
            // text "null". A missing invoice type sends -1 and missing invoice content sends an
            // empty string.
            val request = DoRemoteStartRequest(
                memberId,
                info.locationId,
                info.evseId,
                info.connectorId,
                selectedCoupon.value?.couponId,
                htPoints,
                _paymentCard.value?.cardNo ?: "",
                _paymentCard.value?.bankName ?: "",
                _paymentCard.value?.id.toString(),
                customerData.value?.invoice?.invType ?: -1,
                customerData.value?.invoice?.invContent ?: "",
                companyName,
                companyAddr,
                companyEmail
            )
            // A successful start posts the new order id, which the later check, status, stop and
            // repay steps require.
            val result = doRemoteStartUseCase.invoke(request)
            handleResult(
                result,
                success = { response -> _orderId.postValue(response.data.orderId) },
                failure = { e ->
                    DoRemoteStartFailHandler(this@ChargingViewModel).handle(e)
                }
            )
        }
    }

    /**
     * Nothing happens while the order id is null. The loading event is posted before the request,
     * and on success the loading is turned off before the status page navigation is posted.
     */
    fun doRemoteCheck() {
        _orderId.value?.let { orderId ->
            _doRemoteCheckShowLoading.postValue(ConsumableEvent(true))
            // Any failure goes to DoRemoteCheckFailHandler together with this view model.
            vmsLaunchWithoutLoading {
                val result = doRemoteCheckUseCase.invoke(DoRemoteCheckRequest(orderId))
                handleResult(
                    result,
                    success = {
                        _doRemoteCheckShowLoading.postValue(ConsumableEvent(false))
                        _goToStatusPage.postValue(ConsumableEvent(true))
                    },
                    failure = { e ->
                        DoRemoteCheckFailHandler(this@ChargingViewModel).handle(e)
                    }
                )
            }
        }
    }

    /**
     * Unlike the init and resume loads, a successful response here also runs onCustDataV2Loaded
     * after the data is posted.
     */
    fun getCustDataV2() {
        vmsLaunch {
            val result = getCustomerDataV2UseCase.invoke(GetCustDataRequst())
            handleResult(
                result,
                success = { _customerData.postValue(it.data); onCustDataV2Loaded(it) },
                failure = { _customerData.postValue(null) }
            )
        }
    }

    /**
     * needLoading only selects vmsLaunch or vmsLaunchWithoutLoading, and both paths handle the
     * result the same way, posting null status on failure.
     */
    fun getChargingStatus(needLoading: Boolean) {
        _orderId.value?.let { orderId ->
            if (needLoading) {
                vmsLaunch {
                    val result = getChargingStatusUseCase.invoke(GetChargingStatusRequest(orderId))
                    handleResult(
                        result,
                        success = { onChargingStatusLoaded(it) },
                        failure = { _chargingStatus.postValue(null) }
                    )
                }
                // The return stops the second request below from also being sent when loading was
                // requested.
                return
            }
            vmsLaunchWithoutLoading {
                val result = getChargingStatusUseCase.invoke(GetChargingStatusRequest(orderId))
                handleResult(
                    result,
                    success = { onChargingStatusLoaded(it) },
                    failure = { _chargingStatus.postValue(null) }
                )
            }
        }
    }

    /**
     * The gray loading dialog is set synchronously with a fixed message before the stop request is
     * sent, so this must run on the main thread, and nothing happens without an order id.
     */
    fun doStopCharging() {
        _orderId.value?.let { orderId ->
            _doStopChargingShowLoading.value = ConsumableEvent(
                GrayLoadingDialog.TriggerData("\u5145\u96fb\u7d50\u675f\u4e2d\uff0c\u8acb\u7a0d\u7b491\u20132\u5206\u9418")
            )
            // Every failure is mapped to a payment fail dialog by
            // handleDoStopChargingSpecialError.
            vmsLaunchWithoutLoading {
                val result = doStopChargingUseCase.invoke(DoStopChargingRequest(orderId))
                handleResult(
                    result,
                    success = { onDoStopChargingResponse(it) },
                    failure = { e -> handleDoStopChargingSpecialError(e) }
                )
            }
        }
    }

    /**
     * Turns a stop charging failure into one DoStopChargingFailData event. If the error info is
     * null, no dialog is posted at all.
     */
    internal fun handleDoStopChargingSpecialError(exception: Exception) {
        try {
            // An exception of any other type fails this cast; the ClassCastException is caught
            // below and shows the DEFAULT dialog with empty text.
            val errorInfo: ChargingApiErrorInfo? = (exception as ChargingApiServiceException).info
            if (errorInfo != null) {
                var failEnum = DoStopChargingFailEnum.DEFAULT
                val detailForUser: String
                // Only status 500 with type "E9001" takes user-facing text and looks for error
                // codes in the detail text.
                if (errorInfo.status == 500 && errorInfo.type == "E9001") {
                    detailForUser = errorInfo.detailForUser ?: ""
                    // A null detail throws here and also falls through to the DEFAULT dialog in
                    // the catch block.
                    val detail = errorInfo.detail!!
                    // Map the backend error code found in the detail text to a fail type.
                    failEnum = when {
                        detail.contains("40344") -> DoStopChargingFailEnum.FAIL
                        detail.contains("40347") -> DoStopChargingFailEnum.FAIL
                        detail.contains("40312") -> DoStopChargingFailEnum.FAIL
                        detail.contains("40311") -> DoStopChargingFailEnum.FAIL
                        detail.contains("40316") -> DoStopChargingFailEnum.DUPLICATE_PAYMENT
                        detail.contains("40366") -> DoStopChargingFailEnum.SETTLEMENT
                        else -> DoStopChargingFailEnum.DEFAULT
                    }
                } else {
                    // Outside the "E9001" case, type "E9002" gives NETWORK_ISSUE, every other type
                    // keeps DEFAULT, and the user text is always empty.
                    if (errorInfo.type == "E9002") {
                        failEnum = DoStopChargingFailEnum.NETWORK_ISSUE
                    }
                    detailForUser = ""
                }
                _showPaymentFailDialog.postValue(
                    ConsumableEvent(DoStopChargingFailData(failEnum, detailForUser))
                )
            }
        } catch (e: Exception) {
            // Any exception thrown while mapping still produces a dialog, always DEFAULT with
            // empty text.
            _showPaymentFailDialog.postValue(
                ConsumableEvent(DoStopChargingFailData(DoStopChargingFailEnum.DEFAULT, ""))
            )
        }
    }

    /**
     * Requests the list for the current order with 0 as the second request field, and passes
     * toResultPage through to handleOrderListResponse unchanged.
     */
    fun getOrderListForNextPage(toResultPage: Boolean) {
        _orderId.value?.let { orderId ->
            vmsLaunch {
                val result = getOrderListUseCase.invoke(GetOrderListRequest(orderId, 0))
                handleResult(
                    result,
                    success = { handleOrderListResponse(it, toResultPage) },
                    failure = { handleOrderListException(it) }
                )
            }
        }
    }

    /**
     * Repays an existing order instead of starting a new one, so the request begins with the order
     * id rather than memberId and connector ids. Apart from that, it builds the points, card and
     * invoice fields the same way as doRemoteStart.
     */
    fun doRepay(usePoint: Boolean) {
        _orderId.value?.let { orderId ->
            _nextBtnEnabled.postValue(ConsumableEvent(false))
            // The same parsing as in doRemoteStart applies here: "1,200" sends 1200, while "--" or
            // an empty value sends 0.
            val htPoints = if (usePoint) {
                miretiaPoint.value?.replace(",", "")?.toIntOrNull() ?: 0
            } else {
                0
            }
            var companyName = ""
            var companyAddr = ""
            var companyEmail = ""
            // Company fields are only sent for invoice type 4.
            if (customerData.value?.invoice?.invType == 4) {
                companyName = customerData.value?.invoice?.companyName ?: ""
                companyAddr = customerData.value?.invoice?.companyAddr ?: ""
                companyEmail = customerData.value?.invoice?.companyEmail ?: ""
            }
            // As in doRemoteStart, the coupon, card and invoice values are read only when the
            // coroutine builds the request.
            vmsLaunch {
                val request = DoRepayRequest(
                    orderId,
                    selectedCoupon.value?.couponId,
                    htPoints,
                    _paymentCard.value?.cardNo ?: "",
                    _paymentCard.value?.bankName ?: "",
                    _paymentCard.value?.id.toString(),
                    customerData.value?.invoice?.invType ?: -1,
                    customerData.value?.invoice?.invContent ?: "",
                    companyName,
                    companyAddr,
                    companyEmail
                )
                val result = doRepayUseCase.invoke(request)
                // Success is passed to DoRepaySuccessHandler and failure to DoRepayFailHandler,
                // each created with this view model.
                handleResult(
                    result,
                    success = { DoRepaySuccessHandler(this@ChargingViewModel).handle(it) },
                    failure = { e ->
                        DoRepayFailHandler(this@ChargingViewModel).handle(e)
                    }
                )
            }
        }
    }
}
