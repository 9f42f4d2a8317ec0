/*
 * Holds the state of a per-car secretary screen for the member's cars and exposes it as LiveData.
 * loadMyCars fills myCars, and findCar, setCurrentCar and getFavoriteCar only work after that list
 * arrives. setCurrentCar stores the chosen plate as the favourite and restarts a car-information
 * fetch. The fetch maps the answer into maintenance status, profile, repair suggestions,
 * part-change records and sheet-metal paint, and then picks the initial card. Other actions use
 * the current car to ask for loan state, record data-use consent, fetch coupons grouped by type,
 * or get an SSO token.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.miretia.hotaiandroidappsharelib.model.AgreeUseUserDataParameter
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.GetCarInformationParameter
import com.miretia.hotaiandroidappsharelib.model.InquiryLoanParameter
import com.miretia.hotaiandroidappsharelib.model.LoanState
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetCouponRequest
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.club.GetCarsUesCase
import com.miretia.hotaiandroidappsharelib.shared.domain.map.GetMemberProfileForMapUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.AgreeUseUserDataUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetCarInformationUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetCouponUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetLoanStateUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetReserveListUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetSsoTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.local.sharedPreferences.MyToyotaSharedPreferenceStore
import com.miretia.toyota.citydriver.official.ui.car.secretary.coupon.CouponItem
import com.miretia.toyota.citydriver.official.ui.car.secretary.part.CarPartChangeRecord
import com.miretia.toyota.citydriver.official.ui.car.secretary.profile.CarProfile
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class CarSecretaryViewModel(
    private val getSsoTokenUseCase: GetSsoTokenUseCase,
    private val getMemberProfileForMapUseCase: GetMemberProfileForMapUseCase,
    private val getCarsUesCase: GetCarsUesCase,
    private val getCarInformationUseCase: GetCarInformationUseCase,
    private val getLoanStateUseCase: GetLoanStateUseCase,
    private val agreeUseUserDataUseCase: AgreeUseUserDataUseCase,
    private val getReserveListUseCase: GetReserveListUseCase,
    private val getCouponUseCase: GetCouponUseCase
) : BaseViewModel() {
    /**
     * Selected car; set by setCurrentCar, and the loan, consent and coupon actions read it.
     */
    private val _currentCar: MutableLiveData<Car> = MutableLiveData()
    val currentCar: LiveData<Car>
        get() = _currentCar

    private val _myCars: MutableLiveData<List<Car>> = MutableLiveData()
    val myCars: LiveData<List<Car>>
        get() = _myCars

    /**
     * Loading, Empty or the mapped maintenance status of the selected car, written by getCarInfo.
     */
    private val _maintenanceUiState: MutableLiveData<MaintenanceUiStatus> = MutableLiveData()
    val maintenanceUiState: LiveData<MaintenanceUiStatus>
        get() = _maintenanceUiState

    private val _currentCarProfile: MutableLiveData<CarProfile> = MutableLiveData()
    val currentCarProfile: LiveData<CarProfile>
        get() = _currentCarProfile

    //region 汽車檔案
    private val _navigateToProfileAction: MutableLiveData<Event<Unit>> = MutableLiveData()
    val navigateToProfileAction: LiveData<Event<Unit>>
        get() = _navigateToProfileAction
    //endregion

    //region 維修建議
    private val _currentCarRepairSuggestions: MutableLiveData<String> = MutableLiveData()
    val currentCarRepairSuggestions: LiveData<String>
        get() = _currentCarRepairSuggestions

    private val _navigateToRepairSuggestionsAction: MutableLiveData<Event<Unit>> =
        MutableLiveData()
    val navigateToRepairSuggestionsAction: LiveData<Event<Unit>>
        get() = _navigateToRepairSuggestionsAction
    //endregion

    //region 交換零件記錄
    private val _currentCarChangeRecord: MutableLiveData<CarPartChangeRecord> = MutableLiveData()
    val currentCarChangeRecord: LiveData<CarPartChangeRecord>
        get() = _currentCarChangeRecord

    private val _navigateToChangeRecord: MutableLiveData<Event<Unit>> = MutableLiveData()
    val navigateToChangeRecord: LiveData<Event<Unit>>
        get() = _navigateToChangeRecord
    //endregion

    private val _navigateToWarrantyRecord: MutableLiveData<Event<Car>> = MutableLiveData()
    val navigateToWarrantyRecord: LiveData<Event<Car>>
        get() = _navigateToWarrantyRecord

    private val _loanState: MutableLiveData<LoanState> = MutableLiveData()
    val loanState: LiveData<LoanState>
        get() = _loanState

    private val _navigateToLoanAction: MutableLiveData<Event<Car>> = MutableLiveData()
    val navigateToLoanAction: LiveData<Event<Car>>
        get() = _navigateToLoanAction

    private val _eventUnauthorizedLoanState: MutableLiveData<Event<Unit>> = MutableLiveData()
    val eventUnauthorizedLoanState: LiveData<Event<Unit>>
        get() = _eventUnauthorizedLoanState

    private val _navigateToReserveDetailAction: MutableLiveData<Event<Unit>> = MutableLiveData()
    val navigateToReserveDetailAction: LiveData<Event<Unit>>
        get() = _navigateToReserveDetailAction

    /**
     * Copied straight from the oneCarOneTree field of the last successful car-information answer.
     */
    private val _needShowOneCarOneTree: MutableLiveData<Boolean> = MutableLiveData()
    val needShowOneCarOneTree: LiveData<Boolean>
        get() = _needShowOneCarOneTree

    /**
     * Always a SheetMetalPaint status once a fetch succeeds; updateInitViewCard reads it to choose
     * the card.
     */
    private val _sheetMetalPaint: MutableLiveData<MaintenanceUiStatus> = MutableLiveData()
    val sheetMetalPaint: LiveData<MaintenanceUiStatus>
        get() = _sheetMetalPaint

    /**
     * Coupons keyed by type, in the order classifyCoupon builds them.
     */
    private val _couponLiveData: MutableLiveData<LinkedHashMap<String, MutableList<CouponItem>>> =
        MutableLiveData()
    val couponLiveData: LiveData<LinkedHashMap<String, MutableList<CouponItem>>>
        get() = _couponLiveData

    /**
     * Holds "A", "B" or "C" as chosen by updateInitViewCard.
     */
    private val _initViewCard: MutableLiveData<String> = MutableLiveData()
    val initViewCard: LiveData<String>
        get() = _initViewCard

    /**
     * Mirrors either sheetMetalPaint or maintenanceUiState, depending on the last
     * progressSelectorChange call.
     */
    private val _showSheetMetalPaint: MutableLiveData<MaintenanceUiStatus> = MutableLiveData()
    val showSheetMetalPaint: LiveData<MaintenanceUiStatus>
        get() = _showSheetMetalPaint

    private val _ssoTokenLiveData: MutableLiveData<Event<String>> = MutableLiveData()
    val ssoTokenLiveData: LiveData<Event<String>>
        get() = _ssoTokenLiveData

    private val _checkCarResult: MutableLiveData<Event<Car>> = MutableLiveData()
    val checkCarResult: LiveData<Event<Car>>
        get() = _checkCarResult

    /**
     * Only the job started by setCurrentCar; checkCarInfo jobs are not kept here.
     */
    private var carInfoJob: Job? = null

    /**
     * Runs two separate vmsLaunch blocks; only the second writes anything here, publishing the car
     * list to myCars through the handleResult block.
     */
    fun loadMyCars() {
        vmsLaunch {
            getMemberProfileForMapUseCase(Unit)
            delay(200L)
        }
        vmsLaunch {
            val result = getCarsUesCase(Unit)
            handleResult(result) {
                _myCars.value = it
            }
        }
    }

    /**
     * Gives null while myCars is unloaded or when no plate matches; if two cars share a plate, the
     * first in list order wins.
     */
    fun findCar(carNumber: String): Car? {
        return myCars.value?.find { it.licensePlateNumber == carNumber }
    }

    /**
     * The favourite plate comes from shared preferences, which setCurrentCar writes each time it
     * finds a car.
     */
    fun getFavoriteCar(): Car? = findCar(ApiSharedPreferenceStore.getInstance().favoriteCarNumber)

    /**
     * Sets Loading first, so the UI leaves the previous car's status at once; an unknown plate or
     * an error ends in Empty, and afterDone runs only on success.
     */
    private suspend fun getCarInfo(carNumber: String, afterDone: () -> Unit = {}) {
        _maintenanceUiState.value = MaintenanceUiStatus.Loading
        val car: Car = findCar(carNumber) ?: kotlin.run {
            _maintenanceUiState.value = MaintenanceUiStatus.Empty
            return
        }

        when (val result = getCarInformationUseCase(
            GetCarInformationParameter(
                car.licensePlateNumber, car.custId
            )
        )) {
            is Result.Error -> {
                handleExceptions(result.exception)
                _maintenanceUiState.value = MaintenanceUiStatus.Empty
            }
            is Result.Success -> {
                val carInfo = result.data
                Timber.d("CarInformation: $carInfo")
                // The suspend lambda lets the mapping look up the next appointment for the same
                // plate on demand, through getAppointmentDate.
                _maintenanceUiState.value =
                    carInfo.mapToCarMaintenanceState(getAppointmentDate =
                    suspend {
                        getAppointmentDate(carNumber)
                    })
                _currentCarProfile.value = carInfo.mapToCarProfile()
                _currentCarRepairSuggestions.value =
                    carInfo.repairSuggestions
                _currentCarChangeRecord.value =
                    carInfo.mapToCarChangeRecord()
                _needShowOneCarOneTree.value = carInfo.oneCarOneTree
                _sheetMetalPaint.value = MaintenanceUiStatus.SheetMetalPaint(carInfo.mapToCarSheetPaint())
                // Must come after both _maintenanceUiState and _sheetMetalPaint are set, because
                // it reads both to pick the card.
                updateInitViewCard()
                afterDone()
            }
            else -> throw RuntimeException("Unexpected result:$this")
        }
    }

    // Earliest reservation date from today on, or null when there is none
    private suspend fun getAppointmentDate(carNumber: String): Date? {
        // The reservation query is keyed by plate only, unlike the car-information call, which
        // also sends the customer id.
        val result = getReserveListUseCase(
            GetReserveListRequest(licsno = carNumber)
        )
        // The safe cast turns an Error result into null, and so does a missing ResultData or
        // reserve list.
        return with(result as? Result.Success<BaseCarApiGeneralResponse<GetReserveListResponse?>?>) {
            this?.data?.ResultData?.reserve?.let { response ->
                val today = Calendar.getInstance(Locale.TAIWAN).apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.time
                // Entries whose toAppointmentDate is null are dropped. Today is cut to midnight,
                // so a reservation at 09:00 today is still kept when it is now 15:00.
                response
                    .mapNotNull { it.toAppointmentDate() }
                    .filter { it >= today }
                    .minOrNull()
            }
        }
    }

    /**
     * A null plate clears the current car. A plate missing from myCars returns early, so the
     * current car, favourite and displayed data stay as they were.
     */
    fun setCurrentCar(carNumber: String?) {
        if (carNumber == null) {
            _currentCar.value = null
            return
        }
        _currentCar.value = findCar(carNumber) ?: return
        ApiSharedPreferenceStore.getInstance().favoriteCarNumber = carNumber
        // Cancelling the earlier fetch stops a slow answer for the previous car from overwriting
        // state after the selection changes.
        carInfoJob?.cancel()
        carInfoJob = viewModelScope.launch {
            getCarInfo(carNumber)
        }
    }

    fun goToProfile() {
        _navigateToProfileAction.value = Event(Unit)
    }

    fun goToRepairSuggestions() {
        _navigateToRepairSuggestionsAction.value = Event(Unit)
    }

    fun goToChangeRecord() {
        _navigateToChangeRecord.value = Event(Unit)
    }

    fun goToWarrantyRecord() {
        // Needs a current car; the non-null assertion throws if none is selected.
        _navigateToWarrantyRecord.value = Event(_currentCar.value!!)
    }

    /**
     * Returns silently with no current car. An empty dxId is sent when no guid is stored.
     */
    fun goToLoan() {
        val car = currentCar.value ?: return
        vmsLaunch {
            val result = getLoanStateUseCase(
                InquiryLoanParameter(
                    customerId = car.custId,
                    carNumber = car.licensePlateNumber,
                    dxId = MyToyotaSharedPreferenceStore.getInstance().guid ?: ""
                )
            )
            handleResult(result) {
                Timber.d("state: ${it.state}")
                // loanState is updated for every answer, even for states that trigger no event.
                _loanState.value = it.state
                // OTHER, IN_PROGRESS, CONFIDENTIAL and AUTHORIZED all open the loan screen with
                // the car. UNAUTHORIZED raises a separate event instead. Any other state only
                // updates loanState.
                when (it.state) {
                    LoanState.OTHER,
                    LoanState.IN_PROGRESS,
                    LoanState.CONFIDENTIAL,
                    LoanState.AUTHORIZED -> _navigateToLoanAction.value = Event(car)
                    LoanState.UNAUTHORIZED -> _eventUnauthorizedLoanState.value = Event(Unit)

                    else -> Unit
                }
            }
        }
    }

    /**
     * If the car is not in myCars, setCurrentCar changes nothing, yet the warranty event still
     * carries the car given here.
     */
    fun goToWarrantyRecordByDeeplink(car: Car) {
        setCurrentCar(car.licensePlateNumber)
        _navigateToWarrantyRecord.value = Event(car)
    }

    fun agreeUseUserData() {
        val car = currentCar.value ?: return
        vmsLaunch {
            val result = agreeUseUserDataUseCase(
                AgreeUseUserDataParameter(
                    customerId = car.custId,
                    carNumber = car.licensePlateNumber,
                    dxId = MyToyotaSharedPreferenceStore.getInstance().guid ?: ""
                )
            )
            handleResult(result) { response ->
                if (response.result) {
                    // goToLoan reads currentCar again, so it uses whatever car is selected when
                    // the consent answer arrives.
                    goToLoan()
                } else {
                    Timber.w("更新個資同意狀態: 失敗!")
                }
            }
        }
    }

    fun goToReserveDetail() {
        _navigateToReserveDetailAction.value = Event(Unit)
    }

    /**
     * Each raw coupon keeps only amount, due date, type and type name before grouping.
     */
    fun getCoupon() {
        val car = currentCar.value ?: return
        vmsLaunch {
            val result = getCouponUseCase(
                GetCouponRequest(
                    cUSTID = car.custId,
                    fRAN = car.fran,
                    lICSNO = car.licensePlateNumber
                )
            )
            handleResult(result) { response ->
                val couponItems = response.resultData.cOUPON.map {
                    CouponItem(it.aMT, it.dUEDT, it.tYPE, it.tYPENM)
                }
                _couponLiveData.value = classifyCoupon(couponItems)
            }

        }
    }

    /**
     * Groups coupons by type, and a null type goes under the "" key. Key order follows first
     * appearance, and each list keeps input order. Types A, B, A, null give A to items 1 and 3, B
     * to item 2, and "" to item 4. An empty list gives an empty map.
     */
    fun classifyCoupon(couponList: List<CouponItem>): LinkedHashMap<String, MutableList<CouponItem>> {
        return linkedMapOf<String, MutableList<CouponItem>>().apply {
            couponList.forEach { couponItem ->
                if (this[couponItem.type ?: ""] != null) {
                    this[couponItem.type ?: ""]?.add(couponItem)
                } else {
                    this[couponItem.type ?: ""] = mutableListOf(couponItem)
                }
            }
        }
    }

    /**
     * With a sheet-metal work number, the card is "A" when maintenance is waiting, under way or
     * awaiting checkout, and "B" otherwise; both show the sheet-paint progress. Without a work
     * number the card is "C" and shows the maintenance status.
     */
    private fun updateInitViewCard() {
        val sheetMetalPaintValue = sheetMetalPaint.value
        if (sheetMetalPaintValue is MaintenanceUiStatus.SheetMetalPaint && sheetMetalPaintValue.data.workNo != null) {
            if (maintenanceUiState.value is MaintenanceUiStatus.WaitingForMaintenance
                || maintenanceUiState.value is MaintenanceUiStatus.UnderMaintenance
                || maintenanceUiState.value is MaintenanceUiStatus.WaitingToCheckout
            ) {
                _initViewCard.value = "A"
                progressSelectorChange(true)
            } else {
                _initViewCard.value = "B"
                progressSelectorChange(true)
            }
        } else {
            _initViewCard.value = "C"
            progressSelectorChange(false)
        }
    }

    /**
     * Copies the current value at call time; later changes to the source reach showSheetMetalPaint
     * only through another call.
     */
    fun progressSelectorChange(isSheetPaint: Boolean) {
        if (isSheetPaint) {
            _showSheetMetalPaint.value = sheetMetalPaint.value
        } else {
            _showSheetMetalPaint.value = maintenanceUiState.value
        }
    }

    fun getCarLife() {
        vmsLaunch {
            // Asks for a token with the fixed key "TDSWEB" and wraps the token in an Event.
            val result = getSsoTokenUseCase("TDSWEB")
            handleResult(result) {
                _ssoTokenLiveData.value = Event(it.token)
            }
        }
    }

    /**
     * Uses the same car-information call as getCarInfo but changes no display state.
     * checkCarResult is set only on success, with the car passed in, and the Job is returned to
     * the caller.
     */
    fun checkCarInfo(car: Car): Job = vmsLaunch {
        when (val result = getCarInformationUseCase(
            GetCarInformationParameter(
                car.licensePlateNumber, car.custId
            )
        )) {
            is Result.Error -> handleExceptions(result.exception)
            is Result.Success -> {
                Timber.d("CarInformation: ${result.data}")
                _checkCarResult.value = Event(car)
            }
            else -> throw RuntimeException("Unexpected result:${this@CarSecretaryViewModel}")
        }
    }

    /**
     * Builds every use case on the same ioDispatcher. secretaryRepository backs five of them: car
     * information, loan state, consent, reservation list and coupons.
     */
    class Factory(
        private val memberRepository: MemberRepository,
        private val carAuthorizeRepository: CarAuthorizeRepository,
        private val secretaryRepository: SecretaryRepository,
        private val oauthRepository: IOauthRepository,
        private val ioDispatcher: CoroutineDispatcher,
    ) : ViewModelProvider.Factory {
        /**
         * Always creates a CarSecretaryViewModel whatever modelClass asks for, so the unchecked
         * cast holds only when the factory is used for this class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CarSecretaryViewModel(
                GetSsoTokenUseCase(memberRepository, ioDispatcher),
                GetMemberProfileForMapUseCase(oauthRepository, ioDispatcher),
                GetCarsUesCase(carAuthorizeRepository, ioDispatcher),
                GetCarInformationUseCase(secretaryRepository, ioDispatcher),
                GetLoanStateUseCase(secretaryRepository, ioDispatcher),
                AgreeUseUserDataUseCase(secretaryRepository, ioDispatcher),
                GetReserveListUseCase(secretaryRepository, ioDispatcher),
                GetCouponUseCase(secretaryRepository, ioDispatcher)
            ) as T
        }
    }
}
