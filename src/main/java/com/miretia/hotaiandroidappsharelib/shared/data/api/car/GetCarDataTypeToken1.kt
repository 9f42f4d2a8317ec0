/*
 * Gson TypeToken subclass preserving BaseCarApiGeneralResponse<CRAPP010_Q12Result>, whose result
 * type comes from the charging model package, as a runtime Type.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CRAPP010_Q12Result

class GetCarDataTypeToken1 : TypeToken<BaseCarApiGeneralResponse<CRAPP010_Q12Result>>()
