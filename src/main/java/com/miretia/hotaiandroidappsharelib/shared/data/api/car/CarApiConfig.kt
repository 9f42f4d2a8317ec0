/*
 * Immutable holder for a debug flag, a URL and a key.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

class CarApiConfig(val debug: Boolean, val url: String, val key: String)
