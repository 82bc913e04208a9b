package lib.page.core

/**
 * A [CoroutineScope] bound to a fixed coroutine context.
 */
public class ContextScope(context: CoroutineContext) : CoroutineScope {
    /**
     * Fixed at construction; this scope never replaces or adds to its context.
     */
    override val coroutineContext: CoroutineContext = context

    /**
     * Shows the context for debugging output.
     */
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
