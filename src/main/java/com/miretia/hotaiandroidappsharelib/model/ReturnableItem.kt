/*
 * A BindCar with two point counts and a mutable isSelected flag, which starts false.
 */
package com.miretia.hotaiandroidappsharelib.model

data class ReturnableItem(
    override val brand: Brand,
    override val licensePlateNumber: String,
    val originalPoint: Int,
    val miretiaPoint: Int,
    var isSelected: Boolean = false
) : BindCar
