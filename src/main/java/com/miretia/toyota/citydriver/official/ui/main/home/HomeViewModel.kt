package com.miretia.toyota.citydriver.official.ui.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.domain.club.GetCarsUesCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetUnreadCountByTpiMiddleApiUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetTotalPointUseCase
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.ui.inbox.CustomPushEvent

/**
 * State of the home tab, shared by its pages through the activity: the member's cars and the one
 * shown in the favourite-car panel, the point total and the unread inbox count of the toolbar.
 */
class HomeViewModel(
    private val sp: ApiSharedPreferenceStore,
    private val getCarsUesCase: GetCarsUesCase,
    private val getTotalPointUseCase: GetTotalPointUseCase,
    private val getUnreadCountUseCase: GetUnreadCountByTpiMiddleApiUseCase,
) : BaseViewModel() {

    private val _cars = MutableLiveData<List<Car>>()
    val cars: LiveData<List<Car>> get() = _cars

    private val _currentCar = MutableLiveData<Car?>()
    val currentCar: LiveData<Car?> get() = _currentCar

    private val _totalPoint = MutableLiveData<String>()
    val totalPoint: LiveData<String> get() = _totalPoint

    private val _unreadCount = MutableLiveData<Int>()
    val unreadCount: LiveData<Int> get() = _unreadCount

    /**
     * The car stored as the favourite, once the car list has loaded.
     */
    val favoriteCar: Car? get() = findCar(sp.favoriteCarNumber)

    fun loadCars() = vmsLaunch {
        handleResult(getCarsUesCase(Unit)) { _cars.value = it }
    }

    fun loadTotalPoint() = vmsLaunchWithoutLoading {
        handleResult(getTotalPointUseCase(Unit), failure = {}) { _totalPoint.value = it }
    }

    fun loadUnreadCount() = vmsLaunchWithoutLoading {
        handleResult(getUnreadCountUseCase(Unit), failure = {}) { _unreadCount.value = it }
    }

    fun findCar(carNumber: String): Car? = cars.value?.find { it.licensePlateNumber == carNumber }

    /**
     * A plate of the member's cars becomes the current and the favourite car; null clears the
     * current car.
     */
    fun setCurrentCar(carNumber: String?) {
        val car = carNumber?.let { findCar(it) }
        _currentCar.value = car
        if (car != null) sp.favoriteCarNumber = car.licensePlateNumber
    }

    /**
     * A push asking for a car's reservation record: the plate is kept until the favourite-car
     * panel opens it with the next car list.
     */
    fun setReservationInfo(event: CustomPushEvent, carLicenseNo: String?) {
        if (event != CustomPushEvent.CAR_RESERVE_RECORD || carLicenseNo.isNullOrEmpty()) return
        sp.isGoToReserveByFCM = carLicenseNo
        _cars.value?.let { _cars.value = it }
    }

    fun resetReservationInfo() {
        sp.isGoToReserveByFCM = null
    }
}
