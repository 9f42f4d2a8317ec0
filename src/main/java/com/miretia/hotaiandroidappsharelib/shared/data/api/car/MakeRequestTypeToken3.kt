/*
 * Gson TypeToken subclass exposing CarErrorResponse as a runtime Type for parsing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse

class MakeRequestTypeToken3 : TypeToken<CarErrorResponse>()
