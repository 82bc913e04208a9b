/*
 * Creates the main-thread dispatcher from a handler on the main looper in async mode.
 * createHandler returns a plain Handler when async is false. Otherwise it reflectively picks the
 * async-capable factory or constructor that fits the running API level.
 */
package lib.page.core

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

@JvmField
val mainDispatcher: MainCoroutineDispatcher? =
    runCatching { HandlerDispatcher(createHandler(Looper.getMainLooper(), true)) }.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

@VisibleForTesting
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (!async) return Handler(looper)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // createAsync is static, so it is invoked with a null receiver.
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    }

    val constructor = try {
        Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
    } catch (e: NoSuchMethodException) {
        // Hidden async constructor is missing; fall back to a plain handler.
        return Handler(looper)
    }
    return constructor.newInstance(looper, null, true)
}
