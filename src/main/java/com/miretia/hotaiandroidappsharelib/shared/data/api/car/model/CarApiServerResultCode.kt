/*
 * String result codes that the car API server returns. The extension readers compare a response's
 * resultCode with these values to decide which fields to show.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

object CarApiServerResultCode {
    const val SUCCESS = "0000"
    const val InvalidUser = "0001"
    const val Unauthorized = "0002"
    const val InvalidArgument = "0003"
    const val DataVerifyError = "5000"

    const val SystemMaintenance = "8000"
    const val LogoutFailure = "9997"
    const val AccountNotExist = "9998"
    const val SystemError = "9999"
}
