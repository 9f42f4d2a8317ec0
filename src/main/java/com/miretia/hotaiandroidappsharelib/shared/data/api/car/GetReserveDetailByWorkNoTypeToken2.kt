/*
 * Records GetReserveDetailByWorkNoResponse as a runtime Type for Gson, the same type
 * GetReserveDetailByWorkNoTypeToken1 captures.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveDetailByWorkNoResponse

class GetReserveDetailByWorkNoTypeToken2 :
    TypeToken<GetReserveDetailByWorkNoResponse>()
