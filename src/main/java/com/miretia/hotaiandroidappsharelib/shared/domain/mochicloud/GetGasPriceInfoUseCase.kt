/*
 * Fetches gas price information from MochiCloudRepository and returns the GasPriceInfo unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud

import com.miretia.hotaiandroidappsharelib.model.GasPriceInfo
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MochiCloudRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Input type is Unit because the lookup needs no arguments; the dispatcher is passed to UseCase.
 */
class GetGasPriceInfoUseCase(private val mochiCloudRepository: MochiCloudRepository, ioDispatcher: CoroutineDispatcher) : UseCase<Unit, GasPriceInfo>(ioDispatcher) {
    /**
     * The Unit parameter is ignored.
     */
    override suspend fun execute(parameters: Unit): GasPriceInfo = mochiCloudRepository.getGasPriceInfo()
}
