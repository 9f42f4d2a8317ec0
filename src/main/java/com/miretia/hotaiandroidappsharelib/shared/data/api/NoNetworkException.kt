/*
 * Exception type with no message or cause, recognised only by its class.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api

class NoNetworkException : Exception()
