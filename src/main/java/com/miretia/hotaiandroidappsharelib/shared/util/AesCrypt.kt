package com.miretia.hotaiandroidappsharelib.shared.util

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The AES envelope of the member, payment and point gateways (AES/CBC/PKCS padding, Base64 text,
 * key and IV from [AesCryptParameter], as in WebDataHelper), and the PKCE values of the sign-in.
 */
object AesCrypt {

    private const val ALGORITHM = "AES"
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val IV_LENGTH = 16
    private const val PKCE_CHARACTERS =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"

    private val secureRandom = SecureRandom()

    fun encryptMember(plainText: String, parameter: AesCryptParameter): String =
        encrypt(plainText, parameter)

    /**
     * Null when the text can't be decrypted with the parameter.
     */
    fun decryptMember(cipherText: String, parameter: AesCryptParameter): String? =
        decrypt(cipherText, parameter)

    fun encryptPayment(plainText: String, parameter: AesCryptParameter): String =
        encrypt(plainText, parameter)

    fun decryptPayment(cipherText: String, parameter: AesCryptParameter): String =
        decrypt(cipherText, parameter) ?: throw IllegalArgumentException("DECRYPT FAILED")

    fun encryptPoint(plainText: String, parameter: AesCryptParameter): String =
        encrypt(plainText, parameter)

    fun decryptPoint(cipherText: String, parameter: AesCryptParameter): String =
        decrypt(cipherText, parameter) ?: throw IllegalArgumentException("DECRYPT FAILED")

    /**
     * A PKCE code verifier (RFC 7636): [length] characters (43 to 128) of the unreserved set.
     */
    fun codeVerifier(length: Int): String {
        require(length in 43..128) { "code verifier length must be 43..128" }
        return (1..length)
            .map { PKCE_CHARACTERS[secureRandom.nextInt(PKCE_CHARACTERS.length)] }
            .joinToString("")
    }

    /**
     * The S256 code challenge of [codeVerifier]: BASE64URL(SHA-256(ASCII(verifier))), no padding.
     */
    fun codeChallenge(codeVerifier: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII))
        return Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
    }

    private fun encrypt(plainText: String, parameter: AesCryptParameter): String {
        val cipher = cipher(Cipher.ENCRYPT_MODE, parameter)
        return Base64.getEncoder().encodeToString(cipher.doFinal(plainText.toByteArray(Charsets.UTF_8)))
    }

    private fun decrypt(cipherText: String, parameter: AesCryptParameter): String? {
        return try {
            val cipher = cipher(Cipher.DECRYPT_MODE, parameter)
            String(cipher.doFinal(Base64.getMimeDecoder().decode(cipherText.trim())), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The key's bytes are zero-padded to the next AES key size (16, 24 or 32 bytes) and the IV's
     * to 16 bytes, so keys of those sizes are used as they are.
     */
    private fun cipher(mode: Int, parameter: AesCryptParameter): Cipher {
        val keyBytes = parameter.key.toByteArray(Charsets.UTF_8)
        val keyLength = listOf(16, 24, 32).firstOrNull { keyBytes.size <= it } ?: 32
        val keySpec = SecretKeySpec(keyBytes.copyOf(keyLength), ALGORITHM)
        val ivSpec = IvParameterSpec(parameter.iv.toByteArray(Charsets.UTF_8).copyOf(IV_LENGTH))
        return Cipher.getInstance(TRANSFORMATION).apply { init(mode, keySpec, ivSpec) }
    }
}
