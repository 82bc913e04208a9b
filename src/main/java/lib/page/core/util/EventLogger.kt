package lib.page.core.util

/** Usage events. Analytics is a service that can't be had here, so they are recorded locally. */
object EventLogger {
    /**
     * Grows with every event for the life of the process; nothing here clears it.
     */
    @JvmStatic val events: MutableList<String> = mutableListOf()

    @JvmStatic fun sendEventLog(event: String) {
        events.add(event)
        CLog.d("event", event)
    }

    /**
     * For example, ("open", 3) records "open:3".
     */
    @JvmStatic fun sendAddEventLog(event: String, value: Int) = sendEventLog("$event:$value")
}
