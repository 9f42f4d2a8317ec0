/*
 * Holds the state shared by the map and detail children of a parking map screen. goToDetail stores
 * the chosen item and then fires a navigation event. goToGoogleMap fires an event carrying the
 * item's coordinates. childIndex records which child is active, starting at the map.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.MapBaseViewModel
import com.miretia.toyota.citydriver.official.base.PinItem

abstract class MapFrameworkBaseViewModel<I : PinItem> : MapBaseViewModel<I>() {

    /**
     * These values are the only indices that setIndex receives from the code shown here.
     */
    companion object {
        const val CHILD_INDEX_MAP = 0
        const val CHILD_INDEX_DETAIL = 1
    }

    private val _itemForDetail = MutableLiveData<I>()
    val itemForDetail: LiveData<I>
        get() = _itemForDetail

    private val _navigationToDetailAction = MutableLiveData<Event<Unit>>()
    val navigationToDetailAction: LiveData<Event<Unit>>
        get() = _navigationToDetailAction

    private val _navigationToGoogleMapAction = MutableLiveData<Event<LatLng?>>()
    val navigationToGoogleMapAction: LiveData<Event<LatLng?>>
        get() = _navigationToGoogleMapAction

    /**
     * The map child is active until some child calls setIndex.
     */
    private val _childIndex = MutableLiveData<Int>(CHILD_INDEX_MAP)
    val childIndex: LiveData<Int>
        get() = _childIndex

    fun goToDetail(item: I) {
        // The item is set before the event, so whatever reacts to the navigation can already read
        // it. Assigning value must happen on the main thread.
        _itemForDetail.value = item
        _navigationToDetailAction.value = Event(Unit)
    }

    fun goToGoogleMap(item: I) {
        // The coordinates may be null, as the event type allows.
        _navigationToGoogleMapAction.value = Event(item.getLatLng())
    }

    fun setIndex(index: Int) {
        _childIndex.value = index
    }
}
