/*
 * Handler bound to a given `Looper` that hands each message it receives to `Rpc.c` for the
 * captured `Rpc`.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.internal.cloudmessaging.zzf;

public final class RpcHandler extends zzf {
    public final Rpc rpc;

    public RpcHandler(Rpc rpc, Looper looper) {
        super(looper);
        this.rpc = rpc;
    }

    @Override
    public final void handleMessage(Message message) {
        Rpc.c(this.rpc, message);
    }
}
