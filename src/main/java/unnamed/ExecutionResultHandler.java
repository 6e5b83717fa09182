/*
 * Captures an executor, scheduler and future so that each `ExecutionResult` passing through this
 * `Function` is forwarded, with them, to `AsyncResultExecutor.handleResult`.
 */
package unnamed;

import java.util.function.Function;

import net.jodah.failsafe.ExecutionResult;
import net.jodah.failsafe.FailsafeFuture;
import net.jodah.failsafe.util.concurrent.Scheduler;

public final class ExecutionResultHandler implements Function {
    public final AsyncResultExecutor executor;
    public final Scheduler scheduler;
    public final FailsafeFuture future;

    public ExecutionResultHandler(AsyncResultExecutor executor, Scheduler scheduler, FailsafeFuture future) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.future = future;
    }

    @Override
    public final Object apply(Object result) {
        // The argument must be an `ExecutionResult`, or the cast throws. The return value is
        // whatever `handleResult` produces for this executor, scheduler and future.
        return AsyncResultExecutor.handleResult(this.executor, this.scheduler, this.future, (ExecutionResult) result);
    }
}
