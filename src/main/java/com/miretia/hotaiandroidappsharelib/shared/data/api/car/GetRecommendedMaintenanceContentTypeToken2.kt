/*
 * Captures GetRecommendedMaintenanceContentResponse as a runtime Type for Gson, the identical type
 * held by GetRecommendedMaintenanceContentTypeToken1.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetRecommendedMaintenanceContentResponse

class GetRecommendedMaintenanceContentTypeToken2 :
    TypeToken<GetRecommendedMaintenanceContentResponse>()
