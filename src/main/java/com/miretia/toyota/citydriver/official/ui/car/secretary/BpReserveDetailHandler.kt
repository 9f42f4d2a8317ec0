/*
 * Publishes a fetched BP reserve detail by assigning it to the view model's private backing
 * holder.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.hotaiandroidappsharelib.model.BPReserveDetail

internal fun CarReserveRecordViewModel.onBpReserveDetail(detail: BPReserveDetail) {
    _bpReserveDetail.value = detail
}
