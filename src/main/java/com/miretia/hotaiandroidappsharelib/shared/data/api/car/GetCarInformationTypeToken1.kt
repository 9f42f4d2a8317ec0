/*
 * Gson TypeToken subclass exposing GetCarInformationResponse as a runtime Type for response
 * parsing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetCarInformationResponse

class GetCarInformationTypeToken1 : TypeToken<GetCarInformationResponse>()
