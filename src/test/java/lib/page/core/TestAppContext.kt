package lib.page.core

import android.os.Looper
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.SerialExecutor
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import org.robolectric.Shadows.shadowOf

/**
 * The application Robolectric starts for every test (it takes "Test" + the manifest's application
 * class when there is one). WorkManager's instance outlives Robolectric's per-test application, so
 * before the app's own start each application gets a WorkManager of its own: an in-memory
 * database, inline executors and no scheduler, so work enqueued in one test neither runs in the
 * background nor reaches the next test. A test runs work with WorkManagerImpl.startWork.
 */
class TestAppContext : AppContext() {
    /**
     * Runs every command at once on the calling thread, so nothing is ever pending; one object
     * serves as both main and serial executor.
     */
    private object Inline : TaskExecutor, SerialExecutor {
        override fun execute(command: Runnable) = command.run()
        override fun hasPendingTasks() = false
        override fun getMainThreadExecutor() = this
        override fun getSerialTaskExecutor() = this
    }

    override fun onCreate() {
        val config = workManagerConfiguration
        // The third argument makes the database in-memory, so nothing survives past this
        // application.
        val database = WorkDatabase.create(this, Inline, true)
        // No schedulers are passed, so enqueued work waits until a test starts it.
        WorkManagerImpl.setDelegate(WorkManagerImpl(this, config, Inline, database, emptyList(),
            Processor(this, config, Inline, database, emptyList())))
        // The delegate must be in place before the app's own start, which may enqueue work.
        super.onCreate()
        // The enqueue's operation state is posted to the main looper: deliver it before the test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
