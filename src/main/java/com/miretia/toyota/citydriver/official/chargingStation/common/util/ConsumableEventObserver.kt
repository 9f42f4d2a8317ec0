/*
 * Passes an event's content to the callback only on its first delivery; null events and consumed
 * events are ignored.
 */
package com.miretia.toyota.citydriver.official.chargingStation.common.util

import androidx.lifecycle.Observer

class ConsumableEventObserver<out T>(private val onEventConsumeContent: (T) -> Unit) :
    Observer<ConsumableEvent<@UnsafeVariance T>?> {
    override fun onChanged(event: ConsumableEvent<@UnsafeVariance T>?) {
        event?.getContentIfNotConsumed()?.let { data ->
            onEventConsumeContent.invoke(data)
        }
    }
}
