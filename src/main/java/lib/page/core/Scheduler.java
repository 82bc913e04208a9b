/*
 * Takes a task and reports whether it was queued, deferred or failed.
 */
package lib.page.core;

public interface Scheduler {


    enum ScheduleResult {
        QUEUED,
        ERROR,
        DEFERRED;

    }

    ScheduleResult schedule(ScheduledTask t);

}
