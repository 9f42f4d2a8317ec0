/*
 * Holds seven term entries, each a Triple of an Int and two Strings; every property is
 * reassignable, and Serializable lets the whole object go through Java serialization.
 */
package com.miretia.hotaiandroidappsharelib.model

import java.io.Serializable

data class AllTerms(
    var miretiaMemberTerms: Triple<Int, String, String>,
    var miretiaPrivacyTerms: Triple<Int, String, String>,
    var appUseTerms: Triple<Int, String, String>,
    var automaticPaymentServiceTerms: Triple<Int, String, String>,
    var taipeiCityPublicParkingTerms: Triple<Int, String, String>,
    var chargingStationTerms: Triple<Int, String, String>,
    var carWashTerms: Triple<Int, String, String>
) : Serializable
