/*
 * Holds fixed string values for an SMS number and two identifiers.
 */
package com.miretia.toyota.citydriver.official

object AccidentConstants {
    const val GEO_SMS_SERVER_ADDRESS = "0900000000"

    const val TOYOTA_AID = "5"

    const val TOYOTA_SID ="9"
}
