/*
 * Gson TypeToken subclass giving CarApiGeneralResponse as a runtime Type for parsing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse

class CancelReserveTypeToken1 : TypeToken<CarApiGeneralResponse>()
