package com.miretia.hotaiandroidappsharelib.shared.util

import com.google.gson.JsonParser
import java.util.Base64

/**
 * Reads the member's one-id from the payload of the JWT access token.
 */
object JWTUtil {

    private const val ONE_ID_CLAIM = "oneId"

    /**
     * Null when there is no token, it is not a JWT, or its payload holds no one-id.
     */
    @JvmStatic
    fun getOneId(token: String?): String? {
        val payload = token?.split(".")?.getOrNull(1) ?: return null
        return try {
            val json = String(Base64.getUrlDecoder().decode(payload), Charsets.UTF_8)
            val claim = JsonParser.parseString(json).asJsonObject.get(ONE_ID_CLAIM)
            if (claim == null || claim.isJsonNull) null else claim.asString
        } catch (e: Exception) {
            null
        }
    }
}
