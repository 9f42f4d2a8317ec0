/*
 * Keeps the map screen's pins, the selected pin and the list-or-banner display mode as LiveData
 * for observers. Tapping a marker switches to banner mode and publishes that pin's index, marker
 * and data, while list mode remembers the last bottom-sheet state.
 */
package com.miretia.toyota.citydriver.official.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.Marker
import com.miretia.toyota.citydriver.official.ui.BottomSheetState
import com.miretia.toyota.citydriver.official.ui.MapItemMode

abstract class MapBaseViewModel<I : PinItem> : BaseViewModel() {

    val mPins = MutableLiveData<List<I>>()
    val pins: LiveData<List<I>>
        get() = mPins

    // 目前第幾個被選中
    private val _currentSelected = MutableLiveData<PinBundle<I>>()
    val currentSelected: LiveData<PinBundle<I>>
        get() = _currentSelected

    private val _mapItemMode = MutableLiveData<MapItemMode>(
        MapItemMode.List(
            BottomSheetState.HALF_OPEN
        )
    )
    val mapItemMode: LiveData<MapItemMode>
        get() = _mapItemMode

    var bottomSheetState = BottomSheetState.HALF_OPEN

    /**
     * With no argument, this re-emits list mode with the stored sheet state, so going back from
     * banner mode restores it.
     */
    fun setMapItemModeToList(state: BottomSheetState = bottomSheetState) {
        bottomSheetState = state
        _mapItemMode.value = MapItemMode.List(bottomSheetState)
    }

    fun setMapItemModeToBanner() {
        _mapItemMode.value = MapItemMode.Banner
    }

    /**
     * Expects the marker's tag to hold a pin and the pins to be set. A pin that is not in the list
     * gets index -1.
     */
    fun markerFocus(marker: Marker): Boolean {
        val mData = marker.tag as I
        setMapItemModeToBanner()
        _currentSelected.value = PinBundle(mPins.value!!.indexOf(mData), marker, mData)
        return true
    }

    fun getMarkerIndex(item: I): Int {
        return mPins.value?.indexOf(item) ?: -1
    }

}
