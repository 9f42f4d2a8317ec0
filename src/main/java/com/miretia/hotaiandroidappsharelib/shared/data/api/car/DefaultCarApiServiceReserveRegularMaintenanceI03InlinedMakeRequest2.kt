/*
 * Same CarApiGeneralResponse capture as the I03 Request1 token, giving an equal Type for parsing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse

class DefaultCarApiServiceReserveRegularMaintenanceI03InlinedMakeRequest2 : TypeToken<CarApiGeneralResponse>()
