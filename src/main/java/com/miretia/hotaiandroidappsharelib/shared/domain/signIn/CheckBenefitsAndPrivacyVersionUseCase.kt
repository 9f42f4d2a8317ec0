/*
 * Checks the member's benefits and privacy versions through the member repository and, when either
 * comes back non-empty, sends them back as an update; the dispatcher is handed to the UseCase
 * base.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.signIn

import com.miretia.hotaiandroidappsharelib.model.UpdateBenefitsAndPrivacyVersionParameters
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class CheckBenefitsAndPrivacyVersionUseCase(private val memberRepository: MemberRepository, ioDispatcher: CoroutineDispatcher) :
    UseCase<Unit, Unit>(ioDispatcher) {

    override suspend fun execute(parameters: Unit): Unit {
        val checkResponse = memberRepository.checkBenefitsAndPrivacyVersion()

        // If both values are null or empty, nothing is sent; a null second value goes out as an
        // empty string.
        if (!checkResponse.first.isNullOrEmpty() || !checkResponse.second.isNullOrEmpty()) {
            memberRepository.updateBenefitsAndPrivacyVersion(
                UpdateBenefitsAndPrivacyVersionParameters(checkResponse.first,checkResponse.second.orEmpty())
            )
        }
    }
}
