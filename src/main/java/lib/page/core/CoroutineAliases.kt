package lib.page.core

import android.os.Handler
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.handleCoroutineException
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.newCoroutineContext as kotlinxNewCoroutineContext

/**
 * The Kotlin standard library and kotlinx.coroutines types that the coroutine helpers of this
 * package name without an import.
 */
typealias CoroutineContext = kotlin.coroutines.CoroutineContext
typealias EmptyCoroutineContext = kotlin.coroutines.EmptyCoroutineContext
typealias Continuation<T> = kotlin.coroutines.Continuation<T>
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias ProducerScope<E> = kotlinx.coroutines.channels.ProducerScope<E>
typealias BufferOverflow = kotlinx.coroutines.channels.BufferOverflow
typealias ReceiveChannel<E> = kotlinx.coroutines.channels.ReceiveChannel<E>
typealias MainCoroutineDispatcher = kotlinx.coroutines.MainCoroutineDispatcher

/** A suspending `R.() -> T` block as it is at run time: a function of the receiver and the completion. */
typealias ReceiverBlock<A, B, C> = Function2<A, B, C>

/**
 * capacity also takes the kotlinx constants such as Channel.BUFFERED and Channel.UNLIMITED.
 */
fun <E> Channel(capacity: Int, onBufferOverflow: BufferOverflow): kotlinx.coroutines.channels.Channel<E> =
    kotlinx.coroutines.channels.Channel(capacity, onBufferOverflow)

/**
 * Combines this scope's context with [context], whose elements win; Dispatchers.Default is added
 * when neither names a dispatcher.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext =
    kotlinxNewCoroutineContext(context)

/** A main dispatcher that posts to [handler]. */
fun HandlerDispatcher(handler: Handler): MainCoroutineDispatcher = handler.asCoroutineDispatcher()

/** A continuation that resumes through a dispatcher. */
interface DispatchedResumable<in T> : Continuation<T>

@Suppress("UNCHECKED_CAST")
object CancellableStart {
    /** Dispatches the start of the block through the completion's interceptor. */
    fun <R, T> startCoroutineCancellable(block: ReceiverBlock<R, Continuation<T>, Any?>, receiver: R, completion: Continuation<T>) =
        (block as suspend R.() -> T).createCoroutineUnintercepted(receiver, completion).intercepted().resume(Unit)
}

@Suppress("UNCHECKED_CAST")
object ContinuationStart {
    /**
     * Also starts through the completion's interceptor, the same path as CancellableStart.
     */
    fun <R, T> startCoroutine(block: ReceiverBlock<R, Continuation<T>, Any?>, receiver: R, completion: Continuation<T>) =
        (block as suspend R.() -> T).startCoroutine(receiver, completion)
}

@Suppress("UNCHECKED_CAST")
object UndispatchedStart {
    /** Runs the block in the calling thread up to its first suspension. */
    fun <R, T> startCoroutineUndispatched(block: ReceiverBlock<R, Continuation<T>, Any?>, receiver: R, completion: Continuation<T>) {
        // A throw before the first suspension is handed to the completion, not to the caller.
        val value = try {
            (block as suspend R.() -> T).startCoroutineUninterceptedOrReturn(receiver, completion)
        } catch (e: Throwable) {
            completion.resumeWithException(e)
            return
        }
        // COROUTINE_SUSPENDED means the block resumes the completion itself later; any other value
        // is its result.
        if (value !== COROUTINE_SUSPENDED) completion.resume(value as T)
    }
}

/**
 * The coroutine of [produce]: a job that sends into [channel] and is received from as that channel.
 * The channel closes when the block completes and is cancelled with the job.
 */
class ProducerCoroutine<E>(parentContext: CoroutineContext, private val sendChannel: kotlinx.coroutines.channels.Channel<E>) :
    AbstractCoroutine<Unit>(parentContext, true, true), ProducerScope<E>, kotlinx.coroutines.channels.Channel<E> by sendChannel {

    /**
     * Sends made through the ProducerScope reach sendChannel through this coroutine's delegation.
     */
    override val channel: SendChannel<E> get() = this

    /** A LAZY start runs like DEFAULT: nothing else would ever start the block. */
    @Suppress("UNCHECKED_CAST")
    fun <R> start(start: CoroutineStart, receiver: R, block: suspend R.() -> Unit) =
        (if (start.isLazy) CoroutineStart.DEFAULT else start)(block as ReceiverBlock<R, Continuation<Unit>, Any?>, receiver, this)

    // The job and the channel both declare cancel: each form cancels both.
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Binary compatibility")
    override fun cancel() = cancel(null)

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Binary compatibility")
    override fun cancel(cause: Throwable?): Boolean {
        // Forwards with no cause, so the default "Producer was cancelled" exception is used;
        // always returns true.
        cancel(null)
        return true
    }

    override fun cancel(cause: CancellationException?) {
        // The isCancelled check makes repeat cancels do nothing.
        if (!isCancelled) cancelInternal(cause ?: CancellationException("Producer was cancelled"))
    }

    override fun cancelInternal(cause: Throwable) {
        // A cause of another type is wrapped and kept as the cause, since the channel's cancel
        // takes only a CancellationException.
        val exception = cause as? CancellationException ?: CancellationException(cause.message).apply { initCause(cause) }
        // The channel and the job are cancelled with the same exception.
        sendChannel.cancel(exception)
        cancelCoroutine(exception)
    }

    override fun onCompleted(value: Unit) {
        // Closing lets receivers drain buffered elements before they see the channel closed.
        sendChannel.close()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // close returns false when the channel was already closed or cancelled; then an unhandled
        // cause goes to the coroutine exception handler.
        if (!sendChannel.close(cause) && !handled) handleCoroutineException(context, cause)
    }
}
