/*
 * Publishes the given member profile to the view model's profile state, replacing any earlier
 * value, without checks.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.viewmodel

import com.miretia.hotaiandroidappsharelib.model.MemberProfile

internal class GetMemberProfile(
    private val model: BaseEditCarReserveMaintainViewModel
) {
    suspend operator fun invoke(profile: MemberProfile) {
        model._memberProfile.value = profile
    }
}
