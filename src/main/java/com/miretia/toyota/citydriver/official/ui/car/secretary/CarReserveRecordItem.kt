/*
 * A list row that pairs one reservation from the reserve-list response with its car plate string.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListResponse
import com.miretia.toyota.citydriver.official.ui.list.BaseItem

data class CarReserveRecordItem(val reserve: GetReserveListResponse.Reserve, val carPlate: String) : BaseItem()
