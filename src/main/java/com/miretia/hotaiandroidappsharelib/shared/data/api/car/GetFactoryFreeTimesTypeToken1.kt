/*
 * Gson TypeToken subclass capturing GetFactoryFreeTimesResponse, the type the
 * GetFactoryFreeTimesForT tokens also hold.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetFactoryFreeTimesResponse

class GetFactoryFreeTimesTypeToken1 : TypeToken<GetFactoryFreeTimesResponse>()
