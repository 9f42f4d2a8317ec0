package com.miretia.toyota.citydriver.official.utility

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * The helper to get token for communication with Miretia API gateway
 */
class MiretiaGatewayHelper {
    companion object {
        /**
         * Token is Base64 without line breaks of "<SHA-1 fingerprint>;<package name>". A null
         * fingerprint becomes the literal text null.
         */
        fun getGatewayToken(context: Context): String {
            return (getSha1Fingerprint(context) + ";" + context.packageName)
                .toByteArray(Charsets.UTF_8)
                .let { Base64.encode(it, Base64.NO_WRAP) }
                .toString(Charsets.UTF_8)
        }

        /**
         * Gets SHA1 signature fingerprint provided the application context.
         * @param context Application context for fingerprint retrieval.
         * @return The fingerprint in string (separated by colon ``:``)
         */
        @Suppress("Deprecation")
        fun getSha1Fingerprint(context: Context): String? {
            try {
                // GET_SIGNATURES is deprecated, hence the suppression; only the first signature is
                // hashed.
                val signatures = context.packageManager.run {
                    getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                }.let { it.signatures ?: emptyArray() }
                if (signatures.isNotEmpty()) {
                    return getSha1(signatures[0].toByteArray())
                        .uppercase(Locale.getDefault())
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            // Null when the package is not found, no signature exists, or SHA-1 is unavailable.
            return null
        }

        /**
         * Gets HEX string of SHA-1 fingerprint of the input byte array.
         * @param rawCert The byte array of certificate
         * @return The SHA1 fingerprint of the certificate
         */
        @Throws(NoSuchAlgorithmException::class)
        private fun getSha1(rawCert: ByteArray): String {
            val sha1 = MessageDigest.getInstance("SHA-1")
            sha1.update(rawCert)
            return byte2Hex(sha1.digest())
        }

        /**
         * Gets HEX string of the input bytes
         * @param bytes Input byte array
         * @return HEX string
         */
        private fun byte2Hex(bytes: ByteArray): String {
            // Each byte becomes two uppercase hex digits joined by colons, e.g. bytes 0x0A and
            // 0xFF give "0A:FF".
            return bytes.map { b -> String.format("%02X", b) }.toTypedArray().let {
                TextUtils.join(":", it)
            }
        }
    }
}
