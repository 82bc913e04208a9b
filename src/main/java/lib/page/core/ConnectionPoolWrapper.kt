/*
 * Wraps a RealConnectionPool run on TaskRunner.INSTANCE; with no arguments it allows 5 idle
 * connections kept alive for 5 minutes.
 */
package lib.page.core

import java.util.concurrent.TimeUnit

class ConnectionPoolWrapper(val delegate: RealConnectionPool) {
    constructor() : this(5, 5, TimeUnit.MINUTES)
    constructor(
        maxIdleConnections: Int,
        keepAliveDuration: Long,
        timeUnit: TimeUnit
    ) : this(RealConnectionPool(TaskRunner.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit))

}
