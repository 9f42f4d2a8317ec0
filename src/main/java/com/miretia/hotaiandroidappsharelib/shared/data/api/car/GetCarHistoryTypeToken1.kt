/*
 * Gson TypeToken subclass exposing GetCarHistoryResponse as a runtime Type for parsing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetCarHistoryResponse

class GetCarHistoryTypeToken1 : TypeToken<GetCarHistoryResponse>()
