/*
 * Turns a suspend lambda, optionally with a receiver, into a continuation that starts it when
 * resumed. The completion first goes through probeCoroutineCreated. A SuspendLambdaBase then
 * builds its own coroutine with create. Any other function is wrapped in one of four state-machine
 * classes, chosen by whether there is a receiver and by the context.
 */
package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

public fun <T> (suspend () -> T).createCoroutineWithBlock(completion: Continuation<T>):
        Continuation<Unit> {
    val d = probeCoroutineCreated(completion)
    return if (this is SuspendLambdaBase)
        this.create(d)
    else {
        val context = d.context
        // Only the exact EmptyCoroutineContext instance picks the wrapper built without a context;
        // any other context is handed to the wrapper's base class.
        if(context === EmptyCoroutineContext)
            OneArgCoroutine(d as Continuation<Any?>, this as (Continuation<Any?>) -> Any?)
        else
            OneArgRestrictedCoroutine(d as Continuation<Any?>, context, this as (Continuation<Any?>) -> Any?)
    } as Continuation<Unit>
}

public fun <R, T> (suspend R.() -> T).createCoroutineWithReceiver(
        receiver: R,
        completion: Continuation<T>
): Continuation<Unit> {
    val d = probeCoroutineCreated(completion)
    return if (this is SuspendLambdaBase)
        this.create(receiver, d)
    else {
        val context = d.context
        if(context === EmptyCoroutineContext)
            TwoArgCoroutine(d as Continuation<Any?>, this as (R, Continuation<Any?>) -> Any?, receiver)
        else
            TwoArgRestrictedCoroutine(d as Continuation<Any?>, context, this as (R, Continuation<Any?>) -> Any?, receiver)
    } as Continuation<Unit>
}

/**
 * Returns the intercepted continuation if this is a [ContinuationImplBase],
 * otherwise this continuation itself.
 */
public fun <T> Continuation<T>.interceptedContinuation(): Continuation<T> =
    (this as? ContinuationImplBase)?.intercepted() ?: this
