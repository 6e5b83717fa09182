/*
 * Google Play services remote call bound to one `PendingIntent`. When the framework invokes it
 * with a `zzaz` client and a task source, it issues `zzx` for that intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentRemoteCall implements RemoteCall {
    public final PendingIntent pendingIntent;

    public PendingIntentRemoteCall(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object clientIn, Object sourceIn) throws RemoteException {
        PendingIntent intent = this.pendingIntent;
        zzaz client = (zzaz) clientIn;
        TaskCompletionSource source = (TaskCompletionSource) sourceIn;
        // The `TaskCompletionSource` is wrapped in a `TaskCompletionCallback`, so the outcome of
        // `zzx` flows back into the task the caller holds.
        client.zzx(intent, new TaskCompletionCallback(source));
    }
}
