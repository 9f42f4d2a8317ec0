/*
 * Sign-in variant of the shared member profile fetch: it adds no behavior and only hands the
 * IOauthRepository and dispatcher to BaseGetMemberProfileUseCase.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.signIn

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.BaseGetMemberProfileUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetMemberProfileForSignInUseCase(repository: IOauthRepository, dispatcher: CoroutineDispatcher) :
    BaseGetMemberProfileUseCase(repository,dispatcher)
