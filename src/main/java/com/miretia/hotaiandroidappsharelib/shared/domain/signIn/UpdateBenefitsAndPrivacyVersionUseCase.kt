/*
 * Sends the given benefits and privacy version parameters to the member repository and returns its
 * Boolean result directly, unlike CheckBenefitsAndPrivacyVersionUseCase, which builds the
 * parameters itself and discards that result.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.signIn

import com.miretia.hotaiandroidappsharelib.model.UpdateBenefitsAndPrivacyVersionParameters
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpdateBenefitsAndPrivacyVersionUseCase(private val memberRepository: MemberRepository, ioDispatcher: CoroutineDispatcher) :
    UseCase<UpdateBenefitsAndPrivacyVersionParameters, Boolean>(ioDispatcher) {

    override suspend fun execute(parameters: UpdateBenefitsAndPrivacyVersionParameters): Boolean {
        return memberRepository.updateBenefitsAndPrivacyVersion(parameters)
    }
}
