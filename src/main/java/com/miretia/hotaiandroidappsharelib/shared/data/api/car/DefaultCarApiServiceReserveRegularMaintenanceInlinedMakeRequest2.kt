/*
 * Captures CarApiGeneralResponse like the Request1 token; parsing with either gives the same
 * result type.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse

class DefaultCarApiServiceReserveRegularMaintenanceInlinedMakeRequest2 : TypeToken<CarApiGeneralResponse>()
