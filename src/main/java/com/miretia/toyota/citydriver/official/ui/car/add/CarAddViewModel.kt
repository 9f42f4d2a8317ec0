/*
 * Backs the add-car screen: it builds a plate number from two input halves, validates it with an
 * ID number into submittable, and binds the car through bindCarUseCase. A successful bind re-reads
 * the member's cars and pushes them to the charging account through syncBindCarList,
 * getCarListV2InfoData and syncBindCar, looking up order and delivery dates for each BEV plate,
 * before posting the result. It also shows a cover ad unless it was dismissed today, records
 * banner clicks, and starts parking and customer lookups whose results go to handler extensions.
 * The screen observes LiveData fields, and the Factory builds every use case on one shared
 * dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.car.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.miretia.hotaiandroidappsharelib.model.AddCarUserWithEditingResult
import com.miretia.hotaiandroidappsharelib.model.BindCarParameter
import com.miretia.hotaiandroidappsharelib.model.BindCarResult
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.CoverAd
import com.miretia.hotaiandroidappsharelib.model.mochicloud.AddCarUserWithEditingParameter
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUserWithEditingRequest
import com.miretia.hotaiandroidappsharelib.model.mochicloud.QryCarUserResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CRAPP010_Q12Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CarListV2InfoData
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CustomerDataV2
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustDataRequst
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustDataV2Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustCarListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustCarListV2Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetParkingRecordsResponse
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetCustomerDataV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.UpdateCustomerCarListUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.club.BindCarUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.club.GetCarsUesCase
import com.miretia.hotaiandroidappsharelib.shared.domain.club.GetCrApp010Q12UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.CoverCarSecretaryBannerRecordUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetAddSuccessNotifyUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetCarSecretaryPageAdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud.AddCarUserWithEditingUserCase
import com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud.GetParkingRecodesUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.QryCarUserUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import com.miretia.hotaiandroidappsharelib.shared.result.getData
import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AvailableCar
import com.miretia.toyota.citydriver.official.ui.list.BaseItem

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import timber.log.Timber

class CarAddViewModel(
    private val getCrApp010Q12UseCase: GetCrApp010Q12UseCase,
    private val getCarSecretaryPageAdUseCase: GetCarSecretaryPageAdUseCase,
    internal val getCarsUesCase: GetCarsUesCase,
    private val qryCarUserUseCase: QryCarUserUseCase,
    private val addCarUserWithEditingUserCase: AddCarUserWithEditingUserCase,
    private val getParkingRecodesUseCase: GetParkingRecodesUseCase,
    private val coverCarSecretaryBannerRecordUseCase: CoverCarSecretaryBannerRecordUseCase,
    private val getAddSuccessNotifyUseCase: GetAddSuccessNotifyUseCase,
    private val getCustomerV2DataUseCase: GetCustomerDataV2UseCase,
    private val updateCustomerCarListUseCase: UpdateCustomerCarListUseCase,
    private val bindCarUseCase: BindCarUseCase
) : BaseViewModel() {
    /**
     * The two plate halves are plain fields, not LiveData; they only reach observers through
     * _carNumber, which updateCarNumber rebuilds whenever either half changes.
     */
    private var _carNumberFront = ""
    private var _carNumberEnd = ""
    private val _carNumber = MutableLiveData<String>()
    private val _idNumber = MutableLiveData<String>()
    /**
     * Reads the current value and falls back to "" before any input arrives, so checkCanBeSubmit
     * and submit never see null.
     */
    val carNumber: String get() = _carNumber.value ?: ""
    val idNumber: String get() = _idNumber.value?: ""

    /**
     * Holds the classification set by setIdNumber; checkCanBeSubmit reads it back, so it must be
     * set before that check runs.
     */
    private val _idNumberUiState = MutableLiveData<IdNumberUiState>()
    val idNumberUiState :LiveData<IdNumberUiState>
        get() = _idNumberUiState

    /**
     * Starts false, so the submit control stays disabled until both inputs pass checkCanBeSubmit.
     */
    private val _submittable = MutableLiveData<Boolean>(false)
    val submittable :LiveData<Boolean> get() = _submittable

    /**
     * Written by submitResult after a bind attempt, whether it succeeded or failed.
     */
    internal val _result = MutableLiveData<Event<BindCarResult>>()
    val result: LiveData<Event<BindCarResult>> get() = _result

    /**
     * Exposed read-only through myCars below.
     */
    internal val _myCars = MutableLiveData<List<BaseItem>>()

    internal val _customerData = MutableLiveData<CustomerDataV2?>()
    val customerData: MutableLiveData<CustomerDataV2?> get() = _customerData

    /**
     * Each setter stores its half and rebuilds the full plate at once, so the halves may arrive in
     * any order.
     */
    fun setCarNumberFront(value: String){
        _carNumberFront = value
        updateCarNumber()
    }

    fun setCarNumberEnd(value: String){
        _carNumberEnd = value
        updateCarNumber()
    }

    /**
     * Joins the halves with a hyphen only when the end is non-empty, then uppercases with
     * Locale.ROOT so the result does not depend on the device language. Example: front "abc" and
     * end "1234" give "ABC-1234"; front "abc" and an empty end give "ABC".
     */
    private fun updateCarNumber() {
        val fullNumber = if(_carNumberEnd.isNotEmpty()) "$_carNumberFront-$_carNumberEnd" else _carNumberFront
        _carNumber.value = fullNumber.uppercase(Locale.ROOT)
        checkCanBeSubmit()
    }

    /**
     * The empty check comes first, so InputCheckHelper.checkIDNumber is only called on non-empty
     * input, and an empty field shows Empty instead of WrongFormat. The ID is stored as typed; it
     * is only uppercased in submit.
     */
    fun setIdNumber(value: String){
        _idNumber.value = value
        _idNumberUiState.value = when{
            value.isEmpty() -> IdNumberUiState.Empty
            InputCheckHelper.checkIDNumber(value) -> IdNumberUiState.Fine
            else -> IdNumberUiState.WrongFormat
        }
        checkCanBeSubmit()
    }

    /**
     * Both inputs must pass: the ID state must be Fine, and the joined plate must be longer than
     * two characters, with the hyphen counted. Example: front "AB" with an empty end gives "AB"
     * (length 2, not submittable), while front "A" and end "1" give "A-1" (length 3, submittable).
     */
    private fun checkCanBeSubmit(){
        val idNumberValidationResult = this.idNumberUiState.value != null && this.idNumberUiState.value is IdNumberUiState.Fine
        val carNumberValidationResult = this.carNumber.length > 2
        Timber.d("idNumberValidationResult=$idNumberValidationResult, carNumberValidationResult=$carNumberValidationResult")
        _submittable.value = idNumberValidationResult && carNumberValidationResult
    }

    /**
     * The plate is already uppercase from updateCarNumber; the ID is uppercased here. Only the
     * success callback is given, so a failed bind gets null for the failure handler.
     */
    fun submit() = vmsLaunch {
        bindCarUseCase(BindCarParameter(carNumber.uppercase(Locale.ROOT),idNumber.uppercase(Locale.ROOT)))
            .let { handleResult(it,null, submitResult() ) }
    }

    /**
     * Reports the outcome through the log handlers below and changes no LiveData.
     */
    fun sendAddSuccessMsg() = viewModelScope.launch {
        getAddSuccessNotifyUseCase(Unit).let {
            handleResult(it, sendAddSuccessMsgFailure(), sendAddSuccessMsgSuccess())
        }
    }
    // 以上為新車申請頁功能(使用者輸入車牌)

    val myCars: LiveData<List<BaseItem>> get() = _myCars

    /**
     * Passes the same cars list as both cars and updateCarsList to the handler.
     */
    @Deprecated("直接呼叫syncBindCarList取代")
    suspend fun qryCarUserUse(cars: List<Car>) {
        qryCarUserUseCase(Unit).let { result ->
            handleResult(result, null, qryCarUserUseHandler(result = result, cars = cars, updateCarsList = cars))
        }
    }
    /**
     * Each text field takes the query result first, then the stored preference, then "": for
     * example, a null qryResult.email with a stored email uses the stored one. Auto-pay defaults
     * to false when the result leaves it null. The request carries no plates, no receipt and
     * isUpdating = false.
     */
    suspend fun addCarUserWithEditing(qryResult: QryCarUserResult, sp: ApiSharedPreferenceStore,
                                              cars: List<Car>) {
        val mobile = qryResult.mobile ?: sp.mobile ?: ""
        val email = qryResult.email ?: sp.email ?: ""
        val vehicles = emptyList<AddCarUserWithEditingRequest.LicenseNo>()
        val displayName = qryResult.displayName ?: sp.userName ?: ""
        val enableOnStreetParkingAutoPay = qryResult.enableOnStreetParkingAutoPay ?: false

        val addCarUserWithEditingParameter = AddCarUserWithEditingParameter(
            mobile = mobile,
            email = email,
            licenseNoStatuses = vehicles,
            displayName = displayName,
            receipt = null,
            isUpdating = false,
            isEnableStreetParkingAutoPay = enableOnStreetParkingAutoPay
        )
        addCarUserWithEditingUserCase(addCarUserWithEditingParameter).let {
            handleResult(it, null, addCarUserWithEditingHandler(result = it, cars= cars))
        }
    }
    /**
     * The use case receives the user id and access token as one Pair, in that order.
     */
    suspend fun getParkingRecodes(carUserResult: AddCarUserWithEditingResult, cars:List<Car>) {
        getParkingRecodesUseCase(carUserResult.mochiUserId to carUserResult.accessToken).let {
            handleResult(it, null, getParkingRecodesHandler(result = it, cars = cars))
        }
    }


    /**
     * Both outcomes go to handler extensions: success to postCustomerV2Data and failure to
     * handleCustomerV2DataError.
     */
    fun getCustomerV2Data(){
        viewModelScope.launch {
            getCustomerV2DataUseCase(GetCustDataRequst()).let {
                handleResult(it, getCustomerV2DataFailure(), getCustomerV2DataSuccess())
            }
        }
    }


    // 同步會員中心已綁車列表
    suspend fun syncBindCarList(carList: List<Car>) {
        // Every car is marked isChecked = true, so the whole bound list is synced and not a user
        // selection. An empty carList still leads to a syncBindCar request with an empty carInfo.
        var availableCarList = mutableListOf<AvailableCar>()
        carList.forEach {
            availableCarList.add(
                AvailableCar(
                    carPlate = it.licensePlateNumber,
                    carModel = it.model,
                    vin = it.vin,
                    cuId = it.custId,
                    engMode = it.engMode,
                    engModeNm = it.engModeNm,
                    isChecked = true
                )
            )
        }
        // Waits until all BEV date lookups finish before launching the upload, so the request
        // holds the full list.
        getCarListV2InfoData(newCarList = availableCarList).let {
            syncBindCar(it)
        }
    }

    /**
     * Goes through the cars one at a time and in order, awaiting one Q12 lookup per BEV car. The
     * output has one entry per input car in the same order; non-BEV cars, and BEV cars whose
     * lookup yields nothing, get entries without order or delivery times.
     */
    private suspend fun getCarListV2InfoData(newCarList: List<AvailableCar>): List<CarListV2InfoData> {
        val carListV2InfoDataList = mutableListOf<CarListV2InfoData>()
        newCarList.forEach { car ->
            if (car.engMode == CHARGE_TYPE_BEV) {
                // Returns null when the lookup yields no data; the else branch then keeps the car
                // in the list with plain fields.
                val bevCarData = getBevCarData(car)

                if (bevCarData != null) {
                    carListV2InfoDataList.add(bevCarData)
                } else {
                    // Same plain entry as the non-BEV branch, so a failed lookup never drops a car
                    // from the sync.
                    val carListV2InfoData = CarListV2InfoData(
                        carNo = car.carPlate,
                        carModel = car.carModel,
                        carVin = car.vin,
                        engineMode = car.engMode
                    )
                    carListV2InfoDataList.add(carListV2InfoData)
                }
            } else {
                val carListV2InfoData = CarListV2InfoData(
                    carNo = car.carPlate,
                    carModel = car.carModel,
                    carVin = car.vin,
                    engineMode = car.engMode
                )
                carListV2InfoDataList.add(carListV2InfoData)
            }
        }
        return carListV2InfoDataList
    }

    // (BEV)用車牌CRAPP010Q12查詢購買日期
    suspend fun getBevCarData(car: AvailableCar): CarListV2InfoData? {
        val crApp010Q12Request = CRAPP010_Q12Request(
            custid = car.cuId,
            licsno = car.carPlate
        )

        getCrApp010Q12UseCase(crApp010Q12Request).let {
            // The early return leaves the let block and the whole function, so the caller sees
            // null.
            val crApp010Q12Data = getData(it) ?: return null

            val normalizedOrDate = normalizeDateFormat(crApp010Q12Data.ordDt)
            val normalizedProdDateA4 = normalizeDateFormat(crApp010Q12Data.prodDt)

            return CarListV2InfoData(
                carNo = car.carPlate,
                carModel = car.carModel,
                carVin = car.vin,
                orderAcceptedTime = normalizedOrDate,
                carDeliveryTime = normalizedProdDateA4,
                engineMode = car.engMode
            )
        }
    }

    /**
     * The account id is the stored mobile, or "" when none is stored. This returns as soon as the
     * launch is scheduled, so callers such as submitResult go on without waiting for the upload.
     */
    fun syncBindCar(carInfoList: List<CarListV2InfoData>) = vmsLaunch {
        updateCustomerCarListUseCase(
                UpdCustCarListV2Request(
                    accountId = ApiSharedPreferenceStore.getInstance().mobile ?: "",
                    carInfo = carInfoList
                )
        ).let {
            handleResult(it, onSyncBindCarFailure(), onSyncBindCarSuccess())
        }
    }

    /**
     * The ad is only fetched when the stored dismissal date is not today; a missing stored date
     * never matches, so the ad is fetched.
     */
    fun checkShowAd() = vmsLaunch {
        if (!isTodayDismissed()) {
            getCoverAd()
        }
    }


    /**
     * Exact string equality against today's date in the default time zone and locale, so a
     * dismissal applies only until the date string changes.
     */
    fun isTodayDismissed(): Boolean {
        val last = ApiSharedPreferenceStore.getInstance().carSecretaryAdDismissDate
        return last == getTodayDateString() // 今天日期字串為 "yyyy-MM-dd"
    }

    private fun getTodayDateString(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date())
    }


    // 小秘廣告api
    private val _coverAds = MutableLiveData<Event<List<CoverAd>?>>()

    val coverAds: LiveData<Event<List<CoverAd>?>> get() = _coverAds

    /**
     * Only a Success result is posted; any other outcome leaves coverAds unchanged and shows no
     * error.
     */
    private suspend fun getCoverAd() = when (val result = getCarSecretaryPageAdUseCase(Unit)) {
        is Result.Success -> {
            _coverAds.value = Event(result.data)
        }

        else -> {}
    }

    /**
     * The id is passed to the record use case as given; both outcomes are only logged by the
     * handlers below.
     */
    fun coverCarSecretaryBannerRecord(id: String) = viewModelScope.launch {
        coverCarSecretaryBannerRecordUseCase(id).let {
            handleResult(it, coverCarSecretaryBannerRecordFailure(), coverCarSecretaryBannerRecordSuccess())
        }
    }


    // Result handlers handed to handleResult above; their bodies are in handle*.kt, log*.kt,
    // postCustomerV2Data.kt and updateParkingCars.kt.

    /**
     * A successful bind first syncs the member's bound cars to the charging account, then posts
     * the result, which the screen turns into a dialog.
     */
    private fun submitResult(): suspend (BindCarResult) -> Unit = { bindCarResult ->
        if (bindCarResult is BindCarResult.Success) {
            // The member's car list is re-read after the bind so the sync includes the new car. A
            // read failure is only logged, and the result below is still posted. syncBindCarList
            // awaits the date lookups but only launches the upload, so the dialog can appear
            // before the charging account is updated.
            getCarsUesCase(Unit).handleResult(onError = { Timber.d(it) }) { syncBindCarList(it) }
        }
        _result.value = Event(bindCarResult)
    }

    /**
     * These factories wrap the handler extensions as callbacks of the types handleResult expects
     * for each use case.
     */
    private fun sendAddSuccessMsgSuccess(): suspend (Boolean) -> Unit = { logSendAddSuccessMsgResult(it) }

    private fun sendAddSuccessMsgFailure(): suspend (Exception) -> Unit = { logSendAddSuccessMsgError(it) }

    /**
     * The result parameter is not read; only the callback argument reaches handleQryCarUserResult.
     */
    private fun qryCarUserUseHandler(
        result: Result<QryCarUserResult?>,
        cars: List<Car>,
        updateCarsList: List<Car>
    ): suspend (QryCarUserResult?) -> Unit = { handleQryCarUserResult(it, cars, updateCarsList) }

    private fun addCarUserWithEditingHandler(
        result: Result<AddCarUserWithEditingResult>,
        cars: List<Car>
    ): suspend (AddCarUserWithEditingResult) -> Unit = { handleAddCarUserWithEditingResult(it, cars) }

    private fun getParkingRecodesHandler(
        result: Result<GetParkingRecordsResponse>,
        cars: List<Car>
    ): suspend (GetParkingRecordsResponse) -> Unit = { updateParkingCars(it, cars) }

    private fun getCustomerV2DataSuccess(): suspend (GetCustDataV2Response) -> Unit = { postCustomerV2Data(it) }

    private fun getCustomerV2DataFailure(): suspend (Exception) -> Unit = { handleCustomerV2DataError(it) }

    /**
     * A sync outcome is only logged, so a failed charging-account update is never shown to the
     * user.
     */
    private fun onSyncBindCarSuccess(): suspend (UpdCustCarListResponse) -> Unit = { Timber.d("syncBindCar: $it") }

    private fun onSyncBindCarFailure(): suspend (Exception) -> Unit = { Timber.d(it, "syncBindCar") }

    private fun coverCarSecretaryBannerRecordSuccess(): suspend (Boolean) -> Unit = { logCoverCarSecretaryBannerRecordResult(it) }

    private fun coverCarSecretaryBannerRecordFailure(): suspend (Exception) -> Unit = { logCoverCarSecretaryBannerRecordError(it) }

    companion object {
        /**
         * getCarListV2InfoData compares each car's engMode with this value to decide whether to
         * run the Q12 date lookup.
         */
        private const val CHARGE_TYPE_BEV = "5"
    }

    /**
     * Bound cars and binding use carAuthorizeRepository, which is passed in; every other use case
     * takes a repository from RepositoryDelegate. All of them share ioDispatcher.
     */
    class Factory(
        private val carAuthorizeRepository: CarAuthorizeRepository, private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because create always builds a CarAddViewModel, whatever
         * modelClass is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CarAddViewModel(
                getCrApp010Q12UseCase = GetCrApp010Q12UseCase(RepositoryDelegate.secretaryRepository,ioDispatcher),
                getCarsUesCase = GetCarsUesCase(carAuthorizeRepository, ioDispatcher),
                getCarSecretaryPageAdUseCase = GetCarSecretaryPageAdUseCase(RepositoryDelegate.tpiMiddleRepository, ioDispatcher),
                qryCarUserUseCase = QryCarUserUseCase(RepositoryDelegate.tpiMiddleRepository, ioDispatcher),
                addCarUserWithEditingUserCase = AddCarUserWithEditingUserCase(RepositoryDelegate.tpiMiddleRepository, ioDispatcher),
                getParkingRecodesUseCase = GetParkingRecodesUseCase(RepositoryDelegate.mochiCloudRepository, ioDispatcher),
                coverCarSecretaryBannerRecordUseCase = CoverCarSecretaryBannerRecordUseCase(
                    RepositoryDelegate.tpiMiddleRepository,
                    ioDispatcher
                ),
                getAddSuccessNotifyUseCase = GetAddSuccessNotifyUseCase(RepositoryDelegate.tpiMiddleRepository, ioDispatcher),
                getCustomerV2DataUseCase = GetCustomerDataV2UseCase(RepositoryDelegate.chargingRepository, ioDispatcher),
                updateCustomerCarListUseCase = UpdateCustomerCarListUseCase(RepositoryDelegate.chargingRepository, ioDispatcher),
                bindCarUseCase = BindCarUseCase(carAuthorizeRepository,ioDispatcher)
            ) as T
        }
    }
}
