/*
 * Gson TypeToken subclass exposing GetReserveDetailResponse as a runtime Type for response
 * parsing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveDetailResponse

class GetReserveDetailTypeToken1 :
    TypeToken<GetReserveDetailResponse>()
