package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Pending result of a call made through a GoogleApiClient; subclasses say what a failed call yields.
 */
public abstract class ApiMethodCall extends BasePendingResult<Result> {
    /**
     * Subclasses supply the failed result. This constructor only binds the pending result to the
     * client.
     */
    public ApiMethodCall(GoogleApiClient client) {
        super(client);
    }
}
