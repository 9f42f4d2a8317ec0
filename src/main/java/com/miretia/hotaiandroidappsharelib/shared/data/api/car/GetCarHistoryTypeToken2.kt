/*
 * Captures GetCarHistoryResponse for Gson, the same type GetCarHistoryTypeToken1 records.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetCarHistoryResponse

class GetCarHistoryTypeToken2 : TypeToken<GetCarHistoryResponse>()
