/*
 * Wraps a one-argument function as a LiveData Observer and reports it as the function delegate.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to an Observer; equality follows the wrapped function
class LifecycleObserverAdapter (
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>,
    FunctionAdapter {
    /**
     * Equality applies only against other Observer FunctionAdapters, so two adapters around one
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Hashes the same delegate equals compares, keeping both consistent.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    /**
     * Passes each emitted value straight to the function.
     */
    override fun onChanged(value: Any?) = function.invoke(value)

}
