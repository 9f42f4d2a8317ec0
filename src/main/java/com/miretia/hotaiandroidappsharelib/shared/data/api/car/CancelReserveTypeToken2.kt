/*
 * Gson TypeToken subclass capturing CarApiGeneralResponse, the same type CancelReserveTypeToken1
 * holds.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse

class CancelReserveTypeToken2 : TypeToken<CarApiGeneralResponse>()
