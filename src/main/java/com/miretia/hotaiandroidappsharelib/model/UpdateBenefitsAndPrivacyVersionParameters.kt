/*
 * Immutable pair of version strings for member benefits and privacy policy.
 */
package com.miretia.hotaiandroidappsharelib.model

data class UpdateBenefitsAndPrivacyVersionParameters(
    val memberBenefitsVersion: String,
    val privacyPolicyVersion: String,
)
