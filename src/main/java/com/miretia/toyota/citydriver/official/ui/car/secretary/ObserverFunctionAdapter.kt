/*
 * Wraps a plain function as a lifecycle Observer whose equality and hash code follow the wrapped
 * function. Separate wrappers around the same function therefore compare equal, so equality-based
 * lookups treat them as one observer.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*> = function

    override fun onChanged(it: Any?) {
        function(it)
    }

    override fun equals(other: Any?): Boolean {
        // A match requires the other object to be both an Observer and a FunctionAdapter, so a
        // bare Observer never equals this one.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
