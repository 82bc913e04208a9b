package lib.page.core

import android.util.Log
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

/** The outcome of a [ResultTask]: a value or the exception that replaced it. */
class TaskResult<V> private constructor(val value: V?, val exception: Throwable?) {
    constructor(value: V) : this(value, null)
    constructor(exception: Throwable) : this(null, exception)
}

open class NamedRecord(val name: String) {
    @Throws(JSONException::class)
    open fun toJson(): JSONObject = JSONObject().put("name", name)
}

open class StringUtils

interface ScheduledTask
interface SlotEntry
interface LeadSlotEntry : SlotEntry

interface DisposableResource {
    fun dispose()
    fun isDisposed(): Boolean
}

interface EventObserver<T> {
    fun onSubscribe(resource: DisposableResource)
}

enum class DisposalHelper : DisposableResource {
    /** Marks a slot whose resource has been disposed. */
    DISPOSED;

    override fun dispose() {}
    override fun isDisposed() = true

    companion object {
        /** Marks the slot disposed and disposes the resource it held, once. */
        @JvmStatic
        fun dispose(slot: AtomicReference<DisposableResource>) {
            // getAndSet swaps in DISPOSED atomically, so among concurrent callers only the first
            // gets the old resource and disposes it. A null slot disposes nothing.
            slot.getAndSet(DISPOSED).takeIf { it !== DISPOSED }?.dispose()
        }
    }
}

object SubscriptionGuard {
    /** Puts [next] in the empty slot; a later resource is disposed and refused. */
    @JvmStatic
    fun setOnce(slot: AtomicReference<DisposableResource>, next: DisposableResource, observer: Class<*>): Boolean {
        // Only an empty (null) slot takes next. A slot holding a resource or DISPOSED refuses it.
        if (slot.compareAndSet(null, next)) return true
        next.dispose()
        // A slot already disposed is not logged. Any other occupant is logged with the observer's
        // class name.
        if (slot.get() !== DisposalHelper.DISPOSED) Log.w("SubscriptionGuard", "Disposable already set: ${observer.name}")
        return false
    }
}
