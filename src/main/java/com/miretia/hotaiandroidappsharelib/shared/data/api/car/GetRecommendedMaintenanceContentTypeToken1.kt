/*
 * Gson TypeToken subclass exposing GetRecommendedMaintenanceContentResponse as a runtime Type so
 * Gson can deserialize into it.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetRecommendedMaintenanceContentResponse

class GetRecommendedMaintenanceContentTypeToken1 :
    TypeToken<GetRecommendedMaintenanceContentResponse>()
