/*
 * Runs RecordWorker through WorkManagerImpl by hand. run() starts a work id as a scheduler would,
 * polls the processor until the work is no longer enqueued there, and reads its state. The test
 * checks the periodic work the app enqueued and then one-time runs, through the JSON files the
 * worker writes into today's folder under firestore in the files dir.
 */
package lib.wordbit.utils

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lib.page.core.Prefs
import lib.page.core.user.UserRepository
import lib.page.core.weather.DialogWeatherSettingCore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class RecordWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val work = WorkManagerImpl.getInstance(app)
    /**
     * Named by today's date as yyyy-MM-dd, the folder the worker's daily records land in.
     */
    private val today = File(app.filesDir, "firestore/" + SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date()))

    /** Starts the work as a scheduler would (tests have none, see TestAppContext) and waits for its end. */
    private fun run(id: UUID): WorkInfo.State {
        work.startWork(StartStopToken(WorkGenerationalId(id.toString(), 0)))
        // Up to 100 polls, 100 ms apart (about 10 s), before timing out.
        repeat(100) {
            if (!work.processor.isEnqueued(id.toString())) return work.getWorkInfoById(id).get().state
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    private fun runOnce() = OneTimeWorkRequest.from(RecordWorker::class.java).let { work.enqueue(it); run(it.id) }

    @Test
    fun theAppsStartRecordsOnceADayAndReportsFailures() {
        // The saved memo goes into the day's record, as pray_contents shows.
        UserRepository.getInstance().run { clear(); save("goal", "memo") }
        // The periodic work the app enqueued at its start; after its run it waits for the next day.
        assertEquals(WorkInfo.State.ENQUEUED, run(work.getWorkInfosForUniqueWork("record").get().single().id))
        val fields = JSONObject(today.listFiles()!!.single().readText())
        assertEquals("[1, 0, 0, 0]", fields.getString("is_already_use_memo"))
        assertEquals("[memo]", fields.getString("pray_contents"))

        // A second run on the same day fails and writes no new file.
        assertEquals(WorkInfo.State.FAILED, runOnce())
        assertEquals(1, today.listFiles()!!.size)

        // Removing LAST_RECORD lets a run happen again the same day. An Int under the weather
        // interval key then makes it fail with a ClassCastException sent to Crashlytics, still
        // leaving one file.
        Prefs.remove("LAST_RECORD")
        Prefs.putInt(DialogWeatherSettingCore.WEATHER_DELIVERY_INTERVAL_TIME, 5)
        assertEquals(WorkInfo.State.FAILED, runOnce())
        assertTrue(FirebaseCrashlytics.getInstance().recorded.last() is ClassCastException)
        assertEquals(1, today.listFiles()!!.size)
    }
}
