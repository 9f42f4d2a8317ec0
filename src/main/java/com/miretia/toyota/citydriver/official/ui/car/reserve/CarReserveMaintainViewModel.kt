/*
 * Drives a maintenance or bodywork-evaluation booking through a form page, a factory choice, a
 * date and time pick and a confirm page. getUiData loads the member, car, last factory, memo and
 * nearby factories, and filterFactories narrows them when isFromBP is true. The setFactoryFrom
 * methods turn the selectBy and chooseBy modes into the one current factory. checkFactoryFreeTimes
 * turns that factory's free slots into Date maps, or offers candidate factories when there are
 * none. setTime stores the chosen appointment as text, and submit builds the request from all
 * fields. Call setCar before getUiData, pick a factory before checkFactoryFreeTimes, and set an
 * appointment before getConfirmPageUiData.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.City
import com.miretia.hotaiandroidappsharelib.model.GetCarInformationParameter
import com.miretia.hotaiandroidappsharelib.model.GetFactoryFreeTimesParameter
import com.miretia.hotaiandroidappsharelib.model.GetRecommendedMaintenanceContentParameter
import com.miretia.hotaiandroidappsharelib.model.GetServicePointParameter
import com.miretia.hotaiandroidappsharelib.model.MemberProfile
import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceI03Parameter
import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceResult
import com.miretia.hotaiandroidappsharelib.model.SearchServicePointParameter
import com.miretia.hotaiandroidappsharelib.model.ServicePoint
import com.miretia.hotaiandroidappsharelib.model.ServicePointType
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetFactoryFreeTimesResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.club.ReserveBPEvalUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.club.ReserveRegularMaintenanceI03UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.club.UploadBpPhotosParameter
import com.miretia.hotaiandroidappsharelib.shared.domain.club.UploadBpPhotosUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.map.GetCityAreaUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.map.GetServicePointUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.map.SearchServicePointUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetCarInformationUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetExtendedMaintainMemoUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetFactoryFreeTimesUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetMemberProfileForReserveUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetRecommendedMaintenanceContentUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.replaceTai
import com.miretia.toyota.citydriver.official.ui.car.reserve.adapter.FactoryCandidateItem
import com.miretia.toyota.citydriver.official.ui.service.point.ServicePointItem
import com.miretia.toyota.citydriver.official.getPeriodicPartsUrl
import com.miretia.toyota.citydriver.official.ui.service.point.mapToItem

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

import kotlin.math.abs

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

/**
 * Takes eleven use cases, built by the nested Factory. Each one is run inside vmsLaunch and
 * handleResult from BaseViewModel, and its success data is copied into the LiveData fields below.
 */
class CarReserveMaintainViewModel(
    private val getMemberProfileForMainUseCase: GetMemberProfileForReserveUseCase,
    private val getExtendedMaintainMemoUseCase: GetExtendedMaintainMemoUseCase,
    private val getCarInformationUseCase: GetCarInformationUseCase,
    private val getRecommendedMaintenanceContentUseCase: GetRecommendedMaintenanceContentUseCase,
    private val getFactoryFreeTimesUseCase: GetFactoryFreeTimesUseCase,
    private val getServicePointUseCase: GetServicePointUseCase,
    private val getCityAreaUseCase: GetCityAreaUseCase,
    private val searchServicePointUseCase: SearchServicePointUseCase,
    private val reserveRegularMaintenanceI03UseCase: ReserveRegularMaintenanceI03UseCase,
    private val reserveBPEvalUseCase: ReserveBPEvalUseCase,
    private val uploadBpPhotosUseCase: UploadBpPhotosUseCase
) : BaseViewModel() {

    /**
     * Holds the photo URIs picked for a bodywork evaluation and starts as an empty list;
     * setBpPhotos replaces the whole list.
     */
    private val _bpPhotos = MutableLiveData<List<Uri>>(emptyList())
    val bpPhotos: LiveData<List<Uri>> = _bpPhotos
    fun setBpPhotos(uris: List<Uri>) {
        _bpPhotos.value = uris
    }

    /**
     * Is a suspend function and does not launch its own coroutine, so the caller supplies the
     * scope. Null photos are sent as an empty list, and the use case's return value is dropped.
     */
    suspend fun uploadBpPhotos(dlrcd: String?, brnhcd: String?, bpevano: String?, photos: List<ByteArray>?) {
        uploadBpPhotosUseCase(UploadBpPhotosParameter(dlrcd, brnhcd, bpevano, photos.orEmpty()))
    }

    // 1. 表單清單畫面的資料
    internal val _memberProfile = MutableLiveData<MemberProfile>()
    val memberProfile: LiveData<MemberProfile> = _memberProfile
    private val _car = MutableLiveData<Car>()
    val car: LiveData<Car> = _car

    private val _lastReceptionSpecialist = MutableLiveData<String>()
    val lastReceptionSpecialist: LiveData<String> = _lastReceptionSpecialist
    private val _serviceContent = MutableLiveData<String>()
    val serviceContent: LiveData<String> = _serviceContent
    internal val _recommendedMaintenanceContent = MutableLiveData<String>()
    val recommendedMaintenanceContent: LiveData<String> = _recommendedMaintenanceContent
    /**
     * Is a plain field, not LiveData, and is filled only by getConfirmPageUiData. submit sends
     * rmFlag "Y" only when the checkbox is on and this value is not blank.
     */
    internal var _opnotype: String? = null
    val opnotype: String? get() = _opnotype
    private val _isRmChecked = MutableLiveData<Boolean>(false)
    val isRmChecked: LiveData<Boolean> = _isRmChecked
    fun setIsRmChecked(value: Boolean) { _isRmChecked.value = value }
    /**
     * Each item pairs a raw periodic part with the URL that getPeriodicPartsUrl builds for it.
     */
    internal val _periodicParts = MutableLiveData<List<PeriodicPartsItem>>()
    val periodicParts: LiveData<List<PeriodicPartsItem>> = _periodicParts
    private val _suggestionsToBeRepairedLastTime = MutableLiveData<String>()
    val suggestionsToBeRepairedLastTime: LiveData<String> = _suggestionsToBeRepairedLastTime
    internal val _memo = MutableLiveData<String>()
    val memo: LiveData<String> = _memo


    private val _userName = MutableLiveData<String>()
    val userName: LiveData<String> = _userName
    private val _phoneNumber = MutableLiveData<String>()
    val phoneNumber: LiveData<String> = _phoneNumber
    /**
     * Stays null until the user answers; formSubmitCheck treats null as unanswered unless the
     * booking is a bodywork evaluation.
     */
    private val _isWaitInFactory = MutableLiveData<Boolean?>()
    val isWaitInFactory: LiveData<Boolean?> = _isWaitInFactory
    /**
     * Holds a (key, label) pair; submit sends only the key and falls back to "4" when nothing was
     * picked.
     */
    private val _timePeriod = MutableLiveData<Pair<String, String>>()
    val timePeriod: LiveData<Pair<String, String>> = _timePeriod
    /**
     * Free text that starts as "" and is appended after the joined chip texts in submit.
     */
    private val _otherOpinions = MutableLiveData<String>("")
    val otherOpinions: LiveData<String> = _otherOpinions
    /**
     * Starts as null; add and remove copy into a new set and reassign it. A duplicate add changes
     * nothing, and toMutableSet keeps insertion order.
     */
    private val _otherOpinionsPlus = MutableLiveData<Set<String>>()
    fun addOtherOpinionPlus(text: String) {
        _otherOpinionsPlus.value =
            _otherOpinionsPlus.value
                .orEmpty()
                .toMutableSet().apply { add(text) }
    }
    fun removeOtherOpinionPlus(text: String) {
        _otherOpinionsPlus.value =
            _otherOpinionsPlus.value
                .orEmpty()
                .toMutableSet().apply { remove(text) }
    }
    /**
     * Joins the set entries with a full-width comma and adds none after the last one; for example
     * {"A","B"} gives "A，B", and a null or empty set gives "".
     */
    fun getOtherOpinion() : String{
        val size = _otherOpinionsPlus.value?.size ?: 0
        var result = ""
        if(size > 0) {
            _otherOpinionsPlus.value?.forEachIndexed { index, value ->
                result += value +
                        when (index) {
                            size - 1 -> ""
                            else -> "，"
                        }
            }
        }
        return result
    }
    /**
     * Holds text written by setTime in either DATE_PATTERN or DATE_TIME_PATTERN; parseAppointment
     * reads both forms back.
     */
    private val _appointment = MutableLiveData<String>()
    val appointment: LiveData<String> = _appointment

    /**
     * Recomputed by formSubmitCheck after each setter that affects validity; setTimePeriod and
     * setOtherOpinions do not affect it.
     */
    private val _formSubmittable = MutableLiveData<Boolean>()
    val formSubmittable: LiveData<Boolean> = _formSubmittable


    // 2. 預約頁面的資料
    private val _selectBy =
        MutableLiveData<SelectBy>(SelectBy.LAST)
    val selectBy: LiveData<SelectBy> = _selectBy
    private val _chooseBy =
        MutableLiveData<ChooseBy>(ChooseBy.SHORTEST)
    val chooseBy: LiveData<ChooseBy> = _chooseBy

    /**
     * Keys are midnight Dates of free days as parsed by mapStringToDate; values are the slot times
     * on that day.
     */
    internal val _freeTimes = MutableLiveData<Map<Date, List<Date>>>()

    /**
     * In the shown code the insurance answer is "A" or "Y". "A" needs no more fields, and "Y"
     * needs a company code plus either an insurance number or a help text. submit sends "A" when
     * this is unset.
     */
    internal val _bpInsur = MutableLiveData<String>()
    val bpInsur: LiveData<String> = _bpInsur


    internal val _bpInsurNo = MutableLiveData<String>()
    val bpInsurNo: LiveData<String> = _bpInsurNo

    internal val _bpInsurCd = MutableLiveData<String>()
    val bpInsurCd: LiveData<String> = _bpInsurCd


    internal val _bpHelp = MutableLiveData<String>()
    val bpHelp: LiveData<String> = _bpHelp

    /**
     * Chooses which of bpInsurNo (true) or bpHelp (false) is required when bpInsur is "Y".
     */
    internal val _bpHasInsurNo = MutableLiveData<Boolean>()
    val bpHasInsurNo: LiveData<Boolean> = _bpHasInsurNo


    /**
     * _allFactory is the filtered list used to match factory codes; _factory is the one factory
     * that free-time queries, the confirm page and submit use.
     */
    private val _allFactory = MutableLiveData<List<ServicePoint>>()
    private val _factory = MutableLiveData<ServicePoint?>()
    val factory: LiveData<ServicePoint?> = _factory

    /**
     * May be cleared by filterFactories when the factory cannot do bodywork evaluation;
     * rawLastFactory keeps the loaded value so a later non-BP filter can show it again.
     */
    internal val _lastFactory = MutableLiveData<ServicePointItem?>()
    val lastFactory: LiveData<ServicePointItem?> = _lastFactory
    private val _shortestFactory = MutableLiveData<ServicePointItem?>()
    val shortestFactory: LiveData<ServicePointItem?> = _shortestFactory
    private val _searchFactory = MutableLiveData<ServicePointItem?>()
    val searchFactory: LiveData<ServicePointItem?> = _searchFactory
    internal val _searchResults = MutableLiveData<List<ServicePointItem>>()
    val searchResults: LiveData<List<ServicePointItem>> = _searchResults
    internal val _noSearchResultEvent = MutableLiveData<Event<Unit>>()
    val noSearchResultEvent: LiveData<Event<Unit>> = _noSearchResultEvent

    internal val _cityList = MutableLiveData<List<City>>()
    val cityList: LiveData<List<City>> = _cityList

    /**
     * Fired by getLastServicePoint when the car info has no factory or dealer code, or when the
     * lookup finds nothing.
     */
    internal val _getLastFactoryFailEvent = MutableLiveData<Event<Unit>>()
    val getLastFactoryFailEvent: LiveData<Event<Unit>> = _getLastFactoryFailEvent

    internal val _navigateToSelectDateAction = MutableLiveData<Event<Unit>>()
    val navigateToSelectDateAction: LiveData<Event<Unit>> = _navigateToSelectDateAction

    /**
     * The only sender in this class posts an empty message.
     */
    internal val _checkFreeTimesFailEvent = MutableLiveData<Event<String>>()
    val checkFreeTimesFailEvent: LiveData<Event<String>> = _checkFreeTimesFailEvent

    private val _navigateToSelectCandidateAction = MutableLiveData<Event<Unit>>()
    val navigateToSelectCandidateAction: LiveData<Event<Unit>> = _navigateToSelectCandidateAction

    internal val _reserveResult = MutableLiveData<Event<ReserveRegularMaintenanceResult>>()
    val reserveResult: LiveData<Event<ReserveRegularMaintenanceResult>> = _reserveResult

    /**
     * Wrapped in Event, but submit reads it through peekContent, so reading the flag there does
     * not consume it.
     */
    private val _isFixFlag = MutableLiveData<Event<Boolean>>()
    val isFixFlag: LiveData<Event<Boolean>> = _isFixFlag

    fun getSelectBy(): SelectBy? = _selectBy.value

    fun getChooseBy(): ChooseBy? = _chooseBy.value

    fun getSearchFactory(): ServicePointItem? = _searchFactory.value

    fun setCar(car: Car) {
        _car.value = car
    }

    /**
     * Derives the two flags first. isRm is "Y" only when the checkbox is on and opnotype is not
     * blank, and opnotype is sent only then. Missing form values become "", the appointment falls
     * back to the current time, and waiting falls back to false.
     */
    fun submit() = vmsLaunch {
        val isRm = if (_isRmChecked.value == true && !_opnotype.isNullOrBlank()) "Y" else "N"
        val isFix = if (_isFixFlag.value?.peekContent() == true) "Y" else "N"
        val procint = if (isRm == "Y") _opnotype ?: "" else ""
        // The BP fields are null for ordinary bookings. insurcd is sent only for "Y", and exactly
        // one of insurno or help is sent, picked by whether the number is blank. For example,
        // insur "Y", number "" and help "x" send insurno null and help "x".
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
            rmFlag = isRm,
            fixFlag = isFix,
            opnotype = procint,
            insur = if (isFromBP) (_bpInsur.value ?: "A") else null,
            insurcd = if (isFromBP && _bpInsur.value == "Y") _bpInsurCd.value else null,
            insurno = if (isFromBP && _bpInsur.value == "Y" && !_bpInsurNo.value.isNullOrBlank()) _bpInsurNo.value else null,
            help = if (isFromBP && _bpInsur.value == "Y" && _bpInsurNo.value.isNullOrBlank()) _bpHelp.value else null,
        )
        // Both branches take the same parameter and post the same Event type, so the caller
        // observes one result stream whichever use case ran.
        if (!isFromBP) {
            handleResult(reserveRegularMaintenanceI03UseCase(parameter)) {
                _reserveResult.value = Event(it)
            }
        } else {
            handleResult(reserveBPEvalUseCase(parameter)) {
                _reserveResult.value = Event(it)
            }
        }
    }

    /**
     * Written by filterFactories and read by submit, formSubmitCheck and both free-time queries,
     * so it must be set before those run.
     */
    var isFromBP = false

    /**
     * Needs setCar first, because it reads the car with !!. lastPosition is stored before anything
     * else so that the filterFactories call at the end does not skip its work. The steps run one
     * after another in one coroutine: cities, profile, car info, memo and then nearby factories.
     */
    fun getUiData(myPosition: LatLng) = vmsLaunch {
        lastPosition = myPosition
        val car = _car.value!!
        getCities()
        handleResult(getMemberProfileForMainUseCase(Unit)) {
            _memberProfile.value = it
        }
        getCarInformationUseCase(
            GetCarInformationParameter(car.licensePlateNumber, car.custId)
        ).let { result ->
            when (result) {
                is Result.Success -> {
                    val data = result.data
                    _lastReceptionSpecialist.value = data.lastReceptionSpecialist ?: ""
                    _serviceContent.value = data.regularMaintenanceItems ?: ""
                    _suggestionsToBeRepairedLastTime.value = data.repairSuggestions ?: ""
                    // getLastServicePoint suspends inline here, so rawLastFactory is already set
                    // when filterFactories runs after the factory list arrives.
                    getLastServicePoint(myPosition, data.lastServicePointFactoryCode, data.lastServicePointDealerCode)
                }
                is Result.Error -> {
                    handleExceptions(result.exception)
                }
                else -> throw RuntimeException("Unexpected result:$this")
            }
        }
        handleResult(getExtendedMaintainMemoUseCase(car)) {
            _memo.value = it
        }
        handleResult(getServicePointUseCase(
            GetServicePointParameter(
                ServicePointType.FACTORY,
                myPosition.latitude,
                myPosition.longitude
            )
        )) {
            // The unfiltered list is kept so that filterFactories can be run again with another
            // isFromBP without a new request.
            unFilteredFactories = it
            filterFactories(isFromBP)
        }
    }

    private var lastPosition: LatLng? = null
    internal var rawLastFactory: ServicePointItem? = null
    internal var unFilteredFactories: List<ServicePoint> = emptyList()
    /**
     * Sets isFromBP on every call but changes nothing else until getUiData has stored a position.
     * With BP on, it keeps only factories with isBpEva. The shortest factory is the one with the
     * smallest distance among the items mapToItem builds from the stored position, or null for an
     * empty list.
     */
    fun filterFactories(isFromBP: Boolean) {
        this.isFromBP = isFromBP
        val lastPosition = this.lastPosition
        if (lastPosition != null) {
            // BP 評估只保留可評估的工廠
            _allFactory.value =
                unFilteredFactories.filter { !isFromBP || it.isBpEva }
            _shortestFactory.value = _allFactory.value!!.mapToItem(lastPosition).minByOrNull { it.distance }
            val rawLastFactory = this.rawLastFactory
            if (rawLastFactory != null) {
                // A last factory that cannot do BP evaluation is hidden, and the mode moves from
                // LAST to CHOOSE only if LAST was selected. With no last factory at all, CHOOSE is
                // forced.
                if (!isFromBP || rawLastFactory.data.isBpEva) {
                    _lastFactory.value = rawLastFactory
                } else {
                    _lastFactory.value = null
                    if (selectBy.value == SelectBy.LAST)
                        _selectBy.value = SelectBy.CHOOSE
                }
            } else {
                _lastFactory.value = null
                _selectBy.value = SelectBy.CHOOSE
            }
        }
    }

    private suspend fun getCities() {
        handleResult(getCityAreaUseCase(Unit)) {
            _cityList.value = it
        }
    }

    /**
     * Fires the fail event without any request when either code is null or empty. Otherwise it
     * looks up that factory near the given position and uses the first item; an empty list also
     * fires the fail event.
     */
    private suspend fun getLastServicePoint(
        myPosition: LatLng,
        factoryCode: String?,
        dealerCode: String?
    ) {
        if (factoryCode.isNullOrEmpty() || dealerCode.isNullOrEmpty()) {
            _getLastFactoryFailEvent.value = Event(Unit)
            return
        }
        handleResult(getServicePointUseCase(
            GetServicePointParameter(
                ServicePointType.FACTORY,
                myPosition.latitude,
                myPosition.longitude,
                factoryCode,
                dealerCode
            )
        )) { servicePoints ->
            val item = servicePoints.mapToItem(myPosition).firstOrNull()
            if (item == null) {
                _getLastFactoryFailEvent.value = Event(Unit)
            } else {
                // Sets both the raw copy kept for refiltering and the value shown on screen.
                rawLastFactory = item
                _lastFactory.value = item
            }
        }
    }

    /**
     * Needs a parsable appointment, a current factory and a car, because each is read with !!. On
     * success it fills the recommended content, opnotype and periodic parts that submit and the
     * confirm page use.
     */
    fun getConfirmPageUiData() = vmsLaunch {
            val appointment = getAppointmentDate()!!
            val factory = _factory.value!!
            val dealerCode = factory.dealerCode
            val factoryCode = factory.factoryCode
            val licensePlateNumber = _car.value!!.licensePlateNumber

            handleResult(getRecommendedMaintenanceContentUseCase(
                GetRecommendedMaintenanceContentParameter(
                    dealerCode, factoryCode,
                    licensePlateNumber, appointment
                )
            )) { content ->
                _recommendedMaintenanceContent.value = content.applicableIndustrialModel
                _opnotype = content.opnotype
                _periodicParts.value = content.periodicParts.map { PeriodicPartsItem(it, getPeriodicPartsUrl(it)) }
            }
    }

    /**
     * Returns null when no appointment is set or when the text matches neither pattern.
     */
    fun getAppointmentDate() : Date? {
        return parseAppointment(_appointment.value)
    }

    /**
     * The name must pass checkName, and the phone must be non-null and pass checkAccount. The
     * waiting question must be answered unless the booking is BP. For example, BP with insur "Y",
     * code "X", bpHasInsurNo false and a blank help gives false.
     */
    internal fun formSubmitCheck() {
        val name = _userName.value ?: ""
        val nameValidated = InputCheckHelper.checkName(name)

        val phoneNumber = _phoneNumber.value
        val phoneNumberValidated = phoneNumber != null && InputCheckHelper.checkAccount(phoneNumber)

        val other = _isWaitInFactory.value != null || isFromBP

        /*BP評估專用欄位*/
        val bpFilled = !isFromBP || when (_bpInsur.value) {
            "A" -> true
            "Y" -> !_bpInsurCd.value.isNullOrBlank() && when (_bpHasInsurNo.value) {
                // A null bpHasInsurNo, or any insur value other than "A" or "Y", makes the BP part
                // fail.
                true -> !_bpInsurNo.value.isNullOrBlank()
                false -> !_bpHelp.value.isNullOrBlank()
                else -> false
            }
            else -> false
        }
        /*BP評估專用欄位*/

        _formSubmittable.value = nameValidated && phoneNumberValidated && other && bpFilled
    }

    fun setUserName(value: String) {
        _userName.value = value
        formSubmitCheck()
    }

    fun setUserPhoneNumber(value: String) {
        _phoneNumber.value = value
        formSubmitCheck()
    }


    /**
     * Does not call formSubmitCheck, because the time period is not part of the form's validity.
     */
    fun setTimePeriod(key: String, value: String) {
        _timePeriod.value = Pair(key, value)
    }

    fun setOtherOpinions(value: String) {
        _otherOpinions.value = value
    }

    fun setWaitInFactory(value: Boolean) {
        _isWaitInFactory.value = value
        formSubmitCheck()
    }

    /**
     * "A" clears every dependent BP field so that stale values are not sent. "Y" defaults
     * bpHasInsurNo to true only when it is unset, which keeps an earlier choice. Any other value
     * leaves the fields as they are.
     */
    fun setBpInsur(value: String?) {
        _bpInsur.value = value
        if(value == "A") {
            _bpHasInsurNo.value = null
            _bpInsurNo.value = null
            _bpInsurCd.value = null
            _bpHelp.value = null
        } else
            if(value == "Y") {
            if(_bpHasInsurNo.value == null) {
                _bpHasInsurNo.value = true
            }
        }
        formSubmitCheck()
    }

    fun setBpInsurNo(value: String?) {
        _bpInsurNo.value = value
        formSubmitCheck()
    }

    fun setBpInsurCd(value: String?) {
        _bpInsurCd.value = value
        formSubmitCheck()
    }

    fun setBpHelp(value: String?) {
        _bpHelp.value = value
        formSubmitCheck()
    }

    /**
     * Clears whichever of help or number is no longer required, so the state matches what
     * formSubmitCheck and submit expect.
     */
    fun setBpHasInsurNo(value: Boolean?) {
        _bpHasInsurNo.value = value
        if(value == true) {
            _bpHelp.value = null
        } else if(value == false) {
            _bpInsurNo.value = null
        }
        formSubmitCheck()
    }

    /**
     * Returns without doing anything when no factory is chosen. The fix flag is stored before the
     * request so that submit later sends the same value. Unlike submit, isRm here depends only on
     * the checkbox.
     */
    fun checkFactoryFreeTimes(isFixFlag: Boolean) {
        val factory = _factory.value ?: return
        vmsLaunch {
            val isRm = if (_isRmChecked.value == true) "Y" else "N"
            setFixFlag(isFixFlag)
            val isFix = if (isFixFlag) "Y" else "N"
            val parameter = GetFactoryFreeTimesParameter(
                factory.dealerCode,
                factory.factoryCode,
                _car.value!!.licensePlateNumber,
                isFromBP,
                isRm, isFix
            )
            handleResult(getFactoryFreeTimesUseCase(parameter)) { result ->
                val freeTimes = mapStringToDate(result.data)
                // mapStringToDate drops days before the day after tomorrow, so a reply with only
                // near days takes the candidate branch. If that also yields no match in
                // _allFactory, the fail event is posted.
                if (freeTimes.isNotEmpty()) {
                    _freeTimes.value = freeTimes
                    _navigateToSelectDateAction.value = Event(Unit)
                } else {
                    getCandidateFactory(result.otherFactory)
                    if (candidateFactoryMap.isNotEmpty()) {
                        _navigateToSelectCandidateAction.value = Event(Unit)
                    } else {
                        _checkFreeTimesFailEvent.value = Event("")
                    }
                }
            }
        }
    }

    private fun setFixFlag(isFixFlag: Boolean) {
        _isFixFlag.value = Event(isFixFlag)
    }

    /**
     * Keyed by sortNo and filled in the order of the reply's otherFactory list; a repeated sortNo
     * overwrites the earlier entry.
     */
    val candidateFactoryMap = LinkedHashMap<String, ServicePoint>()
    /**
     * Makes the first factory in _allFactory with matching codes the current factory and queries
     * it with the fix flag "N". It navigates to the date page even when the mapped result is
     * empty, and does nothing when no factory matches.
     */
    fun checkCandidateFactoryFreeTimes(factory: FactoryCandidateItem) {
        for (servicePoint in getAllFactory()) {
            if (servicePoint.factoryCode == factory.factoryCode &&
                servicePoint.dealerCode == factory.dealerCode
            ) {
                _factory.value = servicePoint
                val isRm = if (_isRmChecked.value == true) "Y" else "N"
                vmsLaunch {
                    handleResult(getFactoryFreeTimesUseCase(
                        GetFactoryFreeTimesParameter(
                            servicePoint.dealerCode,
                            servicePoint.factoryCode,
                            _car.value!!.licensePlateNumber,
                            isFromBP,
                            isRm, "N"
                        )
                    )) { result ->
                        _freeTimes.value = mapStringToDate(result.data)
                        _navigateToSelectDateAction.value = Event(Unit)
                    }
                }
                return
            }
        }
    }

    /**
     * Clears the map first, then matches every reply entry against every loaded factory by dealer
     * and factory code. It writes the reply's distance into factoryDist on the ServicePoint
     * objects held in _allFactory, so those shared objects change too.
     */
    internal fun getCandidateFactory(otherFactoryList: List<GetFactoryFreeTimesResponse.ResultData.SubBrnh>) {
        candidateFactoryMap.clear()
        if (otherFactoryList.isNotEmpty()) {
            for (subBranch in otherFactoryList) {
                getAllFactory().forEach { factory ->
                    if (factory.dealerCode == subBranch.dlrcd && factory.factoryCode == subBranch.sbrnhd) {
                        factory.factoryDist = subBranch.dist
                        candidateFactoryMap[subBranch.sortNo] = factory
                    }
                }
            }
        }
    }

    /**
     * Returns an empty list before any factories are loaded.
     */
    fun getAllFactory() : List<ServicePoint> {
        return _allFactory.value ?: emptyList()
    }

    /**
     * Looks up by exact Date equality, so the key must be a midnight Date like those built by
     * mapStringToDate.
     */
    fun getFreeTimes(date: Date?): List<Date> {
        return _freeTimes.value?.get(date) ?: emptyList()
    }

    fun getTimes() : Map<Date, List<Date>>? {
        return _freeTimes.value
    }

    /**
     * Returns the earliest free day, or null when nothing is loaded or the map is empty.
     */
    fun getFirstFreeTimes() : Date? {
        return _freeTimes.value?.minByOrNull { it.key }?.key
    }

    /**
     * Parses with DATE_PATTERN. DateFormat.parse(String) ignores trailing text, so text stored
     * with a time still yields the midnight date. Needs _freeTimes to be loaded, because it reads
     * it with !!. It returns the appointment day when that day is free, otherwise the earliest
     * free day.
     */
    fun getAppointmentFreeTimes() : Date? {
        val dateStr = appointment.value ?: return null
        val appointment = SimpleDateFormat(DATE_PATTERN, Locale.TAIWAN).parse(dateStr)
        return if(_freeTimes.value!!.containsKey(appointment))
            appointment else _freeTimes.value?.minByOrNull { it.key }?.key
    }

    /**
     * Parses each day key as yyyy/MM/dd and each slot as the day plus its time as yyyy/MM/dd
     * HH:mm. Repeated slot times are removed. mutableMapOf keeps the order of the reply.
     */
    fun mapStringToDate(data: Map<String, List<String>>): Map<Date, List<Date>> {
        val result = mutableMapOf<Date, List<Date>>()
        val datePattern = "yyyy/MM/dd"
        val timePattern = "yyyy/MM/dd HH:mm"

        val dateFormat = SimpleDateFormat(datePattern, Locale.TAIWAN)

        val calendar = Calendar.getInstance(Locale.TAIWAN)
        calendar.add(Calendar.DAY_OF_MONTH, 1) // 明天
        val tomorrowDate = calendar.time

        for ((dateStr, timeStrList) in data) {
            val date = dateFormat.parse(dateStr)
            // tomorrowDate keeps the current time of day: at 10:00 on day D it is D+1 10:00. So
            // D+1 at midnight fails the comparison, and D+2 is the first day kept.
            if (date != null && date > tomorrowDate) {
                val timeList = timeStrList?.mapNotNull { timeStr ->
                    val fullDateTimeStr = "$dateStr $timeStr"
                    val timeFormat = SimpleDateFormat(timePattern, Locale.TAIWAN)
                    timeFormat.parse(fullDateTimeStr)
                } ?: emptyList()

                result[date] = timeList.distinct()
            }
        }
        return result
    }

    /**
     * Formats with Locale.TAIWAN, so the (E) weekday text matches what parseAppointment and
     * getAppointmentFreeTimes expect when they parse it back.
     */
    fun setTime(date: Date, withTime: Boolean) {
        val pattern = if (withTime) DATE_TIME_PATTERN else DATE_PATTERN
        val dateFormat = SimpleDateFormat(pattern, Locale.TAIWAN)
        val output = dateFormat.format(date)
        _appointment.value = output
    }

    /**
     * This overload takes a SelectBy and writes the selectBy mode, not chooseBy.
     */
    fun setChooseBy(selectBy: SelectBy) {
        _selectBy.value = selectBy
    }

    fun setChooseBy(value: ChooseBy) {
        _chooseBy.value = value
    }

    /**
     * Uses the same condition and source as setFactoryFromSearch, so the current factory becomes
     * the search pick only in CHOOSE plus SEARCH mode.
     */
    fun setFactoryFromRecommend() {
        if (_selectBy.value == SelectBy.CHOOSE && _chooseBy.value == ChooseBy.SEARCH) {
            _factory.value = _searchFactory.value?.data
        }
    }

    fun setFactoryFromSearch() {
        if (_selectBy.value == SelectBy.CHOOSE && _chooseBy.value == ChooseBy.SEARCH) {
            _factory.value = _searchFactory.value?.data
        }
    }

    /**
     * Checks only for CHOOSE and ignores chooseBy; a null shortest factory clears the current
     * factory.
     */
    fun setFactoryFromShortest() {
        if (_selectBy.value == SelectBy.CHOOSE) {
            _factory.value = _shortestFactory.value?.data
        }
    }

    fun setFactoryFromLast() {
        if (_selectBy.value == SelectBy.LAST) {
            _factory.value = _lastFactory.value?.data
        }
    }

    /**
     * In CHOOSE plus SEARCH mode, this also makes the pick the current factory, so passing null
     * clears _factory.
     */
    fun setSearchFactory(factory: ServicePointItem?) {
        _searchFactory.value = factory
        setFactoryFromSearch()
    }

    /**
     * Matches by equals and returns the instance held in the current search results, or null when
     * the factory is absent or the results are unset.
     */
    fun findFactory(factory: ServicePointItem?): ServicePointItem? {
        if (factory == null) return null
        return searchResults.value?.firstOrNull {
            it == factory
        }
    }

    /**
     * Switches to SEARCH and clears the previous pick before the request. In CHOOSE mode that also
     * clears the current factory. The keyword, city and town go through replaceTai, and the
     * results are handed to SearchFactoryResultHandler together with this ViewModel.
     */
    fun searchFactory(myPosition: LatLng, keyword: String, city: String?, town: String?) =
        vmsLaunch {
            setChooseBy(ChooseBy.SEARCH)
            setSearchFactory(null)
                handleResult(searchServicePointUseCase(
                    SearchServicePointParameter(
                        ServicePointType.FACTORY,
                        myPosition.latitude, myPosition.longitude,
                        keyword.replaceTai(),
                        city?.replaceTai(),
                        town?.replaceTai()
                    )
                )) { servicePoints ->
                    SearchFactoryResultHandler(myPosition, this@CarReserveMaintainViewModel)(servicePoints)
                }

        }

    /**
     * LAST and SHORTEST give at most one factory and SEARCH gives all results. The result is null
     * when the matching value is not loaded, and otherwise a new mutable list.
     */
    fun getCurrentFactoryList(): MutableList<ServicePoint>? {
        return when (selectBy.value) {
            SelectBy.LAST -> lastFactory.value?.let { listOf(it.data) }
            SelectBy.CHOOSE -> when (chooseBy.value) {
                ChooseBy.SHORTEST -> shortestFactory.value?.let { listOf(it.data) }
                ChooseBy.SEARCH -> searchResults.value?.map { it.data }
                else -> null
            }
            else -> null
        }?.toMutableList()
    }

    /**
     * With isGetDefault true, returns the earliest free day. Otherwise it parses the stored text
     * with DATE_PATTERN and throws ParseException when the text does not match.
     */
    @Throws(ParseException::class)
    private fun getAppointment(isGetDefault: Boolean): Date? {
        return if (isGetDefault)
            getFirstFreeTimes() else appointment.value?.let { appointmentText ->
                SimpleDateFormat(DATE_PATTERN, Locale.TAIWAN).parse(appointmentText)
        }
    }

    /**
     * Compares only the day of the month, so two days in different months can come out close. For
     * example, an old day 15 with free days 12 and 17 gives differences 3 and 2 and picks 17. Ties
     * keep the first key seen, and an empty map gives null.
     */
    private fun getClosestFreeDate(freeTimeMap: Map<Date, List<Date>>, oldDate: Date): Date? {
        var closestDate: Date? = null
        var smallestDifference = Int.MAX_VALUE

        for (date in freeTimeMap.keys) {
            val difference = abs(parseDate(date) - parseDate(oldDate))
            if (difference < smallestDifference) {
                smallestDifference = difference
                closestDate = date
            }
        }

        return closestDate
    }

    /**
     * Returns the index of the first item whose time of day is not earlier than the old time, or 0
     * when none is. For example, old 10:30 (630) against 09:00 (540) and 11:00 (660) gives index
     * 1. A null list throws because of !!.
     */
    fun findClosestTimeItem(freeTimeItems:  List<FreeTimeItem>?, oldDate: Date): Int {
        for ((index, item) in freeTimeItems!!.withIndex()) {
            parseTime(item.date)
            if (parseTime(item.date) >= parseTime(oldDate))
                return index
        }
        return 0
    }

    /**
     * Gives minutes since midnight in the default time zone; for example, 14:05 gives 14*60+5 =
     * 845.
     */
    private fun parseTime(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        return hourOfDay * 60 + minute
    }

    /**
     * Returns only the day of the month in the default time zone, dropping the month and year.
     */
    private fun parseDate(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Builds every use case on one shared ioDispatcher. secretaryRepository serves the car and
     * booking calls, tpiMiddleRepository serves the map and city calls, and oauthRepository serves
     * the member profile. It returns this ViewModel whatever modelClass is asked for.
     */
    class Factory(
        private val ioDispatcher: CoroutineDispatcher,
        private val secretaryRepository: SecretaryRepository,
        private val tpiMiddleRepository: TpiMiddleRepository,
        private val oauthRepository: IOauthRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CarReserveMaintainViewModel(
                getMemberProfileForMainUseCase = GetMemberProfileForReserveUseCase(
                    oauthRepository,
                    ioDispatcher
                ),
                getExtendedMaintainMemoUseCase = GetExtendedMaintainMemoUseCase(
                    secretaryRepository,
                    ioDispatcher
                ),
                getCarInformationUseCase = GetCarInformationUseCase(
                    secretaryRepository,
                    ioDispatcher
                ),
                getRecommendedMaintenanceContentUseCase = GetRecommendedMaintenanceContentUseCase(
                    secretaryRepository,
                    ioDispatcher
                ),
                getFactoryFreeTimesUseCase = GetFactoryFreeTimesUseCase(
                    secretaryRepository,
                    ioDispatcher
                ),
                getServicePointUseCase = GetServicePointUseCase(
                    tpiMiddleRepository,
                    ioDispatcher
                ),
                getCityAreaUseCase = GetCityAreaUseCase(tpiMiddleRepository, ioDispatcher),
                searchServicePointUseCase = SearchServicePointUseCase(
                    tpiMiddleRepository,
                    ioDispatcher
                ),
                reserveRegularMaintenanceI03UseCase = ReserveRegularMaintenanceI03UseCase(
                    secretaryRepository,
                    ioDispatcher
                ),
                reserveBPEvalUseCase = ReserveBPEvalUseCase(
                    secretaryRepository,
                    ioDispatcher
                ),
                uploadBpPhotosUseCase = UploadBpPhotosUseCase(
                    secretaryRepository,
                    ioDispatcher
                )
            ) as T
        }
    }

    companion object {
        /**
         * The (E) part is the weekday text in Locale.TAIWAN, so parsing must use that same locale.
         */
        const val DATE_PATTERN = "yyyy/MM/dd (E)"
        const val DATE_TIME_PATTERN = "yyyy/MM/dd (E) HH:mm"
        const val DATE_OK_LENGTH = 21

        /**
         * Tries the pattern with time first and then the date-only one, each strictly
         * (non-lenient); the first success wins. Text with a time keeps its time, and date-only
         * text fails the first pattern and matches the second. Blank text, or text that fails
         * both, gives null.
         */
        fun parseAppointment(text: String?): Date? {
            if (text.isNullOrBlank()) return null
            val formats = listOf(DATE_TIME_PATTERN, DATE_PATTERN)
            for (pattern in formats) {
                try {
                    val df = SimpleDateFormat(pattern, Locale.TAIWAN).apply { isLenient = false }
                    return df.parse(text)
                } catch (_: Throwable) { /* try next */ }
            }
            return null
        }
    }
}
