/*
 * Loads a user's pay records through the use case, converts them to list items and publishes them
 * through records, which the page observes. toConsumeRecordItem flattens the records: a record of
 * type "O" yields one item per on-street parking bill, and any other record yields one item with
 * its own amount. getDate cuts each pay date to at most 10 characters before it is stored.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.consume

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretia.hotaiandroidappsharelib.model.ConsumptionRecord
import com.miretia.hotaiandroidappsharelib.model.ParkingPayRecord
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetPayRecordUseCase
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.ui.list.BaseItem
import com.miretia.toyota.citydriver.official.ui.list.listIsEmpty
import kotlinx.coroutines.Job

class ConsumeRecordsViewModel(private val getPayRecordUseCase: GetPayRecordUseCase) : BaseViewModel() {

    /**
     * Written only in the handleResult callback; the page sees it read-only through records.
     */
    private val _records = MutableLiveData<List<BaseItem>>()

    val records: LiveData<List<BaseItem>> get() = _records

    /**
     * Returns the launched Job, so a caller can cancel or wait for the load.
     */
    fun getConsumptionRecord(mochiUserid: String): Job =
        vmsLaunch {
            getPayRecordUseCase(mochiUserid).handleResult { parkingPayRecordList ->
                // Newest records first; an empty result shows the empty-list item
                _records.value = if (parkingPayRecordList.isNotEmpty()) {
                    // The sort compares the trimmed date strings, so the order is by string
                    // comparison, with the greater strings first.
                    toConsumeRecordItem(parkingPayRecordList).sortedByDescending { it.data.date }
                } else {
                    listIsEmpty
                }
            }
        }
}

/**
 * 日期字串只保留前 10 個字元；為 null 時回傳空字串。
 */
fun getDate(date: String?): String = when {
    date == null -> ""
    // For example, a 19-character timestamp keeps its first 10 characters, and a string of 10 or
    // fewer passes through unchanged.
    date.length > 10 -> date.take(10)
    else -> date
}

fun toConsumeRecordItem(result: List<ParkingPayRecord>): List<ConsumeRecordItem> {
    val consumeRecordItems = mutableListOf<ConsumeRecordItem>()
    result.forEach {
        // A null type fails this test and takes the single-item branch, where it is stored as an
        // empty string.
        if ("O" == it.type) {
            // A null or empty bill list adds no item for this record. A record with three bills
            // adds three items that share its title, date, card and plate fields.
            it.onStreetParkingBills?.forEach { bill ->
                consumeRecordItems.add(
                    ConsumeRecordItem(
                        data = ConsumptionRecord(
                            it.title ?: "",
                            getDate(it.payDate),
                            bill.amount ?: "",
                            it.deductionPoint,
                            it.payAmt,
                            it.cardNo,
                            it.incono,
                            it.plateNumber,
                            bill.cityName,
                            bill.parkingDate,
                            bill.code,
                            it.parkingCheckedInAt,
                            it.parkingCheckedOutAt,
                            it.parkingTime,
                            it.type ?: "",
                        ),
                    ),
                )
            }
        } else {
            // Arguments are positional only up to plateNumber and named after it, so the city,
            // parking date and code fields fall back to ConsumptionRecord's defaults.
            consumeRecordItems.add(
                ConsumeRecordItem(
                    data = ConsumptionRecord(
                        it.title ?: "",
                        getDate(it.payDate),
                        it.amt ?: "",
                        it.deductionPoint,
                        it.payAmt,
                        it.cardNo,
                        it.incono,
                        it.plateNumber,
                        parkingCheckedInAt = it.parkingCheckedInAt,
                        parkingCheckedOutAt = it.parkingCheckedOutAt,
                        parkingTime = it.parkingTime,
                        type = it.type ?: "",
                    ),
                ),
            )
        }
    }
    // Items follow input order, with bills in their list order; getConsumptionRecord re-sorts them
    // by date.
    return consumeRecordItems
}
