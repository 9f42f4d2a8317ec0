/*
 * Holds the state for the service point screens. It loads the city list when created, fetches
 * nearby or searched service points through the use cases, and keeps one current item for the
 * detail screen. getPins and searchPins both clear mPins first and keep only results whose type
 * matches the requested ServiceType. They then wrap each result with its distance from the given
 * position and sort the list nearest first. Detail and map navigation, search clicks and empty
 * search results are published as Event LiveData, and childIndex and tabIndex record which child
 * and tab are shown.
 */
package com.miretia.toyota.citydriver.official.ui.service.point

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.miretia.hotaiandroidappsharelib.model.City
import com.miretia.hotaiandroidappsharelib.model.GetServicePointParameter
import com.miretia.hotaiandroidappsharelib.model.SearchServicePointParameter
import com.miretia.hotaiandroidappsharelib.model.ServicePoint
import com.miretia.hotaiandroidappsharelib.model.ServicePointType
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.map.GetCityAreaUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.map.GetServicePointUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.map.SearchServicePointUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.MapBaseViewModel
import com.miretia.toyota.citydriver.official.replaceTai

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import timber.log.Timber

class ServicePointViewModel(
    private val getCityAreaUseCase: GetCityAreaUseCase,
    internal val getServicePointUseCase: GetServicePointUseCase,
    internal val searchServicePointUseCase: SearchServicePointUseCase
) : MapBaseViewModel<ServicePointItem>() {

    /**
     * Builds the view model with three use cases that share one repository and one dispatcher. It
     * ignores modelClass and casts without checking, so request only ServicePointViewModel through
     * it.
     */
    class Factory(
        private val tpiMiddleRepository: TpiMiddleRepository,
        private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            ServicePointViewModel(
                GetCityAreaUseCase(tpiMiddleRepository, ioDispatcher),
                GetServicePointUseCase(tpiMiddleRepository, ioDispatcher),
                SearchServicePointUseCase(tpiMiddleRepository, ioDispatcher)
            ) as T
    }

    companion object {
        /**
         * Child positions used with setIndex: 0 is the map and 1 is the detail view.
         */
        const val CHILD_INDEX_MAP = 0
        const val CHILD_INDEX_DETAIL = 1
    }

    private val _childIndex = MutableLiveData(CHILD_INDEX_MAP)
    val childIndex: LiveData<Int>
        get() = _childIndex

    private val _itemForDetail = MutableLiveData<ServicePointItem>()
    val itemForDetail: LiveData<ServicePointItem>
        get() = _itemForDetail

    private val _navigationToDetailAction = MutableLiveData<Event<Unit>>()
    val navigationToDetailAction: LiveData<Event<Unit>>
        get() = _navigationToDetailAction

    private val _navigationToGoogleMapAction = MutableLiveData<Event<LatLng>>()
    val navigationToGoogleMapAction: LiveData<Event<LatLng>>
        get() = _navigationToGoogleMapAction

    internal val _cityList = MutableLiveData<List<City>>()
    val cityList: LiveData<List<City>>
        get() = _cityList

    /**
     * Set to true by searchPins and to false by getPins, so it tells which path filled the current
     * pins.
     */
    var isGetBySearch = false

    private val _searchClickEvent = MutableLiveData<Event<Unit>>()
    val searchClickEvent: LiveData<Event<Unit>>
        get() = _searchClickEvent

    internal val _noSearchResultEvent = MutableLiveData<Event<ServiceType>>()
    val noSearchResultEvent: LiveData<Event<ServiceType>>
        get() = _noSearchResultEvent

    private val _tabIndex = MutableLiveData(0)
    val tabIndex: LiveData<Int>
        get() = _tabIndex

    /**
     * The cities start loading as soon as the view model is built, before any screen asks for
     * them.
     */
    init {
        getCities()
    }

    fun handleSearchClick() {
        _searchClickEvent.value = Event(Unit)
    }

    fun setIndex(childIndex: Int) {
        _childIndex.value = childIndex
    }

    /**
     * Returns null when the index is outside the loaded pins or when no pins are loaded.
     */
    fun getServicePointItem(index: Int) = mPins.value?.getOrNull(index)

    fun getPins(myPosition: LatLng, type: ServiceType) = vmsLaunch {
        Timber.d("取得 $type ...")

        isGetBySearch = false

        // Cleared before the request so that pins from an earlier query are not shown while this
        // one loads.
        mPins.value = emptyList()

        val daoType = type.transformToDao()
        getServicePointUseCase(
            GetServicePointParameter(
                daoType,
                myPosition.latitude,
                myPosition.longitude
            )
        )
            .handleResult {
                // Drops any returned point whose type differs from the requested one.
                val servicePointList = it.filter { servicePoint ->
                    servicePoint.type == daoType
                }
                // Distances are metres from myPosition, and sorting puts the nearest point at
                // index 0.
                val pins = servicePointList.mapToItem(myPosition).sortedBy { item ->
                    item.distance
                }
                mPins.value = pins
            }
    }

    /**
     * The item is stored before the navigation event fires, so the detail screen finds it when it
     * starts observing.
     */
    fun goToDetail(item: ServicePointItem) {
        _itemForDetail.value = item
        _navigationToDetailAction.value = Event(Unit)
    }

    fun goToGoogleMap(item: ServicePointItem) {
        // Only the coordinates travel with the event, taken from getLatLng.
        _navigationToGoogleMapAction.value = Event(item.getLatLng())
    }

    fun setTabIndex(index: Int) {
        _tabIndex.value = index
    }

    /**
     * 搜尋服務廠
     * @param myPosition 定位點
     * @param type 服務廠類型
     * @param keyword 關鍵字
     * @param city 縣市名稱
     * @param town 行政區名稱
     * @param supportAed 是否搜尋「有AED」的服務廠
     * @param supportEarly 是否搜尋「提供早班服務」的服務廠
     * @param supportNight 是否搜尋「提供夜間服務」的服務廠
     * @param supportSheet 是否加入 supportSheet 篩選條件
     */
    fun searchPins(
        myPosition: LatLng,
        type: ServiceType,
        keyword: String,
        city: String?,
        town: String?,
        supportAed: Boolean,
        supportEarly: Boolean,
        supportNight: Boolean,
        supportSheet: Boolean
    ) = vmsLaunch {
        Timber.d("搜尋 $type ...")

        isGetBySearch = true

        mPins.value = emptyList()

        val daoType = type.transformToDao()
        // The keyword, city and town go through replaceTai; a null city or town stays null, and
        // the four support flags pass through unchanged.
        searchServicePointUseCase(
            SearchServicePointParameter(
                daoType,
                myPosition.latitude,
                myPosition.longitude,
                keyword.replaceTai(),
                city?.replaceTai(),
                town?.replaceTai(),
                supportAed,
                supportEarly,
                supportNight,
                supportSheet
            )
        ).handleResult { servicePointList ->
            val filteredList = servicePointList.filter { servicePoint ->
                servicePoint.type == daoType
            }
            val pins = filteredList.mapToItem(myPosition).sortedBy { it.distance }
            // An empty result raises noSearchResultEvent with the requested type and leaves mPins
            // as the empty list set above, so observers see no pins.
            if (pins.isEmpty()) {
                _noSearchResultEvent.value = Event(type)
            } else {
                mPins.value = pins
            }
        }
    }

    //region private()
    private fun getCities() = viewModelScope.launch {
        getCityAreaUseCase(Unit)
            .handleResult {
                // A placeholder City with no areas goes in at index 0, so real cities start at
                // index 1 in any picker built from this list.
                _cityList.value = it.toMutableList().apply {
                    add(0, City("請選擇縣市", emptyList()))
                }
            }
    }

    // Maps the UI service type to the data layer type by declaration order
    internal fun ServiceType.transformToDao() = when (ordinal) {
        // Any ordinal above 2 maps to OTHER, and reordering or adding ServiceType constants
        // changes which data type is requested.
        0 -> ServicePointType.FACTORY
        1 -> ServicePointType.CENTER
        2 -> ServicePointType.OLD
        else -> ServicePointType.OTHER
    }
    //endregion
}

/**
 * The distance comes from SphericalUtil.computeDistanceBetween as a great-circle distance in
 * metres; two points 1534 m apart show as 1.53 in the list.
 */
fun List<ServicePoint>.mapToItem(myPosition: LatLng) = this.map {
    ServicePointItem(
        distance = SphericalUtil.computeDistanceBetween(
            myPosition,
            LatLng(it.lat, it.lng)
        ), data = it
    )
}
