/*
 * Gson TypeToken subclass exposing GetReserveDetailByWorkNoResponse as a runtime Type for
 * deserializing response bodies.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveDetailByWorkNoResponse

class GetReserveDetailByWorkNoTypeToken1 :
    TypeToken<GetReserveDetailByWorkNoResponse>()
