/*
 * Lists two selection modes, SHORTEST and SEARCH, with no extra data.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

enum class ChooseBy {
    SHORTEST, SEARCH
}
