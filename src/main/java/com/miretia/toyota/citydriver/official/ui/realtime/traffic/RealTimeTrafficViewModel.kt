/*
 * Keeps the state of a traffic screen with three road tabs. The tab index set by updateTab decides
 * which of three per-tab LiveData streams receives a selected road id or cross-road id. Road
 * lists, scroll direction, tab bar visibility, refresh requests and user position each go out
 * through their own stream. Plain fields hold the tab, a QueryRoadLink and the road picked by
 * changeToCrossRoadLink, and the getters read them back. Every setter writes LiveData.value, so it
 * must run on the main thread.
 */
package com.miretia.toyota.citydriver.official.ui.realtime.traffic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.model.RoadData
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.ui.realtime.QueryRoadLink

class RealTimeTrafficViewModel : BaseViewModel() {

    /**
     * Index of the active tab. It starts at 0, so selections made before updateTab go to the
     * freeway streams. Any value other than 0, 1 or 2 makes both update methods below drop their
     * id.
     */
    private var mCurrentTab: Int = 0
    /**
     * Null until setRoadLink is called. getRoadLink returns it as stored.
     */
    private var mQueryRoadLink: QueryRoadLink? = null
    fun updateTab(tab: Int) {
        mCurrentTab = tab
    }

    fun getCurrentTab() = mCurrentTab

    fun setRoadLink(queryRoadLink: QueryRoadLink) {
        mQueryRoadLink = queryRoadLink
    }

    fun getRoadLink() = mQueryRoadLink

    private val _currentRoadIdForFreeway = MutableLiveData<Event<String>>()
    val currentRoadIdForFreeway: LiveData<Event<String>>
        get() = _currentRoadIdForFreeway

    private val _currentRoadIdForHighway = MutableLiveData<Event<String>>()
    val currentRoadIdForHighway: LiveData<Event<String>>
        get() = _currentRoadIdForHighway

    private val _currentRoadIdForExpressway = MutableLiveData<Event<String>>()
    val currentRoadIdForExpressway: LiveData<Event<String>>
        get() = _currentRoadIdForExpressway

    // Tabs: 0 = freeway, 1 = highway, 2 = expressway
    fun updateSelectedRoadId(id: String) {
        // Routes the id to the stream for the tab last passed to updateTab. For example, after
        // updateTab(2) the id reaches currentRoadIdForExpressway only, and the other two streams
        // keep their old values.
        when (mCurrentTab) {
            0 -> {
                _currentRoadIdForFreeway.value = Event(id)
            }
            1 -> {
                _currentRoadIdForHighway.value = Event(id)
            }
            2 -> {
                _currentRoadIdForExpressway.value = Event(id)
            }
        }
    }

    private val _crossRoadIdForFreeway = MutableLiveData<Event<String>>()
    val crossRoadIdForFreeway: LiveData<Event<String>>
        get() = _crossRoadIdForFreeway

    private val _crossRoadIdForHighway = MutableLiveData<Event<String>>()
    val crossRoadIdForHighway: LiveData<Event<String>>
        get() = _crossRoadIdForHighway

    private val _crossRoadIdForExpressway = MutableLiveData<Event<String>>()
    val crossRoadIdForExpressway: LiveData<Event<String>>
        get() = _crossRoadIdForExpressway

    fun updateCrossSelectedRoadId(id: String) {
        // Uses the same tab routing as updateSelectedRoadId, but writes to the cross-road streams,
        // so the main and cross selections of one tab are tracked apart.
        when (mCurrentTab) {
            0 -> {
                _crossRoadIdForFreeway.value = Event(id)
            }
            1 -> {
                _crossRoadIdForHighway.value = Event(id)
            }
            2 -> {
                _crossRoadIdForExpressway.value = Event(id)
            }
        }
    }
    
    private val _horizontalRoadList = MutableLiveData<Event<List<RoadData>>>()
    val horizontalRoadList: LiveData<Event<List<RoadData>>>
        get() = _horizontalRoadList

    fun updateHorizontalRoadList(roadDataList: List<RoadData>) {
        _horizontalRoadList.value = Event(roadDataList)
    }

    private val _crossHorizontalRoadList = MutableLiveData<Event<List<RoadData>>>()
    val crossHorizontalRoadList: LiveData<Event<List<RoadData>>>
        get() = _crossHorizontalRoadList

    /**
     * Writes the same stream as changeToCrossRoadLink but leaves the selected road and its
     * position unchanged.
     */
    fun updateHorizontalRoadListByCrossId(roadDataList: List<RoadData>) {
        _crossHorizontalRoadList.value = Event(roadDataList)
    }

    /**
     * These stay null and 0 until changeToCrossRoadLink runs, and they keep their values through
     * later updateHorizontalRoadListByCrossId calls.
     */
    private var _selectedRoad: RoadData? = null
    fun getSelectedRoad() = _selectedRoad
    private var _selectedRoadPosition: Int = 0
    fun getSelectedRoadPosition() = _selectedRoadPosition

    fun changeToCrossRoadLink(roadDataList: List<RoadData>, selectedRoad: RoadData, position: Int) {
        // Position and road are stored before the list is emitted because setting value notifies
        // active observers at once. An observer that reads getSelectedRoad or
        // getSelectedRoadPosition while handling the list therefore sees the new pair.
        _selectedRoadPosition = position
        _selectedRoad = selectedRoad
        _crossHorizontalRoadList.value = Event(roadDataList)
    }

    /**
     * Unlike the other streams, this one holds a bare Boolean, so an observer that starts
     * observing again gets the last scroll direction.
     */
    private val _isScrollingUp = MutableLiveData<Boolean>()
    val isScrollingUp: LiveData<Boolean>
        get() = _isScrollingUp

    fun updateScrollingState(isUp: Boolean) {
        _isScrollingUp.value = isUp
    }

    private val _isTabLayoutVisible = MutableLiveData<Event<Boolean>>()
    val isTabLayoutVisible: LiveData<Event<Boolean>>
        get() = _isTabLayoutVisible

    fun setTabLayoutVisible(isVisible: Boolean) {
        _isTabLayoutVisible.value = Event(isVisible)
    }

    private val _refreshData = MutableLiveData<Event<Boolean>>()
    val refreshData: LiveData<Event<Boolean>>
        get() = _refreshData

    fun refreshPageData(isRefresh: Boolean) {
        _refreshData.value = Event(isRefresh)
    }

    private val _findUserPosition = MutableLiveData<Event<LatLng>>()
    val findUserPosition: LiveData<Event<LatLng>>
        get() = _findUserPosition

    fun updateUserPosition(latLng: LatLng) {
        _findUserPosition.value = Event(latLng)
    }

    private val _isUserPositionInCenter = MutableLiveData<Event<Boolean>>()
    val isUserPositionInCenter: LiveData<Event<Boolean>>
        get() = _isUserPositionInCenter

    fun setIsUserPositionInCenter(isInCenter: Boolean) {
        _isUserPositionInCenter.value = Event(isInCenter)
    }


}
