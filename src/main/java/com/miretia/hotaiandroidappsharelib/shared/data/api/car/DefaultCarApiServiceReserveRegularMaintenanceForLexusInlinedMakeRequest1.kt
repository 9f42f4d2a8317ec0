/*
 * Wraps the non-generic CarApiGeneralResponse in a TypeToken so it can be passed to Gson as a
 * runtime Type.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse

class DefaultCarApiServiceReserveRegularMaintenanceForLexusInlinedMakeRequest1 :
    TypeToken<CarApiGeneralResponse>()
