// Stand-in for APM Insight's native-crash internals (com.apm.insight), which no registry here serves, under the
// names the app's copy of its init task uses: only the members it calls. No native hook is installed.
package unnamed

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import com.apm.insight.O9hCbt
import java.io.File
import java.io.IOException
import org.json.JSONObject

class CrashCountStore(directory: File) {
    @JvmField var crashCount = 0
    val countFile = File(directory, "crash_count")
}

class CrashStoreManager private constructor(context: Context) {
    @JvmField val countStore = CrashCountStore(File(context.filesDir, "apminsight"))

    companion object {
        private var instance: CrashStoreManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context) = instance ?: CrashStoreManager(context).also { instance = it }
    }
}

object FileUtils {
    @JvmStatic
    @Throws(IOException::class)
    fun readFile(path: String) = File(path).readText().trim()

    @JvmStatic
    fun deleteFile(file: File) = file.delete()
}

object ProcessUtils {
    @JvmStatic
    fun isMainProcess(context: Context) = Application.getProcessName() == context.packageName
}

class NativeCrashConfig(val context: Context) {
    companion object {
        @JvmStatic
        fun create(context: Context) = NativeCrashConfig(context.applicationContext)
    }
}

/** Keeps the config it was started with and the app context for the rest of the monitor. */
class NativeCrashMonitor {
    var config: NativeCrashConfig? = null

    fun start(config: NativeCrashConfig) {
        this.config = config
        O9hCbt.UDTIWh = config.context
    }

    companion object {
        private val instance = NativeCrashMonitor()

        @JvmStatic
        fun getInstance() = instance
    }
}

object CrashLog {
    /** Throws when the monitor has not been started. */
    @JvmStatic
    fun verifyInit() = check(NativeCrashMonitor.getInstance().config != null) { "native crash monitor not started" }

    @JvmStatic
    fun d(message: String) = Log.d("ApmInsight", message)
}

object LogText {
    @JvmStatic
    fun builder(text: String) = StringBuilder(text)
}

class SettingsProvider {
    val settings = JSONObject()

    companion object {
        private val instance = SettingsProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}

object CommonParams {
    @JvmStatic
    fun get() = JSONObject()
}

class CrashConfigManager {
    var settings: JSONObject? = null
    var params: JSONObject? = null

    fun update(settings: JSONObject, params: JSONObject) {
        this.settings = settings
        this.params = params
    }

    companion object {
        private val instance = CrashConfigManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

class WorkerThread {
    @JvmField val handler: Handler? = Handler(HandlerThread("apm-worker").apply { start() }.looper)

    companion object {
        private val worker by lazy { WorkerThread() }

        @JvmStatic
        fun getInstance() = worker
    }
}

abstract class ScheduledTask(@JvmField val handler: Handler, @JvmField val delayMs: Long) : Runnable

class MainProcessTask(handler: Handler) : ScheduledTask(handler, 0L) {
    override fun run() {
        CrashLog.d("[MainProcessTask] run")
    }
}

class ScheduleTaskManager(private val handler: Handler, private val context: Context) {
    /** Posts the main process's task, after its delay. */
    fun execute() {
        if (!ProcessUtils.isMainProcess(context)) return
        val task = MainProcessTask(handler)
        if (task.delayMs > 0L) handler.postDelayed(task, task.delayMs) else handler.post(task)
    }
}
