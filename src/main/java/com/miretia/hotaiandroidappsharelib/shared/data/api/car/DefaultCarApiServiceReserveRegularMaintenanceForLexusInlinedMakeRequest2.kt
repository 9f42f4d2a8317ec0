/*
 * Captures CarApiGeneralResponse exactly as the ForLexus Request1 token does, so the two tokens
 * are equal.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse

class DefaultCarApiServiceReserveRegularMaintenanceForLexusInlinedMakeRequest2 :
    TypeToken<CarApiGeneralResponse>()
