/*
 * Fetches MochiCloud users, license plates, parking records, parking details and gas prices
 * through MochiCloudApiService. Most methods wrap their arguments in a request object and return
 * the service's response unchanged. Gas prices are converted to pairs of Float-based GasPrice
 * values, and parking details are mapped by toParkingInfo. Tokens for parking calls are supplied
 * by the caller on each call rather than held here.
 */
package com.miretia.hotaiandroidappsharelib.shared.data

import com.miretia.hotaiandroidappsharelib.model.GasPrice
import com.miretia.hotaiandroidappsharelib.model.GasPriceInfo
import com.miretia.hotaiandroidappsharelib.model.ParkingInfo
import com.miretia.hotaiandroidappsharelib.model.mochicloud.GetUserParameter
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.MochiCloudApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetLicensePlatesRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetLicensePlatesResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetParkingRecordsRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetParkingRecordsResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetUserRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetUsersResponse
import com.miretia.hotaiandroidappsharelib.shared.data.mapper.toParkingInfo
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MochiCloudRepository

class DefaultMochiCloudRepository(
    private val apiService: MochiCloudApiService,
) : MochiCloudRepository {

    private var _token :String? = null

    /**
     * Searches by mobile number, filling mobileEq with the parameter's partnerMemberId.
     */
    override suspend fun getUsers(parameter: GetUserParameter): GetUsersResponse {
        return apiService.getUsers(
            GetUserRequest(
                mobileEq = parameter.partnerMemberId,
            )
        )
    }

    /**
     * Filters plates to those whose user id equals userId.
     */
    override suspend fun getLicensePlatesUserCase(userId: String): GetLicensePlatesResponse {
        return apiService.getLicensePlates(
            GetLicensePlatesRequest(
                userIdEq = userId
            )
        )
    }

    /**
     * The token travels beside the request body, not inside it, and must be supplied by the caller
     * each time.
     */
    override suspend fun getParkingRecords(userId: String, token: String): GetParkingRecordsResponse {
        return apiService.getParkingRecords(
            getParkingRecordsRequest = GetParkingRecordsRequest(
                userId = userId
            ),
            token = token
        )
    }

    /**
     * Builds current and predicted GasPrice in the same field order, 92, 95, 98 then diesel, so a
     * swap in GasPrice's parameters would mislabel prices.
     */
    override suspend fun getGasPriceInfo(): GasPriceInfo {
        apiService.getGasPriceInfo().run {
            return GasPriceInfo(
                current = GasPrice(
                    data.current.gas92.toFloat(),
                    data.current.gas95.toFloat(),
                    data.current.gas98.toFloat(),
                    data.current.diesel.toFloat()
                ),
                predict = GasPrice(
                    data.predict.gas92.toFloat(),
                    data.predict.gas95.toFloat(),
                    data.predict.gas98.toFloat(),
                    data.predict.diesel.toFloat()
                )
            )
        }
    }

    /**
     * Converts the raw reply to the app's ParkingInfo model through the toParkingInfo mapper.
     */
    override suspend fun getParkinkingInfoById(id: String, token: String): ParkingInfo {
        return apiService.getParkinkingInfoById(
            id = id,
            token = token
        ).toParkingInfo()
    }
}
