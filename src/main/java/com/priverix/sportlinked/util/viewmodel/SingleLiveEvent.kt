/*
 * A MutableLiveData that hands each value to observers at most once. setValue raises a pending
 * flag, and the wrapped observer delivers the value only if it can clear that flag first.
 */
package com.priverix.sportlinked.util.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val pending = AtomicBoolean(false)

    // Each value set is delivered only once, until the next setValue
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is set before super.setValue because that call dispatches to active observers
        // synchronously.
        pending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun call() {
        // Emits null, for events that carry no data.
        value = null
    }
}
