/*
 * Subclass of BaseGetTotalPointUseCase for the point package, adding nothing of its own.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.point

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.BaseGetTotalPointUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The PointRepository and dispatcher go to the base class unchanged, and all behaviour comes from
 * it.
 */
class GetTotalPointUseCase(
    repository: PointRepository,
    dispatcher: CoroutineDispatcher,
) : BaseGetTotalPointUseCase(
    repository,
    dispatcher
)
