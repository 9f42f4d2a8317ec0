/*
 * Captures the full parameterized type BaseCarApiGeneralResponse<CRAPP023_I01Response>, so Gson
 * builds ResultData as CRAPP023_I01Response instead of a generic map.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_I01Response

class DefaultCarApiServiceReserveBPEvalInlinedMakeRequest1 :
    TypeToken<BaseCarApiGeneralResponse<CRAPP023_I01Response>>()
