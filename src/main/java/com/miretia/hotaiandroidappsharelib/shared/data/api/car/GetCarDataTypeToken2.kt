/*
 * Captures the same generic type as GetCarDataTypeToken1, so Gson knows the nested result is
 * CRAPP010_Q12Result when parsing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CRAPP010_Q12Result

class GetCarDataTypeToken2 : TypeToken<BaseCarApiGeneralResponse<CRAPP010_Q12Result>>()
