/*
 * Records GetFactoryFreeTimesResponse as a runtime Type for Gson, the same type
 * GetFactoryFreeTimesForTTypeToken1 captures.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetFactoryFreeTimesResponse

class GetFactoryFreeTimesForTTypeToken2 : TypeToken<GetFactoryFreeTimesResponse>()
