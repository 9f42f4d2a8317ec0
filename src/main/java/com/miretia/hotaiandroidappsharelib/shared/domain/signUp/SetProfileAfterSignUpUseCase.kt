/*
 * Saves the profile data entered after sign-up through the member repository and returns nothing,
 * with its dispatcher passed on to the UseCase base class.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.signUp

import com.miretia.hotaiandroidappsharelib.model.SignUpProfileData
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class SetProfileAfterSignUpUseCase(
    private val repository: MemberRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SignUpProfileData, Unit>(dispatcher) {

    /**
     * Since nothing is returned, a failure shows up here only as an exception thrown by
     * setProfileForSignUp.
     */
    override suspend fun execute(parameters: SignUpProfileData) {
        repository.setProfileForSignUp(parameters)
    }

}
