/*
 * A two-value gender enum whose constants, Male and Female, use mixed case.
 */
package com.miretia.hotaiandroidappsharelib.model

enum class Gender {
    Male, Female
}
