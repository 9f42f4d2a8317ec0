package com.miretia.hotaiandroidappsharelib.shared.domain.map

import com.miretia.hotaiandroidappsharelib.model.ReportPointOfInterestParameters
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MiretiaRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class ReportPointOfInterestUseCase(
    private val miretiaRepository: MiretiaRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<ReportPointOfInterestParameters, Boolean>(dispatcher) {

    /**
     * Return type is inferred from reportPointOfInterest on MiretiaRepository, so it must stay
     * compatible with the Boolean in the UseCase type arguments.
     */
    override suspend fun execute(parameters: ReportPointOfInterestParameters) =
        miretiaRepository.reportPointOfInterest(parameters)

}
