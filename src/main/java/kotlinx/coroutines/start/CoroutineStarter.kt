/*
 * Starts a suspending block with its receiver in the calling thread, without a dispatcher, and
 * reports the outcome to the completion. The completion's thread context is in place for that
 * first run and is restored whether the block returns, suspends or throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

object CoroutineStarter {
    // Runs the block right away in the caller's thread, with the completion's thread context applied.
    @JvmStatic
    fun <R, T> startUndispatched(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            val oldValue = updateThreadContext(context, null)
            try {
                block.startCoroutineUninterceptedOrReturn(receiver, completion)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
            return
        }
        // A suspended block resumes the completion itself later, so only a direct return is
        // delivered here.
        if (result === COROUTINE_SUSPENDED) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        completion.resumeWith(Result.success(result as T))
    }
}
