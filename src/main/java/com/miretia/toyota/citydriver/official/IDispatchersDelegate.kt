/*
 * Exposes the coroutine dispatcher that implementers supply for I/O-bound work.
 */
package com.miretia.toyota.citydriver.official

import kotlinx.coroutines.CoroutineDispatcher

interface IDispatchersDelegate {
    val ioDispatcher: CoroutineDispatcher
}
