/*
 * Gson TypeToken subclass keeping the CRAPP023_Q01Response argument of BaseCarApiGeneralResponse
 * at runtime, despite generic erasure, for parsing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_Q01Response

class GetBPFactoryFreeTimesTypeToken1 : TypeToken<BaseCarApiGeneralResponse<CRAPP023_Q01Response>>()
