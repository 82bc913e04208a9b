package lib.wordbit.utils

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lib.page.core.Prefs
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

@RunWith(RobolectricTestRunner::class)
class RecordWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val work = WorkManager.getInstance(app)
    private val today = File(app.filesDir, "firestore/" + SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date()))

    private fun <T> await(get: () -> T?): T {
        repeat(100) { get()?.let { return it }; Thread.sleep(100) }
        throw AssertionError("timed out")
    }

    private fun runOnce(): WorkInfo.State {
        val request = OneTimeWorkRequest.from(RecordWorker::class.java)
        work.enqueue(request)
        return await { work.getWorkInfoById(request.id).get()?.state?.takeIf { it.isFinished } }
    }

    @Test
    fun theAppsStartRecordsOnceADayAndReportsFailures() {
        assertEquals(1, work.getWorkInfosForUniqueWork("record").get().size)
        val document = await { today.listFiles()?.singleOrNull() }
        val fields = JSONObject(document.readText())
        assertTrue(fields.has("is_already_use_memo") && fields.has("FIELD_MODEL"))

        assertEquals(WorkInfo.State.FAILED, runOnce())
        assertEquals(1, today.listFiles()!!.size)

        Prefs.remove("LAST_RECORD")
        Prefs.putInt(DialogWeatherSettingCore.WEATHER_DELIVERY_INTERVAL_TIME, 5)
        assertEquals(WorkInfo.State.FAILED, runOnce())
        assertTrue(FirebaseCrashlytics.getInstance().recorded.last() is ClassCastException)
        assertEquals(1, today.listFiles()!!.size)
    }
}
