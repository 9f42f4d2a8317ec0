/*
 * One car row's license number and model, plus whether its delete button is shown.
 */
package com.miretia.toyota.citydriver.official.ui.car.manage

import com.miretia.toyota.citydriver.official.ui.list.BaseItem

data class CarItem(
  val licenseNumber: String,
  val model: String,
  val showDelete: Boolean = true,
  val engMode: String? = null

): BaseItem()
