/*
 * Backs the car management screen by loading the member's cars, checking parking-pay status,
 * unbinding cars, fetching charging customer data and deciding whether to show a cover ad. Each
 * public action starts a coroutine that calls one or more use cases and sends the outcome through
 * handleResult into a LiveData. One-shot results such as unbind outcomes and ads are wrapped in
 * Event, while the car list is replaced as a whole. The nested Factory builds every use case from
 * shared repositories and a single IO dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.car.manage

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.miretia.hotaiandroidappsharelib.model.CoverAd
import com.miretia.hotaiandroidappsharelib.model.UnbindCarParameters
import com.miretia.hotaiandroidappsharelib.model.UnbindCarResult
import com.miretia.hotaiandroidappsharelib.model.mochicloud.AddCarUserWithEditingParameter
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.ChargingApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CarListV2InfoData
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CustomerDataV2
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustDataRequst
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MochiCloudRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetCustomerDataV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.club.GetCarsUesCase
import com.miretia.hotaiandroidappsharelib.shared.domain.club.UnbindCarUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.CoverCarSecretaryBannerRecordUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetCarSecretaryPageAdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.map.GetMemberProfileForMapUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.map.IsParkingPayUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud.AddCarUserWithEditingUserCase
import com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud.GetParkingRecodesUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.QryCarUserUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.ui.list.BaseItem
import com.miretia.toyota.citydriver.official.ui.list.listIsLoading
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Takes already-built use cases. Some are internal rather than private, so other code in the
 * module can reach them.
 */
class CarManageViewModel(
        private val getMemberProfileForMapUseCase: GetMemberProfileForMapUseCase,
        private val getCarsUesCase: GetCarsUesCase,
        private val isParkingPayUseCase: IsParkingPayUseCase,
        internal val unbindCarUseCase: UnbindCarUseCase,
        internal val addCarUserWithEditingUserCase: AddCarUserWithEditingUserCase,
        internal val getParkingRecodesUseCase: GetParkingRecodesUseCase,
        internal val qryCarUserUseCase: QryCarUserUseCase,
        private val getCarSecretaryPageAdUseCase: GetCarSecretaryPageAdUseCase,
        private val coverCarSecretaryBannerRecordUseCase: CoverCarSecretaryBannerRecordUseCase,
        private val getCustomerV2DataUseCase: GetCustomerDataV2UseCase
) : BaseViewModel() {

    /**
     * First holds the listIsLoading placeholder while the car-user and parking queries run, then
     * holds the finished CarItem list.
     */
    private val _myCars = MutableLiveData<List<BaseItem>>()
    val myCars: LiveData<List<BaseItem>>
        get() = _myCars

    /**
     * Runs as a chain: profile, cars, car-user query, then either plain items or an add/edit
     * followed by a parking-record lookup. Each step runs only inside the previous step's success
     * block, so any failure stops the chain at that point.
     */
    fun loadMyCars() = viewModelScope.launch {

        // The return value is not used here; the call only has to finish before the car fetch
        // starts.
        getMemberProfileForMapUseCase(Unit)

        // The car fetch waits 500 ms after the profile call has returned.
        delay(500)
        val result = getCarsUesCase(Unit)

        handleResult(result) { cars ->

            _myCars.value = listIsLoading

            val qryResult = qryCarUserUseCase(Unit)

            handleResult(qryResult) {

                // A null query result skips the add/edit and parking lookups entirely, and the
                // items are built from plate, model and engMode only.
                if (it == null) {
                    _myCars.value = cars.map { car -> CarItem(car.licensePlateNumber, car.model, engMode = car.engMode) }
                } else {
                    // The store is read only on this branch, to fill in fields that the query
                    // result leaves null.
                    ApiSharedPreferenceStore.instance.let { store ->

                        val bundle = Bundle().apply {
                            putString("position", "CarManager")
                        }
                        // This analytics event fires every time the add/edit branch runs, not only
                        // when the add succeeds.
                        MainApplication.sendFirbaseAnalyticsEventLog("AddCarUserWithEdting",bundle)

                        // Values from the query result win; the stored profile is the fallback
                        val mochiParams = AddCarUserWithEditingParameter(
                                it.mobile ?: store.mobile ?: "",
                                it.email ?: store.email ?: "",
                                licenseNoStatuses = emptyList(),
                                displayName = it.displayName ?: store.userName ?: "",
                                receipt = null,
                                isUpdating = false,
                                isEnableStreetParkingAutoPay = it.enableOnStreetParkingAutoPay ?: false
                        )

                        val addCarResult = addCarUserWithEditingUserCase(mochiParams)
                        handleResult(addCarResult) {
                            // The pair must be ordered with the user id first and the token
                            // second, since both come from the add/edit result.
                            val getParkingRecordsParameters = Pair<String, String>(it.mochiUserId, it.accessToken)

                            val getParkingRecordsResult = getParkingRecodesUseCase(getParkingRecordsParameters)
                            // Plates are compared by exact string equality. With cars ABC-1 and
                            // XYZ-2 and records only for ABC-1, ABC-1 gets false and XYZ-2 gets
                            // true as the third CarItem argument.
                            handleResult(getParkingRecordsResult) {
                                // A car is flagged when it has no parking record
                                _myCars.value = cars.map { car ->
                                    CarItem(car.licensePlateNumber, car.model, !it.data.any { parkingRecord -> parkingRecord.plateNumber == car.licensePlateNumber }, car.engMode)
                                }
                            }
                        }
                    }

                }

            }
        }
    }

    /**
     * Pairs the tapped item with its Boolean so the observer knows which car the answer belongs
     * to.
     */
    private val _carIsParkingPayAction = MutableLiveData<Event<Pair<CarItem, Boolean>>>()
    val carIsParkingPayAction: LiveData<Event<Pair<CarItem, Boolean>>>
        get() = _carIsParkingPayAction

    /**
     * The use case is looked up by licenseNumber. The Event is posted only on success.
     */
    fun checkIsParkingPay(item: CarItem) = vmsLaunch {
        val result = isParkingPayUseCase(item.licenseNumber).apply {
            handleResult(this) { _carIsParkingPayAction.value = Event(Pair(item, it)) }
        }
    }

    private val _unbindResult = MutableLiveData<Event<UnbindCarResult>>()
    val unbindResult: LiveData<Event<UnbindCarResult>>
        get() = _unbindResult

    /**
     * All four arguments are forwarded unchanged in a single UnbindCarParameters object, and the
     * result is delivered once as an Event.
     */
    fun unbind(licenseNumber: String, isBindParkingService: Boolean, carChargeInfos: List<CarListV2InfoData>, isBindChargeService: Boolean) = vmsLaunch {

        unbindCarUseCase(UnbindCarParameters(licenseNumber, isBindParkingService, carChargeInfos, isBindChargeService)).apply {
            handleResult(this) { _unbindResult.value = Event(it) }
        }
    }

    /**
     * Exposed as MutableLiveData, so observers see either the fetched data or null after the error
     * codes below.
     */
    internal val _customerData = MutableLiveData<CustomerDataV2>()
    val customerData: MutableLiveData<CustomerDataV2>
        get() = _customerData

    /**
     * Both paths use postValue, so the update reaches observers asynchronously on the main thread.
     */
    fun getCustomerV2Data() {
        viewModelScope.launch {
            handleResult(getCustomerV2DataUseCase.invoke(
                    GetCustDataRequst()
            ),
                    failure = { exception ->
                        // These error codes clear the customer data instead of reporting an error
                        if (exception is ChargingApiServiceException){
                            // This is a substring match on customMessage, so either code appearing
                            // anywhere in the message takes this branch.
                            if (exception.customMessage.contains("E8003") || exception.customMessage.contains("E9001")){
                                // Null here means "no data" for observers, which is distinct from
                                // a value that has never been set.
                                _customerData.postValue(null)
                            } else{
                                handleExceptions(exception)
                            }
                        }else{
                            // Any exception that is not a ChargingApiServiceException always goes
                            // to the shared handler.
                            handleExceptions(exception)
                        }
                    },
                    success = {
                        _customerData.postValue(it.data)
                    }
            )
        }
    }

    /**
     * The ad fetch is skipped for the rest of the day once today's date has been stored as the
     * dismiss date.
     */
    fun checkShowAd() = vmsLaunch {
        val isDismissed = isTodayDismissed()
        if(!isDismissed) {
            getCoverAd()
        }
    }
    /**
     * A missing stored date never equals today's string, so the function returns false and the ad
     * is loaded.
     */
    private fun isTodayDismissed(): Boolean {
        val dismissDate = ApiSharedPreferenceStore.instance.carSecretaryAdDismissDate
        return dismissDate == getTodayDateString()


    }
    /**
     * Uses the device's default locale and time zone. The stored dismiss date must be written in
     * the same yyyy-MM-dd pattern for the comparison to match.
     */
    private fun getTodayDateString(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dateFormat.format(Date())
    }

    /**
     * Holds the ads as a one-shot Event so that a configuration change does not show the ads
     * again.
     */
    private val _coverAds = MutableLiveData<Event<List<CoverAd>>>()
    val coverAds: LiveData<Event<List<CoverAd>>>
        get() = _coverAds

    /**
     * Only a Success posts ads. Every other Result is ignored, so the screen simply shows no ad.
     */
    private suspend fun getCoverAd() {
            when (val coverAds = getCarSecretaryPageAdUseCase.invoke(Unit)) {
                is Result.Success -> {
                    _coverAds.value = Event(coverAds.data)
                }

            else -> {}
        }

    }

    /**
     * Records the banner by id. The outcome is only logged, with a false result logged as Fail,
     * and nothing is exposed to the UI.
     */
    fun coverCarSecretaryBannerRecord(id: String) = viewModelScope.launch {
        handleResult(coverCarSecretaryBannerRecordUseCase.invoke(id),
            failure = { exceptions ->
                Log.d("CoverdAdBannerRecord","Error")
            },
            success = {
                Log.d("CoverdAdBannerRecord","${if(it) "Success" else "Fail" }")
            }
        )
    }

    /**
     * Every use case receives the same ioDispatcher. The TPI middle repository is shared by
     * several use cases, and the charging and car-authorize repositories also feed the unbind use
     * case.
     */
    class Factory(private val chargingRepository: ChargingRepository,private val carAuthorizeRepository: CarAuthorizeRepository,
                  private val tpiMiddleRepository : TpiMiddleRepository,
                  private val mochiCloudRepository: MochiCloudRepository, private val oauthRepository: IOauthRepository, private val ioDispatcher: CoroutineDispatcher) : ViewModelProvider.Factory {
        /**
         * Always builds a CarManageViewModel whatever modelClass is requested; the cast to T is
         * unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CarManageViewModel(GetMemberProfileForMapUseCase(oauthRepository, ioDispatcher),
                        GetCarsUesCase(carAuthorizeRepository, ioDispatcher), IsParkingPayUseCase(tpiMiddleRepository, ioDispatcher), UnbindCarUseCase(chargingRepository, carAuthorizeRepository, tpiMiddleRepository, ioDispatcher),
                        AddCarUserWithEditingUserCase(tpiMiddleRepository, ioDispatcher), GetParkingRecodesUseCase(mochiCloudRepository, ioDispatcher),
                        QryCarUserUseCase(tpiMiddleRepository, ioDispatcher), GetCarSecretaryPageAdUseCase(tpiMiddleRepository, ioDispatcher), CoverCarSecretaryBannerRecordUseCase(tpiMiddleRepository, ioDispatcher), GetCustomerDataV2UseCase(chargingRepository,ioDispatcher)) as T
    }
}
