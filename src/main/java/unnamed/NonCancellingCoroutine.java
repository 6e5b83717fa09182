/*
 * ScopeCoroutine whose childCancelled always returns false, so a failing child does not cancel
 * this coroutine or its other children, as in a supervisor scope.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ScopeCoroutine;

public final class NonCancellingCoroutine<T> extends ScopeCoroutine<T> {
    public NonCancellingCoroutine(CoroutineContext coroutineContext, Continuation<? super T> continuation) {
        super(coroutineContext, continuation);
    }

    @Override
    public boolean childCancelled(Throwable th) {
        return false;
    }
}
