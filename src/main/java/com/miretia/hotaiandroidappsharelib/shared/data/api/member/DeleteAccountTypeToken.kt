/*
 * Captures the Kotlin Unit type as a Gson TypeToken for decoding.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

import com.google.gson.reflect.TypeToken

class DeleteAccountTypeToken: TypeToken<Unit>()
