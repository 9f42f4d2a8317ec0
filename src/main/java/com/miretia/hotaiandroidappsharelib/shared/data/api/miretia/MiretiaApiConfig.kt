/*
 * Holds the base URL and debug-logging switch read by BaseMiretiaApiService.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia

class MiretiaApiConfig(
    val debug: Boolean,
    val url: String
)
