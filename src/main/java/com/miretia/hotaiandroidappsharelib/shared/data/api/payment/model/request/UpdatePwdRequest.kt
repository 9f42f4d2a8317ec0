/*
 * Gson request body with OriginalPassword, Password and ConfirmPassword strings; the annotation,
 * not the property name passwordConfirm, sets the ConfirmPassword key.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request

import com.google.gson.annotations.SerializedName

class UpdatePwdRequest(
    @SerializedName("OriginalPassword")
    val originalPassword: String,
    @SerializedName("Password")
    val password: String,
    @SerializedName("ConfirmPassword")
    val passwordConfirm: String
){
}
