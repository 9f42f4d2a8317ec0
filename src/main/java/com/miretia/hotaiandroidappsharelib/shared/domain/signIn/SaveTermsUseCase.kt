/*
 * Stores a full AllTerms set through the TpiMiddleRepository, with no check or change of its own.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.signIn

import com.miretia.hotaiandroidappsharelib.model.AllTerms
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class SaveTermsUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    private val memberRepository: MemberRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<AllTerms, Unit>(ioDispatcher) {

    /**
     * Returns Unit once saveTerms returns; nothing is caught here, so any exception from the
     * repository leaves execute.
     */
    override suspend fun execute(parameters: AllTerms) {
        tpiMiddleRepository.saveTerms(parameters)
    }
}
