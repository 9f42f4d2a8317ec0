/*
 * Supplies CarApiGeneralResponse to Gson as a runtime Type through a TypeToken subclass.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse

class DefaultCarApiServiceReserveRegularMaintenanceInlinedMakeRequest1 : TypeToken<CarApiGeneralResponse>()
