/*
 * produce starts a coroutine that fills a new channel and returns it for receiving; awaitClose
 * keeps such a producer suspended until its channel closes.
 */
package lib.page.core

import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

public suspend fun ProducerScope<*>.awaitClose(block: Function0<Unit>) {
    // The producer coroutine is itself the scope's Job, so this identity test rejects calls from
    // any other coroutine.
    if (kotlin.coroutines.coroutineContext.get<Job>(Job.Key) === this) {
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                invokeOnClose {
                    cont.resume(Unit)
                }
            }
        } finally {
            // Sits in finally, so the cleanup block runs both on close and when the waiting
            // coroutine is cancelled.
            block.invoke()
        }
    } else {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
}

public fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: Function1<Throwable?, Unit>? = null,
    block: suspend ProducerScope<in E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity, onBufferOverflow)
    val scope = newCoroutineContext(context)
    val coroutine = ProducerCoroutine(scope, channel)
    // The handler receives the completion cause, which is null on normal completion.
    if (onCompletion != null) coroutine.invokeOnCompletion(onCompletion)
    coroutine.start(start, coroutine, block)
    return coroutine
}
