package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/** The completion state of a coroutine that failed. */
class CompletedExceptionally(@JvmField val cause: Throwable)

/** The completion state as the Result a continuation is resumed with. */
@Suppress("UNCHECKED_CAST")
fun <T> recoverResult(state: Any?, continuation: Continuation<T>): Result<T> =
    if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state as T)

/**
 * A coroutine's own continuation: resuming it completes it (afterResume, in the resumer's frame);
 * cancelling it completes it from outside (afterCompletion).
 */
abstract class AbstractCoroutine<in T>(
    final override val context: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : Continuation<T> {
    open val isScopedCoroutine: Boolean get() = false

    override fun resumeWith(result: Result<T>) {
        afterResume(result.fold({ it }, { CompletedExceptionally(it) }))
    }

    fun cancel(cause: Throwable = CancellationException("Coroutine was cancelled")) {
        afterCompletion(CompletedExceptionally(cause))
    }

    protected open fun afterResume(state: Any?) = afterCompletion(state)

    protected open fun afterCompletion(state: Any?) {}
}
