/*
 * Wraps a caller's continuation as a scoped coroutine that reports that caller as its parent stack
 * frame. When the coroutine finishes, its final state is handed back to the caller as a Result,
 * either success or the completion exception.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

@OptIn(InternalCoroutinesApi::class)
open class SuspendContinuation<T>(
    context: CoroutineContext,
    @JvmField val continuation: Continuation<T>
) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {

    final override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame

    /**
     * Returning null means this frame adds no element of its own to a coroutine stack trace.
     */
    final override fun getStackTraceElement(): StackTraceElement? = null

    final override val isScopedCoroutine: Boolean get() = true

    /**
     * Resumes the wrapped continuation directly, without going through its dispatcher.
     */
    override fun afterResume(state: Any?) {
        continuation.resumeWith(recoverResult(state))
    }

    /**
     * Unlike afterResume, this goes through the continuation's interceptor and uses cancellable
     * resumption.
     */
    override fun afterCompletion(state: Any?) {
        continuation.intercepted().resumeCancellableWith(recoverResult(state))
    }

    /** The completed coroutine's [state] as the Result the wrapped continuation is resumed with. */
    @Suppress("UNCHECKED_CAST")
    private fun recoverResult(state: Any?): Result<T> =
        getCompletionExceptionOrNull()?.let { Result.failure(it) } ?: Result.success(state as T)
}
