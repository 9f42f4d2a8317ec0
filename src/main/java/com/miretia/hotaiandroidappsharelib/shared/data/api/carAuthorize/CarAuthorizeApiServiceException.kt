/*
 * Carries a title and a message separately, while the inherited Exception message stays null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

class CarAuthorizeApiServiceException(
    val errorTitle: String,
    val errorMessage: String
) : Exception()
