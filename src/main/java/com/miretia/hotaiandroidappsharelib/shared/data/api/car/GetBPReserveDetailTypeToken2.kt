/*
 * Records BaseCarApiGeneralResponse<CRAPP023_Q02Response> as a full generic runtime Type,
 * identical to GetBPReserveDetailTypeToken1, for Gson to deserialize into.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_Q02Response

class GetBPReserveDetailTypeToken2 :
    TypeToken<BaseCarApiGeneralResponse<CRAPP023_Q02Response>>()
