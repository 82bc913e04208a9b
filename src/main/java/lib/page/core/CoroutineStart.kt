package lib.page.core

/**
 * Start options for coroutine builders.
 */
public enum class CoroutineStart {
    DEFAULT,

    LAZY,

    ATOMIC,

    UNDISPATCHED;

    /**
     * Starts the corresponding block as a coroutine with this coroutine start strategy.
     *
     * * [DEFAULT] uses [CancellableStart.startCoroutineCancellable].
     * * [ATOMIC] uses [ContinuationStart.startCoroutine].
     * * [LAZY] does nothing.
     * * [UNDISPATCHED] uses [UndispatchedStart.startCoroutineUndispatched].
     *
     * @param receiver the receiver to be used for the coroutine with a reified type
     *   matching the type parameter of the [block] function.
     * @param completion the completion continuation for the coroutine.
     */
    public operator fun <R, T> invoke(block: ReceiverBlock<R, Continuation<T>, Any?>, receiver: R, completion: Continuation<T>) =
        when (this) {
            // Each strategy maps to exactly one start helper, and the when covers every constant,
            // so a new constant must be added here too.
            DEFAULT -> CancellableStart.startCoroutineCancellable(block, receiver, completion)
            ATOMIC -> ContinuationStart.startCoroutine(block, receiver, completion)
            UNDISPATCHED -> UndispatchedStart.startCoroutineUndispatched(block, receiver, completion)
            // Nothing runs here, so the caller must start a LAZY coroutine later or it never
            // executes.
            LAZY -> {} // will start lazily
        }

    /**
     * Returns `true` for [LAZY].
     */
    public val isLazy get() = this == LAZY
}
