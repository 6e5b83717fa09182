/*
 * Adapts a Failsafe `AsyncSupplier` to a `java.util.function.Function`. Each applied value is cast
 * to `AsyncExecution` and handed, with the stored supplier, to `FailsafeExecutor.e`.
 */
package unnamed;

import java.util.function.Function;

import net.jodah.failsafe.AsyncExecution;
import net.jodah.failsafe.FailsafeExecutor;
import net.jodah.failsafe.function.AsyncSupplier;

public final class AsyncExecutionFunction implements Function {
    public final AsyncSupplier supplier;

    public AsyncExecutionFunction(AsyncSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object apply(Object execution) {
        // A non-`AsyncExecution` argument fails here with `ClassCastException`.
        return FailsafeExecutor.e((AsyncSupplier) this.supplier, (AsyncExecution) execution);
    }
}
