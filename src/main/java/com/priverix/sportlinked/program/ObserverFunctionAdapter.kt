/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each value to it. Equality and
 * hashing follow the wrapped function, so two adapters around the same function compare equal and
 * hash alike.
 */
package com.priverix.sportlinked.program

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter<T>(val function: (T) -> Unit): Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Accepts any Observer that is also a FunctionAdapter with an equal delegate, not just this
     * class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
