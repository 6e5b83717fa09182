/*
 * `ApiMethodCall` base whose failure result is the `Status` itself, which works because `Status`
 * implements `Result`.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class StatusPendingResult extends ApiMethodCall {
    public StatusPendingResult(GoogleApiClient client) {
        super(client);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }
}
