/*
 * Remote call step for the fused location client. Given the internal location client and a
 * TaskCompletionSource, it builds a LocationTaskCallback bound to the client and task, then hands
 * it with the holder's listener key to zzH. Nothing is sent when the inherited shouldRun returns
 * false or the key is null. A RuntimeException from these calls fails the task instead of
 * propagating.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FusedLocationUpdateTask extends ConditionalRemoteCall
{
    public final FusedLocationProviderClient client;
    public final ListenerHolder holder;

    public FusedLocationUpdateTask(final FusedLocationProviderClient client, final ListenerHolder holder) {
        super();
        this.client = client;
        this.holder = holder;
    }

    @Override
    public final void accept(final Object o, final Object o2) throws RemoteException {
        zzaz locationClient = (zzaz)o;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource)o2;
        if (this.shouldRun()) {
            final LocationTaskCallback callback = new LocationTaskCallback(this.client, taskCompletionSource);
            try {
                ListenerHolder.ListenerKey listenerKey = this.holder.getListenerKey();
                if (listenerKey != null) {
                    locationClient.zzH(listenerKey, callback);
                }
            } catch (final RuntimeException e) {
                // trySetException leaves an already completed task unchanged instead of throwing.
                taskCompletionSource.trySetException(e);
            }
        }
    }
}
