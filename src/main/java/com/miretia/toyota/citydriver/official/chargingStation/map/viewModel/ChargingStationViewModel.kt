/*
 * Holds the state of the charging-station map screen and its child views (map, detail, filter,
 * search and collection), and turns charging-station API results into display items for the map
 * pins. getChargingDataFromPreference loads memberId, the saved collection ids, the filter and the
 * search history. getInitData and getCustChargingStatus both send memberId, so the preferences
 * should be read before either is called. getChargingMapList fetches the stations around a point,
 * mappingToDisplayList converts them into originalDisplayList, and setDisplayFiltered applies
 * chargingFilterItem and publishes the visible pins through mPins. Navigation and other one-off UI
 * signals are posted as new Event objects on LiveData, and setChargingDataToPreference writes the
 * collection, filter and search history back.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetParamListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetOperatorListRequest
import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.ChargingStation
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.ChargingStationLocation
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CustomerChargingStatus
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoContactCustServiceRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.EVChargingConnector
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetChargingMapListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustChargingStatusRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.NoticeData
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.OperatorDetail
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.DoContactCustomerServiceUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetChargingMapStationListUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetCustomerChargingStatusUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetOperatorListUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetParameterListUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.club.GetCarsUesCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetCreditCardsUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.ChargingStationTypeEnum
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.OpenningStatusEnum
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.getWeekdayDisplayString
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.getFeeDisplay
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ChargingUtils
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent
import com.miretia.toyota.citydriver.official.chargingStation.common.util.SharedPreferenceUtility
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingFilterItem
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingMapDisplayItem
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingMapInitData
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingSearchItem
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Built by Factory below from repositories and one IO dispatcher. The charging-status,
 * credit-card, map-list, operator and parameter use cases are public vals, while the
 * customer-service and car use cases stay private.
 */
class ChargingStationViewModel(
    val getCustomerChargingStatusUseCase: GetCustomerChargingStatusUseCase,
    val getCreditCardsUseCase: GetCreditCardsUseCase,
    val getChargingMapStationListUseCase: GetChargingMapStationListUseCase,
    val getOperatorListUseCase: GetOperatorListUseCase,
    val getParameterListUseCase: GetParameterListUseCase,
    private val contentCustomerServiceUseCase: DoContactCustomerServiceUseCase,
    private val getCarUseCase: GetCarsUesCase
) : ChargingMapBaseViewModel() {
    /**
     * Values for childIndex. setIndex accepts any Int, so these constants are simply the values
     * this class gives names to.
     */
    companion object {
        const val CHILD_INDEX_MAP = 0
        const val CHILD_INDEX_DETAIL = 1
        const val CHILD_INDEX_FILTER = 2
        const val CHILD_INDEX_SEARCH = 3
        const val CHILD_INDEX_COLLECTION = 4
        const val CHILD_INDEX_ELSE = 99
    }

    /**
     * Starts at CHILD_INDEX_MAP and changes only through setIndex.
     */
    private val _childIndex = MutableLiveData(CHILD_INDEX_MAP)
    val childIndex: LiveData<Int>
        get() = _childIndex

    /**
     * Each click posts a new Event instance, so observers see repeated clicks even though the
     * payload is always Unit.
     */
    private val _searchClickEvent = MutableLiveData<Event<Unit>>()
    val searchClickEvent: LiveData<Event<Unit>>
        get() = _searchClickEvent

    // region [---------- Go to ... ----------]
    private val _itemForDetail = MutableLiveData<ChargingMapDisplayItem>()
    /**
     * goToDetail and goToDetailFromCollection set this before posting their navigation event, so
     * an observer reacting to the event can already read the item.
     */
    val itemForDetail: LiveData<ChargingMapDisplayItem>
        get() = _itemForDetail

    /**
     * Posted only by goToOpening.
     */
    private val _navigationToOpeningAction = MutableLiveData<Event<Unit>>()

    val navigationToOpeningAction: LiveData<Event<Unit>>
        get() = _navigationToOpeningAction

    /**
     * Posted only by goToEmptyCarList.
     */
    private val _navigationToEmptyCarListAction = MutableLiveData<Event<Unit>>()

    val navigationToEmptyCarListAction: LiveData<Event<Unit>>
        get() = _navigationToEmptyCarListAction

    // detail
    private val _navigationToDetailAction = MutableLiveData<Event<Unit>>()
    /**
     * Fired by goToDetail. Opening the detail from the collection uses its own LiveData, so
     * observers can tell which screen opened the detail.
     */
    val navigationToDetailAction: LiveData<Event<Unit>>
        get() = _navigationToDetailAction

    private val _navigationToDetailFromCollectionAction = MutableLiveData<Event<Unit>>()
    /**
     * Fired by goToDetailFromCollection after itemForDetail has been set.
     */
    val navigationToDetailFromCollectionAction: LiveData<Event<Unit>>
        get() = _navigationToDetailFromCollectionAction

    // go to google map
    private val _navigationToGoogleMapAction = MutableLiveData<Event<LatLng>>()
    /**
     * Carries the selected item's latLng, set by goToGoogleMap.
     */
    val navigationToGoogleMapAction: LiveData<Event<LatLng>>
        get() = _navigationToGoogleMapAction

    // endregion

    // get data
    private val _chargingMapInitData = MutableLiveData<ChargingMapInitData>()

    /**
     * Posted by getInitData only when both the charging-status call and the credit-card call
     * succeeded. If either fails, no value is posted at all.
     */
    val chargingMapInitData: LiveData<ChargingMapInitData>
        get() = _chargingMapInitData

    val _customerChargingStatus = MutableLiveData<CustomerChargingStatus>()

    val customerChargingStatus: LiveData<CustomerChargingStatus>
        get() = _customerChargingStatus

    private val _setCollectionTriggered = MutableLiveData<Boolean>()

    /**
     * Set through setCollectionTriggered, which setCollection calls with true when its needRefresh
     * argument is set.
     */
    val setCollectionTriggered: LiveData<Boolean>
        get() = _setCollectionTriggered

    /**
     * Filled by getFilterParameter from the operator-list response and left unchanged when that
     * call does not succeed.
     */
    val _operators = MutableLiveData<List<OperatorDetail>>()

    val operators: LiveData<List<OperatorDetail>>
        get() = _operators

    /**
     * Holds the value of the last parameter named maxPowerLimit, converted to Int, or null when
     * the parameter list has no such entry.
     */
    val _maxPowerLimit = MutableLiveData<Int>()

    val maxPowerLimit: LiveData<Int>
        get() = _maxPowerLimit

    // region [---------- Data ----------]
    /**
     * Collection data
     */
    val _collectionList = MutableLiveData<List<ChargingMapDisplayItem>>()
    /**
     * Set by getChargingMapListForCollection, and set to an empty list when that request does not
     * succeed.
     */
    val collectionList: LiveData<List<ChargingMapDisplayItem>>
        get() = _collectionList

    /**
     * Search data
     */
    private val _searchedLatLng = MutableLiveData<Event<LatLng?>>()
    /**
     * Each setSearchedLatLng posts a new Event with the chosen location, and clearSearchedLatLng
     * posts one with null.
     */
    val searchedLatLng: LiveData<Event<LatLng?>>
        get() = _searchedLatLng

    var _customerServiceUrl = MutableLiveData<ConsumableEvent<String>>()
    val customerServiceUrl: MutableLiveData<ConsumableEvent<String>>
        get() = _customerServiceUrl

    var _customerServicePhone = MutableLiveData<ConsumableEvent<String>>()
    val customerServicePhone: MutableLiveData<ConsumableEvent<String>>
        get() = _customerServicePhone
    // endregion

    var announcementList: ArrayList<NoticeData>? = null

    /**
     * Filled by fetchCarList, with an empty list when the car request does not succeed.
     */
    var _carList = MutableLiveData<List<Car>>()
    val carList: MutableLiveData<List<Car>>
        get() = _carList

    // region [---------- Storage ----------]
    /**
     * Collection
     */
    var memberId: String = ""
    /**
     * Copied from the customer charging status in getInitData. It stays empty until that call
     * succeeds.
     */
    var orderId: String = ""
    /**
     * Target position of the last getChargingMapList call. It is null until the first call, and
     * checkGetMapListOrNot measures from it.
     */
    private var previousTriggerLatLng: LatLng? = null
    /**
     * The full mapped result of the last successful map-list request. setDisplayFiltered reads it,
     * and setDisplayBackToDefault shows it as is.
     */
    var originalDisplayList = ArrayList<ChargingMapDisplayItem>()
    /**
     * Reused across calls: setDisplayFiltered clears and refills this same list, so mPins receives
     * the same list object each time a filter applies.
     */
    private var filteredDisplayList = ArrayList<ChargingMapDisplayItem>()
    /**
     * Location ids the user has collected. It is loaded from and saved to preferences, sent as the
     * id list by getChargingMapListForCollection, and used by mappingToDisplayList to set
     * inCollection.
     */
    var collectionIdList = ArrayList<String>()

    /**
     * Filter
     */
    var chargingFilterItem = ChargingFilterItem()

    /**
     * Search (for recently history)
     */
    var searchList = ArrayList<ChargingSearchItem>()
    // endregion

    // ---------- Function

    fun handleSearchClick() {
        _searchClickEvent.value = Event(Unit)
    }

    fun setIndex(index: Int) {
        _childIndex.value = index
    }

    fun setCollectionTriggered(isTriggered: Boolean) {
        _setCollectionTriggered.value = isTriggered
    }

    /**
     * Posts the location first, then moves the item to the front of the recent-search history,
     * matching entries by name only.
     */
    fun setSearchedLatLng(latLng: LatLng, item: ChargingSearchItem) {
        _searchedLatLng.value = Event(latLng)

        // handle search record
        var nameExist = false
        // The loop does not break, so when several entries share the name, the last index wins.
        var duplicatedIndex = -1
        for ((index, oldItem) in searchList.withIndex()) {
            if (oldItem.name == item.name) {
                nameExist = true
                duplicatedIndex = index
            }
        }

        if (nameExist && duplicatedIndex != -1) {
            // This is a swap, not a move: the entry that was first takes the duplicate's old slot.
            // For example, [A, B, C] searched for C becomes [C, B, A].
            Collections.swap(searchList, duplicatedIndex, 0)
        } else {
            searchList.add(0, item)

            // Caps the history at five entries by dropping the last one. The cap is only checked
            // after an insert, since a swap never changes the size.
            if (searchList.size > 5) {
                searchList.removeAt(searchList.size - 1)
            }
        }
    }

    fun clearSearchedLatLng() {
        // Lets observers reset their state without a location, because the Event value is null.
        _searchedLatLng.value = Event(null)
    }

    /**
     * Restores the persisted screen state. It must run before getInitData or getCustChargingStatus
     * if those should send a real member id.
     */
    fun getChargingDataFromPreference(context: Context) {
        val mobile = ApiSharedPreferenceStore.getInstance().mobile
        // memberId is replaced only by a non-blank stored mobile number, so a missing number keeps
        // the previous value, which starts as "".
        if (!mobile.isNullOrBlank()) {
            memberId = mobile
        }
        collectionIdList = SharedPreferenceUtility.getCollectionFromPreference(context)
        chargingFilterItem = SharedPreferenceUtility.getFilterItemFromPreference(context)
        searchList = SharedPreferenceUtility.getSearchListFromPreference(context)
    }

    /**
     * Saves the three values that getChargingDataFromPreference loads. The member id is not
     * written back.
     */
    fun setChargingDataToPreference(context: Context) {
        SharedPreferenceUtility.setCollectionToPreference(context, collectionIdList)
        SharedPreferenceUtility.setFilterItemToPreference(context, chargingFilterItem)
        SharedPreferenceUtility.setSearchListToPreference(context, searchList)
    }

    // region [---------- Inquiry for map (initial) Start ----------]

    fun getInitData() {
        // Runs the charging-status and credit-card requests in parallel and combines them into one
        // ChargingMapInitData.
        viewModelScope.launch {
            var getCustChargingStatusResult: CustomerChargingStatus? = null
            var hasAvailableCreditCard: Boolean? = null

            // A single increase covers both requests and is matched by the one decrease after
            // awaitAll.
            increaseLoadingCount()

            // The two async blocks write into local vars captured by their lambdas. Both blocks
            // run in viewModelScope and are read only after awaitAll.
            val tasks = listOf(
                async {
                    val result = getCustomerChargingStatusUseCase.invoke(GetCustChargingStatusRequest(memberId))
                    if (result is Result.Success) {
                        getCustChargingStatusResult = result.data.data
                        // As a side effect, the notices from a successful status call are kept in
                        // announcementList even if the card call fails.
                        announcementList = result.data.data.notices
                    }
                },
                async {
                    val result = getCreditCardsUseCase.invoke(Unit)
                    if (result is Result.Success) {
                        hasAvailableCreditCard = checkCreditCardList(result.data)
                    }
                }
            )

            // Waits for both requests before the results are checked, so neither value can be read
            // half-filled.
            tasks.awaitAll()

            decreaseLoadingCount()

            val custChargingStatus = getCustChargingStatusResult
            val hasCreditCard = hasAvailableCreditCard
            // Each variable stays null when its call did not succeed, so a failure in either
            // request means no init data is posted and orderId keeps its old value.
            if (custChargingStatus != null && hasCreditCard != null) {
                // Get Customer Charge result
                _chargingMapInitData.value = ChargingMapInitData(
                    hasCreditCard,
                    custChargingStatus.hasAcct,
                    custChargingStatus.hasPayment,
                    custChargingStatus.hasCharge,
                    custChargingStatus.chargeStatus,
                    custChargingStatus.orderId,
                )


                orderId = custChargingStatus.orderId
            }
        }
    }

    // endregion [---------- Inquiry for map (initial) End ----------]

    // region [---------- Get Car list start ----------]
    fun fetchCarList() {
        // Loads the user's cars. The failure branch posts an empty list, so observers always
        // receive a list.
        vmsLaunch {
            val result = getCarUseCase(Unit)
            handleResult(
                result,
                { _carList.value = emptyList() },
                { cars -> _carList.value = cars }
            )
        }
    }

    /**
     * Returns true as soon as one card is not overwritten, is available and is not expired. An
     * empty list returns false without looping. For example, cards with flags (expired) and
     * (available, valid) give true from the second card.
     */
    fun checkCreditCardList(list: List<CreditCard>): Boolean {
        if (list.isEmpty()) {
            return false
        }

        var isAvailableCC = false

        for (item in list) {
            if (!item.isOverwrite && item.isAvailable && !item.isExpired) {
                isAvailableCC = true
                break
            }
        }

        return isAvailableCC
    }
    // endregion [---------- Get Car list end ----------]

    // region [---------- Refresh ----------]

    // Refresh getCustomerChargingStatus
    fun getCustChargingStatus(): Job = vmsLaunchWithoutLoading {
        // Refreshes the charging status with the current memberId. The returned Job lets the
        // caller cancel or wait for it.
        val request = GetCustChargingStatusRequest(memberId)

        val result = getCustomerChargingStatusUseCase.invoke(request)

        // Failure is only logged here. The success path is handled by
        // CustChargingStatusSuccessHandler, which receives this ViewModel.
        handleResult(
            result,
            { Timber.e("getCustChargingStatus failed") },
            CustChargingStatusSuccessHandler(this)
        )
    }

    // endregion

    // region [---------- Get charging map list ----------]

    private var inquiryChargingStationJob: Job? = null

    // Update map pin point list
    fun getChargingMapList(
        context: Context,
        showLoading: Boolean,
        myPosition: LatLng,
        targetPosition: LatLng = myPosition
    ) {
        // Recorded before the request is even sent, so checkGetMapListOrNot measures from the last
        // requested target, whether or not that request succeeded.
        previousTriggerLatLng = targetPosition
        // Clear data
        mPins.value = emptyList()

        // Longitude is passed before latitude, both as strings, together with the fixed value 5000
        // and a null id list. The targetPosition (default myPosition) decides which stations are
        // requested.
        val request =
            GetChargingMapListRequest(targetPosition.longitude.toString(), targetPosition.latitude.toString(), 5000, null)

        // Cancels a still-running earlier request so that only the newest position can replace
        // originalDisplayList and the pins.
        if (inquiryChargingStationJob != null && inquiryChargingStationJob?.isActive == true){
            inquiryChargingStationJob?.cancel()
        }

        // The job is stored so the next call can cancel it.
        inquiryChargingStationJob = viewModelScope.launch {
            if (showLoading) {
                increaseLoadingCount()
            }

            // The finally block lowers the loading count even when the request throws or the job
            // is cancelled, keeping the count balanced with the increase above.
            val getChargingStationListResult = try {
                getChargingMapStationListUseCase.invoke(request)
            } finally {
                if (showLoading) {
                    decreaseLoadingCount()
                }
            }

            // Convert charging map list result for display.
            if (getChargingStationListResult is Result.Success) {
                // Distances are computed from myPosition, not from targetPosition, so a searched
                // area still shows the distance from the user. On failure the pins stay at the
                // empty list set above.
                originalDisplayList = mappingToDisplayList(context, myPosition, getChargingStationListResult.data.data)
                setDisplayFiltered()
            }
        }
    }

    // Update collection list
    fun getChargingMapListForCollection(
        context: Context,
        myPosition: LatLng
    ): Job = vmsLaunch {
        // API Request
        val request =
            GetChargingMapListRequest(null, null, null, collectionIdList)

        // Queries by collection ids only, with position and radius left null. An empty
        // collectionIdList is still sent.
        val result = getChargingMapStationListUseCase.invoke(request)

        // Uses the same mapping as the map pins, so collection items also get inCollection, counts
        // and distances.
        handleResult(
            result,
            { _collectionList.value = emptyList() },
            { data -> _collectionList.value = mappingToDisplayList(context, myPosition, data.data) }
        )
    }
    // endregion

    fun mappingToDisplayList(context: Context, myPosition: LatLng, result: ChargingStationLocation): ArrayList<ChargingMapDisplayItem> {
        // Builds one ChargingMapDisplayItem per station, in response order. It derives the
        // collection flag, opening text, fee texts, connector counts, connector-type text, icon
        // type and distance. The result depends on the current collectionIdList and
        // chargingFilterItem, so those must be loaded before mapping.
        val tempList = ArrayList<ChargingMapDisplayItem>()

        // An empty location list yields an empty result.
        if (result.locations.isNotEmpty()) {
            for (chargingMapListItem in result.locations) {
                var inCollection = false
                // This is a linear search of the saved ids, so inCollection is true only for an
                // exact locationId match.
                for (collectionId in collectionIdList) {
                    if (chargingMapListItem.locationId == collectionId) {
                        inCollection = true
                        break
                    }
                }

                // opening status and time
                var openningStatus = OpenningStatusEnum.CLOSED
                var timeContent = ""
                // Any openningStatus value that matches none of the three apiIndex values keeps
                // CLOSED with an empty time text.
                when (chargingMapListItem.openningStatus) {
                    OpenningStatusEnum.CLOSED.apiIndex -> {
                        openningStatus = OpenningStatusEnum.CLOSED
                        // For a closed station the text shows the weekday string, the last opening
                        // begin time and the "business" string, separated by spaces.
                        timeContent = getWeekdayDisplayString(chargingMapListItem.lastWeekday) + " " + chargingMapListItem.lastOpeningBegin + " " + context.getString(R.string.business)
                    }
                    OpenningStatusEnum.OPENING.apiIndex -> {
                        openningStatus = OpenningStatusEnum.OPENING
                        timeContent = chargingMapListItem.lastOpeningBegin + "~" + chargingMapListItem.lastOpeningEnd
                    }
                    OpenningStatusEnum.READY_TO_CLOSE.apiIndex -> {
                        openningStatus = OpenningStatusEnum.READY_TO_CLOSE
                        timeContent = chargingMapListItem.lastOpeningBegin + "~" + chargingMapListItem.lastOpeningEnd
                    }
                }

                // charge fee (fast / slow)
                var chargeFeeContent = ""
                var fastChargeContent = ""
                var fastFeeRemark: String? = null
                var slowChargeContent = ""
                var slowFeeRemark: String? = null

                // parking fee
                var parkingFeeRemark: String? = null
                var parkingFeeContent = ""

                // idle fee
                var idleFeeContent = ""
                var idleFeeRemark: String? = null

                // Each fee contributes to exactly one slot chosen by its name. Later fees with the
                // same name overwrite earlier ones.
                for (fee in chargingMapListItem.fees) {
                    // A fee missing its name, amount or unit is skipped entirely, so its slot
                    // keeps the empty text and null remark.
                    if (!fee.name.isNullOrBlank() && fee.amount != null && !fee.unit.isNullOrBlank()) {
                        if (fee.name == "chargingFeeDC") {
                            fastChargeContent = context.getString(R.string.charging_station_fast_charge) + " " + fee.amount.getFeeDisplay() + " " + fee.unit
                            fastFeeRemark = fee.remark
                        }

                        if (fee.name == "chargingFeeAC") {
                            slowChargeContent = context.getString(R.string.charging_station_slow_charge) + " " + fee.amount.getFeeDisplay() + " " + fee.unit
                            slowFeeRemark = fee.remark
                        }

                        if (fee.name == "parkingFee") {
                            parkingFeeContent = fee.amount.getFeeDisplay() + " " + fee.unit
                            parkingFeeRemark = fee.remark
                        }

                        if (fee.name == "IdleFee") {
                            idleFeeContent = fee.amount.getFeeDisplay() + " " + fee.unit
                            idleFeeRemark = fee.remark
                        }
                    }
                }

                // The fast text comes first, and the slow text is joined with "、" only when both
                // exist. For example, fast "F 10 x" and slow "S 5 x" give "F 10 x、S 5 x", while a
                // slow fee alone gives just its text.
                if (fastChargeContent.isNotBlank()) {
                    chargeFeeContent += fastChargeContent
                }
                if (slowChargeContent.isNotBlank()) {
                    if (chargeFeeContent.isNotBlank()) {
                        chargeFeeContent += "、" + slowChargeContent
                    } else {
                        chargeFeeContent += slowChargeContent
                    }
                }

                var slowNumerator = 0
                var slowDenominator = 0
                var fastNumerator = 0
                var fastDenominator = 0
                var connectorType = ""

                // For each power type, the denominator counts every connector of that type. The
                // numerator counts only available connectors (status 0) whose type matches a
                // filter connector type, ignoring case. When the filter list is null, every
                // available connector counts. Connectors with any other powerType count in
                // neither.
                for (pileList in chargingMapListItem.evses) {
                    for (connector in pileList.connectors) {
                        // slow and fast count (power type 0: slow, 1: fast)
                        if (connector.powerType == 0) {
                            // slow denominator
                            slowDenominator++

                            // slow numerator (connector status 0: available)
                            if (connector.connectorStatus == 0) {
                                var foundTheType = false
                                if (chargingFilterItem.filterConnectorList != null) {
                                    for (filterConnector in chargingFilterItem.filterConnectorList!!) {
                                        if (connector.connectorType.equals(filterConnector.type, true)) {
                                            foundTheType = true
                                            break
                                        }
                                    }

                                    if (foundTheType) {
                                        slowNumerator++
                                    }
                                } else {
                                    // Filter is null (display all)
                                    slowNumerator++
                                }
                            }
                        } else if (connector.powerType == 1) {
                            // fast denominator
                            fastDenominator++

                            // fast numerator
                            if (connector.connectorStatus == 0) {
                                var foundTheType = false
                                if (chargingFilterItem.filterConnectorList != null) {
                                    for (filterConnector in chargingFilterItem.filterConnectorList!!) {
                                        if (connector.connectorType.equals(filterConnector.type, true)) {
                                            foundTheType = true
                                            break
                                        }
                                    }

                                    if (foundTheType) {
                                        fastNumerator++
                                    }
                                } else {
                                    // Filter is null (display all)
                                    fastNumerator++
                                }
                            }
                        }

                        // Collects each distinct non-blank connector type, each with a leading
                        // "、". The check looks for the type inside the joined string built so far.
                        if (connector.connectorType.isNotBlank() && !connectorType.contains(connector.connectorType)) {
                            connectorType += "、" + connector.connectorType
                        }
                    }
                }

                // Change ChargingStationTypeResource by index
                var resourceType: ChargingStationTypeEnum = ChargingStationTypeEnum.BOTH
                // The BOTH default is always replaced by the computed type.
                resourceType = getChargingStationType(chargingMapListItem, fastDenominator, slowDenominator)

                if (connectorType.isNotBlank()) {
                    // Removes the leading "、". For example, types CCS1, Type1, CCS1 build
                    // "、CCS1、Type1" and end as "CCS1、Type1".
                    connectorType = connectorType.substring(1)
                }

                // When displayMode is 1, both numerators are shown as "-" while the denominators
                // stay numeric.
                tempList.add(
                    ChargingMapDisplayItem(
                        LatLng(chargingMapListItem.latitude.toDouble(), chargingMapListItem.longitude.toDouble()),
                        resourceType,
                        chargingMapListItem.capability,
                        chargingMapListItem.displayMode,
                        chargingMapListItem.status,
                        chargingMapListItem.locationId,
                        inCollection,
                        chargingMapListItem.name,
                        chargingMapListItem.addr,
                        chargingMapListItem.longitude,
                        chargingMapListItem.latitude,
                        chargingMapListItem.operatorName,
                        chargingMapListItem.phone,
                        openningStatus,
                        timeContent,
                        chargingMapListItem.images,
                        chargingMapListItem.remark,
                        chargeFeeContent,
                        fastFeeRemark,
                        slowFeeRemark,
                        parkingFeeContent,
                        parkingFeeRemark,
                        idleFeeContent,
                        idleFeeRemark,
                        chargingMapListItem.openingTimes,
                        countDistance(myPosition, chargingMapListItem),
                        chargingMapListItem.evses,
                        fastDenominator,
                        if (chargingMapListItem.displayMode == 1) "-" else fastNumerator.toString(),
                        slowDenominator,
                        if (chargingMapListItem.displayMode == 1) "-" else slowNumerator.toString(),
                        connectorType,
                        chargingMapListItem.promotion,
                        chargingMapListItem.promotionDescription,
                    )
                )
            }
        }

        return tempList
    }

    /**
     * Picks the pin icon from three inputs: which power types the station has, whether any
     * connector of each type lists capability 1 (auto charge), and the station's promotion flag.
     */
    fun getChargingStationType(chargingMapListItem: ChargingStation, fastDenominator: Int, slowDenominator: Int) : ChargingStationTypeEnum {
        val hasFast = fastDenominator > 0
        val hasSlow = slowDenominator > 0
        val promotion = chargingMapListItem.promotion

        // Can use auto charge or not
        val allConnectorList = ArrayList<EVChargingConnector>()
        // Flattens the connectors of all piles so the DC and AC lists below are filtered from a
        // single list.
        for (pileList in chargingMapListItem.evses) {
            allConnectorList.addAll(pileList.connectors)
        }

        // region [---------- DC ----------]
        val dcChargingConnectorList = ArrayList<EVChargingConnector>()
        for (evChargingConnector in allConnectorList) {
            if (evChargingConnector.powerType == 1) {
                dcChargingConnectorList.add(evChargingConnector)
            }
        }

        val dcCapability = ArrayList<Int>()
        for (evChargingConnector in dcChargingConnectorList) {
            dcCapability.addAll(evChargingConnector.capability)
        }

        // Duplicates are removed before the contains check below.
        val dcCapabilityList = dcCapability.distinct()
        // endregion

        // region [---------- AC ----------]
        val acChargingConnectorList = ArrayList<EVChargingConnector>()
        for (evChargingConnector in allConnectorList) {
            if (evChargingConnector.powerType == 0) {
                acChargingConnectorList.add(evChargingConnector)
            }
        }

        val acCapability = ArrayList<Int>()
        for (evChargingConnector in acChargingConnectorList) {
            acCapability.addAll(evChargingConnector.capability)
        }

        val acCapabilityList = acCapability.distinct()
        // endregion

        // capability 1: auto charge
        val useDCAutoCharge = dcCapabilityList.contains(1)
        // For example, one DC connector with capability [1] and one AC connector with [2] give
        // useDCAutoCharge true and useACAutoCharge false.
        val useACAutoCharge = acCapabilityList.contains(1)

        // Change ChargingStationTypeResource by index
        var resourceType = ChargingStationTypeEnum.BOTH
        // The checks go from most to least specific. For example, a station with both types, DC
        // auto charge only and a promotion gets BOTH_WITH_AUTO_CHARGE_AND_DISCOUNT_ONLY_FAST.
        if (hasFast && hasSlow) {
            if (useDCAutoCharge && useACAutoCharge && promotion) {
                resourceType = ChargingStationTypeEnum.BOTH_WITH_AUTO_CHARGE_AND_DISCOUNT
            } else if (useDCAutoCharge && useACAutoCharge) {
                resourceType = ChargingStationTypeEnum.BOTH_WITH_AUTO_CHARGE
            } else if (useDCAutoCharge && promotion) {
                resourceType = ChargingStationTypeEnum.BOTH_WITH_AUTO_CHARGE_AND_DISCOUNT_ONLY_FAST
            } else if (useACAutoCharge && promotion) {
                resourceType = ChargingStationTypeEnum.BOTH_WITH_AUTO_CHARGE_AND_DISCOUNT_ONLY_SLOW
            } else if (useDCAutoCharge) {
                resourceType = ChargingStationTypeEnum.BOTH_WITH_AUTO_CHARGE_ONLY_FAST
            } else if (useACAutoCharge) {
                resourceType = ChargingStationTypeEnum.BOTH_WITH_AUTO_CHARGE_ONLY_SLOW
            } else if (promotion) {
                resourceType = ChargingStationTypeEnum.BOTH_WITH_DISCOUNT
            } else {
                resourceType = ChargingStationTypeEnum.BOTH
            }
        } else if (hasFast) {
            // In a fast-only station, AC capabilities are ignored.
            if (useDCAutoCharge && promotion) {
                resourceType = ChargingStationTypeEnum.FAST_WITH_AUTO_CHARGE_AND_DISCOUNT
            } else if (useDCAutoCharge) {
                resourceType = ChargingStationTypeEnum.FAST_WITH_AUTO_CHARGE
            } else if (promotion) {
                resourceType = ChargingStationTypeEnum.FAST_WITH_DISCOUNT
            } else {
                resourceType = ChargingStationTypeEnum.FAST
            }

        } else {
            // This branch also covers a station with no DC or AC connectors at all, which
            // therefore gets one of the SLOW types.
            if (useACAutoCharge && promotion) {
                resourceType = ChargingStationTypeEnum.SLOW_WITH_AUTO_CHARGE_AND_DISCOUNT
            } else if (useACAutoCharge) {
                resourceType = ChargingStationTypeEnum.SLOW_WITH_AUTO_CHARGE
            } else if (promotion) {
                resourceType = ChargingStationTypeEnum.SLOW_WITH_DISCOUNT
            } else {
                resourceType = ChargingStationTypeEnum.SLOW
            }
        }

        return resourceType
    }

    /**
     * Returns the straight-line distance in kilometres with two decimals.
     */
    private fun countDistance( myPosition: LatLng, item: ChargingStation): String {
        var result = 0.0f
        val disResult = FloatArray(1)

        // Location.distanceBetween writes metres into disResult[0]. Any exception is logged and
        // leaves the array at 0, which yields "0.00".
        try {
            Location.distanceBetween(
                myPosition.latitude, myPosition.longitude,
                item.latitude.toDouble(), item.longitude.toDouble(), disResult
            )
        } catch (e: Exception) {
            Timber.e("countDistance exception: $e")
        }

        // For example, 1234.5 m / 1000 = 1.2345 km, formatted as "1.23".
        result = disResult[0] / 1000
        // String.format uses the default locale, so the decimal separator follows the device
        // locale.
        return String.format("%.2f", result)
    }

    // Check whether call inquiry api "getChargingMapList" or not
    fun checkGetMapListOrNot(position: LatLng): Boolean {
        // Returns true when the map has never been loaded, when the distance cannot be computed,
        // or when the camera has moved more than 5 km from the last requested target.
        var needToGetMapList = false

        // No earlier request exists, so a first load is always needed.
        if (previousTriggerLatLng == null) {
            needToGetMapList = true
        } else {
            // Calculate distance with previous trigger lat long
            var distance = 0f

            try {
                val disResult = FloatArray(1)

                Location.distanceBetween(
                    position.latitude,
                    position.longitude,
                    previousTriggerLatLng!!.latitude,
                    previousTriggerLatLng!!.longitude,
                    disResult
                )

                distance = disResult[0] / 1000
            } catch (e: Exception) {
                // A failed measurement forces a reload, even though distance remains 0 for the
                // check below.
                needToGetMapList = true
            }

            // Check distance is over 5 km
            if (distance > 5.0f) {
                // The comparison is strict: 5.0 km exactly does not trigger a reload, 5.01 km
                // does.
                needToGetMapList = true
            }
        }

        return needToGetMapList
    }

    /**
     * Customer Service
     */
    fun contactCustomerService(needUrl: Boolean) {
        // Sends an empty customer-service request. Only a successful result is handed to
        // handleContactCustomerServiceResponse, together with needUrl.
        vmsLaunch {
            val request = DoContactCustServiceRequest()

            val result = contentCustomerServiceUseCase.invoke(request)
            handleResult(result) {
                handleContactCustomerServiceResponse(it, needUrl)
            }
        }
    }

    fun goToOpening() {
        _navigationToOpeningAction.value = Event(Unit)
    }

    fun goToEmptyCarList() {
        _navigationToEmptyCarListAction.value = Event(Unit)
    }

    /**
     * The item is set before the event, so an observer of the event reads the new item.
     */
    fun goToDetail(item: ChargingMapDisplayItem) {
        _itemForDetail.value = item
        _navigationToDetailAction.value = Event(Unit)
    }

    fun goToDetailFromCollection(item: ChargingMapDisplayItem) {
        _itemForDetail.value = item
        _navigationToDetailFromCollectionAction.value = Event(Unit)
    }

    fun goToGoogleMap(item: ChargingMapDisplayItem) {
        _navigationToGoogleMapAction.value = Event(item.latLng)
    }

    fun setCollection(item: ChargingMapDisplayItem, needRefresh : Boolean) {
        // Set collection to pin
        val mPinList = mPins
        // Copies the item's inCollection flag onto the pin with the same locationId, if the pins
        // are not empty. Only the first match is updated, the object is changed in place, and
        // mPins is not assigned again.
        if (!mPinList.value.isNullOrEmpty()) {
            for (it in mPinList.value!!) {
                if (it.locationId == item.locationId) {
                    it.inCollection = item.inCollection
                    break
                }
            }
        }

        // Handle collection list data
        if (item.inCollection) {
            // The id is appended without checking whether it is already present. Remove drops only
            // the first matching id.
            collectionIdList.add(item.locationId)
        } else {
            collectionIdList.remove(item.locationId)
        }

        // Without needRefresh, only the pin and the id list change and setCollectionTriggered is
        // not posted.
        if (needRefresh) {
            setCollectionTriggered(true)
        }
    }

    // region [---------- Get Filter Parameter (initial) Start ----------]

    fun getFilterParameter() {
        // Loads the operators and the power-limit parameter in parallel under one loading
        // increase. Each result is posted only if its own call succeeds.
        viewModelScope.launch {
            increaseLoadingCount()

            val tasks = listOf(
                async {
                    val result = getOperatorListUseCase.invoke(GetOperatorListRequest())
                    if (result is Result.Success) {
                        _operators.value = result.data.data.operators
                    }
                },
                async {
                    // Sends an empty string as the request value.
                    val result = getParameterListUseCase.invoke(GetParamListRequest(""))
                    if (result is Result.Success) {
                        // If several parameters are named maxPowerLimit, the last one is used. If
                        // none exists, null is posted.
                        _maxPowerLimit.value = result.data.data.params.lastOrNull { it.sysParam == "maxPowerLimit" }?.sysParamValue?.toInt()
                    }
                })

            // Both requests must finish before the loading count is lowered.
            tasks.awaitAll()

            decreaseLoadingCount()
        }
    }

    // endregion [---------- Get Filter Parameter (initial) End ----------]

    // region [---------- Update filter item method Start ----------]

    fun setDisplayFiltered() {
        // check filter item is default or not
        if (chargingFilterItem.isDefault) {
            // A default filter shows the unfiltered list directly, without recounting numerators.
            mPins.value = originalDisplayList
            return
        }

        // Clear the filter list
        filteredDisplayList.clear()

        // This is a shallow copy: the items are the same objects as in originalDisplayList, so the
        // numerators updated below also change those entries.
        val originalList = ArrayList<ChargingMapDisplayItem>()
        originalList.addAll(originalDisplayList)

        for (item in originalList) {
            // Operator
            var operatorMatch = true
            // filteredOperatorList lists operators to hide: a station whose operatorName equals
            // any entry is excluded.
            if (chargingFilterItem.filteredOperatorList.isNotEmpty()) {
                for (it in chargingFilterItem.filteredOperatorList) {
                    if (item.operatorName == it) {
                        operatorMatch = false
                        break
                    }
                }
            }

            // Charging power
            var chargingPowerMatch = true
            // A minPower of 0 means no power filter, and every station passes.
            if (chargingFilterItem.minPower != 0) {
                // Check connectors of each pile against the filter power
                piles@ for (pileItem in item.evses) {
                    for (connector in pileItem.connectors) {
                        // The first connector that meets the filter power keeps the station and
                        // ends the search across all piles.
                        if (connector.maxPower != null && connector.maxPower!! >= chargingFilterItem.minPower) {
                            chargingPowerMatch = true
                            break@piles
                        }
                        // Each connector below the limit, or with no maxPower, sets false until a
                        // later one passes. For example, with minPower 50 and connectors of 22 and
                        // 60, the flag goes false and then true. Piles without connectors leave
                        // the flag unchanged, so a station with no connectors still passes.
                        chargingPowerMatch = false
                    }
                }
            }

            // About available time
            var availableTimeMatch = true
            // Only CLOSED is excluded, so READY_TO_CLOSE stations still pass the opening-only
            // filter.
            if (chargingFilterItem.openingOnly && item.openningStatus == OpenningStatusEnum.CLOSED) {
                availableTimeMatch = false
            }

            // About capability
            var autoChargeMatch = true
            if (chargingFilterItem.autoChargeOnly && !item.capability.contains(1)) {
                // Only show Auto Charge only ( Contains 1 (Auto Charge) in capability)
                autoChargeMatch = false
            }

            // About connector type
            var connectorTypeMatch = true
            // This step only runs when ChargingUtils reports the connector selection as
            // non-default for the initial list size.
            if (!ChargingUtils.checkConnectorIsDefaultOrNot(
                    chargingFilterItem.filterConnectorList,
                    chargingFilterItem.initListConnectorSize
                )
            ) {
                // Splits the "、"-joined text built in mappingToDisplayList back into types. One
                // case-insensitive match with any filter type is enough to keep the station.
                val itemConnectorList = item.connectorType.split("、")
                var matchCount = 0
                for (connector in itemConnectorList) {
                    for (filterItem in chargingFilterItem.filterConnectorList!!) {
                        if (connector.equals(filterItem.type, true)) {
                            matchCount++
                        }
                    }
                }

                if (matchCount <= 0) {
                    connectorTypeMatch = false
                }
            }

            // A station must pass all five checks. Its available counts are then recomputed with
            // the same connector-type rule used in mappingToDisplayList.
            if (operatorMatch && chargingPowerMatch && availableTimeMatch && autoChargeMatch && connectorTypeMatch) {
                var slowNumerator = 0
                var fastNumerator = 0

                for (pileList in item.evses) {
                    for (connector in pileList.connectors) {
                        // slow and fast count (power type 0: slow, 1: fast)
                        if (connector.powerType == 0) {
                            // slow numerator (connector status 0: available)
                            if (connector.connectorStatus == 0) {
                                var foundTheType = false
                                if (chargingFilterItem.filterConnectorList != null) {
                                    for (filterConnector in chargingFilterItem.filterConnectorList!!) {
                                        if (connector.connectorType.equals(filterConnector.type, true)) {
                                            foundTheType = true
                                            break
                                        }
                                    }

                                    if (foundTheType) {
                                        slowNumerator++
                                    }
                                } else {
                                    // Filter is null (display all)
                                    slowNumerator++
                                }
                            }

                        } else if (connector.powerType == 1) {
                            // fast numerator
                            if (connector.connectorStatus == 0) {
                                var foundTheType = false
                                if (chargingFilterItem.filterConnectorList != null) {
                                    for (filterConnector in chargingFilterItem.filterConnectorList!!) {
                                        if (connector.connectorType.equals(filterConnector.type, true)) {
                                            foundTheType = true
                                            break
                                        }
                                    }

                                    if (foundTheType) {
                                        fastNumerator++
                                    }
                                } else {
                                    // Filter is null (display all)
                                    fastNumerator++
                                }
                            }
                        }
                    }
                }

                // Writes into the shared item, so these counts also appear in originalDisplayList
                // until the next mapping.
                item.slowNumerator = if (item.displayMode == 1) "-" else slowNumerator.toString()
                item.fastNumerator = if (item.displayMode == 1) "-" else fastNumerator.toString()

                filteredDisplayList.add(item)
            }
        }

        // Items that fail any check are not in this list.
        mPins.value = filteredDisplayList
    }

    /**
     * Replaces the filter with a new ChargingFilterItem and shows the unfiltered list. It does not
     * save the filter to preferences.
     */
    fun setDisplayBackToDefault() {
        chargingFilterItem = ChargingFilterItem()
        mPins.value = originalDisplayList
    }

    // endregion [---------- Update filter item method End ----------]

    class Factory(
        private val chargingRepository: ChargingRepository,
        private val paymentRepository: PaymentRepository,
        private val carAuthorizeRepository: CarAuthorizeRepository,
        private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because create ignores modelClass and always returns a
         * ChargingStationViewModel.
         */
        @Suppress("Unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Every use case gets the same ioDispatcher. The charging use cases share
            // chargingRepository, while cards and cars use their own repositories.
            return ChargingStationViewModel(GetCustomerChargingStatusUseCase(chargingRepository, ioDispatcher), GetCreditCardsUseCase(paymentRepository, ioDispatcher), GetChargingMapStationListUseCase(chargingRepository, ioDispatcher),  GetOperatorListUseCase(chargingRepository, ioDispatcher), GetParameterListUseCase(chargingRepository, ioDispatcher), DoContactCustomerServiceUseCase(chargingRepository, ioDispatcher), GetCarsUesCase(carAuthorizeRepository, ioDispatcher)) as T
        }
    }
}
