/*
 * Receiver-taking counterpart of OneArgRestrictedCoroutine: the completion's context goes to
 * ContinuationImplBase, and invokeSuspend calls block with the stored receiver on the first resume
 * and returns the resumed result on the second.
 */
package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal class TwoArgRestrictedCoroutine<R>(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (R, Continuation<Any?>) -> Any?,
    private val receiver: R
) : ContinuationImplBase(completion, context) {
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
                // A third resume reaches the else branch, and error throws IllegalStateException.
                return result.getOrThrow() // Rethrow exception if trouble
            }
            else -> error("This coroutine had already completed")
        }
    }
}
