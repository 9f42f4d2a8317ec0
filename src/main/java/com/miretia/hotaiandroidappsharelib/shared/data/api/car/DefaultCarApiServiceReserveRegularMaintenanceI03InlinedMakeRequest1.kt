/*
 * TypeToken for CarApiGeneralResponse; Gson reads the type argument from this subclass's generic
 * superclass.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse

class DefaultCarApiServiceReserveRegularMaintenanceI03InlinedMakeRequest1 : TypeToken<CarApiGeneralResponse>()
