/*
 * Adapts a Kotlin lambda into a LiveData Observer that forwards each value.
 */
package com.priverix.sportlinked.match

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
