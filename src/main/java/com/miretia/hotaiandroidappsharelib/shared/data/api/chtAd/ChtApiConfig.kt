/*
 * Holds two immutable strings, url and url_TAIL, fixed at construction.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.chtAd

class ChtApiConfig(
    val url: String,
    val url_TAIL: String
)
