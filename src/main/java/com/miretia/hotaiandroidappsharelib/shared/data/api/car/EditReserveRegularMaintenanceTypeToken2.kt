/*
 * Captures CarApiGeneralResponse as a runtime Type for Gson, the same type
 * EditReserveRegularMaintenanceTypeToken1 holds.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse

class EditReserveRegularMaintenanceTypeToken2 :
    TypeToken<CarApiGeneralResponse>()
