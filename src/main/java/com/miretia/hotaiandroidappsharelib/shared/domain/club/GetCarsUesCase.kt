/*
 * Fetches the car list from CarAuthorizeRepository.getCarList as a UseCase that needs no input.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.club

import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetCarsUesCase(
    private val carAuthorizeRepository: CarAuthorizeRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, List<Car>>(ioDispatcher) {

    /**
     * The Unit parameter is ignored; callers pass Unit, and the repository's List of Car is
     * returned without filtering.
     */
    override suspend fun execute(parameters: Unit): List<Car> {
        return carAuthorizeRepository.getCarList()
    }

}
