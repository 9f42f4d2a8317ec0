/*
 * Wraps a single partner member id as a data-class parameter object.
 */
package com.miretia.hotaiandroidappsharelib.model.mochicloud

data class GetUserParameter(
    val partnerMemberId: String
)
