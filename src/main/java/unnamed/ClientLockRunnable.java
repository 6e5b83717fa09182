/*
 * Runs `a.p` on the captured client while holding the lock object returned by `a.j` for that same
 * client.
 */
package unnamed;

public final class ClientLockRunnable implements Runnable {
    public final com.google.android.gms.common.api.internal.a client;

    public ClientLockRunnable(com.google.android.gms.common.api.internal.a client) {
        this.client = client;
    }

    @Override
    public final void run() {
        com.google.android.gms.common.api.internal.a.j(this.client).lock();

        // The unlock sits in `finally`, so an exception from `p` still releases the lock taken
        // just above.
        try {
            com.google.android.gms.common.api.internal.a.p(this.client);
        } finally {
            com.google.android.gms.common.api.internal.a.j(this.client).unlock();
        }

    }
}
