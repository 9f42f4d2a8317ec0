/*
 * Publishes the loaded member profile to the view model's state.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import com.miretia.hotaiandroidappsharelib.model.MemberProfile

internal suspend fun handleUiData(
    memberProfile: MemberProfile,
    model: CarReserveMaintainViewModel
) {
    model._memberProfile.value = memberProfile
}
