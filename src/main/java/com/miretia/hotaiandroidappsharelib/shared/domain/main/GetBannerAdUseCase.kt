/*
 * Fetches a page's banner ads from TpiMiddleRepository. It takes the category as a plain String
 * and returns the repository's BannerAd list.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.main

import com.miretia.hotaiandroidappsharelib.model.BannerAd
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The banner ads of a page, by its BannerAdCategory.
 */
class GetBannerAdUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<String, List<BannerAd>>(ioDispatcher) {

    /**
     * The category goes through unchanged, so BannerAdCategory.PARKING sends "4" to
     * getBannerAdList. The String type does not limit it to the three defined values.
     */
    override suspend fun execute(parameters: String): List<BannerAd> {
        return tpiMiddleRepository.getBannerAdList(parameters)
    }
}
