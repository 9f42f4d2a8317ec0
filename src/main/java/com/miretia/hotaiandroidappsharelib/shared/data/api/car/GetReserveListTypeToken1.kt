/*
 * Gson TypeToken subclass keeping the GetReserveListResponse argument of BaseCarApiGeneralResponse
 * at runtime, despite generic erasure, for deserialization.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListResponse

class GetReserveListTypeToken1 :
    TypeToken<BaseCarApiGeneralResponse<GetReserveListResponse>>()
