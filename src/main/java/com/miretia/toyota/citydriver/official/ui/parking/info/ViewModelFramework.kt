/*
 * Drives a parking map screen and the car-binding and invoice settings behind it. Nearby or
 * filtered parking lots are fetched, turned into pins sorted by distance and stored in mPins.
 * Car-user edits go through the add-car-user-with-editing use case, and checkCarBindingStatus
 * turns each response into either a save result or a binding-failure event. Outcomes reach the UI
 * mostly as one-shot Event LiveData, alongside service tokens, ads and terms status. Shared state
 * ties calls together: carUserInfo must hold a binding result before plates or invoice can be
 * edited, and the filters saved by setSearchFilter decide what later refreshes request.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.miretia.hotaiandroidappsharelib.model.AddCarUserWithEditingResult
import com.miretia.hotaiandroidappsharelib.model.AutoChargeBindableItem
import com.miretia.hotaiandroidappsharelib.model.BannerAd
import com.miretia.hotaiandroidappsharelib.model.GetParkingInfoParameter
import com.miretia.hotaiandroidappsharelib.model.MemberProfile
import com.miretia.hotaiandroidappsharelib.model.ParkingInfo
import com.miretia.hotaiandroidappsharelib.model.SearchParkingLotsParameter
import com.miretia.hotaiandroidappsharelib.model.mochicloud.AddCarUserWithEditingParameter
import com.miretia.hotaiandroidappsharelib.model.mochicloud.GetBindCarParameter
import com.miretia.hotaiandroidappsharelib.model.mochicloud.QryCarUserResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUserWithEditingRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.LicensePlates
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.ParkingRecord
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.domain.main.AdBannerRecordUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetBannerAdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.map.GetParkingInfoUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.map.SearchParkingLotsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud.AddCarUserUserCase
import com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud.AddCarUserWithEditingUserCase
import com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud.GetLicensePlatesUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud.GetParkingInfoByIdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud.GetParkingRecodesUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.CarSelectionUesCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.GetParkingTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.QryCarUserUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.utagGo.AgreeUTagGoMemberTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.utagGo.GetUTagGoMemberTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetSsoTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.RefreshTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.toyota.citydriver.official.ui.parking.info.map.MapFrameworkBaseViewModel
import java.time.ZonedDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ViewModelFramework(
    private val getSsoTokenUseCase: GetSsoTokenUseCase,
    private val getParkingInfoUseCase: GetParkingInfoUseCase,
    private val addCarUserUseCase: AddCarUserUserCase,
    private val getLicensePlatesUseCase: GetLicensePlatesUseCase,
    private val getParkingRecodsUseCase: GetParkingRecodesUseCase,
    private val carSelectionUesCase: CarSelectionUesCase,
    private val getBannerAdUseCase: GetBannerAdUseCase,
    private val searchParkingLotsUseCase: SearchParkingLotsUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val getParkinkingInfoByIdUseCase: GetParkingInfoByIdUseCase,
    internal val addCarUserWithEditingUserCase: AddCarUserWithEditingUserCase,
    private val qryCarUserUseCase: QryCarUserUseCase,
    private val adBannerRecordUseCase: AdBannerRecordUseCase,
    internal val getParkingTokenUseCase: GetParkingTokenUseCase,
    private val getUTagGoMemberTermsUseCase: GetUTagGoMemberTermsUseCase,
    private val agreeUTagGoMemberTermsUseCase: AgreeUTagGoMemberTermsUseCase

) : MapFrameworkBaseViewModel<ParkingInfoItem>() {

    enum class InvoiceType(val type: Int) {
        Email(0),
        Carrier(1),
    }

    /**
     * Payload for isEnableServiceResult; hasCarUserFromSetting fills the two flags and leaves
     * oneTimeToken at its empty default, which stays writable so a holder can set it later.
     */
    class EnableServiceParameter(
        val isFromSetting: Boolean,
        val isEnable: Boolean,
        var oneTimeToken: String = "",
    )

    /**
     * Latest binding result; checkCarBindingStatus overwrites it after every edit, and both
     * updateCarLicenseNos and updateInvoiceInfo post a failed save and stop while it is null, so
     * it must be filled before either is called.
     */
    var carUserInfo: AddCarUserWithEditingResult? = null
    /**
     * True while filtered search results are shown; getParkingInfo reads it to decide whether a
     * refresh reruns the search with the stored filters instead of a plain nearby fetch.
     */
    var isGetBySearch = false
    /**
     * Filters saved by setSearchFilter so that later refreshes can repeat the same search.
     */
    private var brandNames: List<String> = mutableListOf()
    private var addressKeyword = ""
    private var isMiretiaPay = false
    var originalUserLicenseNos: List<String>? = null
    var enableServiceSuccess = false

    private var _mochiCloudCarUserInfo: QryCarUserResult? = null
    internal val _carUserInfoResult = MutableLiveData<Event<Unit>>()
    val carUserInfoResult: LiveData<Event<Unit>> get() = _carUserInfoResult
    /**
     * Starts with whatever _mochiCloudCarUserInfo held at construction and is a separate var
     * afterwards; updateCarLicenseNos reads its email and hasCarUserFromSetting checks it for
     * null.
     */
    var mochiCloudCarUserInfo: QryCarUserResult? = _mochiCloudCarUserInfo
    var records: List<ParkingRecord> = listOf()
    internal val _parkingRecords = MutableLiveData<Event<List<ParkingRecord>>>()
    val parkingRecords: LiveData<Event<List<ParkingRecord>>> get() = _parkingRecords
    private val _hasParkingRecords = MutableLiveData<Event<Boolean>>()
    val hasParkingRecords: LiveData<Event<Boolean>> get() = _hasParkingRecords

    internal val _isEnableService = MutableLiveData<Event<EnableServiceParameter>>()
    val isEnableServiceResult: LiveData<Event<EnableServiceParameter>> get() = _isEnableService
    /**
     * Set at construction and refreshed only inside getParkingInfo's success block, so search
     * results never move it.
     */
    internal var _updateTime = ZonedDateTime.now()
    val updateTime get() = _updateTime
    private val _searchClickEvent = MutableLiveData<Event<Unit>>()
    val searchClickEvent: LiveData<Event<Unit>> get() = _searchClickEvent

    private val _searchFormDirty = MutableLiveData<Boolean>()
    val searchFormDirty: LiveData<Boolean> get() = _searchFormDirty

    internal val _searchResult = MutableLiveData<Event<Unit>>()
    val searchResult: LiveData<Event<Unit>> get() = _searchResult


    internal val _searchSuccessResult = MutableLiveData<Event<Unit>>()
    val searchSuccessResult: LiveData<Event<Unit>> get() = _searchSuccessResult

    internal val _noSearchResultEvent = MutableLiveData<Event<Unit>>()
    val noSearchResultEvent: LiveData<Event<Unit>> get() = _noSearchResultEvent

    internal val _carListResult = MutableLiveData<Event<List<AutoChargeBindableItem>>>()
    val carListResult: LiveData<Event<List<AutoChargeBindableItem>>> = _carListResult

    /**
     * Mutated in place by setSelectedReturnable; selectedBindableList returns this same list as a
     * read-only List.
     */
    private val _selectedBindableList = mutableListOf<AutoChargeBindableItem>()
    val selectedBindableList: List<AutoChargeBindableItem> get() = _selectedBindableList

    private val _memberProfile = MutableLiveData<MemberProfile>()
    val memberProfile get() = _memberProfile.value

    private val _submittable = MutableLiveData<Event<Boolean>>()
    val submittable: LiveData<Event<Boolean>> get() = _submittable

    internal val _saveResult = MutableLiveData<Event<Boolean>>()
    val saveResult: LiveData<Event<Boolean>> get() = _saveResult

    private val _carBindingFail = MutableLiveData<Event<AddCarUserWithEditingResult>>()
    val carBindingFail: LiveData<Event<AddCarUserWithEditingResult>> get() = _carBindingFail

    private val _isAllInputValidated = MutableLiveData<Event<Boolean>>()
    val isAllInputValidated: LiveData<Event<Boolean>> get() = _isAllInputValidated

    private val _isCarrierNoValidated = MutableLiveData<Event<Boolean>>()
    val isCarrierNoValidated: LiveData<Event<Boolean>> get() = _isCarrierNoValidated
    private val _isTaxNoValidated = MutableLiveData<Event<Boolean>>()
    private val _isEmailValidated = MutableLiveData<Event<Boolean>>()
    val isEmailValidated: LiveData<Event<Boolean>> get() = _isEmailValidated


    private var _bindingTpipeiCars: String? = null
    val bindingTpipeiCars get() = _bindingTpipeiCars

    /**
     * Being lateinit, reading parkingCar before a value is assigned throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var _licensePlates: List<LicensePlates>
    val parkingCar get() = _licensePlates
    fun setSearchFilter(
        myPosition: LatLng,
        nameFilter: List<String>,
        addressFilter: String,
        checked: Boolean,

        ) {
        // A plain nearby fetch runs only when all three filters are empty (no brand names, blank
        // keyword, flag unchecked); any single filter, e.g. one brand name with an empty keyword,
        // selects the search path and keeps search mode on.
        brandNames = nameFilter
        addressKeyword = addressFilter
        isMiretiaPay = checked
        isGetBySearch = if (brandNames.isEmpty() && addressKeyword.length <= 0 && !isMiretiaPay) {
            isGetBySearch = false // before the fetch reads it
            getParkingInfo(myPosition)
            false
        } else {
            // toList hands the launched search its own copy of the brand names.
            searchParkingLots(myPosition, brandNames.toList(), addressKeyword, isMiretiaPay)
            true
        }
    }

    /**
     * refresh parking data by re-request parking api
     * @param myPosition user location
     * @param targetPosition target location
     */
    fun getParkingInfo(myPosition: LatLng, targetPosition: LatLng = myPosition) = viewModelScope.launch {
        // In search mode the refresh goes to searchParkingLots centred on targetPosition, so pin
        // distances are measured from targetPosition rather than myPosition, and no loading
        // bracket is applied here.
        if (isGetBySearch) {
            searchParkingLots(targetPosition, brandNames.toList(), addressKeyword, isMiretiaPay)
            return@launch
        }
        // startLoading and stopLoading bracket the plain fetch; stopLoading follows handleResult
        // whatever the result was, as long as nothing throws.
        startLoading()
        val parameter = targetPosition.run { GetParkingInfoParameter(latitude, longitude) }
        val result = getParkingInfoUseCase.invoke(parameter)
        handleResult(result) { parkingInfoList ->
            _updateTime = ZonedDateTime.now()
            setPins(parkingInfoList, myPosition)
        }
        stopLoading()
    }

    /**
     * Turns the lots into pins sorted by distance from myPosition.
     */
    private fun setPins(parkingInfo: List<ParkingInfo>, myPosition: LatLng) {
        // Each lot's great-circle distance in metres is passed to toItem, and the ascending sort
        // puts the nearest first, e.g. lots 850 m and 120 m away become pins in the order 120,
        // 850; any previous pins are replaced entirely.
        mPins.value = parkingInfo.map { parking ->
            parking.toItem(SphericalUtil.computeDistanceBetween(myPosition, LatLng(parking.lat, parking.lng)))
        }.sortedBy { it.distance }
    }

    /**
     * @param index item index
     * @return item in mPins
     */
    fun getParkingInfoItem(index: Int) = mPins.value?.getOrNull(index)


    /**
     * @param loadRecord load parking records or not
     */
    fun getCarUser(loadRecord: Boolean = false) = vmsLaunch {

        // The query result goes to GetCarUserHandler together with this view model and the
        // loadRecord flag; any exception is reported and also posted as a failed save, so
        // observers waiting on saveResult still get an answer.
        try {
            val result = qryCarUserUseCase.invoke(Unit)
            handleResult(result) { carUser ->
                GetCarUserHandler(this, loadRecord).invoke(carUser)
            }
        } catch (e: Exception) {
            handleExceptions(e)
            _saveResult.value = Event(false)
        }
    }

    /**
     * check user car binding status
     * @param licenseNo car license nos
     * @param isUpdating isUpdating -> true ,not updating -> false
     *
     */
    fun updateCarLicenseNos(
        licenseNo: ArrayList<AddCarUserWithEditingRequest.LicenseNo>,
        isUpdating: Boolean
    ) = vmsLaunch {
        try {
            val instance = ApiSharedPreferenceStore.instance
            val mobile = instance.mobile ?: ""
            // Email comes from the queried car-user info first, then the stored parking email,
            // then empty; if mochiCloudCarUserInfo is null the !! throws and the catch below
            // reports it without posting a save result.
            val email = mochiCloudCarUserInfo!!.email ?: instance.parkingEmail ?: ""
            // An empty email stops the request before any network call and posts a failed save.
            if (email.isEmpty()) {
                handleExceptions(Exception("Email不可為空!")).also { _saveResult.value = Event(false) }
                return@vmsLaunch
            }
            val username = instance.userName ?: ""
            // Receipt type strings map to 0 for "b2b", 1 for "carrier_mobile_barcode" and -1 for
            // anything else, including a missing receipt.
            val type = when (carUserInfo?.receipt?.type ?: "") {
                "b2b" -> 0
                "carrier_mobile_barcode" -> 1
                else -> -1
            }
            if(null == carUserInfo){
                _saveResult.value = Event(false)
                return@vmsLaunch
            }

            // When the current result has no receipt the parameter carries a null receipt; a
            // missing barcode or ubn becomes an empty string.
            val receipt = carUserInfo!!.receipt?.run {
                AddCarUserWithEditingParameter.Receipt(type, barcode ?: "", ubn = ubn ?: "")
            }
            val addCarUserUseCase = AddCarUserWithEditingParameter(
                mobile,
                email,
                licenseNoStatuses = licenseNo,
                displayName = username,
                receipt = receipt,
                isUpdating = isUpdating
            )
            val result = addCarUserWithEditingUserCase.invoke(addCarUserUseCase)
            // Success flows into checkCarBindingStatus, which stores the new result and posts
            // either saveResult or carBindingFail.
            handleResult(result) { checkCarBindingStatus(it) }
        } catch (e: Exception) {
            handleExceptions(e)
        }
    }

    /**
     * Stored first so the next edit builds on this response. Success needs every deletion and
     * every registration to have succeeded and no registration to have failed its Taipei parking
     * binding; empty lists pass every check, so a response without plate changes counts as
     * success.
     */
    internal fun checkCarBindingStatus(result: AddCarUserWithEditingResult) {
        carUserInfo = result
        val destorys = result.licenseNoDeletedInfos
        val registered = result.licenseNoRegiseredInfos

        val noTpipeiErrorAndAddingSuccess =
            destorys.all { it.isDeletedSuccess == true } &&
                    registered.all { it.isRegisteredSuccess == true } &&
                    registered.none { it.isTaipeiParkingBoundFailed }
        if (noTpipeiErrorAndAddingSuccess) {
            _saveResult.value = Event(true)
        } else {
            // Only plates that failed the Taipei binding are listed, joined by commas, e.g.
            // "AAA-1111,BBB-2222"; when the failure came from a deletion or registration instead,
            // this becomes an empty string.
            _bindingTpipeiCars = registered.filter { it.isTaipeiParkingBoundFailed }.map { it.licenseNo }.joinToString(",")
            _carBindingFail.value = Event(result)
        }
    }

    /**
     * update invoice info
     * @param email email
     * @param type invoice type
     * @param barcode carrier no
     * @param ubn tax no
     */
    fun updateInvoiceInfo(
        email: String,
        type: String,
        barcode: String,
        ubn: String
    ) = vmsLaunch {
        try {

            val store = ApiSharedPreferenceStore.instance
            val mobile = store.mobile ?: ""
            val username = store.userName ?: ""
            if(null == carUserInfo){
                _saveResult.value = Event(false)
                return@vmsLaunch
            }
            // The request is built from the plates already registered in carUserInfo, each sent
            // with the flag true and with isUpdating true, while only the receipt and email come
            // from the arguments.
            val licenseNos =
                carUserInfo!!.licenseNoRegiseredInfos.map { AddCarUserWithEditingRequest.LicenseNo(it.licenseNo, true) }


            // Same mapping as in updateCarLicenseNos: "b2b" to 0, "carrier_mobile_barcode" to 1,
            // everything else to -1.
            val intType = when(type){
                "b2b"->0
                "carrier_mobile_barcode"->1
                else -> -1
            }
            val receipt = AddCarUserWithEditingParameter.Receipt(intType, barcode, ubn = ubn)
            val addCarUserUseCase = AddCarUserWithEditingParameter(
                mobile,
                email,
                licenseNoStatuses = licenseNos,
                displayName = username,
                receipt = receipt,
                isUpdating = true
            )

            val result = addCarUserWithEditingUserCase.invoke(addCarUserUseCase)
            handleResult(result) {
                // The new email is stored locally only on a successful response, before the
                // binding status is checked, and becomes the fallback email used by
                // updateCarLicenseNos.
                store.parkingEmail = email
                checkCarBindingStatus(it)
            }
        } catch (e: Exception) {
            handleExceptions(e)
            // Unlike updateCarLicenseNos, a thrown exception here also posts a failed save.
            _saveResult.value = Event(false)
        }

    }

    /**
     * get license plates
     * @param userId user id
     */
    fun getLicensePlates(userId: String) = vmsLaunch {
        try {
            val result = getLicensePlatesUseCase.invoke(userId)
            handleResult(result) { updateLicensePlates(it) }
        } catch (e: Exception) {
            handleExceptions(e)
        }
    }

    /**
     * get parking records
     * @param userId user id
     */
    internal suspend fun getParkingRecords(userId: String) {
        // Being suspend, it must be called from a coroutine; the request pairs the user id with
        // carUserInfo's access token, or an empty token when no binding result is held yet.
        try {
            val params = Pair(userId, carUserInfo?.accessToken ?: "")
            val result = getParkingRecodsUseCase.invoke(params)
            handleResult(result) {
                applyParkingRecords(it)
                // Posted after applyParkingRecords, and true only when the response's data list is
                // non-empty.
                _hasParkingRecords.value = Event(it.data.isNotEmpty())
            }
        } catch (e: Exception) {
            handleExceptions(e)
        }
    }

    /**
     * peekContent reads the last posted records without marking the event handled; with nothing
     * posted the size defaults to 0 and the answer is false.
     */
    fun hasParkingRecord() = _parkingRecords.value?.peekContent()?.size ?: 0 > 0

    fun handleSearchClick() {
        _searchClickEvent.value = Event(Unit)
    }

    /**
     * searchFormDirty is plain Boolean LiveData rather than an Event, so a new observer receives
     * the current state again.
     */
    fun setSearchFormAreDirty() {
        _searchFormDirty.value = true
    }

    fun setSearchFormAreClean() {
        _searchFormDirty.value = false
    }

    /**
     * search parking lots by nearby park
     * @param myPosition search location
     * @param nameFilter brand names
     * @param addressFilter keyword
     * @param checked isMiretiaPay
     */
    fun searchParkingLots(myPosition: LatLng, nameFilter: List<String>, addressFilter: String, checked: Boolean) = vmsLaunch {
        val parameter = myPosition.run {
            SearchParkingLotsParameter(latitude, longitude, nameFilter, addressFilter, checked)
        }
        val result = searchParkingLotsUseCase.invoke(parameter)
        // On success the pins are replaced and searchResult fires every time, followed by exactly
        // one of noSearchResultEvent for zero lots or searchSuccessResult otherwise.
        handleResult(result) { parkingLots ->
            setPins(parkingLots, myPosition)
            _searchResult.value = Event(Unit)
            if (parkingLots.isEmpty()) {
                _noSearchResultEvent.value = Event(Unit)
            } else {
                _searchSuccessResult.value = Event(Unit)
            }
        }
    }

    /**
     * get select item which is bindable list
     * @param item bindable item
     */
    fun setSelectedReturnable(item: AutoChargeBindableItem) {

        // Entries are matched by plate number, not by object identity.
        val current = _selectedBindableList.filter {
            it.licensePlateNumber == item.licensePlateNumber
        }

        // With no entry for the plate, a selected item is appended and an unselected one goes to
        // remove, which drops only an entry equal to it; with an entry present only its isSelected
        // flag is updated, so items added here leave one entry per plate.
        if (current.isEmpty()) {
            if (item.isSelected) {
                _selectedBindableList.add(item)
            } else {
                _selectedBindableList.remove(item)
            }
        } else {
            current.first().isSelected = item.isSelected
        }
        // Every selection change re-evaluates whether the form can be submitted.
        checkCanBeSubmit()
    }

    /**
     * check if can be submit
     */
    fun checkCanBeSubmit() {
        // each pass overwrites the flag, so only the last license no decides it
        var carrierChange = false
        // The flag is true when no list entry for the original plate is deselected; e.g. originals
        // [A] with A deselected in the list gives false.
        carUserInfo?.userLicenseNos?.forEach { original ->
            carrierChange = _selectedBindableList.filter {
                val equalOriginLicense = it.licensePlateNumber == original
                val selected = it.isSelected
                equalOriginLicense && !selected
            }.isEmpty()
        }

        // each pass overwrites the flag, so only the last selected item decides it
        var carSelected = false
        _selectedBindableList.forEach {
            // The flag is true when the entry's plate is not among the user's original plates,
            // regardless of its isSelected value; e.g. originals [A] and an entry for B gives
            // true.
            carSelected = carUserInfo?.userLicenseNos?.filter { origin ->
                origin == it.licensePlateNumber
            }?.size ?: 0 == 0
        }
        // Submittable if either flag holds; with originals [A] and only A deselected both are
        // false. Without carUserInfo the first loop is skipped and any non-empty selection list
        // counts as new cars, so it becomes submittable.
        _submittable.value = Event(carrierChange || carSelected)
    }

    /**
     * refresh bindable car list
     */
    fun updateList() = vmsLaunch {
        // Returns without posting anything when the stored cuid or mobile is missing, which is
        // what keeps the !! reads below from throwing.
        if (ApiSharedPreferenceStore.instance.cuid == null || ApiSharedPreferenceStore.instance.mobile == null)
            return@vmsLaunch

        delay(200)

        val parameter = GetBindCarParameter(
            "T",
            ApiSharedPreferenceStore.instance.cuid!!,
            ApiSharedPreferenceStore.instance.mobile!!
        )
        val result = carSelectionUesCase.invoke(parameter)
        // The whole bindable list is posted as a single event.
        handleResult(result) { _carListResult.value = Event(it) }
    }

    /**
     * check given carrier no
     * @param carrierNo carrier no
     */
    fun checkCarrier(carrierNo: String) {
        _isCarrierNoValidated.value = Event(InputCheckHelper.checkCarrierNumber(carrierNo))

    }

    /**
     * check given email
     * @param email email
     */
    fun checkEmail(email: String) {
        _isEmailValidated.value = Event(InputCheckHelper.checkEmail(email))
    }

    /**
     * check given taxNo
     * @param taxNo tax no
     */
    fun checkTaxNumber(taxNo: String) {

        // Only the tax-number check recomputes the combined flag; checking the email alone updates
        // isEmailValidated but leaves isAllInputValidated unchanged.
        _isTaxNoValidated.value = Event(InputCheckHelper.checkTaxNumber(taxNo))
        checkAboutEmailInputs()
    }

    private fun checkAboutEmailInputs() {
        // Both latest results must be true, and a check never run counts as false, e.g. a valid
        // tax number before any email check gives false.
        _isAllInputValidated.value = (Event(
            _isTaxNoValidated.value?.peekContent() ?: false && _isEmailValidated.value?.peekContent() ?: false
        ))
    }

    /**
     * update user invoice vehicle
     * @param invoiceVehicle invoice vehicle name
     */
    fun updateInvoiceVehicle(invoiceVehicle: String) {
        ApiSharedPreferenceStore.instance.invoiceVehicle = invoiceVehicle
    }

    /**
     * fetch user invoice vehicle
     * @return invoice vehicle name
     */
    fun fetchInvoiceVehicle(): String? {
        return ApiSharedPreferenceStore.instance.invoiceVehicle
    }

    /**
     * fetch user email
     * @return email
     */
    fun fetchEmail(): String {
        // Throws when no email is stored, since the !! allows no null.
        return ApiSharedPreferenceStore.instance.email!!
    }

    /**
     * Ad part
     */
    internal val _adList = MutableLiveData<List<BannerAd>>()
    val adList: LiveData<List<BannerAd>> get() = _adList

    /**
     * get ad
     */
    fun getAd() = viewModelScope.launch {
        // Launched on viewModelScope directly rather than through vmsLaunch; the list is plain
        // LiveData, so a returning observer receives it again.
        val result = getBannerAdUseCase.invoke("4")
        handleResult(result) { _adList.value = it }
    }

    /**
     * get parking info by id request
     * @param id parking uniq id
     * @param myPosition user position
     */
    fun getPrakrinIfoById(id: String, myPosition: LatLng) = vmsLaunch {
        val result = getParkinkingInfoByIdUseCase.invoke(id)
        // Replaces all pins with this one lot, its distance measured from myPosition.
        handleResult(result) { parkingInfo ->
            setPins(listOf(parkingInfo), myPosition)
        }
    }

    /**
     * Badge part
     */
    internal val _ssoTokenLiveData: MutableLiveData<Event<String>> = MutableLiveData()
    val ssoTokenLiveData: LiveData<Event<String>> get() = _ssoTokenLiveData

    /**
     * get badge center token
     */
    fun getBadgeToken() {
        vmsLaunch {
            // Each token method calls the same SSO use case with its own fixed service code and
            // posts only the token string to its own LiveData.
            val token =getSsoTokenUseCase.invoke("MTASK")
            handleResult(token) { _ssoTokenLiveData.value = Event(it.token) }
        }
    }

    /**
     * Car wash part
     */
    internal val _carWashTokenLiveData: MutableLiveData<Event<Pair<String, Uri?>>> = MutableLiveData()
    val carWashTokenLiveData: LiveData<Event<Pair<String, Uri?>>> get() = _carWashTokenLiveData

    /**
     * get car wash token
     * @param deeplinkUri deeplink uri
     */
    fun getCarWashToken(deeplinkUri: Uri? = null) {
        vmsLaunch {
            val token = getSsoTokenUseCase.invoke("WCIP")
            // The deeplink, possibly null, is passed through untouched and delivered paired with
            // the token.
            handleResult(token) { _carWashTokenLiveData.value = Event(Pair(it.token, deeplinkUri)) }
        }
    }


    /**
     * Smart customer service part
     */
    internal val _smartCustomerServiceTokenLiveData: MutableLiveData<Event<String>> = MutableLiveData()
    val smartCustomerServiceTokenLiveData: LiveData<Event<String>> get() = _smartCustomerServiceTokenLiveData
    fun getSmartCustomerServiceToken() {
        vmsLaunch {
            val token = getSsoTokenUseCase.invoke("TSBOT")
            handleResult(token) { _smartCustomerServiceTokenLiveData.value = Event(it.token) }
        }
    }

    /**
     * Utag part
     */
    internal val _isAgreeUTagGoMemberTerms = MutableLiveData<Event<Boolean>>()
    val isAgreeUTagGoMemberTerms: LiveData<Event<Boolean>> get() = _isAgreeUTagGoMemberTerms

    /**
     * get agree u tag go member terms
     */
    fun getUTagGoMemberTermsUseCase() = vmsLaunch {
        val result = getUTagGoMemberTermsUseCase.invoke(Unit)
        // Comparing with true turns a null or false result into false.
        handleResult(result) { _isAgreeUTagGoMemberTerms.value = Event(it == true) }
    }

    internal val _agreeUTagGoTerms = MutableLiveData<Event<Boolean>>()
    val agreeUTagGoTerms: LiveData<Event<Boolean>> get() = _agreeUTagGoTerms

    /**
     * agree u tag go member terms
     */
    fun agreeUTagGoTermsUseCase() = vmsLaunch {
        val result = agreeUTagGoMemberTermsUseCase.invoke(Unit)
        // Posted as its own event, separate from the terms status read by
        // getUTagGoMemberTermsUseCase.
        handleResult(result) { _agreeUTagGoTerms.value = Event(it == true) }
    }




    /**
     * for user has no car to bind
     */
    fun hasCarUserFromSetting() {
        // isFromSetting is always true here, and isEnable is true only when mochiCloudCarUserInfo
        // is null.
        _isEnableService.value = Event((EnableServiceParameter(true, (mochiCloudCarUserInfo != null).not())))
    }

    /**
     * record ad banner
     * @param id ad id
     */
    fun adBannerRecord(id: String) = viewModelScope.launch {
        val result = adBannerRecordUseCase.invoke(id)
        // The outcome is only logged; nothing is posted to observers.
        handleResult(result, {
            Log.d("ViewModelFramework", "adBannerRecordSuccessHandler : 紀錄廣告成功")
        }, {
            Log.d("ViewModelFramework", "adBannerRecordFailureHandler : 紀錄廣告失敗")
        })
    }
}
