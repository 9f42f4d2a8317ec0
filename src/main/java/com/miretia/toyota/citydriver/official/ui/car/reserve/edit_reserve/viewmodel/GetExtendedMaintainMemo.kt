/*
 * Writes the given memo string into the view model's memo state unchanged.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.viewmodel

internal class GetExtendedMaintainMemo(
    private val model: BaseEditCarReserveMaintainViewModel
) {
    suspend operator fun invoke(s: String) {
        model._memo.value = s
    }
}
