/*
 * Implements CompletableDeferred on JobSupport. Both complete and completeExceptionally go through
 * makeCompleting, and the latter first wraps the exception in CompletedExceptionally. Then await,
 * onAwait and getCompleted read the stored state back with an unchecked cast to T.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.selects.SelectClause1

/** @suppress **/
internal class CompletableDeferredImpl<T : Any?>(parent: Job?) : JobSupport(true), CompletableDeferred<T> {
    init { initParentJob(parent) }

    override val onCancelComplete get() = true

    // CompletableDeferred
    override suspend fun await(): T = awaitInternal() as T
    override val onAwait: SelectClause1<T> get() = onAwaitInternal as SelectClause1<T>

    override fun getCompleted(): T = getCompletedInternal() as T

    override fun complete(value: T): Boolean = makeCompleting(value)
    override fun completeExceptionally(exception: Throwable): Boolean = makeCompleting(CompletedExceptionally(exception))

}
