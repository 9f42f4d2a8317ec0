/*
 * Supplies the IO coroutine dispatcher through IDispatchersDelegate as a single shared object.
 */
package com.miretia.toyota.citydriver.official

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatchersDelegate : IDispatchersDelegate {
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
}
