/*
 * Updates car owner data by forwarding the parameter object to
 * CarAuthorizeRepository.updateCarOwnerData and returning its UpdateCarOwnerDataResult unchanged.
 * UnbindCarUseCase uses the same repository for unbinding.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.club

import com.miretia.hotaiandroidappsharelib.model.UpdateCarOwnerDataParameter
import com.miretia.hotaiandroidappsharelib.model.UpdateCarOwnerDataResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpdateCarOwnerDataUseCase(
    private val carAuthorizeRepository: CarAuthorizeRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<UpdateCarOwnerDataParameter, UpdateCarOwnerDataResult>(ioDispatcher) {

    override suspend fun execute(parameters: UpdateCarOwnerDataParameter): UpdateCarOwnerDataResult {
        // There is no validation here, so repository exceptions reach the caller.
        return carAuthorizeRepository.updateCarOwnerData(parameters)
    }
}
