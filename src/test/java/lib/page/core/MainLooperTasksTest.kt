/*
 * Checks three things under Robolectric: that ResultTask listeners run only when the main looper
 * is idled, how TimedRecord turns into JSON, and that DisposableObserver keeps one resource. Work
 * from a pool thread is posted to the paused main looper. awaitPost waits for the post, and idling
 * the looper then runs the listener.
 */
package lib.page.core

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class MainLooperTasksTest {
    /** Waits until the task's pool thread has posted its result to the main looper. */
    private fun awaitPost() {
        // Sleeps 5 ms per pass while the looper is still idle, for up to 1000 passes (about 5 s).
        repeat(1000) { if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(5) }
    }

    @Test
    fun resultTaskDeliversOnTheMainLooper() {
        val latch = CountDownLatch(1)
        var value: String? = null
        // The Callable waits on the latch, so the listener is attached before any result exists.
        val task = ResultTask(Callable { latch.await(); TaskResult("x") }).addSuccessListener { value = it }
        latch.countDown()
        awaitPost()
        // The result is posted but not yet run, so the value is still null.
        assertNull(value)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("x", value)
        // Setting a result on a task that already has one throws.
        assertThrows(IllegalStateException::class.java) { task.setResult(TaskResult("y")) }

        var failure: Throwable? = null
        val failing = ResultTask<String>(Callable { throw IOException("gone") }).addFailureListener { failure = it }
        awaitPost()
        shadowOf(Looper.getMainLooper()).idle()
        // The failure arrives as an ExecutionException with the IOException as its cause.
        assertTrue(failure is ExecutionException && failure?.cause is IOException)
    }

    @Test
    fun timedRecordOmitsEmptyContent() {
        val json = TimedRecord("open", "").toJson()
        assertEquals("open", json.getString("name"))
        // Empty content leaves the "content" key out, while "time" is always written.
        assertTrue(json.has("time") && !json.has("content"))
        assertEquals("body", TimedRecord("open", "body").toJson().getString("content"))
    }

    @Test
    fun disposableObserverTakesOneResourceAndDisposesIt() {
        class Resource : DisposableResource {
            var disposed = false
            override fun dispose() { disposed = true }
            override fun isDisposed() = disposed
        }
        var starts = 0
        val observer = object : DisposableObserver<Int>() { override fun onStart() { starts++ } }
        val first = Resource()
        val second = Resource()
        observer.onSubscribe(first)
        observer.onSubscribe(second)
        assertEquals(1, starts)
        // The second resource is disposed at once and the first is kept; onStart runs only for the
        // first subscribe.
        assertTrue(second.disposed && !first.disposed && !observer.isDisposed())
        observer.dispose()
        assertTrue(first.disposed && observer.isDisposed())
        // After dispose the holder no longer refers to the first resource.
        assertFalse(observer.disposable.get() === first)
    }
}
