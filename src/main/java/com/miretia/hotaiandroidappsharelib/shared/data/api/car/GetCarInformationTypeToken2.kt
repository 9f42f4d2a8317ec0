/*
 * Records GetCarInformationResponse as a runtime Type, matching GetCarInformationTypeToken1, for
 * Gson deserialization.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetCarInformationResponse

class GetCarInformationTypeToken2 : TypeToken<GetCarInformationResponse>()
