/*
 * Drives the screens for booking or editing a regular maintenance reservation. It holds the form
 * fields in LiveData, loads factories, free time slots and recommended maintenance content through
 * the injected use cases, and sends the final create or edit request. A typical path starts with
 * setCar, then fills _factory through getAllFactory, getReserveServiceItem or setChosenFactory,
 * then calls checkFactoryFreeTimes. That call either publishes free slots with a date-selection
 * event or builds candidate factories with a candidate-selection event. setTime writes the chosen
 * slot into _appointment as text, and getAppointmentDate parses it back for getConfirmPageUiData,
 * submit and submitEdit, so _car, _factory and _appointment must be set before those calls.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.model.BPReserveDetail
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.City
import com.miretia.hotaiandroidappsharelib.model.EditReserveRegularMaintenanceParameter
import com.miretia.hotaiandroidappsharelib.model.GetBPReserveDetailParameter
import com.miretia.hotaiandroidappsharelib.model.GetCarInformationParameter
import com.miretia.hotaiandroidappsharelib.model.GetCarInformationResult
import com.miretia.hotaiandroidappsharelib.model.GetFactoryFreeTimesParameter
import com.miretia.hotaiandroidappsharelib.model.GetRecommendedMaintenanceContentParameter
import com.miretia.hotaiandroidappsharelib.model.GetReserveDetailByWorkNoParameter
import com.miretia.hotaiandroidappsharelib.model.GetServicePointParameter
import com.miretia.hotaiandroidappsharelib.model.MemberProfile
import com.miretia.hotaiandroidappsharelib.model.ReserveDetail
import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceI03Parameter
import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceResult
import com.miretia.hotaiandroidappsharelib.model.SearchServicePointParameter
import com.miretia.hotaiandroidappsharelib.model.ServicePoint
import com.miretia.hotaiandroidappsharelib.model.ServicePointType
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetFactoryFreeTimesResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.club.EditReserveRegularMaintenanceUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.club.ReserveRegularMaintenanceI03UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.map.GetCityAreaUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.map.GetServicePointUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.map.SearchServicePointUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetBPReserveDetailUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetCarInformationUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetExtendedMaintainMemoUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetFactoryFreeTimesUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetMemberProfileForReserveUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetRecommendedMaintenanceContentUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetReserveDetailByWorkNoUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.toyota.citydriver.official.replaceTai
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.getPeriodicPartsUrl
import com.miretia.toyota.citydriver.official.ui.car.reserve.PeriodicPartsItem
import com.miretia.toyota.citydriver.official.ui.car.reserve.adapter.FactoryCandidateItem
import com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.CarMaintainReserve
import com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.FreeTimeItem
import com.miretia.toyota.citydriver.official.ui.service.point.ServicePointItem
import com.miretia.toyota.citydriver.official.ui.service.point.mapToItem

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

/**
 * Open base whose use cases are all injected; the nested Factory wires each one to a repository
 * and a shared IO dispatcher. Several backing fields are internal rather than private, so code in
 * the same module can write them directly.
 */
open class BaseEditCarReserveMaintainViewModel(
    private val getMemberProfileForMainUseCase: GetMemberProfileForReserveUseCase,
    private val getExtendedMaintainMemoUseCase: GetExtendedMaintainMemoUseCase,
    private val getCarInformationUseCase: GetCarInformationUseCase,
    private val getRecommendedMaintenanceContentUseCase: GetRecommendedMaintenanceContentUseCase,
    private val getFactoryFreeTimesUseCase: GetFactoryFreeTimesUseCase,
    internal val getServicePointUseCase: GetServicePointUseCase,
    private val getCityAreaUseCase: GetCityAreaUseCase,
    private val searchServicePointUseCase: SearchServicePointUseCase,
    private val editReserveRegularMaintenanceUseCase: EditReserveRegularMaintenanceUseCase,
    private val reserveRegularMaintenanceI03UseCase: ReserveRegularMaintenanceI03UseCase,
    private val getReserveDetailByWorkNoUseCase: GetReserveDetailByWorkNoUseCase,
    private val getBPReserveDetailUseCase: GetBPReserveDetailUseCase
) : BaseViewModel() {

    /**
     * Date formats shared by setTime, which writes the appointment text, and parseAppointment,
     * which reads it back.
     */
    companion object {
        const val DATE_PATTERN = "yyyy/MM/dd (E)"
        /**
         * Same day format plus 24-hour time; setTime uses it when a concrete slot was picked.
         */
        const val DATE_TIME_PATTERN = "yyyy/MM/dd (E) HH:mm"
        const val DATE_OK_LENGTH = 21

        /**
         * 解析預約時間字串, 支援 “yyyy/MM/dd (E) HH:mm” 與 “yyyy/MM/dd (E)” 兩種格式.
         * 傳入資料為 null, 空字串或 parse 失敗時, 統一回傳 null, 讓呼叫端自行處理預設行為.
         */
        fun parseAppointment(text: String?): Date? {
            // Null, empty or whitespace-only input yields null without trying any pattern.
            if (text.isNullOrBlank()) return null
            // The pattern with time is tried first because DateFormat.parse(String) need not
            // consume the whole text. The day-only pattern would also accept a string with a time
            // and silently drop its hours and minutes.
            for (pattern in listOf(DATE_TIME_PATTERN, DATE_PATTERN)) {
                runCatching {
                    // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                    // rolling them over. Locale.TAIWAN decides how the (E) weekday is written, so
                    // the text must come from the same locale, as setTime does. An exception from
                    // parse is swallowed by runCatching, and the next pattern is tried.
                    SimpleDateFormat(pattern, Locale.TAIWAN).apply { isLenient = false }.parse(text)
                }.getOrNull()?.let { return it }
            }
            // Reached only when neither pattern parses.
            return null
        }
    }

    /**
     * Opnotype from the recommended maintenance content, stored by getConfirmPageUiData.
     * submitEdit sends it only when the reservation's rmFlag is "Y". It stays null until that call
     * succeeds.
     */
    internal var recommendedOpnotype: String? = null

    internal val _memberProfile = MutableLiveData<MemberProfile>()
    val memberProfile: LiveData<MemberProfile>
        get() = _memberProfile

    private val _car = MutableLiveData<Car>()
    val car: LiveData<Car>
        get() = _car

    private val _isEditReserve = MutableLiveData<Boolean>()
    val isEditReserve: LiveData<Boolean>
        get() = _isEditReserve

    private val _reserveDetail = MutableLiveData<ReserveDetail>()
    val reserveDetail: LiveData<ReserveDetail>
        get() = _reserveDetail

    internal val _recommendedMaintenanceContent = MutableLiveData<String>()
    val recommendedMaintenanceContent: LiveData<String>
        get() = _recommendedMaintenanceContent

    internal val _periodicParts = MutableLiveData<List<PeriodicPartsItem>>()
    val periodicParts: LiveData<List<PeriodicPartsItem>>
        get() = _periodicParts

    internal val _memo = MutableLiveData<String>()
    val memo: LiveData<String>
        get() = _memo

    private val _userName = MutableLiveData<String>()
    val userName: LiveData<String>
        get() = _userName

    private val _phoneNumber = MutableLiveData<String>()
    val phoneNumber: LiveData<String>
        get() = _phoneNumber

    private val _isWaitInFactory = MutableLiveData<Boolean>()
    val isWaitInFactory: LiveData<Boolean>
        get() = _isWaitInFactory

    private val _timePeriod = MutableLiveData<Pair<String, String>>()
    val timePeriod: LiveData<Pair<String, String>>
        get() = _timePeriod

    /**
     * Starts as an empty string, unlike the other fields, so the concatenation in submit and
     * submitEdit has a value even before any input.
     */
    private val _otherOpinions = MutableLiveData("")
    val otherOpinions: LiveData<String>
        get() = _otherOpinions

    /**
     * 增補項
     */
    private val _otherOpinionsPlus = MutableLiveData<Set<String>>()

    /**
     * Appointment held as display text in DATE_PATTERN or DATE_TIME_PATTERN form, written only by
     * setTime; getAppointmentDate and getAppointmentFreeTimes parse it back.
     */
    private val _appointment = MutableLiveData<String>()
    val appointment: LiveData<String>
        get() = _appointment

    /**
     * Recomputed by formSubmitCheck after every setter that touches a checked field; null until
     * the first such setter runs.
     */
    private val _formSubmittable = MutableLiveData<Boolean>()
    val formSubmittable: LiveData<Boolean>
        get() = _formSubmittable


    /**
     * 送出dms回傳的工廠備選清單內的工廠
     */
    internal val candidateFactoryMap = linkedMapOf<String, ServicePoint>()

    // Live events
    private val _noSearchResultEvent = MutableLiveData<Event<Unit>>()
    val noSearchResultEvent: LiveData<Event<Unit>>
        get() = _noSearchResultEvent

    /**
     * Fired when a factory's free slots are ready in _freeTimes: by checkFactoryFreeTimes when
     * slots exist, and by checkCandidateFactoryFreeTimes on every success.
     */
    internal val _navigateToSelectDateAction = MutableLiveData<Event<Unit>>()
    val navigateToSelectDateAction: LiveData<Event<Unit>>
        get() = _navigateToSelectDateAction

    /**
     * Fired by checkFactoryFreeTimes when the chosen factory has no slots left after filtering,
     * after candidateFactoryMap has been rebuilt.
     */
    internal val _navigateToSelectCandidateAction = MutableLiveData<Event<Unit>>()
    val navigateToSelectCandidateAction: LiveData<Event<Unit>>
        get() = _navigateToSelectCandidateAction

    /**
     * Most requests read the plate number from this car, several through !!, so it should be set
     * before them.
     */
    fun setCar(car: Car) {
        _car.value = car
    }

    fun setIsEditReserve(isEditReserve: Boolean) {
        _isEditReserve.value = isEditReserve
    }

    fun setCarReserve(reserveDetail: ReserveDetail) {
        _reserveDetail.value = reserveDetail
    }

    /**
     * 預約工單來源（保養/BP）
     */
    enum class ReserveSource { MAINTENANCE, BP }

    /**
     * Defaults to MAINTENANCE until setReserveSource changes it.
     */
    private val _reserveSource = MutableLiveData(ReserveSource.MAINTENANCE)
    val reserveSource: LiveData<ReserveSource> get() = _reserveSource

    fun setReserveSource(source: ReserveSource) {
        _reserveSource.value = source
    }

    internal val _bpReserveDetail = MutableLiveData<BPReserveDetail>()
    val bpReserveDetail: LiveData<BPReserveDetail>
        get() = _bpReserveDetail

    /**
     * Refreshes the reservation from the server by work number; the passed detail supplies the
     * request keys and also serves as the fallback.
     */
    fun loadReserveDetailByWorkNo(detail: ReserveDetail) = vmsLaunch {
        // Missing dealer or factory codes are sent as empty strings. The plate comes from _car, so
        // it is sent empty unless setCar has already run.
        val getReserveDetailByWorkNoParameter = GetReserveDetailByWorkNoParameter(
            licensePlateNumber = _car.value?.licensePlateNumber ?: "",
            dealerCode = detail.dealerCode ?: "",
            factoryCode = detail.factoryCode ?: "",
            sKey = detail.appointmentNumber,
            workNo = detail.workNumber,
        )
        when (val result =
            getReserveDetailByWorkNoUseCase.invoke(getReserveDetailByWorkNoParameter)) {
            is Result.Success -> {
                _reserveDetail.value = result.data
            }

            else -> {
                // Any non-success result keeps the caller's own detail, so reserveDetail is set
                // after this call in every case.
                _reserveDetail.value = detail
            }
        }
        // Copies the remarks of whichever detail was stored into the editable other-opinions
        // field, or an empty string when it has none. Later fixFlag checks therefore start from
        // the saved reservation's text.
        _otherOpinions.value = _reserveDetail.value?.otherOpinions ?: ""
    }

    /**
     * Only the success lambda writes bpReserveDetail, so any other result leaves its previous
     * value in place.
     */
    fun loadBpReserveDetail(parameter: GetBPReserveDetailParameter) = vmsLaunch {
        handleResult(
            getBPReserveDetailUseCase.invoke(parameter),
            success = { _bpReserveDetail.value = it }
        )
    }

    /**
     * Create result wrapped in Event, like the other one-off signals here; written only on
     * success.
     */
    internal val _reserveResult = MutableLiveData<Event<ReserveRegularMaintenanceResult>>()
    val reserveResult: LiveData<Event<ReserveRegularMaintenanceResult>>
        get() = _reserveResult

    /**
     * Creates a new reservation from the current form state; unset fields fall back to defaults
     * instead of throwing.
     */
    fun submit() = vmsLaunch {
        // Unset plate, codes, name and phone become empty strings. An unset or unparseable
        // appointment becomes the current moment, the contact period key defaults to "4", and
        // waiting defaults to false. rmFlag and fixFlag are always "N" and opnotype is empty here.
        // otherOpinions puts the supplement items first and the free text after, e.g. items {A, B}
        // and text x give "A，B。x".
        val parameter = ReserveRegularMaintenanceI03Parameter(
            licensePlateNumber = _car.value?.licensePlateNumber ?: "",
            dealerCode = _factory.value?.dealerCode ?: "",
            serviceFactoryCode = _factory.value?.factoryCode ?: "",
            appointmentDate = getAppointmentDate() ?: Date(),
            contactPerson = _userName.value ?: "",
            contactNumber = _phoneNumber.value ?: "",
            availableTime = _timePeriod.value?.first ?: "4",
            otherOpinions = getOtherOpinion() + (_otherOpinions.value ?: ""),
            isWaitingAtTheFactory = _isWaitInFactory.value ?: false,
            rmFlag = "N",
            fixFlag = "N",
            opnotype = "",
        )

        val result = reserveRegularMaintenanceI03UseCase.invoke(parameter)
        handleResult(result, success = { _reserveResult.value = Event(it) })
    }

    internal val _editReserveResult = MutableLiveData<Event<ReserveRegularMaintenanceResult>>()
    val editReserveResult: LiveData<Event<ReserveRegularMaintenanceResult>>
        get() = _editReserveResult

    /**
     * Edits an existing reservation. The appointment number, old dealer and factory codes and work
     * number are taken from reserveDetail so the request identifies the booking being changed.
     */
    fun submitEdit(oneId: String) = vmsLaunch {
        // Taken from the loaded reservation, with "N" when none is loaded; it also decides whether
        // opnotype is sent.
        val rmFlag = reserveDetail.value?.rmFlag ?: "N"
        // fixFlag is "Y" only when the remarks contain something besides the literal 定期保養 text.
        // That text alone, null or empty gives "N"; 定期保養 followed by any other character gives
        // "Y". checkFactoryFreeTimes uses the same rule.
        val isContainFeesExplainExtension = if (
            _otherOpinions.value?.replace("定期保養", "")
                ?.isNotEmpty() == true
        ) "Y" else "N"

        // Unlike submit, these !! reads require car, factory, a parseable appointment, name, phone
        // and the wait-at-factory choice. A missing one throws NullPointerException inside the
        // launched block.
        val parameter = EditReserveRegularMaintenanceParameter(
            licensePlateNumber = _car.value!!.licensePlateNumber,
            dealerCode = _factory.value!!.dealerCode,
            serviceFactoryCode = _factory.value!!.factoryCode,
            appointmentDate = getAppointmentDate()!!,
            contactPerson = _userName.value!!,
            contactNumber = _phoneNumber.value!!,
            availableTime = _timePeriod.value?.first ?: "4",
            otherOpinions = getOtherOpinion() + (_otherOpinions.value ?: ""),
            isWaitingAtTheFactory = _isWaitInFactory.value!!,
            sKey = reserveDetail.value?.appointmentNumber ?: "",
            oldDlrcd = reserveDetail.value?.dealerCode ?: "",
            oldBrnhcd = reserveDetail.value?.factoryCode ?: "",
            workNo = reserveDetail.value?.workNumber ?: "",
            oneId = oneId,
            rmFlag = rmFlag,
            fixFlag = isContainFeesExplainExtension,
            opnotype = if (rmFlag == "Y") {
                // Empty when getConfirmPageUiData has not yet stored an opnotype.
                recommendedOpnotype ?: ""
            } else ""
        )

        val result = editReserveRegularMaintenanceUseCase.invoke(parameter)
        // Only a success publishes to editReserveResult.
        handleResult(result, success = { _editReserveResult.value = Event(it) })
    }

    private val _carInfoLiveData: MutableLiveData<Event<GetCarInformationResult>> =
        MutableLiveData()
    val carInfoLiveData: LiveData<Event<GetCarInformationResult>>
        get() = _carInfoLiveData

    /**
     * On success stores the profile in memberProfile; no form field is filled from it here.
     */
    fun getMemberProfile() = vmsLaunch {
        val result = getMemberProfileForMainUseCase.invoke(Unit)

        handleResult(
            result,
            success = { _memberProfile.value = it }
        )
    }

    /**
     * 所有縣市區域列表
     */
    internal val _cityList = MutableLiveData<List<City>>()
    val cityList: LiveData<List<City>>
        get() = _cityList

    /**
     * 取得所有縣市區域列表
     */
    fun getCities() = vmsLaunch {
        // The list reaches cityList only on success.
        val result = getCityAreaUseCase.invoke(Unit)

        handleResult(
            result,
            success = { _cityList.value = it }
        )
    }

    /**
     * Loads confirmation page content for the chosen factory, car and appointment. All three must
     * be set and the appointment parseable, or the !! reads throw.
     */
    fun getConfirmPageUiData() = vmsLaunch {
        val parameter = GetRecommendedMaintenanceContentParameter(
            dealerCode = _factory.value!!.dealerCode,
            factoryCode = _factory.value!!.factoryCode,
            licensePlateNumber = _car.value!!.licensePlateNumber,
            appointmentDate = getAppointmentDate()!!,
        )

        val result = getRecommendedMaintenanceContentUseCase.invoke(parameter)
        // On success stores the opnotype for submitEdit and the applicable model text, and pairs
        // each periodic part with its link from getPeriodicPartsUrl.
        handleResult(
            result,
            success = { content ->
                recommendedOpnotype = content.opnotype
                _recommendedMaintenanceContent.value = content.applicableIndustrialModel
                _periodicParts.value = content.periodicParts.map { PeriodicPartsItem(it, getPeriodicPartsUrl(it)) }
            }
        )
    }

    /**
     * Null when no slot has been chosen or the text matches neither pattern.
     */
    fun getAppointmentDate(): Date? = parseAppointment(_appointment.value)


    /**
     * The form counts as submittable only when the name passes checkName and the phone is non-null
     * and passes checkAccount. The wait-at-factory choice and a time period must also both be set,
     * so a valid name and phone with no time period still give false. Other opinions are not
     * checked.
     */
    private fun formSubmitCheck() {
        with(_formSubmittable) {
            // A null name is checked as an empty string.
            val nameCorrect = InputCheckHelper.checkName(_userName.value ?: "")
            // A null phone counts as invalid without calling the checker.
            val phoneNumberCorrect = _phoneNumber.value.let {
                if (it != null) InputCheckHelper.checkAccount(it) else false
            }
            val hasSetWaitInFactory = _isWaitInFactory.value != null
            val hasSetTimePeriod = _timePeriod.value != null

            value = nameCorrect
                    && phoneNumberCorrect
                    && hasSetWaitInFactory
                    && hasSetTimePeriod
        }
    }

    /**
     * Each form setter follows the same order: store the field, mirror it into the saved
     * CarMaintainReserve when one exists, then recompute formSubmittable.
     */
    fun setUserName(value: String) {
        _userName.value = value
        // Mutates the held object in place, which does not emit a new value to carMaintainReserve
        // observers. Nothing is mirrored before setCarMaintainReserve has been called.
        carMaintainReserve.value?.let {
            _carMaintainReserve.value?.name = value
        }
        formSubmitCheck()
    }

    fun setUserPhoneNumber(value: String) {
        _phoneNumber.value = value
        carMaintainReserve.value?.let {
            _carMaintainReserve.value?.phone = value
        }
        formSubmitCheck()
    }

    fun setTimePeriod(key: String, value: String) {
        _timePeriod.value = key to value
        carMaintainReserve.value?.let {
            // The key must be a numeric string, or toInt throws NumberFormatException; the same
            // key is later sent as availableTime.
            _carMaintainReserve.value?.contactTimePeriod = key.toInt()
        }
        formSubmitCheck()
    }

    /**
     * Not part of formSubmitCheck, so formSubmittable is not recomputed; the text does feed
     * fixFlag in later requests.
     */
    fun setOtherOpinions(value: String) {
        _otherOpinions.value = value
        carMaintainReserve.value?.let {
            _carMaintainReserve.value?.edtOtherOpinions = value
        }
    }

    fun setWaitInFactory(value: Boolean) {
        _isWaitInFactory.value = value
        carMaintainReserve.value?.let {
            _carMaintainReserve.value?.isWaitingAtTheFactory = value
        }
        formSubmitCheck()
    }

    /**
     * Factory the booking is for. getReserveServiceItem, setChosenFactory and
     * checkCandidateFactoryFreeTimes set it, and the free-times, confirmation and submit calls
     * read it.
     */
    internal val _factory = MutableLiveData<ServicePoint>()
    val factory: LiveData<ServicePoint>
        get() = _factory

    /**
     * Fetches free slots for the chosen factory, then routes either to date selection or to
     * candidate factories.
     */
    fun checkFactoryFreeTimes() {
        // handle null
        val factory = _factory.value ?: return

        // The factory was captured before launching, so a later change of _factory does not alter
        // this request.
        vmsLaunch {
            val rmFlag = reserveDetail.value?.rmFlag ?: "N"
            val isContainFeesExplainExtension = if (
                _otherOpinions.value?.replace("定期保養", "")
                    ?.isNotEmpty() == true
            ) "Y" else "N"

            // licsno reads car through !!, so setCar must have run.
            val parameter = GetFactoryFreeTimesParameter(
                dealerCode = factory.dealerCode,
                factoryCode = factory.factoryCode,
                licsno = car.value!!.licensePlateNumber,
                rmFlag = rmFlag,
                fixFlag = isContainFeesExplainExtension
            )
            val result = getFactoryFreeTimesUseCase.invoke(parameter)

            handleResult(
                result,
                success = { data ->
                    val freeTimes = mapStringToDate(data.data)
                    if (freeTimes.isNotEmpty()) {
                        // Already limited to days after tomorrow by mapStringToDate; published
                        // only when at least one day remains.
                        _freeTimes.value = freeTimes
                        _navigateToSelectDateAction.value = Event(Unit)
                    } else {
                        // 沒有可預約時段時改列出備選工廠
                        getCandidateFactory(data.otherFactory)
                        // candidateFactoryMap is filled before the event fires, so a screen opened
                        // by it can read the map. Matching needs _allFactory loaded; otherwise the
                        // map stays empty.
                        _navigateToSelectCandidateAction.value = Event(Unit)
                    }
                }
            )
        }
    }

    /**
     * Switches to a candidate picked from the list and fetches its free slots.
     */
    fun checkCandidateFactoryFreeTimes(factory: FactoryCandidateItem) {
        // Resolves the candidate against the loaded factory list by dealer and factory code and
        // makes it the current factory. It returns without a request when there is no match or the
        // list is not loaded.
        val servicePoint =
            _allFactory.value?.firstOrNull {
                (it.factoryCode == factory.factoryCode
                        && it.dealerCode == factory.dealerCode)
            }
                // 工廠資料正常流程，應該是要在 allFactory 裡面找到的
                // 所以這邊用 ?. 避免掉 checkFactoryFreeTimes 的動作也可以
                ?.also { _factory.value = it }
                ?: return

        vmsLaunch {
            val rmFlag = reserveDetail.value?.rmFlag ?: "N"
            // This check counts any non-empty remarks as "Y", including remarks holding only 定期保養.
            val isContainFeesExplainExtension = if (
                _otherOpinions.value?.length ?: 0 > 0
            ) "Y" else "N"

            val parameter = GetFactoryFreeTimesParameter(
                dealerCode = servicePoint.dealerCode,
                factoryCode = servicePoint.factoryCode,
                licsno = car.value!!.licensePlateNumber,
                rmFlag = rmFlag,
                fixFlag = isContainFeesExplainExtension
            )
            val result = getFactoryFreeTimesUseCase.invoke(parameter)

            // Publishes the slots and fires the date event even when the filtered map is empty.
            handleResult(
                result,
                success = { data ->
                    _freeTimes.value = mapStringToDate(data.data)
                    _navigateToSelectDateAction.value = Event(Unit)
                }
            )
        }
    }

    /**
     * 將 DMS 回傳的工廠轉換成備選工廠
     */
    internal fun getCandidateFactory(otherFactoryList: List<GetFactoryFreeTimesResponse.ResultData.SubBrnh>) {
        // Rebuilt from scratch on each call, so candidates from an earlier factory never remain.
        candidateFactoryMap.clear()
        if (otherFactoryList.isNotEmpty()) {
            // Each returned candidate is compared with every loaded factory on both dealer code
            // and factory code; candidates with no loaded match are skipped.
            otherFactoryList.forEach { subBrnh ->
                _allFactory.value?.forEach { factory ->
                    if (factory.dealerCode == subBrnh.dlrcd && factory.factoryCode == subBrnh.sbrnhd) {
                        // Writes the response's distance into the shared ServicePoint object, so
                        // the same object in allFactory carries it too.
                        factory.factoryDist = subBrnh.dist
                        // Keyed by sortNo, so a repeated sortNo replaces the earlier factory.
                        // Iteration follows insertion order, which is the response list order
                        // rather than the numeric value of sortNo.
                        candidateFactoryMap[subBrnh.sortNo] = factory
                    }
                }

            }
        }
    }

    /**
     * Returns the map instance itself, so the next getCandidateFactory call changes what a holder
     * of this reference sees.
     */
    fun getCandidateFactoryMap(): LinkedHashMap<String, ServicePoint> {
        return candidateFactoryMap
    }

    /**
     * Keys are days at local midnight, parsed from "yyyy/MM/dd"; values are that day's slots
     * including time.
     */
    internal val _freeTimes: MutableLiveData<Map<Date, List<Date>>> = MutableLiveData()

    /**
     * Exact key lookup: the date must be midnight of the day, as produced by mapStringToDate. Any
     * other date gets an empty list, as does a lookup before slots are loaded.
     */
    fun getFreeTimes(date: Date): List<Date> {
        return _freeTimes.value?.get(date) ?: emptyList()
    }

    fun getTimes(): Map<Date, List<Date>>? {
        return _freeTimes.value
    }

    /**
     * Earliest available day, or null when no slots are loaded or none remain.
     */
    fun getFirstFreeTimes(): Date? {
        return _freeTimes.value?.entries?.minByOrNull { it.key }?.key
    }

    /**
     * Picks the day to preselect: the appointment's own day when it has slots, otherwise the
     * earliest slot day.
     */
    fun getAppointmentFreeTimes(): Date? {
        val appointment = _appointment.value ?: return null
        // Parsing with the day-only pattern reduces an appointment with a time to midnight of its
        // day, which matches the keys of _freeTimes. Unparseable text throws ParseException.
        val formatter = SimpleDateFormat(DATE_PATTERN, Locale.TAIWAN)
        val date = formatter.parse(appointment)

        // Requires _freeTimes to be loaded; the appointment day is returned only when it is a key.
        return if (_freeTimes.value!!.containsKey(date)) {
            date
        } else {
            _freeTimes.value
                ?.entries
                ?.minByOrNull { it.key }
                ?.key
        }
    }

    /**
     * Turns the server's day-to-times strings into Date keys and values, keeping only days after
     * tomorrow.
     */
    fun mapStringToDate(data: Map<String, List<String>>): Map<Date, List<Date>> {
        val resultMap = mutableMapOf<Date, List<Date>>()
        val format = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)

        // Tomorrow at the current time of day, not at midnight.
        val tomorrow = Calendar.getInstance(Locale.TAIWAN).run {
            add(Calendar.DATE, 1)
            time
        }

        for (key in data.keys) {
            // 只選取明天以後的預約資料
            val parseDate = format.parse(key)
            // Keys parse to midnight and are compared strictly against now plus one day. At 10:00
            // on day D the cutoff is D+1 10:00, so day D+1 is dropped and D+2 is the first day
            // kept. An unparseable key throws ParseException.
            if (parseDate != null && parseDate > tomorrow) {
                // A missing list gives an empty list; equal times are collapsed by distinct,
                // keeping the first occurrence.
                val dates = data[key]
                    ?.map {
                        // Each time string is joined to its day key, e.g. the key day and "09:30"
                        // become that day at 09:30.
                        SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN).parse("$key $it")
                    }
                    ?.filterNotNull()
                    ?: emptyList()

                // 避免資料出現重複
                resultMap[parseDate] = dates.distinct()
            }
        }

        return resultMap
    }

    /**
     * Stores the chosen slot as text for getAppointmentDate; pass withTime false when only a day
     * was picked, so the text holds no time.
     */
    fun setTime(date: Date, withTime: Boolean) {
        val pattern = if (withTime) DATE_TIME_PATTERN else DATE_PATTERN
        val formatter = SimpleDateFormat(pattern, Locale.TAIWAN)
        _appointment.value = formatter.format(date)
    }

    /**
     * 找出最接近目前時間 [oldDate] 的時段，如果不存在於清單中，則取第一個(index=0)時段
     */
    fun findClosestTimeItem(freeTimeItems: List<FreeTimeItem>?, oldDate: Date): Int {
        // Compares only minutes since midnight, ignoring the day, and returns the first item in
        // list order at or after oldDate's time. The result is the nearest later slot only when
        // items are in ascending time order. Example: oldDate 09:30 (570) with items 09:00 (540)
        // and 10:00 (600) gives index 1. A null list throws; an empty list gives 0.
        freeTimeItems!!.forEachIndexed { index, item ->
            parseTime(item.date)
            if (parseTime(item.date) >= parseTime(oldDate)) {
                return index
            }
        }
        // 如果找不到最接近的時段，把 index 設為0，從頭開始選擇
        return 0
    }

    /**
     * 轉換時間
     */
    private fun parseTime(date: Date): Int {
        // Uses the default time zone and locale calendar.
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Example: 14:05 gives 14*60+5 = 845.
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }

    private fun parseDate(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.DATE)
    }

    /**
     * Stores a new set instead of mutating the old one; adding a text already present leaves the
     * content unchanged.
     */
    fun addOtherOpinionPlus(text: String) {
        val lastValue = _otherOpinionsPlus.value ?: emptySet()
        // toMutableSet keeps insertion order, which getOtherOpinion relies on for joining.
        _otherOpinionsPlus.value = lastValue.toMutableSet().apply { add(text) }
    }

    fun removeOtherOpinionPlus(text: String) {
        val lastValue = _otherOpinionsPlus.value ?: emptyList()
        // Removing a text that is not present leaves the content unchanged.
        _otherOpinionsPlus.value = lastValue.toMutableSet().apply { remove(text) }
    }

    /**
     * Joins the supplement items in insertion order with a full-width comma and ends with a
     * full-width full stop. {A, B} gives "A，B。", a single A gives "A。", and no items give an empty
     * string. submit and submitEdit place the result before the free-text remarks.
     */
    fun getOtherOpinion(): String {
        var resultStr = ""
        val size = _otherOpinionsPlus.value?.size ?: 0
        if (size > 0) {
            _otherOpinionsPlus.value?.forEachIndexed { index, opinion ->
                resultStr += if (index != size - 1) {
                    "$opinion，"
                } else {
                    "$opinion。"
                }
            }
        }
        return resultStr
    }

    fun getExtendedMaintainMemo() = vmsLaunch {
        // Requires a car; the car object itself is the use case input.
        val result = getExtendedMaintainMemoUseCase.invoke(car.value!!)
        handleResult(
            result,
            success = { _memo.value = it }
        )
    }

    /**
     * 呼叫 API 取得車輛資訊
     */
    fun getCarInfoData() = vmsLaunch {
        // Requires car to be set; its plate and custId form the request.
        when (val result = getCarInformationUseCase.invoke(
            GetCarInformationParameter(
                licensePlateNumber = car.value!!.licensePlateNumber,
                customIdNumber = car.value!!.custId
            )
        )) {
            is Result.Error -> {
                // Errors go to handleExceptions from the base class instead of updating
                // carInfoLiveData.
                handleExceptions(result.exception)
            }

            is Result.Success -> {
                _carInfoLiveData.value = Event(result.data)
            }

            else -> {
                // Any result other than Error or Success throws from the launched block.
                throw RuntimeException("Unexpected result:$this")
            }
        }

    }

    /**
     * 儲存輸入畫面的資料
     */
    private val _carMaintainReserve = MutableLiveData<CarMaintainReserve>()
    val carMaintainReserve: LiveData<CarMaintainReserve>
        get() = _carMaintainReserve

    /**
     * Once set, the form setters mirror their values into this object.
     */
    fun setCarMaintainReserve(carMaintainReserve: CarMaintainReserve) {
        _carMaintainReserve.value = carMaintainReserve
    }

    /**
     * Set by getReserveServiceItem to the reserved factory or to the nearest fallback.
     */
    internal val _reserveFactoryLiveData = MutableLiveData<ServicePointItem>()
    val reserveFactoryLiveData: LiveData<ServicePointItem>
        get() = _reserveFactoryLiveData

    private val _nearestFactory = MutableLiveData<ServicePointItem>()
    val nearestFactory: LiveData<ServicePointItem>
        get() = _nearestFactory

    internal val _searchResultsLiveData = MutableLiveData<List<ServicePointItem>>()
    val searchResultsLiveData: LiveData<List<ServicePointItem>>
        get() = _searchResultsLiveData

    /**
     * 搜尋完成後使用者於清單選中的點
     */
    private val _searchChosenFactory = MutableLiveData<ServicePointItem?>()
    val searchChosenFactory: LiveData<ServicePointItem?>
        get() = _searchChosenFactory

    /**
     * What the map shows: the single nearest factory after getNearestFactory, or the full result
     * after searchFactory.
     */
    internal val _mapItemLiveData = MutableLiveData<List<ServicePoint>>()
    val mapItemLiveData: LiveData<List<ServicePoint>>
        get() = _mapItemLiveData

    // Map item array
    internal val _allFactory = MutableLiveData<List<ServicePoint>>()
    /**
     * Filled by getAllFactory; checkCandidateFactoryFreeTimes and getCandidateFactory search only
     * this list.
     */
    val allFactory: LiveData<List<ServicePoint>>
        get() = _allFactory

    /**
     * Loads factories relative to the position without touching _factory.
     */
    fun getAllFactory(myPosition: LatLng) = vmsLaunch {
        val parameter =
            GetServicePointParameter(ServicePointType.FACTORY, myPosition.latitude, myPosition.longitude)
        val result = getServicePointUseCase.invoke(parameter)
        handleResult(
            result,
            success = { _allFactory.value = it }
        )
    }

    /**
     * 依預約資料的廠代進行服務站資料的初始化
     *
     * @param reserveDetail 預約資料
     * @param position 使用者當前位置
     */
    fun getReserveServiceItem(reserveDetail: ReserveDetail, position: LatLng) = vmsLaunch {
        // Loads factories around the position, then picks the reservation's own factory; _factory
        // is replaced only when some factory was found.
        val result = getServicePointUseCase.invoke(
            GetServicePointParameter(ServicePointType.FACTORY, position.latitude, position.longitude)
        )
        handleResult(
            result,
            success = { servicePoints ->
                val items = servicePoints.mapToItem(position)
                // 找不到預約的工廠時，改用距離最近的工廠
                val reserveFactory = items.firstOrNull {
                    // A match needs both factory and dealer code. With no match the item with the
                    // smallest distance is used; with an empty list both are null.
                    it.data.factoryCode == reserveDetail.factoryCode &&
                            it.data.dealerCode == reserveDetail.dealerCode
                } ?: items.minByOrNull { it.distance }

                _reserveFactoryLiveData.value = reserveFactory
                reserveFactory?.data?.let { _factory.value = it }
            }
        )
    }

    /**
     * 取得最近的廠
     */
    fun getNearestFactory(myPosition: LatLng) {
        // Uses the already loaded list, so getAllFactory must have completed; an unloaded list is
        // treated as empty.
        val list = _allFactory.value.orEmpty().mapToItem(myPosition)
        _nearestFactory.value = list.minByOrNull { it.distance }
        // With no factories the map list becomes empty rather than null.
        _mapItemLiveData.value = _nearestFactory.value?.data?.let { mutableListOf(it) } ?: mutableListOf()
    }

    /**
     * 依照關鍵字搜尋工廠資料
     */
    fun searchFactory(
        myPosition: LatLng,
        keyword: String,
        city: String?,
        town: String?
    ) = vmsLaunch {
        // Clear the chosen factory value on map display search result.
        _searchChosenFactory.value = null

        // keyword, city and town all pass through replaceTai; a null city or town stays null.
        val parameter = SearchServicePointParameter(
            type = ServicePointType.FACTORY,
            lat = myPosition.latitude,
            lng = myPosition.longitude,
            keyword = keyword.replaceTai(),
            city = city?.replaceTai(),
            town = town?.replaceTai()
        )
        val result = searchServicePointUseCase.invoke(parameter)
        // The list items carry position-based distances, while the map receives the raw service
        // points.
        handleResult(
            result,
            success = { servicePoints ->
                _searchResultsLiveData.value = servicePoints.mapToItem(myPosition)
                _mapItemLiveData.value = servicePoints
            }
        )
    }

    /**
     * 設定搜尋過後，透過清單選中的點
     */
    fun setSearchChosenFactory(factory: ServicePointItem?) {
        _searchChosenFactory.value = factory
    }

    /**
     * 設置選中清單之後，確認預約時需要的資料
     */
    fun setChosenFactory(servicePoint: ServicePoint) {
        _factory.value = servicePoint
    }

    /**
     * Returns whichever list the map shows now, or null before getNearestFactory or searchFactory
     * has run.
     */
    fun getCurrentFactoryList(): List<ServicePoint>? = mapItemLiveData.value

    /**
     * Builds the view model with one use case per constructor slot, each given the shared IO
     * dispatcher. secretaryRepository backs the reservation and car calls, tpiMiddleRepository the
     * service point and city calls, and oauthRepository the member profile.
     */
    class Factory(
        private val ioDispatcher: CoroutineDispatcher,
        private val secretaryRepository: SecretaryRepository,
        private val tpiMiddleRepository: TpiMiddleRepository,
        private val oauthRepository: IOauthRepository
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: a BaseEditCarReserveMaintainViewModel is returned for any
         * requested modelClass.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            BaseEditCarReserveMaintainViewModel(
                GetMemberProfileForReserveUseCase(oauthRepository, ioDispatcher),
                GetExtendedMaintainMemoUseCase(secretaryRepository, ioDispatcher),
                GetCarInformationUseCase(secretaryRepository, ioDispatcher),
                GetRecommendedMaintenanceContentUseCase(secretaryRepository, ioDispatcher),
                GetFactoryFreeTimesUseCase(secretaryRepository, ioDispatcher),
                GetServicePointUseCase(tpiMiddleRepository, ioDispatcher),
                GetCityAreaUseCase(tpiMiddleRepository, ioDispatcher),
                SearchServicePointUseCase(tpiMiddleRepository, ioDispatcher),
                EditReserveRegularMaintenanceUseCase(secretaryRepository, ioDispatcher),
                ReserveRegularMaintenanceI03UseCase(secretaryRepository, ioDispatcher),
                GetReserveDetailByWorkNoUseCase(secretaryRepository, ioDispatcher),
                GetBPReserveDetailUseCase(secretaryRepository, ioDispatcher)
            ) as T
    }
}
