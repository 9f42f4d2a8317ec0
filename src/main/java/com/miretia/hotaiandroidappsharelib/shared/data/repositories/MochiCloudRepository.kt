/*
 * Declares suspend calls for gas prices, users, license plates and parking records. The parking
 * methods take a userId or id together with a token String, unlike getLicensePlatesUserCase, which
 * takes only the userId.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.repositories

import com.miretia.hotaiandroidappsharelib.model.GasPriceInfo
import com.miretia.hotaiandroidappsharelib.model.ParkingInfo
import com.miretia.hotaiandroidappsharelib.model.mochicloud.GetUserParameter
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetLicensePlatesResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetParkingRecordsResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetUsersResponse

interface MochiCloudRepository {
    suspend fun getGasPriceInfo(): GasPriceInfo

    suspend fun getUsers(parameter: GetUserParameter): GetUsersResponse
    suspend fun getLicensePlatesUserCase(userId: String) : GetLicensePlatesResponse
    suspend fun getParkingRecords(userId: String, token: String) : GetParkingRecordsResponse
    /**
     * Like getGasPriceInfo, this returns a model-package type rather than an API response type
     * such as GetParkingRecordsResponse.
     */
    suspend fun getParkinkingInfoById(id: String, token: String) : ParkingInfo
}
