/*
 * Starts a function that takes a receiver as a coroutine with no context of its own; the receiver
 * is stored so the first resume can call block with it and this continuation.
 */
package coroutine.intrinsics

import kotlin.coroutines.Continuation

internal class TwoArgCoroutine<R>(
    completion: Continuation<Any?>,
    private val block: (R, Continuation<Any?>) -> Any?,
    private val receiver: R
) : RestrictedContinuationImplBase(completion) {
    /**
     * 0 means not started, 1 means waiting for block's result and 2 means finished; any further
     * resume throws.
     */
    private var state = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                state = 1
                result.getOrThrow() // Rethrow exception if trouble
                return block(receiver, this)
            }
            1 -> {
                state = 2
                return result.getOrThrow() // Rethrow exception if trouble
            }
            else -> error("This coroutine had already completed")
        }
    }
}
