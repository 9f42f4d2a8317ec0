/*
 * Same nested capture as the Request1 token; the inner type argument is what lets Gson give the
 * ResultData field its real type.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_I01Response

class DefaultCarApiServiceReserveBPEvalInlinedMakeRequest2 :
    TypeToken<BaseCarApiGeneralResponse<CRAPP023_I01Response>>()
