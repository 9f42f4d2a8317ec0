package com.miretia.hotaiandroidappsharelib.shared.data.api.push

/**
 * hashIdUrl may be omitted, so callers cannot assume it holds a usable value.
 */
class PushApiConfig(
    val debug: Boolean,
    val hashIdUrl: String = ""
) {
}
