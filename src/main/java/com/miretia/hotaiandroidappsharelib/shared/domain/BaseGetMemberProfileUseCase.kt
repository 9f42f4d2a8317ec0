/*
 * Fetches the member profile from IOauthRepository and copies its id number, name, gender and
 * email into the shared ApiSharedPreferenceStore. It then hands the profile to an overridable hook
 * before returning it.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain

import com.miretia.hotaiandroidappsharelib.model.MemberProfile
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import kotlinx.coroutines.CoroutineDispatcher

abstract class BaseGetMemberProfileUseCase(
    private val repository: IOauthRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, MemberProfile>(dispatcher) {

    override suspend fun execute(parameters: Unit): MemberProfile =

        repository.getOauthMemberProfile().apply {
            // apply runs these writes before also, so beforeReturn sees the store already updated.
            // If getOauthMemberProfile throws, nothing is written.
            ApiSharedPreferenceStore.getInstance().cuid = this.idNumber
            ApiSharedPreferenceStore.getInstance().userName = this.name
            ApiSharedPreferenceStore.getInstance().gender = this.gender.toString()
            ApiSharedPreferenceStore.getInstance().email = this.email
        }.also {
            beforeReturn(it)
        }

    /**
     * Empty by default. Subclasses override it to add work after the store writes.
     */
    open fun beforeReturn(memberProfile: MemberProfile) {
    }

}
