/*
 * Runs a plain function that takes a continuation as a coroutine with no context of its own,
 * driven by a three-step state machine in invokeSuspend.
 */
package coroutine.intrinsics

import kotlin.coroutines.Continuation

internal class OneArgCoroutine(
    completion: Continuation<Any?>,
    private val block: (Continuation<Any?>) -> Any?
) : RestrictedContinuationImplBase(completion) {
    private var state = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                state = 1
                result.getOrThrow() // Rethrow exception if trouble
                // If block suspends, its later resume lands in state 1 and that result becomes the
                // coroutine's.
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
