/*
 * Holds the selected page as LiveData that observers can read, while only setPage can change it.
 */
package com.miretia.toyota.citydriver.official.ui.gas.station

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretia.toyota.citydriver.official.base.BaseViewModel

class GasPriceInfoViewModel : BaseViewModel() {

    companion object {
        const val PAGE_NEXT_WEEK = 1
        const val PAGE_THIS_WEEK = 2
    }

    private val _page = MutableLiveData<Int>()
    val page: LiveData<Int>
            get() = _page

    /**
     * Writes through value, so it must be called on the main thread.
     */
    fun setPage(value: Int) {
        _page.value = value
    }
}
