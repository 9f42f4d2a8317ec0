/*
 * Same CarApiGeneralResponse capture as the EDMCanAsk Request1 token; the two are equal.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse

class DefaultCarApiServiceUpdateEDMCanAskInlinedMakeRequest2 : TypeToken<CarApiGeneralResponse>()
