/*
 * Loads what the charging-account opening screen shows and submits the opening request. The shown
 * data comes from shared preferences and from use cases: the member's cars, their auto-charge
 * eligibility, the wallet password flag, the first credit card, and the terms content and version.
 * Results are published through MutableLiveData fields, and one-shot outcomes are wrapped in
 * ConsumableEvent. To submit, getTermsVersion fetches the terms version and passes it with the
 * confirm argument to onTermsVersionLoaded. submitChargingOpening then turns the chosen cars,
 * card, invoice and point option into an AddCustAcctV2Request and posts true or false on
 * _isOpeningSuccess.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.AddCustAcctV2Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CRAPP010_Q12Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CarListV2InfoData
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CreditCard as ChargingCreditCard
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetAutoChargeInfoV2Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.InvoiceInfo
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.AddCustomerAccountUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetAutoChargeInfoV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetBindingCarStatusV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.club.GetCarsUesCase
import com.miretia.hotaiandroidappsharelib.shared.domain.club.GetCrApp010Q12UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetCreditCardsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.HasWalletPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.SyncTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.SyncTermsContentUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.getData
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent
import com.miretia.toyota.citydriver.official.chargingStation.opening.view.ChargingOpeningConfirmArgument
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AvailableCar
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.NotAvailableCar

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Every dependency is a use case injected through the constructor, so tests can hand in their own
 * use cases while Factory builds real ones from repositories.
 */
class ChargingOpeningViewModel(
    private val getCrApp010Q12UseCase: GetCrApp010Q12UseCase,
    private val getCarUseCase: GetCarsUesCase,
    private val hasWalletPwdUseCase: HasWalletPwdUseCase,
    private val getCreditCardsUseCase: GetCreditCardsUseCase,
    internal val bindingCarStatusUseCase: GetBindingCarStatusV2UseCase,
    private val getAutoChargeInfoV2UseCase: GetAutoChargeInfoV2UseCase,
    private val addCustomerAccountUseCase: AddCustomerAccountUseCase,
    private val syncTermsContentUseCase: SyncTermsContentUseCase,
    private val syncTermsUseCase: SyncTermsUseCase,
) : BaseViewModel() {

    /**
     * Wraps each repository in the use cases that read it, and every use case shares the single
     * ioDispatcher. The secretary repository backs the BEV date lookup, car authorization backs
     * the car list, payment backs both the wallet password and the cards, charging backs binding
     * status, auto-charge info and account creation, and tpiMiddle backs both terms calls.
     */
    class Factory(
        private val secretaryRepository: SecretaryRepository,
        private val carAuthorizeRepository: CarAuthorizeRepository,
        private val paymentRepository: PaymentRepository,
        private val chargingRepository: ChargingRepository,
        private val tpiMiddleRepository: TpiMiddleRepository,
        private val ioDispatcher: CoroutineDispatcher,
    ) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and always builds a ChargingOpeningViewModel, cast to the
         * requested T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChargingOpeningViewModel(
                getCrApp010Q12UseCase = GetCrApp010Q12UseCase(secretaryRepository, ioDispatcher),
                getCarUseCase = GetCarsUesCase(carAuthorizeRepository, ioDispatcher),
                hasWalletPwdUseCase = HasWalletPwdUseCase(paymentRepository, ioDispatcher),
                getCreditCardsUseCase = GetCreditCardsUseCase(paymentRepository, ioDispatcher),
                bindingCarStatusUseCase = GetBindingCarStatusV2UseCase(
                    chargingRepository,
                    ioDispatcher,
                ),
                getAutoChargeInfoV2UseCase = GetAutoChargeInfoV2UseCase(
                    chargingRepository,
                    ioDispatcher
                ),
                addCustomerAccountUseCase = AddCustomerAccountUseCase(
                    chargingRepository,
                    ioDispatcher
                ),
                syncTermsContentUseCase = SyncTermsContentUseCase(
                    tpiMiddleRepository,
                    ioDispatcher,
                ),
                syncTermsUseCase = SyncTermsUseCase(
                    tpiMiddleRepository,
                    ioDispatcher,
                ),
            ) as T
        }
    }

    /**
     * Each of these member getters reads ApiSharedPreferenceStore again on every access, so it
     * reflects the current stored session. Here the member id is the stored mobile value, and it
     * may be null.
     */
    val memberId: String?
        get() = ApiSharedPreferenceStore.getInstance().mobile

    /**
     * A missing stored cuid becomes an empty string here rather than null.
     */
    val cuId: String
        get() = ApiSharedPreferenceStore.getInstance().cuid.orEmpty()

    val memberName: String?
        get() = ApiSharedPreferenceStore.getInstance().userName

    val memberEmail: String?
        get() = ApiSharedPreferenceStore.getInstance().email

    /**
     * The public accessors return the same MutableLiveData objects as these internal backing
     * fields, so outside code can also set values on them.
     */
    internal val _carList = MutableLiveData<List<Car>>()
    val carList: MutableLiveData<List<Car>>
        get() = _carList

    private val aCarList = _carList.value
    /**
     * Holds the cars chosen for binding, set by updateBindingCar. getAutoChargeInfo publishes it
     * after a successful call, with null turned into an empty list.
     */
    private var bindingCarList: List<AvailableCar>? = null

    internal val _availableCarList = MutableLiveData<List<AvailableCar>>()
    val availableCarList: MutableLiveData<List<AvailableCar>>
        get() = _availableCarList
    internal val _notAvailableCarList = MutableLiveData<List<NotAvailableCar>>()
    val notAvailableCarList: MutableLiveData<List<NotAvailableCar>>
        get() = _notAvailableCarList
    /**
     * Both auto-charge lists are cleared on error, but on success only the available list is set.
     */
    internal val _availableAutoChargeList = MutableLiveData<List<AvailableCar>>()
    val availableAutoChargeList: MutableLiveData<List<AvailableCar>>
        get() = _availableAutoChargeList
    internal val _notAvailableAutoChargeList = MutableLiveData<List<NotAvailableCar>>()
    val notAvailableAutoChargeList: MutableLiveData<List<NotAvailableCar>>
        get() = _notAvailableAutoChargeList

    internal val _hasWalletPwdEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val hasWalletPwdEvent: LiveData<ConsumableEvent<Boolean>>
        get() = _hasWalletPwdEvent

    internal var _paymentCard = MutableLiveData<CreditCard?>()
    val paymentCard: MutableLiveData<CreditCard?>
        get() = _paymentCard

    /**
     * submitChargingOpening overwrites this flag from the submitted plates on every call that gets
     * past its null checks.
     */
    var hasECar: Boolean = false

    var chargingTermContent: String = ""
        internal set
    /**
     * Stays -1 until something assigns it, and it is sent as the string "-1" in that case.
     */
    internal var chargingTermVersion: Int = -1

    internal val _isOpeningSuccess = MutableLiveData<ConsumableEvent<Boolean>>()

    fun isOpeningSuccess(): MutableLiveData<ConsumableEvent<Boolean>> = _isOpeningSuccess

    /**
     * A failure publishes an empty list rather than leaving the old value, and success handling
     * goes to FetchCarListCoroutine with this ViewModel.
     */
    fun fetchCarList() {
        vmsLaunch {
            handleResult(getCarUseCase(Unit),
                failure = { _carList.value = emptyList() },
                success = FetchCarListCoroutine(this),
            )
        }
    }

    /**
     * Only the plates are sent. On success the published list is bindingCarList and not the
     * response, so updateBindingCar must be called first, or an empty list is shown.
     */
    fun getAutoChargeInfo(list: ArrayList<AvailableCar>) {
        val carPlateList = list.map { it.carPlate }
        vmsLaunch {
            GetAutoChargeInfoV2Request(carPlateList).run {
                getAutoChargeInfoV2UseCase(this).handleResult(
                    onError = {
                        _availableAutoChargeList.value = emptyList()
                        _notAvailableAutoChargeList.value = emptyList()
                    },
                    onSuccess = {
                        _availableAutoChargeList.value = bindingCarList.orEmpty()
                    },
                )
            }
        }
    }

    /**
     * Calling this with no argument resets the binding selection to null.
     */
    fun updateBindingCar(list: List<AvailableCar>? = null) {
        bindingCarList = list
    }

    /**
     * A failed lookup is reported as false, the same event as a member who has no wallet password.
     */
    fun checkHasSetPwd() {
        vmsLaunch {
            handleResult(hasWalletPwdUseCase(Unit),
                failure = { _hasWalletPwdEvent.value = ConsumableEvent(false) },
                success = { hasPwd -> _hasWalletPwdEvent.value = ConsumableEvent(hasPwd) },
            )
        }
    }

    /**
     * Only the first returned card is kept; an empty card list or a failure both give null.
     */
    fun fetchCardList() {
        vmsLaunch {
            handleResult(getCreditCardsUseCase(Unit),
                failure = { _paymentCard.value = null },
                success = { cards -> _paymentCard.value = cards.firstOrNull() },
            )
        }
    }

    /**
     * No onError handler is given, so a failure leaves chargingTermContent unchanged and shows no
     * loading state.
     */
    fun getTermsContent() {
        vmsLaunchWithoutLoading {
            syncTermsContentUseCase(Unit).handleResult(
                onSuccess = { onTermsContentLoaded(it) },
            )
        }
    }

    /**
     * Passes false to syncTermsUseCase. A failure posts a false opening event, and success hands
     * the loaded terms and the confirm argument to onTermsVersionLoaded.
     */
    fun getTermsVersion(confirmArgument: ChargingOpeningConfirmArgument?) {
        vmsLaunch {
            syncTermsUseCase(false).handleResult(
                onError = { _isOpeningSuccess.value = ConsumableEvent(false) },
                onSuccess = { onTermsVersionLoaded(it, confirmArgument) },
            )
        }
    }

    /**
     * Values are copied into locals first so the null checks and the request see one consistent
     * snapshot. If the argument or any member field is null, it returns without posting any event.
     */
    internal suspend fun submitChargingOpening(
        confirmArgument: ChargingOpeningConfirmArgument?,
    ) {
        val memberId = this.memberId
        val memberName = this.memberName
        val memberEmail = this.memberEmail
        val termsVersion = chargingTermVersion
        if (confirmArgument == null || memberId == null || memberName == null || memberEmail == null) {
            return
        }
        val carInfoList = ArrayList<CarListV2InfoData>()
        // For a BEV the enriched record from getBevCarData is used. If that lookup yields nothing,
        // the car is still sent, but without order or delivery dates.
        confirmArgument.carPlateList.forEach { carData ->
            // engMode "5" is a BEV, whose order and delivery dates are looked up
            if (carData.engMode == "5") {
                val bevCarData = getBevCarData(carData)
                if (bevCarData != null) {
                    carInfoList.add(bevCarData)
                } else {
                    val carInfoV2Request = CarListV2InfoData(
                        carNo = carData.carPlate,
                        carModel = carData.carModel,
                        carVin = carData.vin,
                        engineMode = carData.engMode,
                    )
                    carInfoList.add(carInfoV2Request)
                }
            } else {
                val carInfoV2Request = CarListV2InfoData(
                    carNo = carData.carPlate,
                    carModel = carData.carModel,
                    carVin = carData.vin,
                    engineMode = carData.engMode,
                )
                carInfoList.add(carInfoV2Request)
            }
        }
        // Plates starting with E, RE or TE belong to electric cars
        for (carInfo in carInfoList) {
            if (carInfo.carNo.subSequence(0, 1).contentEquals("E", true) ||
                carInfo.carNo.subSequence(0, 2).contentEquals("RE", true) ||
                carInfo.carNo.subSequence(0, 2).contentEquals("TE", true)) {
                hasECar = true
                break
            } else {
                hasECar = false
            }
        }
        // The card token sent is the stored card's id turned into a string, not the card number.
        val creditCard = ChargingCreditCard(
            creditCardNumber = confirmArgument.creditCard.cardNo,
            bankName = confirmArgument.creditCard.bankName,
            creditCardToken = confirmArgument.creditCard.id.toString(),
        )
        // The invoice fields are copied one to one from the confirm argument's invoice data.
        val invoiceInfo = confirmArgument.invoiceData.run {
            InvoiceInfo(
                invType = invType,
                invContent = invContent,
                companyName = companyName,
                companyAddr = companyAddr,
                companyEmail = companyEmail,
            )
        }
        val isUseCapToPay = confirmArgument.isUsePointToPay

        // autoChargeCarNumber is always null in this request, and the cars are sent only as
        // carInfo. termsVersion is the snapshot taken above.
        val request = AddCustAcctV2Request(
            accountId = memberId,
            name = memberName,
            email = memberEmail,
            carInfo = carInfoList,
            autoChargeCarNumber = null,
            creditCard = creditCard,
            invoice = invoiceInfo,
            isUsePointToPay = isUseCapToPay,
            termsVersion = termsVersion.toString()
        )
        // Only the outcome of this call reaches the screen, as true or false on _isOpeningSuccess.
        addCustomerAccountUseCase(request).handleResult(
            onError = { _isOpeningSuccess.value = ConsumableEvent(false) },
            onSuccess = { _isOpeningSuccess.value = ConsumableEvent(true) },
        )
    }

    /**
     * Looks up the car's order and delivery dates by cuId and plate, then passes both through
     * normalizeDateFormat. If the use case returns no data, it returns null, and the caller falls
     * back to a record without dates.
     */
    suspend fun getBevCarData(car: AvailableCar): CarListV2InfoData? {
        val request = CRAPP010_Q12Request(
            car.cuId,
            car.carPlate
        )
        getCrApp010Q12UseCase(request).getData()?.let { crApp010Q12 ->
            val newOrdDt: String? = normalizeDateFormat(crApp010Q12.ordDt)
            val newRedlDt: String? = normalizeDateFormat(crApp010Q12.redlDt)
            return CarListV2InfoData(
                carNo = car.carPlate,
                carModel = car.carModel,
                carVin = car.vin,
                orderAcceptedTime = newOrdDt,
                carDeliveryTime = newRedlDt,
                engineMode = car.engMode,
            )
        } ?: run {
            return null
        }
    }
}
