package com.miretia.hotaiandroidappsharelib.shared.data.api.lexus.iservice

import com.miretia.hotaiandroidappsharelib.shared.data.api.lexus.iservice.model.GetUnReadRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.lexus.iservice.model.GetUnReadResponse

/**
 * The unread-count service the deprecated repository reads; one entry per asked car.
 */
@Deprecated("")
interface LexusIServiceApiService {
    suspend fun getUnRead(request: GetUnReadRequest): GetUnReadResponse
}
