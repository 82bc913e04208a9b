/*
 * Wraps a Timeout and sends every query and setting to a delegate that can be swapped, so code
 * holding the wrapper acts on whichever Timeout was set last.
 */
package lib.page.core

import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * A [Timeout] which forwards calls to another.
 */
open class ForwardingTimeout(private var delegate: Timeout) : Timeout() {
    /** Sets the delegate to [delegate]. */
    fun setDelegate(delegate: Timeout): ForwardingTimeout {
        // Returns this so calls can be chained; settings already made on the old delegate stay
        // with it.
        this.delegate = delegate
        return this
    }

    /** Returns the delegate. */
    fun getDelegate(): Timeout = delegate

    override fun hasDeadline(): Boolean {
        return delegate.hasDeadline()
    }

    override fun deadlineNanoTime(): Long {
        return delegate.deadlineNanoTime()
    }

    /**
     * Returns the delegate's own result rather than this wrapper, so chained calls go on to the
     * delegate.
     */
    override fun timeout(timeout: Long, unit: TimeUnit): Timeout {
        return delegate.timeout(timeout, unit)
    }

    override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout {
        return delegate.deadlineNanoTime(deadlineNanoTime)
    }

    override fun clearTimeout(): Timeout {
        return delegate.clearTimeout()
    }

    override fun clearDeadline(): Timeout {
        return delegate.clearDeadline()
    }

    @Throws(IOException::class)
    override fun throwIfReached() {
        delegate.throwIfReached()
    }
}
