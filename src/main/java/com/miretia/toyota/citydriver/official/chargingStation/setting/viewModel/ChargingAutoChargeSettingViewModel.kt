/*
 * Backs an auto-charge settings screen: it loads customer data, sorts the signed-in account's cars
 * into those that can and cannot be set up for auto-charge, and sends bind, update, delete and
 * clear requests for one plate at a time. Each public action starts a coroutine through vmsLaunch,
 * awaits one use case, and passes the result to handleResult with separate failure and success
 * branches. Results reach the view only through the LiveData fields, which are set with postValue.
 * Each successful bind, update, delete or clear calls getCustDataV2 again, so customerDataV2 is
 * reloaded after every change. The nested Factory builds all seven use cases from two repositories
 * and one dispatcher.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.AutoChargingInfoData
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.AutoCarInfo
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CRAPP010_Q12Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CarInfoData
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.ClAutoChargeCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CustomerDataV2
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DelAutoChargeCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoAutoChargeCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetAutoChargeInfoV2Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustDataRequst
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.OperatorDetail
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdAutoChargeCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.ClAutoChargeCarUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.DelAutoChargeCarUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.DoAutoChargeCarUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetAutoChargeInfoV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetCustomerDataV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.UpAutoChargeCarUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.club.GetCrApp010Q12UseCase
import com.miretia.hotaiandroidappsharelib.shared.result.getData
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AvailableCar
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.NotAvailableCar

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds one use case per backend call, and its only state here is the six private MutableLiveData
 * fields below.
 */
class ChargingAutoChargeSettingViewModel(
    private val getCrApp010Q12UseCase: GetCrApp010Q12UseCase,
    private val getCustomerDataV2UseCase: GetCustomerDataV2UseCase,
    private val getAutoChargeInfoV2UseCase: GetAutoChargeInfoV2UseCase,
    private val doAutoChargeCarUseCase: DoAutoChargeCarUseCase,
    private val upAutoChargeCarUseCase: UpAutoChargeCarUseCase,
    private val delAutoChargeCarUseCase: DelAutoChargeCarUseCase,
    private val clAutoChargeCarUseCase: ClAutoChargeCarUseCase
) : BaseViewModel() {

    private val _customerDataV2 = MutableLiveData<CustomerDataV2>()
    /**
     * Each failed customer-data load posts an event holding true. The value carries no error
     * detail, and the success path never resets it.
     */
    private val _getCustomerDataV2Error = MutableLiveData<ConsumableEvent<Boolean>>()
    private val _availableAutoChargeList = MutableLiveData<List<AvailableCar>>()
    private val _notAvailableAutoChargeList = MutableLiveData<List<NotAvailableCar>>()
    /**
     * Holds the bound-fail message from the last update that returned a non-empty one. A later
     * update with no message does not clear it.
     */
    private val _upAutoChargeCarFail = MutableLiveData<String>()
    /**
     * Carries the operators that the server reports as failed to bind after a successful bind
     * request, wrapped in ConsumableEvent.
     */
    private val _boundFailOperators = MutableLiveData<ConsumableEvent<List<OperatorDetail>>>()

    val customerDataV2: LiveData<CustomerDataV2>
        get() = _customerDataV2

    val getCustomerDataV2Error: MutableLiveData<ConsumableEvent<Boolean>>
        get() = _getCustomerDataV2Error

    val availableAutoChargeList: MutableLiveData<List<AvailableCar>>
        get() = _availableAutoChargeList

    val notAvailableAutoChargeList: MutableLiveData<List<NotAvailableCar>>
        get() = _notAvailableAutoChargeList

    val upAutoChargeCarFail: MutableLiveData<String>
        get() = _upAutoChargeCarFail

    val boundFailOperators: LiveData<ConsumableEvent<List<OperatorDetail>>>
        get() = _boundFailOperators

    /**
     * Sends an empty GetCustDataRequst. On success it posts response.data; on failure it posts
     * only the error event and leaves customerDataV2 at its previous value.
     */
    fun getCustDataV2() {
        vmsLaunch {
            val result = getCustomerDataV2UseCase(GetCustDataRequst())
            handleResult(
                result = result,
                failure = {
                    _getCustomerDataV2Error.postValue(ConsumableEvent(true))
                },
                success = { response ->
                    _customerDataV2.postValue(response.data)
                }
            )
        }
    }

    /**
     * The plate list is built before the coroutine starts, so it reflects list as it was when this
     * method was called.
     */
    fun getAutoChargeInfo(list: List<CarInfoData>) {
        val carPlateList: List<String> = list.map {
            // A null carNumber becomes an empty string, so the request keeps exactly one entry per
            // input car.
            it.carNumber ?: ""
        }
        vmsLaunch {
            val result = getAutoChargeInfoV2UseCase(
                parameters = GetAutoChargeInfoV2Request(carPlateList)
            )
            handleResult(
                result = result,
                failure = { exception ->
                    handleExceptions(exception)
                },
                success = { response ->
                    val availableList = arrayListOf<AvailableCar>()
                    val notAvailableList: ArrayList<NotAvailableCar> = arrayListOf()
                    // Only cars bound to the signed-in account
                    val resultList: List<AutoCarInfo> =
                        response.data.carNumbers.filter { autoInfo ->
                            autoInfo.accountId == ApiSharedPreferenceStore.getInstance().mobile
                        }

                    resultList.forEach {
                        // Any status other than 0 and 4 puts the car in the not-available list.
                        // Example: entries A with status 0, B with 2 and B again with 3 give a
                        // not-available list holding B twice, because this pass does not remove
                        // duplicates.
                        if (it.autoChargeStatus != 0 && it.autoChargeStatus != 4) {
                            notAvailableList.add(
                                NotAvailableCar(
                                    carPlate = it.carNo,
                                    phone = it.accountId
                                )
                            )
                        }
                    }
                    resultList.forEach {
                        // A plate that appears even once in the not-available list is kept out of
                        // the available list, even if another entry for it has status 0 or 4.
                        // Example: A with 4 and A with 1 leave A only in the not-available list.
                        if (notAvailableList.find { errorCar ->
                                it.carNo == errorCar.carPlate
                            } == null) {
                            // The two contains calls compare against values built from just the
                            // plate and each isChecked flag. Whether an existing entry counts as a
                            // match is decided by AvailableCar's equality.
                            if (!availableList.contains(
                                    AvailableCar(
                                        carPlate = it.carNo,
                                        isChecked = true
                                    )
                                ) && !availableList.contains(
                                    AvailableCar(
                                        carPlate = it.carNo,
                                        isChecked = false
                                    )
                                )
                            ) {
                                // The VIN and engine mode come from the first input car whose
                                // carNumber equals the server's carNo. With no match, vin is empty
                                // and engMode is null.
                                val data =
                                    list.find { carInfo -> carInfo.carNumber == it.carNo }
                                // New entries start unchecked whatever their server status.
                                availableList.add(
                                    AvailableCar(
                                        carPlate = it.carNo,
                                        vin = data?.vin.orEmpty(),
                                        engMode = data?.engineMode,
                                        isChecked = false
                                    )
                                )
                            }
                        }
                    }
                    _availableAutoChargeList.postValue(availableList)
                    _notAvailableAutoChargeList.postValue(notAvailableList)
                }
            )
        }
    }

    /**
     * The request is built first, and building it awaits an order-data lookup. So one bind makes
     * two calls in sequence before the bind use case runs.
     */
    fun doAutoChargeCar(car: AvailableCar) {
        vmsLaunch {
            val result = doAutoChargeCarUseCase(
                parameters = getDoAutoChargeCarRequest(car)
            )
            // On success, the failed-operator list is posted before the customer-data refresh is
            // started, and that refresh runs as its own launch.
            handleResult(
                result = result,
                failure = { exception ->
                    handleExceptions(exception)
                },
                success = { response ->
                    _boundFailOperators.postValue(ConsumableEvent(response.data.boundFailOperators))
                    getCustDataV2()
                }
            )
        }
    }

    /**
     * Looks up the car's order data by car.cuId and plate, then fills the two dates from ordDt and
     * prodDt through normalizeDateFormat. When getData yields null, it falls through to the fixed
     * dates below. VIN, plate and engine mode come from car in both branches. Because it suspends,
     * it must be called from a coroutine.
     */
    suspend fun getDoAutoChargeCarRequest(car: AvailableCar): DoAutoChargeCarRequest {
        val result = getCrApp010Q12UseCase(
            parameters = CRAPP010_Q12Request(custid = car.cuId, licsno = car.carPlate)
        )
        result.getData()?.let {
            return DoAutoChargeCarRequest(
                carVin = car.vin,
                orderAcceptedTime = normalizeDateFormat(it.ordDt),
                carDeliveryTim = normalizeDateFormat(it.prodDt),
                carNumber = car.carPlate,
                engineMode = car.engMode
            )
        }
        // Placeholder dates when the car's order data is unavailable
        return DoAutoChargeCarRequest(
            carVin = car.vin,
            orderAcceptedTime = "0000-00-00",
            carDeliveryTim = "0000-00-00",
            carNumber = car.carPlate,
            engineMode = car.engMode
        )
    }

    /**
     * autoChargeStatus takes precedence. When it is non-null, operatorList is ignored and sent as
     * null; otherwise the status is sent as null and operatorList is sent as given, which may
     * itself be null.
     */
    fun upAutoChargeCar(
        carPlate: String,
        autoChargeStatus: Int?,
        operatorList: List<AutoChargingInfoData>?
    ) {
        vmsLaunch {
            // Example: upAutoChargeCar(plate, 1, ops) sends (plate, 1, null), while
            // upAutoChargeCar(plate, null, ops) sends (plate, null, ops).
            val request = when {
                autoChargeStatus != null -> {
                    UpdAutoChargeCarRequest(carPlate, autoChargeStatus, null)
                }
                else -> {
                    UpdAutoChargeCarRequest(carPlate, null, operatorList)
                }
            }
            val result = upAutoChargeCarUseCase(request)
            // A non-empty boundFailMessage is posted, and customer data is still refreshed
            // afterwards, so a partial bind failure does not skip the reload.
            handleResult(
                result = result,
                failure = { exception ->
                    handleExceptions(exception)
                },
                success = { response ->
                    if (response.data.boundFailMessage.isNullOrEmpty().not()) {
                        _upAutoChargeCarFail.postValue(response.data.boundFailMessage)
                    }
                    getCustDataV2()
                }
            )
        }
    }

    /**
     * Deletes the plate's setting. The response body is not used; success only triggers the
     * customer-data refresh, and failure goes to handleExceptions without posting anything here.
     */
    fun delAutoChargeCar(carPlate: String) {
        vmsLaunch {
            val result = delAutoChargeCarUseCase(
                parameters = DelAutoChargeCarRequest(carPlate)
            )
            handleResult(
                result = result,
                failure = { exception ->
                    handleExceptions(exception)
                },
                success = {
                    getCustDataV2()
                }
            )
        }
    }

    /**
     * Follows the same flow as delAutoChargeCar but goes through the clear use case. Only the
     * plate is sent.
     */
    fun clAutoChargeCar(carPlate: String) {
        vmsLaunch {
            val result = clAutoChargeCarUseCase(
                parameters = ClAutoChargeCarRequest(carPlate)
            )

            handleResult(
                result = result,
                failure = { exception ->
                    handleExceptions(exception)
                },
                success = {
                    getCustDataV2()
                }
            )
        }
    }

    /**
     * Keeps the two repositories and the dispatcher, and builds a fresh set of use cases on each
     * create call, all sharing ioDispatcher.
     */
    class Factory(
        private val secretaryRepository: SecretaryRepository,
        private val chargingRepository: ChargingRepository,
        private val ioDispatcher: CoroutineDispatcher,
    ) : ViewModelProvider.Factory {

        /**
         * create does not look at modelClass and returns this view model cast to T; the
         * suppression covers that cast. The order-data use case is the only one built from
         * secretaryRepository, and the other six use chargingRepository.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChargingAutoChargeSettingViewModel(
                getCrApp010Q12UseCase = GetCrApp010Q12UseCase(secretaryRepository, ioDispatcher),
                getCustomerDataV2UseCase = GetCustomerDataV2UseCase(
                    chargingRepository,
                    ioDispatcher
                ),
                getAutoChargeInfoV2UseCase = GetAutoChargeInfoV2UseCase(
                    chargingRepository,
                    ioDispatcher
                ),
                doAutoChargeCarUseCase = DoAutoChargeCarUseCase(chargingRepository, ioDispatcher),
                upAutoChargeCarUseCase = UpAutoChargeCarUseCase(chargingRepository, ioDispatcher),
                delAutoChargeCarUseCase = DelAutoChargeCarUseCase(chargingRepository, ioDispatcher),
                clAutoChargeCarUseCase = ClAutoChargeCarUseCase(chargingRepository, ioDispatcher)
            ) as T
        }
    }
}
