/*
 * Lists the three services that a favorite-car entry can stand for.
 */
package com.miretia.toyota.citydriver.official.ui.main.home.favorite

enum class FavoriteCarService {
    CAR_SECRETARY,
    MAKE_AN_APPOINTMENT,
    CAR_OWNER_FAVORABLE
}
