/*
 * Binds a car by passing a BindCarParameter to CarAuthorizeRepository.bindCar inside the UseCase
 * framework.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.club

import com.miretia.hotaiandroidappsharelib.model.BindCarParameter
import com.miretia.hotaiandroidappsharelib.model.BindCarResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class BindCarUseCase(
    private val carAuthorizeRepository: CarAuthorizeRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<BindCarParameter, BindCarResult>(ioDispatcher) {

    /**
     * The BindCarResult is returned unchanged from the repository; any failure in bindCar
     * propagates as an exception because nothing is caught here.
     */
    override suspend fun execute(parameters: BindCarParameter): BindCarResult {
        return carAuthorizeRepository.bindCar(parameters)
    }

}
