/*
 * Under Robolectric, writes a token, a map and an int through ApiSharedPreferenceStore's shared
 * instance and reads them back through a second store on the same context. It then reads the raw
 * "Shared" preferences file to show that neither the key names nor the values are stored in plain
 * text.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.prefs

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.keystore.AndroidKeyStoreProvider

@RunWith(RobolectricTestRunner::class)
class ApiSharedPreferenceStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test so the store finds a key store provider when it builds its encryption.
     */
    @Before
    fun installKeyStore() = AndroidKeyStoreProvider.install()

    @Test
    fun valuesRoundTripEncryptedThroughOneStore() {
        // create must run before instance is read, since it sets up the shared instance used
        // below.
        ApiSharedPreferenceStore.create(context)
        val store = ApiSharedPreferenceStore.instance
        store.accessToken = "header.payload.signature"
        store.verifiedEngNoList = mutableMapOf("C1,ABC-123" to true)
        store.defaultCardId = 7

        // A separate store object, so the values it returns must come from the file and not from
        // the first store's memory.
        val reopened = ApiSharedPreferenceStore(context)
        assertEquals("header.payload.signature", reopened.accessToken)
        assertEquals(true, reopened.verifiedEngNoList["C1,ABC-123"])
        assertEquals(7, reopened.defaultCardId)
        // isFirstLogin is never written here, so true is its default when unset.
        assertTrue(reopened.isFirstLogin)

        val onDisk = context.getSharedPreferences("Shared", Context.MODE_PRIVATE).all
        // Fails if the plain key "AT" is present or any stored value contains "payload" from the
        // token.
        assertFalse(onDisk.keys.any { it == "AT" } || onDisk.values.any { it.toString().contains("payload") })
    }
}
