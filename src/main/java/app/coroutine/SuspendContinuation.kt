package app.coroutine

import app.coroutine.i_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.e_2
import zg.a_2
import zg.z_2

open class SuspendContinuation<T>(
    context: CoroutineContext,
    @JvmField val continuation: Continuation<T>
) : a_2<T>(context, true, true), e_2 {

    final override fun getCallerFrame(): e_2? = continuation as? e_2

    final override fun U(): Boolean = true

    override fun t0(state: Any?) {
        continuation.resumeWith(z_2.a(state, continuation))
    }

    override fun s(state: Any?) {
        i_2.c(continuation.intercepted(), z_2.a(state, continuation))
    }
}
