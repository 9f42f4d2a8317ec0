/*
 * Unbinds a car by license number. Depending on two flags in the parameters, it then also syncs
 * the unbind through TpiMiddleRepository and sends updated charge car info to ChargingRepository.
 * The calls run one after another in that order. Only the CarAuthorizeRepository response is
 * returned, and the results of the other two calls are dropped.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.club

import com.miretia.hotaiandroidappsharelib.model.UnbindCarParameters
import com.miretia.hotaiandroidappsharelib.model.UnbindCarResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustCarListV2Request
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UnbindCarUseCase(
    private val repository: ChargingRepository,
    private val carAuthorizeRepository: CarAuthorizeRepository,
    private val tpiMiddleRepository: TpiMiddleRepository,

    ioDispatcher: CoroutineDispatcher
) : UseCase<UnbindCarParameters, UnbindCarResult>(ioDispatcher) {

    override suspend fun execute(parameters: UnbindCarParameters): UnbindCarResult {
        // This call runs first, so if it throws, neither follow-up call is made.
        val response = carAuthorizeRepository.unBindCar(parameters.licenseNumber)
        if (parameters.isBindParkingService){
            tpiMiddleRepository.syncUnBindCar(parameters.licenseNumber)
        }

        if (parameters.isBindChargeService){
            // When no mobile number is stored, the charging update is skipped without an error.
            ApiSharedPreferenceStore.getInstance().mobile?.let {
                val body = UpdCustCarListV2Request(it, parameters.carChargeInfos)
                repository.updateCustomerCarListV2(body)
            }
        }

        return response
    }
}
