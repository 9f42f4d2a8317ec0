/*
 * Holds the selected record-tab index as LiveData; PointRecordFragment observes it to select that
 * tab, and valid values are PAGE_CONSUMPTION and PAGE_POINT.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretia.toyota.citydriver.official.base.BaseViewModel

class PointRecordViewModel : BaseViewModel() {
    private val _page = MutableLiveData<Int>()
    val page: LiveData<Int> get() = _page

    fun setPage(value: Int) {
        // Setting value must happen on the main thread.
        _page.value = value
    }

    companion object {
        const val PAGE_CONSUMPTION = 0
        const val PAGE_POINT = 1
    }
}
