/*
 * Backs a gas station map screen by holding the station pins (mPins from MapBaseViewModel), fuel
 * price info, and which child view, map or detail, is shown. setSearchFilter stores filter values,
 * then takes one of two paths depending on whether the search form was marked dirty: a plain
 * lookup around a position, or a filtered search. Both paths clear the pins, map each returned
 * station to a GasStationItem with its distance and a joined fuel label, and sort the items
 * nearest first. One-off UI signals and navigation requests are published as Event-wrapped
 * LiveData, and price info is requested once, at construction.
 */
package com.miretia.toyota.citydriver.official.ui.gas.station

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.miretia.hotaiandroidappsharelib.model.GasPriceInfo
import com.miretia.hotaiandroidappsharelib.model.GasStation
import com.miretia.hotaiandroidappsharelib.model.GasStationType
import com.miretia.hotaiandroidappsharelib.model.GasType
import com.miretia.hotaiandroidappsharelib.model.GetGasStationParameter
import com.miretia.hotaiandroidappsharelib.model.SearchGasStationParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MochiCloudRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.map.GetGasStationUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.map.SearchGasStationUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud.GetGasPriceInfoUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.MapBaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GasStationViewModel(
    private val getGasStationUseCase: GetGasStationUseCase,
    private val searchGasStationUseCase: SearchGasStationUseCase,
    private val getGasPriceInfoUseCase: GetGasPriceInfoUseCase
) : MapBaseViewModel<GasStationItem>() {
    /**
     * Starts at CHILD_INDEX_MAP, so the map child is shown until setIndex switches to another
     * index, such as CHILD_INDEX_DETAIL.
     */
    private val _childIndex = MutableLiveData(CHILD_INDEX_MAP)
    val childIndex: LiveData<Int> get() = _childIndex

    private val _searchClickEvent = MutableLiveData<Event<Unit>>()
    val searchClickEvent: LiveData<Event<Unit>> get() = _searchClickEvent

    private val _gasPriceInfo = MutableLiveData<GasPriceInfo>() // 油價資訊
    val gasPriceInfo: LiveData<GasPriceInfo> get() = _gasPriceInfo

    private val _itemForDetail = MutableLiveData<GasStationItem>()
    val itemForDetail: LiveData<GasStationItem> get() = _itemForDetail

    private val _navigationToDetailAction =
        MutableLiveData<Event<Unit>>()
    val navigationToDetailAction: LiveData<Event<Unit>> get() = _navigationToDetailAction

    private val _navigationToGoogleMapAction =
        MutableLiveData<Event<LatLng>>()
    val navigationToGoogleMapAction: LiveData<Event<LatLng>> get() = _navigationToGoogleMapAction

    /**
     * Holds no value until one of the two setters runs, and setSearchFilter treats that unset
     * state the same as false.
     */
    private val _searchFormDirty = MutableLiveData<Boolean>()
    val searchFormDirty: LiveData<Boolean> get() = _searchFormDirty
    fun setSearchFormAreDirty() {
        _searchFormDirty.value = true
    }

    fun setSearchFormAreClean() {
        _searchFormDirty.value = false
    }

    /**
     * Filter state kept across setSearchFilter calls, where a null argument keeps the stored
     * value, so a filter stays in effect until it is passed again; it starts empty and false.
     */
    private var brandList: Set<GasStationType> = mutableSetOf()
    private var gasList: Set<GasType> = mutableSetOf()
    private var isOpening = false
    private var isOpen24 = false
    /**
     * Overwritten on every setSearchFilter call, so it tells which path produced the current pins.
     */
    var isGetBySearch = false // true: 使用搜尋功能取得加油站, false: 取得當前使用者定位所在地附近加油站
    fun handleSearchClick() {
        _searchClickEvent.value = Event(Unit)
    }

    fun setIndex(index: Int) {
        _childIndex.value = index
    }

    /**
     * Returns null instead of throwing when pins are not loaded or the index is out of range.
     */
    fun getGasStationItem(index: Int): GasStationItem? {
        return mPins.value?.getOrNull(index)
    }

    /**
     * Index values for childIndex, passed through setIndex.
     */
    companion object {
        const val CHILD_INDEX_MAP = 0
        const val CHILD_INDEX_DETAIL = 1
    }

    init {
        getOilPriceInfo()
    }

    fun setSearchFilter(
        myPosition: LatLng, // 當前使用者定位所在地
        targetPosition: LatLng = myPosition, // 查詢條件內的指標位置
        brandList: Set<GasStationType>? = null,
        gasList: Set<GasType>? = null,
        isOpening: Boolean? = null,
        isOpen24: Boolean? = null
    ) {
        brandList?.let { this.brandList = it }
        gasList?.let { this.gasList = it }
        isOpening?.let { this.isOpening = it }
        isOpen24?.let { this.isOpen24 = it }
        // Only the dirty flag chooses the path, not the filter contents, so a dirty form with
        // empty sets and false flags still calls searchStation. The search receives targetPosition
        // as its own myPosition, so its distances are measured from the target rather than from
        // the user.
        isGetBySearch = _searchFormDirty.value == true
        if (isGetBySearch) {
            searchStation(targetPosition, this.brandList, this.gasList, this.isOpening, this.isOpen24)
        } else {
            getStations(myPosition, targetPosition)
        }
    }

    // 取得加油站
    // targetPosition 如果沒有,代表當前使用者定位所在地附近
    // targetPosition 如果有,代表使用者在地圖上,將該目標位置拖拉至該位置
    fun getStations(myPosition: LatLng, targetPosition: LatLng = myPosition): Job =
        vmsLaunch {
            // Drops the previous pins before the request so old stations are not mixed with new
            // ones.
            mPins.value = listOf()
            // The lookup is centred on targetPosition, but distances come from myPosition, so
            // after dragging the map the stations around the target are sorted by distance from
            // the user.
            getGasStationUseCase(
                GetGasStationParameter(
                    lat = targetPosition.latitude,
                    lng = targetPosition.longitude
                )
            ).handleResult { list ->
                mPins.value = list
                    .mapToItems(myPosition)
                    .sortedBy { it.distance }
            }
        }

    private val _noSearchResultEvent = MutableLiveData<Event<Unit>>()
    val noSearchResultEvent: LiveData<Event<Unit>> get() = _noSearchResultEvent

    // 使用條件搜尋
    fun searchStation(
        myPosition: LatLng,
        brandList: Set<GasStationType>,
        gasList: Set<GasType>,
        isOpening: Boolean,
        isOpen24: Boolean
    ): Job = vmsLaunch {
        mPins.value = listOf()
        // Empty sets become null, and a false flag becomes null rather than false, so an unset
        // filter is passed as absent. For example, isOpening = false sends null instead of asking
        // for closed stations.
        searchGasStationUseCase(
            SearchGasStationParameter(
                lat = myPosition.latitude,
                lng = myPosition.longitude,
                brandList = brandList.ifEmpty { null },
                gasList = gasList.ifEmpty { null },
                isOpening = if (isOpening) {
                    true
                } else {
                    null
                },
                isOpen24 = if (isOpen24) {
                    true
                } else {
                    null
                }
            )
        ).handleResult { list ->
            val items = list.mapToItems(myPosition)
            // An empty result fires noSearchResultEvent and leaves the pins as the empty list set
            // above.
            if (items.isEmpty()) {
                _noSearchResultEvent.value = Event(Unit)
            } else {
                mPins.value = items
                    .sortedBy { it.distance }
            }
        }
    }

    /**
     * Distance is the spherical distance in metres between myPosition and the station, computed
     * per station with SphericalUtil.
     */
    private fun List<GasStation>.mapToItems(myPosition: LatLng): List<GasStationItem> {
        return map { station ->
            val distance = SphericalUtil.computeDistanceBetween(
                myPosition,
                LatLng(station.lat, station.lng)
            )
            // Adds a label for each fuel whose price is non-null, always in the order 92, 95, 98,
            // diesel.
            val list = mutableListOf<String>()
            station.gas92Price?.let { list.add("92無鉛") }
            station.gas95Price?.let { list.add("95無鉛") }
            station.gas98Price?.let { list.add("98無鉛") }
            station.gasDieselPrice?.let { list.add("超級柴油") }
            var fuels = ""
            // Joins the labels with "、", so 92 and diesel give "92無鉛、超級柴油", and a station with no
            // prices gets an empty string.
            list.forEachIndexed { index, it ->
                fuels += if (index == 0) it else "、$it"
            }
            GasStationItem(
                latLng = LatLng(station.lat, station.lng),
                name = station.name,
                address = station.address,
                contact = station.contact,
                type = station.type,
                nextOpenTime = station.nextOpenTime,
                fullOpenTime = station.fullOpenTime,
                distance = distance,
                openStatus = station.openStatus,
                gasSupply = fuels,
                gas92Price = station.gas92Price,
                gas95Price = station.gas95Price,
                gas98Price = station.gas98Price,
                gasDieselPrice = station.gasDieselPrice,
                isOpen24Hours = station.isOpen24Hours
            )
        }
    }

    /**
     * Runs in viewModelScope from init, unlike the station fetches, so the price info request
     * starts as soon as the model is created.
     */
    private fun getOilPriceInfo() = viewModelScope.launch {
        getGasPriceInfoUseCase(Unit).handleResult { info ->
            _gasPriceInfo.value = info
        }
    }

    /**
     * Sets the item before firing the event, so an observer reacting to the navigation can already
     * read itemForDetail.
     */
    fun goToDetail(item: GasStationItem) {
        _itemForDetail.value = item
        _navigationToDetailAction.value = Event(Unit)
    }

    /**
     * Only the station's coordinates are sent, wrapped in an Event so the observer consumes them
     * once.
     */
    fun goToGoogleMap(item: GasStationItem) {
        _navigationToGoogleMapAction.value = Event(item.getLatLng())
    }

    /**
     * Builds the three use cases from the two repositories and one shared dispatcher; both station
     * use cases use tpiMiddleRepository. The unchecked cast assumes the caller requested
     * GasStationViewModel.
     */
    class Factory(
        private val tpiMiddleRepository: TpiMiddleRepository,
        private val mochiCloudRepository: MochiCloudRepository,
        private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GasStationViewModel(
                getGasStationUseCase = GetGasStationUseCase(tpiMiddleRepository, ioDispatcher),
                searchGasStationUseCase = SearchGasStationUseCase(
                    tpiMiddleRepository,
                    ioDispatcher
                ),
                getGasPriceInfoUseCase = GetGasPriceInfoUseCase(mochiCloudRepository, ioDispatcher)
            ) as T
        }
    }
}
