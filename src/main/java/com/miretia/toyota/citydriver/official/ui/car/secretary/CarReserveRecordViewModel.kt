/*
 * Loads a car's maintenance appointment data through use cases and publishes it as LiveData for
 * the screens, along with one-shot Event signals for navigation. getRecordDetail fetches the
 * current reservation, stores it, and, when dealer, factory and appointment date are all present,
 * also fetches recommended maintenance content and periodic parts. The reserve list is loaded
 * separately, and picking an entry sends it either to the BP detail lookup or to the work-number
 * detail lookup. Cancelling reads the stored car profile and reservation detail, so both must be
 * loaded before cancelReserve() can do anything. Results that are not Result.Success leave the
 * LiveData holding its previous values.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.model.BPReserveDetail
import com.miretia.hotaiandroidappsharelib.model.CancelReserveParameter
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.GetBPReserveDetailParameter
import com.miretia.hotaiandroidappsharelib.model.GetCarInformationParameter
import com.miretia.hotaiandroidappsharelib.model.GetRecommendedMaintenanceContentParameter
import com.miretia.hotaiandroidappsharelib.model.GetReserveDetailByWorkNoParameter
import com.miretia.hotaiandroidappsharelib.model.GetReserveDetailParameter
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListRequest
import com.miretia.hotaiandroidappsharelib.model.ReserveDetail
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.CancelReserveUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetBPReserveDetailUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetCarInformationUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetRecommendedMaintenanceContentUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetReserveDetailByWorkNoUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetReserveDetailUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetReserveListUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.getPeriodicPartsUrl
import com.miretia.toyota.citydriver.official.ui.car.reserve.PeriodicPartsItem
import com.miretia.toyota.citydriver.official.ui.car.secretary.profile.CarProfile

import java.util.Date

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

import timber.log.Timber

/**
 * Built with seven use cases that Factory creates on one shared repository and dispatcher. Several
 * backing LiveData fields are internal rather than private, so other code in the module can write
 * them directly.
 */
class CarReserveRecordViewModel(
    internal val getCarInformationUseCase: GetCarInformationUseCase,
    private val getReserveDetailUseCase: GetReserveDetailUseCase,
    internal val getRecommendedMaintenanceContentUseCase: GetRecommendedMaintenanceContentUseCase,
    internal val cancelReserveUseCase: CancelReserveUseCase,
    internal val getReserveListUseCase: GetReserveListUseCase,
    internal val getBPReserveDetailUseCase: GetBPReserveDetailUseCase,
    private val getReserveDetailByWorkNoUseCase: GetReserveDetailByWorkNoUseCase,
) : BaseViewModel() {

    /**
     * Navigate to car reserve page action
     */
    private val _navigateToCarReserveMaintainAction = MutableLiveData<Event<Car>>()

    /**
     * Read-only view of the navigation signal. The car is wrapped in a new Event each time, so
     * repeated navigation to the same car still produces a fresh value.
     */
    val navigateToCarReserveMaintainAction: LiveData<Event<Car>>
        get() = _navigateToCarReserveMaintainAction

    /**
     * call navigateToCarReserveMaintenance to trigger the callback that navigates to the car reserve maintain page
     */
    internal fun navigateToCarReserveMaintenance(car: Car) {
        // Assigning value rather than posting it means this must run on the main thread, as
        // LiveData.setValue requires.
        _navigateToCarReserveMaintainAction.value = Event(car)
    }

    /**
     * Navigate to car reserve record page action
     */
    private val _navigateToCarReserveRecordAction = MutableLiveData<Event<Car>>()

    val navigateToCarReserveRecordAction: LiveData<Event<Car>>
        get() = _navigateToCarReserveRecordAction

    /**
     * call navigateToCarReserveRecord to trigger the callback that navigates to the car reserve record page
     */
    internal fun navigateToCarReserveRecord(car: Car) {
        _navigateToCarReserveRecordAction.value = Event(car)
    }

    /**
     * Navigate to car secretary action
     */
    private val _navigateToCarSecretaryAction = MutableLiveData<Event<Unit>>()

    /**
     * With no declared type, this getter returns the MutableLiveData itself, so observers receive
     * the mutable object.
     */
    val navigateToCarSecretaryAction get() = _navigateToCarSecretaryAction

    /**
     * call navigateToCarSecretary to trigger the callback that navigates to the car secretary page
     */
    fun navigateToCarSecretary() {
        _navigateToCarSecretaryAction.value = Event(Unit)
    }

    /**
     * Returns the appointment date of the car's current reservation, or null when the fetch fails
     * or the reservation has no date. As a side effect it fills reserveDetail and possibly the
     * maintenance content and periodic parts.
     */
    internal suspend fun getRecordDetail(car: Car): Date? {
        var applyDate: Date? = null

        // Any result other than Success falls into the empty else branch, so reserveDetail keeps
        // its old value and null is returned.
        when (val result = getReserveDetailUseCase.invoke(GetReserveDetailParameter(car.licensePlateNumber))) {
            is Result.Success -> {
                val reserveDetail = result.data
                _reserveDetail.value = reserveDetail
                applyDate = reserveDetail.appointmentDate

                // All three values are required by the maintenance parameter. The !! operators
                // re-read properties that the compiler cannot smart-cast, because they are
                // declared in another module.
                if (reserveDetail.appointmentDate != null && reserveDetail.factoryCode != null && reserveDetail.dealerCode != null) {
                    val parametersResult = getRecommendedMaintenanceContentUseCase.invoke(
                        GetRecommendedMaintenanceContentParameter(
                            dealerCode = reserveDetail.dealerCode!!,
                            factoryCode = reserveDetail.factoryCode!!,
                            licensePlateNumber = car.licensePlateNumber,
                            appointmentDate = reserveDetail.appointmentDate!!
                        )
                    )

                    // On success, each periodic part is paired with the URL that
                    // getPeriodicPartsUrl builds for it.
                    handleResult(parametersResult, success = { content ->
                        _recommendedMaintenanceContent.value = content.applicableIndustrialModel
                        _periodicParts.value = content.periodicParts.map { PeriodicPartsItem(it, getPeriodicPartsUrl(it)) }
                    })
                }
            }
            else -> {}
        }

        // The date is returned even when the maintenance content fetch was skipped or failed.
        return applyDate
    }

    /**
     * For example, a reservation dated for some day leads to the record page, while a failed fetch
     * or a missing date leads to the new-reservation page.
     */
    fun navigateToCarReserveOrRecord(car: Car): Job = vmsLaunch {
        // An existing appointment shows the record, otherwise a new reservation is started
        val appointmentDate = getRecordDetail(car)
        if (appointmentDate != null) {
            navigateToCarReserveRecord(car)
        } else {
            navigateToCarReserveMaintenance(car)
        }
    }

    /**
     * Navigate to car reserve maintain page action
     */
    private val _navigateToEditCarReserveMaintainAction = MutableLiveData<Event<ReserveDetail>>()

    val navigateToEditCarReserveMaintainAction: LiveData<Event<ReserveDetail>>
        get() = _navigateToEditCarReserveMaintainAction

    /**
     * Despite its name, this overload only loads and stores reserveDetail and emits no navigation
     * event. The ReserveDetail overload below emits it.
     */
    fun navigateToEditCarReserveMaintenance(licensePlateNumber: String): Job = vmsLaunch {
        val getResult =
            getReserveDetailUseCase.invoke(GetReserveDetailParameter(licensePlateNumber))

        if (getResult is Result.Success) {
            val reserveDetail = getResult.data
            _reserveDetail.value = reserveDetail
        }
    }

    /**
     * call navigateToEditCarReserveMaintenance to trigger the callback that navigates to the car reserve maintain page
     */
    fun navigateToEditCarReserveMaintenance(reserveDetail: ReserveDetail) {
        // Emits the detail itself so the maintain page can be opened in edit mode without fetching
        // it again.
        _navigateToEditCarReserveMaintainAction.value = Event(reserveDetail)
    }

    /**
     * The steps run in order inside one coroutine: car information, then record detail, then
     * navigation. Navigation fires whatever the first two results were.
     */
    fun navigateToRecord(car: Car): Job = vmsLaunch {
        handleResult(getCarInformationUseCase(GetCarInformationParameter(car.licensePlateNumber, car.custId)), success = CarInformationResultHandler(this@CarReserveRecordViewModel))
        getRecordDetail(car)
        navigateToCarReserveRecord(car)
    }

    /**
     * Read by cancelReserve() for the licence plate number. This class only reads it; it is
     * written elsewhere.
     */
    internal val _currentCarProfile = MutableLiveData<CarProfile>()

    val currentCarProfile: LiveData<CarProfile> = _currentCarProfile

    internal val _lastReceptionSpecialist = MutableLiveData<String>()

    val lastReceptionSpecialist: LiveData<String> = _lastReceptionSpecialist

    internal val _recommendedMaintenanceContent = MutableLiveData<String>()

    val recommendedMaintenanceContent: LiveData<String> = _recommendedMaintenanceContent

    internal val _periodicParts = MutableLiveData<List<PeriodicPartsItem>>()

    val periodicParts: LiveData<List<PeriodicPartsItem>> = _periodicParts

    internal val _suggestionsToBeRepairedLastTime = MutableLiveData<String>()

    val suggestionsToBeRepairedLastTime: LiveData<String> = _suggestionsToBeRepairedLastTime

    /**
     * Written by getRecordDetail, navigateToEditCarReserveMaintenance(String) and the non-BP
     * branch of loadReserveRecordDetailInternal, and read by cancelReserve().
     */
    private val _reserveDetail = MutableLiveData<ReserveDetail>()

    val reserveDetail: LiveData<ReserveDetail> = _reserveDetail


    /**
     * Set to null whenever a non-BP record is loaded, so a previous BP record is not shown
     * alongside it.
     */
    internal val _bpReserveDetail = MutableLiveData<BPReserveDetail>()

    val bpReserveDetail: LiveData<BPReserveDetail> = _bpReserveDetail

    internal val _cancelReserveSucceededEvent = MutableLiveData<Event<Unit>>()

    val cancelReserveSucceededEvent: LiveData<Event<Unit>> = _cancelReserveSucceededEvent

    /**
     * Holds the ResultData field taken from the use case's payload, not the payload itself.
     */
    internal val _reserveList = MutableLiveData<GetReserveListResponse>()

    val reserveList: LiveData<GetReserveListResponse> = _reserveList

    fun getReserveList(licensePlateNumber: String): Job = vmsLaunch {
        val listResult = getReserveListUseCase.invoke(GetReserveListRequest(licensePlateNumber))

        // On failure the previously loaded list stays in place.
        if (listResult is Result.Success) {
            _reserveList.value = listResult.data.ResultData
        }
    }

    /**
     * Kept separate from loadReserveRecordDetailInternal so that suspend callers can await the
     * work directly instead of receiving a Job.
     */
    fun loadReserveRecordDetail(reserve: GetReserveListResponse.Reserve, car: Car): Job = vmsLaunch {
        loadReserveRecordDetailInternal(reserve, car)
    }

    internal suspend fun loadReserveRecordDetailInternal(reserve: GetReserveListResponse.Reserve, car: Car) {
        Timber.d("record route: wkctcd=[${reserve.wkctcd}] bpevano=[${reserve.bpevano}]")
        // Routing depends on an exact, case-sensitive match of wkctcd with "BP", so a null or
        // differently cased code takes the work-number branch. Missing codes are passed on as
        // empty strings.
        if (reserve.wkctcd == "BP") {
            // getBPRecordDetail launches its own coroutine, so this call returns before the BP
            // detail arrives. reserveDetail is not cleared in this branch.
            getBPRecordDetail(
                licensePlateNumber = car.licensePlateNumber,
                dealerCode = reserve.dlrcd ?: "",
                factoryCode = reserve.brnhcd ?: "",
                bpEvaNo = reserve.bpevano ?: ""
            )
        } else {
            _bpReserveDetail.value = null

            val getOtherResult =
                getReserveDetailByWorkNoUseCase.invoke(
                    GetReserveDetailByWorkNoParameter(
                        licensePlateNumber = car.licensePlateNumber,
                        dealerCode = reserve.dlrcd ?: "",
                        factoryCode = reserve.brnhcd ?: "",
                        sKey = reserve.skey ?: "",
                        workNo = reserve.workno ?: ""
                    )
                )

            if (getOtherResult is Result.Success) {
                _reserveDetail.value = getOtherResult.data
                // Any of these three being null ends the load after reserveDetail is stored. The
                // earlier maintenance content and periodic parts then stay as they were.
                val factoryCode = getOtherResult.data.factoryCode ?: return
                val dealerCode = getOtherResult.data.dealerCode ?: return
                val appointmentDate = getOtherResult.data.appointmentDate ?: return

                val parametersResult = getRecommendedMaintenanceContentUseCase.invoke(
                    GetRecommendedMaintenanceContentParameter(
                        dealerCode = dealerCode,
                        factoryCode = factoryCode,
                        licensePlateNumber = car.licensePlateNumber,
                        appointmentDate = appointmentDate
                    )
                )

                handleResult(parametersResult, success = { content ->
                    _recommendedMaintenanceContent.value = content.applicableIndustrialModel
                    _periodicParts.value = content.periodicParts.map { PeriodicPartsItem(it, getPeriodicPartsUrl(it)) }
                })
            }
        }
    }

    /**
     * Fetches one BP record by dealer, factory and evaluation number and stores it only on
     * success.
     */
    fun getBPRecordDetail(
        licensePlateNumber: String,
        dealerCode: String,
        factoryCode: String,
        bpEvaNo: String
    ): Job =
        vmsLaunch {
            val bpResult = getBPReserveDetailUseCase.invoke(
                GetBPReserveDetailParameter(
                    licensePlateNumber = licensePlateNumber,
                    dealerCode = dealerCode,
                    factoryCode = factoryCode,
                    bpEvaNo = bpEvaNo
                )
            )

            if (bpResult is Result.Success) {
                _bpReserveDetail.value = bpResult.data
            }
        }

    /**
     * Needs a loaded car profile and a loaded reservation detail. If any of the five values is
     * null, it returns silently, launches nothing and emits no event.
     */
    fun cancelReserve() {
        val carNumber = currentCarProfile.value?.number ?: return
        val factoryCode = reserveDetail.value?.factoryCode ?: return
        val dealerCode = reserveDetail.value?.dealerCode ?: return
        val workNumber = reserveDetail.value?.workNumber ?: return
        val appointmentNumber = reserveDetail.value?.appointmentNumber ?: return
        // For example, with profile number "ABC-1234" and a detail carrying factory, dealer, work
        // and appointment numbers, those five strings are forwarded unchanged.
        cancelReserve(carNumber, factoryCode, dealerCode, workNumber, appointmentNumber)
    }

    /**
     * The parameter order here differs from the field order in CancelReserveParameter. Named
     * arguments keep each value mapped to the right field.
     */
    fun cancelReserve(
        carNumber: String,
        factoryCode: String,
        dealerCode: String,
        workNumber: String,
        appointmentNumber: String
    ): Job = vmsLaunch {
        val cancelResult = cancelReserveUseCase.invoke(
            CancelReserveParameter(
                licensePlateNumber = carNumber,
                factoryCode = factoryCode,
                dealerCode = dealerCode,
                appointmentNumber = appointmentNumber,
                workNumber = workNumber
            )
        )

        // Only success emits the event. A failure produces nothing observable from this class.
        if (cancelResult is Result.Success) {
            _cancelReserveSucceededEvent.value = Event(Unit)
        }
    }

    /**
     * Repeats the maintenance lookup from getRecordDetail for callers that already have dealer,
     * factory, plate and date.
     */
    fun loadRecommendedMaintenance(
        dealerCode: String,
        factoryCode: String,
        licensePlateNumber: String,
        appointmentDate: Date
    ): Job = vmsLaunch {
        val parametersResult = getRecommendedMaintenanceContentUseCase.invoke(
            GetRecommendedMaintenanceContentParameter(
                dealerCode = dealerCode,
                factoryCode = factoryCode,
                licensePlateNumber = licensePlateNumber,
                appointmentDate = appointmentDate
            )
        )

        handleResult(parametersResult, success = { content ->
            _recommendedMaintenanceContent.value = content.applicableIndustrialModel
            _periodicParts.value = content.periodicParts.map { PeriodicPartsItem(it, getPeriodicPartsUrl(it)) }
        })
    }

    /**
     * Every use case shares the same repository and dispatcher. create builds this ViewModel
     * whatever modelClass asks for and casts it to T without a check.
     */
    class Factory(private val secretaryRepository: SecretaryRepository, private val ioDispatcher: CoroutineDispatcher) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>) = CarReserveRecordViewModel(
            GetCarInformationUseCase(secretaryRepository, ioDispatcher),
            GetReserveDetailUseCase(secretaryRepository, ioDispatcher),
            GetRecommendedMaintenanceContentUseCase(secretaryRepository, ioDispatcher),
            CancelReserveUseCase(secretaryRepository, ioDispatcher),
            GetReserveListUseCase(secretaryRepository, ioDispatcher),
            GetBPReserveDetailUseCase(secretaryRepository, ioDispatcher),
            GetReserveDetailByWorkNoUseCase(secretaryRepository, ioDispatcher)
        ) as T
    }
}
