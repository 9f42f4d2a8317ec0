/*
 * Holds its text in customMessage; the inherited message stays null because nothing is passed to
 * Exception().
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia

class MiretiaApiServiceException(val customMessage: String) : Exception()
