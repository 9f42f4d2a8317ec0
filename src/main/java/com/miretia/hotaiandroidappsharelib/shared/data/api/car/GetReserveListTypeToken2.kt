/*
 * Records BaseCarApiGeneralResponse<GetReserveListResponse> as a full generic runtime Type,
 * identical to GetReserveListTypeToken1, for Gson to deserialize into.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListResponse

class GetReserveListTypeToken2 :
    TypeToken<BaseCarApiGeneralResponse<GetReserveListResponse>>()
