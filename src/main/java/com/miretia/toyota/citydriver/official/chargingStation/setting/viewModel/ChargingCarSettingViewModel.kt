/*
 * Loads the member's cars, asks the charging service for each plate's binding status, and splits
 * the plates into selectable and unselectable lists for a settings screen, then sends the chosen
 * cars back as the member's bound list. fetchCarList chains two use cases: the car list feeds its
 * plate numbers into the binding-status request, and each stage posts its results to LiveData from
 * the coroutine. hasNoCar and isUpdateSuccess carry ConsumableEvent values. Factory builds all
 * three use cases from two repositories that share one dispatcher.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CarListV2InfoData
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetBindCarsStatusRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustCarListV2Request
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetBindingCarStatusV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.UpdateCustomerCarListUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.club.GetCarsUesCase
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AvailableCar
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.NotAvailableCar

import kotlinx.coroutines.CoroutineDispatcher

class ChargingCarSettingViewModel(
    private val getCarUseCase: GetCarsUesCase,
    private val bindingCarStatusUseCase: GetBindingCarStatusV2UseCase,
    private val updateCustomerCarListUseCase: UpdateCustomerCarListUseCase
) : BaseViewModel() {
    private val _carList: MutableLiveData<List<Car>> = MutableLiveData()
    private val _availableCarList: MutableLiveData<List<AvailableCar>> = MutableLiveData()
    private val _notAvailableCarList: MutableLiveData<List<NotAvailableCar>> = MutableLiveData()
    private val _hasNoCar: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    private val _isUpdateSuccess: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()

    /**
     * Each getter returns the backing instance itself, typed as MutableLiveData, not a read-only
     * LiveData view.
     */
    val carList: MutableLiveData<List<Car>> get() = _carList
    val availableCarList: MutableLiveData<List<AvailableCar>> get() = _availableCarList
    val notAvailableCarList: MutableLiveData<List<NotAvailableCar>> get() = _notAvailableCarList
    val hasNoCar: MutableLiveData<ConsumableEvent<Boolean>> get() = _hasNoCar
    val isUpdateSuccess: MutableLiveData<ConsumableEvent<Boolean>> get() = _isUpdateSuccess

    /**
     * Posts the raw car list first, then derives the two plate lists from a second call.
     * handleExceptions is passed as the error handler for both calls.
     */
    fun fetchCarList() {
        vmsLaunch {
            handleResult(getCarUseCase(Unit), ::handleExceptions) {
                _carList.postValue(it)

                // With no cars, both lists are posted empty and hasNoCar is set to true, so the
                // binding-status call is never made with an empty plate list.
                if (it.isEmpty()) {
                    _availableCarList.postValue(arrayListOf())
                    _notAvailableCarList.postValue(arrayListOf())
                    _hasNoCar.postValue(ConsumableEvent(true))
                    return@handleResult
                }

                // The request lists every plate in car-list order, including duplicate plates.
                val licensePlateNumbers = it.map { car -> car.licensePlateNumber }
                val request = GetBindCarsStatusRequest(licensePlateNumbers)

                handleResult(bindingCarStatusUseCase(request),
                    ::handleExceptions
                ) {
                    // New lists are built on every call, so a repeated fetch replaces the earlier
                    // lists instead of appending to them.
                    val availableCarList = arrayListOf<AvailableCar>()
                    val notAvailableCarList = arrayListOf<NotAvailableCar>()

                    // A car not yet bound by this member is unavailable once five or more members have bound it
                    it.data.carNumbers.forEach { car ->
                        when {
                            // memberHasBound is checked first, so a car this member already bound
                            // stays available and pre-checked at any count. For an unbound car, a
                            // count of 5 puts it in the unavailable list and a count of 4 makes it
                            // available but unchecked.
                            car.memberHasBound -> availableCarList.add(AvailableCar(car.carNo, isChecked = true))
                            car.boundMemberCount >= 5 -> notAvailableCarList.add(NotAvailableCar(car.carNo))
                            else -> availableCarList.add(AvailableCar(car.carNo))
                        }
                    }

                    _availableCarList.postValue(availableCarList)
                    _notAvailableCarList.postValue(notAvailableCarList)
                    when {
                        // hasNoCar follows the status response, not the car list: if the service
                        // returns no carNumbers, it is true even though carList was non-empty.
                        availableCarList.isEmpty() && notAvailableCarList.isEmpty() -> _hasNoCar.postValue(ConsumableEvent(true))
                        else -> _hasNoCar.postValue(ConsumableEvent(false))
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no member id is stored. Otherwise the request carries exactly the list
     * passed in, with each entry mapped to its plate, model and engine mode, and the response flag
     * is posted as a one-shot event.
     */
    fun updateBindingCar(carList: List<AvailableCar>) {
        getMemberId()?.let { memberId ->
            vmsLaunch {
                UpdCustCarListV2Request(
                    accountId = memberId,
                    carInfo = carList.map { CarListV2InfoData(carNo = it.carPlate, carModel = it.carModel, engineMode = it.engMode) }
                ).let {
                    handleResult(updateCustomerCarListUseCase(it),
                        ::handleExceptions
                    ) {
                        _isUpdateSuccess.postValue(ConsumableEvent(it.isSuccessfuleGrabData))
                    }
                }
            }
        }
    }

    /**
     * The member id is the mobile value read from the shared preference store singleton.
     */
    private fun getMemberId(): String? = ApiSharedPreferenceStore.getInstance().mobile

    class Factory(
        private val carAuthorizeRepository: CarAuthorizeRepository,
        private val chargingRepository: ChargingRepository,
        private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because create returns this view model whatever modelClass asks
         * for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return (ChargingCarSettingViewModel(
                getCarUseCase = GetCarsUesCase(carAuthorizeRepository, ioDispatcher),
                bindingCarStatusUseCase = GetBindingCarStatusV2UseCase(chargingRepository, ioDispatcher),
                updateCustomerCarListUseCase = UpdateCustomerCarListUseCase(chargingRepository, ioDispatcher)
            ) as T)
        }
    }
}
