/*
 * Gson TypeToken subclass exposing GetFactoryFreeTimesResponse as a runtime Type for response
 * parsing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetFactoryFreeTimesResponse

class GetFactoryFreeTimesForTTypeToken1 : TypeToken<GetFactoryFreeTimesResponse>()
