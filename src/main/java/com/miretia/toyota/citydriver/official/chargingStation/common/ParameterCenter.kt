/*
 * Holds shared constants in the companion object of an interface that declares no members of its
 * own. The groups are display-mode codes, fee-name strings, API error codes, and a store name with
 * its key strings. Callers read them statically.
 */
package com.miretia.toyota.citydriver.official.chargingStation.common

interface ParameterCenter {
    companion object {
        /**
         * Show is 0 and not-show is 1, so a zero value means the station is displayed.
         */
        const val CHARGING_STATION_DISPLAY_MODE_SHOW = 0
        const val CHARGING_STATION_DISPLAY_MODE_NOT_SHOW = 1

        /**
         * Fee names use mixed casing: IdleFee starts uppercase while the others are lower camel
         * case, so exact-case matches are needed.
         */
        const val NAME_FEE_IDLE = "IdleFee"
        const val NAME_FEE_DC = "chargingFeeDC"
        const val NAME_FEE_AC = "chargingFeeAC"
        const val NAME_FEE_PARKING = "parkingFee"

        const val API_ERROR_CODE_E9001 = "E9001"
        const val API_ERROR_CODE_E9002 = "E9002"

        /**
         * Every key string equals its own constant name.
         */
        const val PREFS_NAME = "CHARGING_STATION"
        const val KEY_DO_NOT_SHOW_NO_CREDIT_CARD = "KEY_DO_NOT_SHOW_NO_CREDIT_CARD"
        const val KEY_DO_NOT_SHOW_TUTORIAL = "KEY_DO_NOT_SHOW_TUTORIAL"
        const val KEY_TIME_OF_TUTORIAL = "KEY_TIME_OF_TUTORIAL"

        const val KEY_DO_NOT_SHOW_ANNOUNCEMENT_BAR = "KEY_DO_NOT_SHOW_ANNOUNCEMENT_BAR"

        const val CAR_LIST = "CAR_LIST"

        const val KEY_CHARGING_COLLECTION = "KEY_CHARGING_COLLECTION"

        const val KEY_CHARGING_SEARCH = "KEY_CHARGING_SEARCH"

        const val KEY_MY_LATITUDE = "KEY_MY_LATITUDE"
        const val KEY_MY_LONGITUDE = "KEY_MY_LONGITUDE"

        const val KEY_DIRECT_TO_AUTO_CHARGE_TUTORIAL = "KEY_DIRECT_TO_AUTO_CHARGE_TUTORIAL"

        const val KEY_CHARGING_FILTER = "KEY_CHARGING_FILTER"
    }
}
