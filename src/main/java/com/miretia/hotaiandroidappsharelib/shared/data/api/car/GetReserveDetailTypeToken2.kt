/*
 * Captures GetReserveDetailResponse as a runtime Type for Gson, matching the type held by
 * GetReserveDetailTypeToken1.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveDetailResponse

class GetReserveDetailTypeToken2 :
    TypeToken<GetReserveDetailResponse>()
