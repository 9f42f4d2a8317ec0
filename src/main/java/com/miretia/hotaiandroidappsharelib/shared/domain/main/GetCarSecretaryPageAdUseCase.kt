/*
 * Fetches the car-secretary cover ads from TpiMiddleRepository. Its input type is Unit, so callers
 * pass Unit.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.main

import com.miretia.hotaiandroidappsharelib.model.CoverAd
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The cover ads of the car-secretary page.
 */
class GetCarSecretaryPageAdUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, List<CoverAd>>(ioDispatcher) {

    /**
     * The Unit parameter is ignored, since getCarSecretaryPageAd takes no arguments, and its
     * CoverAd list is returned unchanged.
     */
    override suspend fun execute(parameters: Unit): List<CoverAd> {
        return tpiMiddleRepository.getCarSecretaryPageAd()
    }
}
