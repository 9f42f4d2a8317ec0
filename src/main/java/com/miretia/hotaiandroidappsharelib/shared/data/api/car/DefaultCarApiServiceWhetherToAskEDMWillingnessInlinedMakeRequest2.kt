/*
 * Same WhetherToAskEDMWillingnessResponse capture as the Request1 token, giving an equal Type.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.WhetherToAskEDMWillingnessResponse

class DefaultCarApiServiceWhetherToAskEDMWillingnessInlinedMakeRequest2 :
    TypeToken<WhetherToAskEDMWillingnessResponse>()
