package com.miretia.hotaiandroidappsharelib.shared.util

/**
 * The AES key and IV a gateway's envelope is made with, as the settings give them.
 */
data class AesCryptParameter(
    val key: String,
    val iv: String
)
