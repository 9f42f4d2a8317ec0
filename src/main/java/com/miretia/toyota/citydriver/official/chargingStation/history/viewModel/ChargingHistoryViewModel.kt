/*
 * Holds the charging history screen state: a date range kept as two Calendar objects plus their
 * formatted text, and the order list fetched through a GetOrderListUseCase. The update methods
 * take year, month and day, change the calendars in place and post the formatted date. resetRange
 * puts both calendars back to the current time and blanks the text. getOrderList runs the use case
 * in vmsLaunch and publishes the response data on success, or passes the failure to
 * handleExceptions. The nested Factory builds that use case from a repository and a dispatcher.
 */
package com.miretia.toyota.citydriver.official.chargingStation.history.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.ChargingOrderList
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetOrderListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetOrderListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetOrderListUseCase
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.emptyString
import com.miretia.toyota.citydriver.official.chargingStation.common.util.DatetimeUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import java.util.Calendar

class ChargingHistoryViewModel(
    private val getOrderListUseCase: GetOrderListUseCase,
) : BaseViewModel() {
    private val _chargingOrderList = MutableLiveData<ChargingOrderList>()
    val chargingOrderList: LiveData<ChargingOrderList>
        get() = _chargingOrderList

    /**
     * Both calendars start at the moment they are created. The update methods set only year, month
     * and day, so the time of day keeps that moment's values.
     */
    var startDate = Calendar.getInstance()
        private set
    var endDate = Calendar.getInstance()
        private set

    private val _startDateStr = MutableLiveData<String>()
    val startDateStr: MutableLiveData<String>
        get() = _startDateStr

    private val _endDateStr = MutableLiveData<String>()
    val endDateStr: MutableLiveData<String>
        get() = _endDateStr

    fun resetRange() {
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        // postValue lets these methods be called off the main thread. Observers see the change on
        // a later main-thread pass, and when posts come back to back only the last one is
        // delivered.
        _startDateStr.postValue(emptyString())
        _endDateStr.postValue(emptyString())
    }

    fun updateStartDate(year: Int, month: Int, day: Int) {
        startDate.set(Calendar.YEAR, year)
        // Calendar.MONTH is zero-based, so callers pass 0 for January and 11 for December.
        startDate.set(Calendar.MONTH, month)
        startDate.set(Calendar.DAY_OF_MONTH, day)
        _startDateStr.postValue(DatetimeUtils.ymdDateFormatter.format(startDate.time))
    }

    fun updateEndDate(year: Int, month: Int, day: Int) {
        endDate.set(Calendar.YEAR, year)
        endDate.set(Calendar.MONTH, month)
        endDate.set(Calendar.DAY_OF_MONTH, day)
        _endDateStr.postValue(DatetimeUtils.ymdDateFormatter.format(endDate.time))
    }

    fun getOrderList(getOrderListRequest: GetOrderListRequest): Job = vmsLaunch {
        handleResult(
            getOrderListUseCase(getOrderListRequest),
            failure = { ex -> handleExceptions(ex) },
            success = { result: GetOrderListResponse ->
                _chargingOrderList.value = result.data
            }
        )
    }

    class Factory(
        private val chargingRepository: ChargingRepository,
        private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChargingHistoryViewModel(
                GetOrderListUseCase(
                    repository = chargingRepository,
                    ioDispatcher = ioDispatcher
                )
            ) as T
        }
    }
}
