/*
 * Same three-state machine as OneArgCoroutine, but built on ContinuationImplBase with the
 * completion's context passed through.
 */
package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal class OneArgRestrictedCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (Continuation<Any?>) -> Any?
) : ContinuationImplBase(completion, context) {
    private var state = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                state = 1
                // A failed first resume throws here, before block is ever called, and leaves state
                // at 1.
                result.getOrThrow() // Rethrow exception if trouble
                return block(this)
            }
            1 -> {
                state = 2
                return result.getOrThrow() // Rethrow exception if trouble
            }
            else -> error("This coroutine had already completed")
        }
    }
}
