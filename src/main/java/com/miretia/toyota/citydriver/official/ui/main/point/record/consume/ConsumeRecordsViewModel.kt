package com.miretia.toyota.citydriver.official.ui.main.point.record.consume

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetPayRecordUseCase
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.ui.list.BaseItem
import com.miretia.toyota.citydriver.official.ui.list.listIsEmpty
import kotlinx.coroutines.Job

class ConsumeRecordsViewModel(private val getPayRecordUseCase: GetPayRecordUseCase) : BaseViewModel() {

    private val _records = MutableLiveData<List<BaseItem>>()

    /**
     * Only this view model writes records; observers get a read-only view.
     */
    val records: LiveData<List<BaseItem>> get() = _records

    /**
     * Each call starts a new request; the returned Job lets a caller cancel or await it.
     */
    fun getConsumptionRecord(mochiUserid: String): Job =
        vmsLaunch {
            getPayRecordUseCase(mochiUserid).handleResult { parkingPayRecordList ->
                // Newest records first; an empty result shows the empty-list item
                _records.value = if (parkingPayRecordList.isNotEmpty()) {
                    parkingPayRecordList.toConsumeRecordItem().sortedByDescending { it.data.date }
                } else {
                    listIsEmpty
                }
            }
        }
}
