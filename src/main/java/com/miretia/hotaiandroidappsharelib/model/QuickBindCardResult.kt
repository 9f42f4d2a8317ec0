/*
 * Pairs a session ID with an encrypted-data string.
 */
package com.miretia.hotaiandroidappsharelib.model

data class QuickBindCardResult(val sessionId: String, val encryptData: String)
