/*
 * Checks that EncryptTool.decode reverses EncryptTool.encode for a pipe-separated string, and that
 * the encoded form differs.
 */
package com.miretia.hotaiandroidappsharelib.shared.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class EncryptToolTest {
    @Test
    fun encodeThenDecodeGivesTheTextBack() {
        val secret = "0912345678|2026-12-17"
        val encoded = EncryptTool.encode(secret)
        assertNotEquals(secret, encoded)
        assertEquals(secret, EncryptTool.decode(encoded))
    }
}
