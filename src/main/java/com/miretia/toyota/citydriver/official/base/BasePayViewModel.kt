package com.miretia.toyota.citydriver.official.base

import com.miretia.hotaiandroidappsharelib.shared.util.AesCrypt
import com.miretia.hotaiandroidappsharelib.shared.util.AesCryptParameter
import com.miretia.hotaiandroidappsharelib.shared.util.sha512

/**
 * Base of the payment screens' models. The payment password is kept on the device only as the
 * encrypted SHA-512 hash that the payment gateway takes, so a stored code decrypts straight into
 * a sign-in request (the same form PayPwdChangeViewModel stores).
 */
abstract class BasePayViewModel : BaseViewModel() {

    private val aesCryptParameter = AesCryptParameter("YOUR_PAY_AES_KEY", "YOUR_PAY_AES_IV")

    fun encrypt(pwd: String): String = AesCrypt.encryptPayment(pwd.sha512(), aesCryptParameter)

    @JvmName("encryptOf")
    fun String.encrypt(): String = encrypt(this)

    fun String.decrypt(): String = AesCrypt.decryptPayment(this, aesCryptParameter)
}
