/*
 * Supplies CarApiGeneralResponse as a runtime Type by subclassing Gson's TypeToken.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse

class DefaultCarApiServiceUpdateEDMCanAskInlinedMakeRequest1 : TypeToken<CarApiGeneralResponse>()
