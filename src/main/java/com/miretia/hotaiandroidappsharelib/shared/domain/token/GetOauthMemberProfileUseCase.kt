/*
 * Fetches the OAuth member profile, copies its identity and contact fields into the shared
 * preference store, runs the beforeReturn hook, and returns that same profile.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.token

import com.miretia.hotaiandroidappsharelib.model.MemberProfile
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetOauthMemberProfileUseCase(
    private val repository: IOauthRepository, dispatcher: CoroutineDispatcher
) :
    UseCase<Unit, MemberProfile>(dispatcher) {
    override suspend fun execute(parameters: Unit): MemberProfile {
        return repository.getOauthMemberProfile().also {
            with(ApiSharedPreferenceStore.getInstance()) {
                cuid = it.idNumber
                userName = it.name
                gender = it.gender.toString()
                email = it.email
                mobile = it.account
            }
            // Called only after the store fields are written, so the hook sees them updated; the
            // default body does nothing.
            beforeReturn(it)
        }
    }

    open fun beforeReturn(memberProfile: MemberProfile) {
    }
}
