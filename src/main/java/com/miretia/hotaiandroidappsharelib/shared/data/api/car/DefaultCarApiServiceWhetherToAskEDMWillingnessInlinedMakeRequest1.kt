/*
 * Captures WhetherToAskEDMWillingnessResponse in a TypeToken so Gson knows the target class at
 * runtime.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.WhetherToAskEDMWillingnessResponse

class DefaultCarApiServiceWhetherToAskEDMWillingnessInlinedMakeRequest1 :
    TypeToken<WhetherToAskEDMWillingnessResponse>()
