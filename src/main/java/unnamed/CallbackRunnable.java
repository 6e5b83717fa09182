/*
 * Defers a call to `zabq.s` with the captured owner and index until this `Runnable` is run, on
 * whatever thread or handler runs it.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zabq;

public final class CallbackRunnable implements Runnable {
    public final zabq owner;
    public final int index;

    public CallbackRunnable(zabq owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        zabq.s(this.owner, this.index);
    }
}
