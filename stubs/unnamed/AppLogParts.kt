// Stand-in for AppLog's internals (com.bytedance.applog), which no registry here serves, under the names the
// app's copies of its device-id filler and event queue use: only the members they call.
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import org.json.JSONException
import org.json.JSONObject

abstract class DeviceInfoLoader(blocking: Boolean, optional: Boolean) {
    @Throws(JSONException::class)
    abstract fun fill(json: JSONObject): Boolean
}

class InitOptions {
    @JvmField var operatorInfoEnabled = true
    @JvmField var androidIdEnabled = true
}

class ConfigHolder(@JvmField var initConfig: InitOptions?)

/** Hands an id to the other places that keep it and answers the one to use: the current one, else the stored one. */
class IdSync {
    fun sync(stored: String?, current: String?, callback: Any?): String? = current ?: stored
}

class ClientUdidCallback(val sync: IdSync)

class OpenUdidCallback(val sync: IdSync)

class DeviceIdProvider(@JvmField val context: Context, @JvmField val config: ConfigHolder) {
    @JvmField val prefsIdSync = IdSync()
    @JvmField val androidIdSync = IdSync()

    companion object {
        @JvmField var cachedClientUdid: String? = null
        @JvmField var cachedOpenUdid: String? = null
    }
}

class DeviceInfoStore(@JvmField val idProvider: DeviceIdProvider) {
    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun putValue(json: JSONObject, key: String, value: Any?) {
            json.put(key, value)
        }
    }
}

/** One preferences file for values read once from the system, by key. */
class PrefsManager private constructor(context: Context) {
    private val preferences = getPreferences(context, "applog_system_values")

    fun preferencesFor(key: String): SharedPreferences = preferences

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    companion object {
        private var instance: PrefsManager? = null

        @JvmStatic
        fun getPreferences(context: Context, name: String): SharedPreferences =
            context.getSharedPreferences(name, Context.MODE_PRIVATE)

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): PrefsManager =
            instance ?: PrefsManager(context.applicationContext).also { instance = it }
    }
}

object DataUtils {
    @JvmStatic
    fun hasText(text: String?) = !text.isNullOrEmpty()

    /** An id is valid when it holds some character other than 0 and -. */
    @JvmStatic
    fun isValidId(id: String?) = id != null && id.any { it != '0' && it != '-' }

    @JvmStatic
    fun copyJson(from: JSONObject, to: JSONObject) {
        for (key in from.keys()) to.put(key, from.get(key))
    }

    @JvmStatic
    fun normalize(name: String?) = name?.trim().orEmpty()
}

object AppLogger {
    @JvmStatic
    fun error(e: Throwable) = Log.e("AppLog", e.toString(), e)

    @JvmStatic
    fun debug(message: String) = Log.d("AppLog", message)

    @JvmStatic
    fun warn(message: String, e: Throwable?) = Log.w("AppLog", message, e)
}

object StringHelper {
    @JvmStatic
    fun builder(text: String?) = StringBuilder(text.orEmpty())
}

/** A custom event's filter: its policy and which kinds of events it checks, one bit each. */
interface EventFilter {
    fun getPolicy(): com.bytedance.applog.event.EventPolicy?

    fun getEventMask(): Int
}

open class TrackEvent {
    var params: String? = null
    @JvmField var properties: JSONObject? = null

    open fun prepare() {}
}

class ClickEvent : TrackEvent()

class PageEvent : TrackEvent()

class EventReceiver
