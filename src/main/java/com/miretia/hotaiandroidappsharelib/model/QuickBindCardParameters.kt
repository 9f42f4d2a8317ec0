/*
 * Bundles redirect URL, birthday and ID number for quick card binding.
 */
package com.miretia.hotaiandroidappsharelib.model

data class QuickBindCardParameters(val redirectUrl: String, val birthday: String, val idNumber: String)
