/*
 * Keeps the charging map's pins, the selected pin and the bottom area's mode as LiveData for the
 * screen to observe. Focusing a marker switches to banner mode and stores the pick, and going back
 * to list mode clears it.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingMapDisplayItem
import com.miretia.toyota.citydriver.official.ui.BottomSheetState
import com.miretia.toyota.citydriver.official.ui.MapItemMode

abstract class ChargingMapBaseViewModel : BaseViewModel() {

    /**
     * Public and mutable, so the pin list is set here while observers read pins.
     */
    val mPins: MutableLiveData<List<ChargingMapDisplayItem>> = MutableLiveData()
    val pins: LiveData<List<ChargingMapDisplayItem>>
        get() = mPins

    private val _currentSelected = MutableLiveData<PinBundle<ChargingMapDisplayItem>?>()
    val currentSelected: LiveData<PinBundle<ChargingMapDisplayItem>?>
        get() = _currentSelected

    private val _mapItemMode = MutableLiveData<MapItemMode>(MapItemMode.List(BottomSheetState.CLOSE))
    val mapItemMode: LiveData<MapItemMode>
        get() = _mapItemMode

    /**
     * Last list sheet state, reused when list mode is restored without an argument.
     */
    private var bottomSheetState = BottomSheetState.HALF_OPEN
    fun setMapItemModeToList(state: BottomSheetState = bottomSheetState) {
        bottomSheetState = state
        _mapItemMode.value = MapItemMode.List(state)
        _currentSelected.value = null
    }

    fun setMapItemModeToBanner() {
        _mapItemMode.value = MapItemMode.Banner
    }

    /**
     * Precondition: pins must hold a value and index must be in range. Returns true afterwards.
     */
    fun markerFocus(index: Int, isFromBanner: Boolean = false) = pins.value!![index].let {
        setMapItemModeToBanner()
        _currentSelected.value = PinBundle(index, it, isFromBanner = isFromBanner)
        true
    }

    /**
     * Gives -1 when pins has no value or the pin is not found.
     */
    fun getMarkerIndex(pin: ChargingMapDisplayItem): Int = pins.value?.indexOf(element = pin) ?: -1
}
