/*
 * Loads a member's point data for a three-page screen: the point total and expiry info, plus paged
 * accumulated and exchange record lists. Each public loader launches a coroutine in viewModelScope
 * and sets that list's loading flag. It then calls a use case with one of three shared parameters
 * and hands the Result to handleResult with a block that publishes LiveData. Each record result
 * rebuilds its list, keeping a row's open state when the old row had the same index. An EmptyItem
 * is added when there are no records, and every list ends with LoadNextItem.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretia.hotaiandroidappsharelib.model.AccumulatedPointRecordsResult
import com.miretia.hotaiandroidappsharelib.model.ExchangePointRecordsResult
import com.miretia.hotaiandroidappsharelib.model.ExpPoint
import com.miretia.hotaiandroidappsharelib.model.GetPointRecordsParameter
import com.miretia.hotaiandroidappsharelib.model.PointExpireInfo
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetAccumulatedRecordsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetExchangeRecordsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetTotalPointUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.LoadExpireInfoUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class PointRecordListViewModel(
    private val getTotalPointUseCase: GetTotalPointUseCase,
    private val loadExpireInfoUseCase: LoadExpireInfoUseCase,
    private val getAccumulatedRecordsUseCase: GetAccumulatedRecordsUseCase,
    private val getExchangeRecordsUseCase: GetExchangeRecordsUseCase
) : BaseViewModel() {

    companion object {
        /**
         * The three parameters differ only in their two booleans: init is (true, false), load more
         * is (false, false) and next interval is (false, true). The use cases decide what these
         * mean.
         */
        private val initParameter = GetPointRecordsParameter(true, false)
        private val loadMoreParameter = GetPointRecordsParameter(false, false)
        private val loadNextIntervalParameter = GetPointRecordsParameter(false, true)

        /**
         * These are the values stored in page, one for each tab.
         */
        const val PAGE_ACCUMULATED_POINT = 1
        const val PAGE_EXCHANGE_POINT = 2
        const val PAGE_EXP_POINT = 3
    }

    // Page

    private val _page = MutableLiveData<Int>()
    val page: LiveData<Int> = _page

    fun setPage(value: Int) {
        _page.value = value
    }

    /**
     * Reads as PAGE_ACCUMULATED_POINT (1) until setPage has given page a value.
     */
    val currentPage: Int
        get() = page.value ?: PAGE_ACCUMULATED_POINT

    // Accumulated

    private val _loadingA = MutableLiveData(false)
    val loadingA: LiveData<Boolean> = _loadingA

    private val _accumulatedItems = MutableLiveData<List<RecordItem>>()
    val accumulatedData: LiveData<List<RecordItem>> = _accumulatedItems

    private val _expPointItems = MutableLiveData<List<RecordItem>>()
    val expPointData: LiveData<List<RecordItem>> = _expPointItems

    /**
     * Starts as true, then follows haveMore from the latest accumulated result.
     */
    private val _accumulatedNeedLoadMore = MutableLiveData(true)
    val accumulatedNeedLoadMore: LiveData<Boolean> = _accumulatedNeedLoadMore

    // Exchange

    private val _loadingE = MutableLiveData(false)
    val loadingE: LiveData<Boolean> = _loadingE

    private val _exchangeItems = MutableLiveData<List<RecordItem>>()
    val exchangeData: LiveData<List<RecordItem>> = _exchangeItems

    private val _exchangeNeedLoadMore = MutableLiveData(true)
    val exchangeNeedLoadMore: LiveData<Boolean> = _exchangeNeedLoadMore

    // Exp Point

    private val _total = MutableLiveData<String>()
    val total: LiveData<String> = _total

    private val _expireInfo = MutableLiveData<PointExpireInfo>()
    val expireInfo: LiveData<PointExpireInfo> = _expireInfo

    /**
     * Both use cases run in sequence in one coroutine, so expiry info is requested only after the
     * total call returns. Expiry rows are ExpItem objects keyed by position, without the EmptyItem
     * or LoadNextItem padding that the record lists get.
     */
    fun getPointInfo() = viewModelScope.launch {

        handleResult(getTotalPointUseCase(Unit)) {
            _total.value = it
        }

        handleResult(loadExpireInfoUseCase(Unit)) {
            val info = handleExpPointRecords(it)
            _expireInfo.value = info

            _expPointItems.value = info.list.mapIndexed { index, data ->
                ExpItem(index, data = data)
            }
        }

    }

    // Resets the expire point when the info is not for the last day of the current month
    private fun handleExpPointRecords(expireInfo: PointExpireInfo): PointExpireInfo {
        // Moves the calendar to the last day of the current month. In a 30-day month, the
        // formatted string therefore ends in /30.
        val currentDate = Calendar.getInstance()
        currentDate[Calendar.DAY_OF_MONTH] = currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        val date = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(currentDate.time)
        // The records are copied into a new list, which replaces expireInfo.list below with the
        // same items.
        val list = mutableListOf<ExpPoint>()
        list.addAll(expireInfo.list)

        // Only an exact string match with the month-end date keeps the received point. Any other
        // date is replaced with month end, and the point is set to 0.
        if (expireInfo.date != date) {
            expireInfo.date = date
            expireInfo.point = 0
        }

        expireInfo.list = list

        // The argument is changed in place and returned, so the caller gets the same instance.
        return expireInfo
    }

    // Accumulated

    private suspend fun handleAccumulatedRecords(result: Result<AccumulatedPointRecordsResult>) {
        handleResult(result) {

            // The old rows are read before the new list is published, so their open state is still
            // available.
            val oldList = getAccumulatedItems()
            val list = it.list.mapIndexed { index, data ->
                val isExpand = run {
                    // Rows are matched by position, not by record. If row 2 was open, the record
                    // now at position 2 opens as well.
                    val oldItem = oldList.firstOrNull { item ->
                        item.id == index
                    }
                    oldItem?.isOpen ?: false
                }
                AccumulatedItem(index, isOpen = isExpand, data = data)
            }

            // Every result republishes the list, so new records replace the shown rows.
            setAccumulatedItems(list)

            // This decides whether the accumulated tab still offers more loading.
            _accumulatedNeedLoadMore.value = it.haveMore
        }
    }

    private fun getAccumulatedItems(): List<AccumulatedItem> {
        // Drops EmptyItem and LoadNextItem, so only record rows are matched for their open state.
        return _accumulatedItems.value.orEmpty().filterIsInstance<AccumulatedItem>()
    }

    private fun setAccumulatedItems(list: List<AccumulatedItem>) {
        val result = mutableListOf<RecordItem>()

        result.addAll(list)

        // An empty result becomes [EmptyItem, LoadNextItem]. Three records become those three rows
        // followed by LoadNextItem.
        if (result.isEmpty()) result.add(EmptyItem)

        result.add(LoadNextItem)

        _accumulatedItems.value = result
    }

    /**
     * Loading stays true until handleAccumulatedRecords returns, which includes publishing the
     * list.
     */
    fun initAccumulatedRecord() = viewModelScope.launch {

        _loadingA.value = true

        Timber.d("initAccumulatedRecord")

        val result = getAccumulatedRecordsUseCase(initParameter)

        handleAccumulatedRecords(result)

        _loadingA.value = false
    }

    /**
     * Follows the same flow as initAccumulatedRecord, with only the parameter changed.
     */
    fun loadMoreAccumulatedRecord() = viewModelScope.launch {

        _loadingA.value = true

        Timber.d("loadMoreAccumulatedRecord")

        val result = getAccumulatedRecordsUseCase(loadMoreParameter)

        handleAccumulatedRecords(result)

        _loadingA.value = false
    }

    /**
     * Follows the same flow again, using the next-interval parameter.
     */
    fun loadNextIntervalAccumulatedRecord() = viewModelScope.launch {

        _loadingA.value = true

        Timber.d("loadNextIntervalAccumulatedRecord")

        val result = getAccumulatedRecordsUseCase(loadNextIntervalParameter)

        handleAccumulatedRecords(result)

        _loadingA.value = false
    }

    // Exchange

    private suspend fun handleExchangeRecords(result: Result<ExchangePointRecordsResult>) {
        handleResult(result) {

            // The exchange open state is matched by index in the same way as the accumulated rows.
            val oldList = getExchangeItems()
            val list = it.list.mapIndexed { index, data ->
                val isExpand = run {
                    val oldItem = oldList.firstOrNull { item ->
                        item.id == index
                    }
                    oldItem?.isOpen ?: false
                }
                ExchangeItem(index, isOpen = isExpand, data = data)
            }

            // This follows the same rule as the accumulated list: every result republishes the
            // list.
            setExchangeItems(list)

            // This decides whether the exchange tab still offers more loading.
            _exchangeNeedLoadMore.value = it.haveMore
        }
    }

    private fun getExchangeItems(): List<ExchangeItem> {
        // Removes EmptyItem and LoadNextItem, so only exchange record rows are matched.
        return _exchangeItems.value.orEmpty().filterIsInstance<ExchangeItem>()
    }

    private fun setExchangeItems(list: List<ExchangeItem>) {
        val result = mutableListOf<RecordItem>()

        result.addAll(list)

        // An empty exchange result shows EmptyItem before the trailing LoadNextItem.
        if (result.isEmpty()) result.add(EmptyItem)

        result.add(LoadNextItem)

        _exchangeItems.value = result
    }

    /**
     * The exchange loaders use loadingE, so they do not affect the accumulated flag.
     */
    fun initExchangeRecord() = viewModelScope.launch {
        _loadingE.value = true

        Timber.d("initExchangeRecord")

        val result = getExchangeRecordsUseCase(initParameter)

        handleExchangeRecords(result)

        _loadingE.value = false
    }

    /**
     * Differs from initExchangeRecord only in passing loadMoreParameter.
     */
    fun loadMoreExchangeRecord() = viewModelScope.launch {

        _loadingE.value = true

        Timber.d("loadMoreExchangeRecord")

        val result = getExchangeRecordsUseCase(loadMoreParameter)

        handleExchangeRecords(result)

        _loadingE.value = false
    }

    /**
     * Differs from initExchangeRecord only in passing loadNextIntervalParameter.
     */
    fun loadNextIntervalExchangeRecord() = viewModelScope.launch {
        _loadingE.value = true

        Timber.d("loadNextIntervalExchangeRecord")

        val result = getExchangeRecordsUseCase(loadNextIntervalParameter)

        handleExchangeRecords(result)

        _loadingE.value = false
    }
}
