/*
 * Groups unrelated static helpers: daily watch and cooldown counters stored through MMKVUtil,
 * checked system-property reads, ad type and platform labels, Base64 plus AES string decryption,
 * and routines built on kotlinx.coroutines internals for channels, flowOn, exception handling and
 * resumption. The counters share stored keys. initWatchVideoData may reset the daily values before
 * recordWatchedShortVideo adds to them. restoreCoolDown sets the in-memory cooldown defaults and
 * deletes stored counters, which decrementCoolDown then re-seeds from those defaults on its next
 * read. The file-level suppressions let the coroutine helpers reach members the library marks
 * internal, and createFailure, throwOnFailure and resume share the Result.Failure form.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import android.text.TextUtils
import android.util.Base64
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_else10.k
import com.jallenia.videoduoduo.util.MMKVUtil
import java.io.BufferedReader
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.util.Collections
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.Pair
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.channels.ArrayChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedChannel
import kotlinx.coroutines.channels.LinkedListChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.internal.StackFrameContinuation
import kotlinx.coroutines.handleCoroutineExceptionImpl
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

@Deprecated(message = "不再使用，只保留一些常用方法")
object CommonUtils {

    @JvmField
    var lastTag: String = ""

    @JvmField
    var lastStatus = -1

    const val defaultType = 0


    /**
     * 每次浮窗冷却时间倒数
     */
    @JvmField
    var coolDownTimeA = 10 * 60L

    /**
     * Default for the stored B counter when decrementCoolDown finds none; restoreCoolDown sets it
     * to 600 or 300.
     */
    @JvmField
    var coolDownTimeB = 10 * 60L


    /**
     * 记录一次短视频观看时长
     */
    @JvmStatic
    fun recordWatchedShortVideo() {
        // The daily reset check runs first, so right after a reset the duration reads 1 and this
        // call stores 2.
        initWatchVideoData(false)
        // The cast needs the stored value to be an Int, and each call adds exactly one.
        val today = MMKVUtil.get("today_watch_short_video_duration", 0) as Int
        val result = today + 1
        MMKVUtil.put("today_watch_short_video_duration", result)
        LogUtil.log("已观看视频时长：" + result + "min")
    }


    @JvmStatic
    fun initWatchVideoData(init: Boolean) {
        // With no stored time the default is the current time, so a first call checks against now.
        val lastInitTime: Long = MMKVUtil.get("last_init_watch_video_data_time", System.currentTimeMillis()) as Long
        // A reset happens when isOneMinuteAgo is false for that time or when init is true; the
        // duration restarts at 1, not 0.
        if (!lastInitTime.isOneMinuteAgo() || init) {
            MMKVUtil.put("today_watch_short_video_num", 0)
            MMKVUtil.put("today_watch_short_video_duration", 1)
        }
        // The time is rewritten on every call, so the next check measures from this call rather
        // than from the last reset.
        MMKVUtil.put("last_init_watch_video_data_time", System.currentTimeMillis())
    }

    @JvmStatic
    fun getTodayWatchCount(): Int {
        return MMKVUtil.get(WatchVideoKeys.todayWatchCountKey(), 0) as Int
    }

    /**
     * 各浮窗冷却时间倒数减一
     */
    @JvmStatic
    fun decrementCoolDown() {
        // A missing counter starts from the in-memory default: after restoreCoolDown deletes A and
        // sets coolDownTimeA to 120, the next call stores 119.
        val freezeTimeA = MMKVUtil.get("float_package_cool_down_time_a", coolDownTimeA) as Long
        val freezeTimeB = MMKVUtil.get("float_package_cool_down_time_b", coolDownTimeB) as Long
        val freezeTimeC = MMKVUtil.get("float_package_cool_down_time_c", 10 * 60L) as Long

        // Counters stop at 0; one already at 0 or below is left as it is.
        if (freezeTimeA > 0) {
            MMKVUtil.put("float_package_cool_down_time_a", freezeTimeA - 1)
        }
        if (freezeTimeB > 0) {
            MMKVUtil.put("float_package_cool_down_time_b", freezeTimeB - 1)
        }
        if (freezeTimeC > 0) {
            MMKVUtil.put("float_package_cool_down_time_c", freezeTimeC - 1)
        }
    }

    @JvmStatic
    fun restoreCoolDown() {
        // A value of 0 means no receive time was stored.
        val firstLastReceiveTime = MMKVUtil.get("float_package_last_receive_time_a", 0L) as Long
        val secondLastReceiveTime = MMKVUtil.get("float_package_last_receive_time_b", 0L) as Long
        val thirdLastReceiveTime = MMKVUtil.get("FLOAT_PACKAGE_LAST_RECEIVE_TIME_c", 0L) as Long
        when {
            // If isOneMinuteAgo holds, A's default is 600; otherwise it is 120, and when a time
            // was recorded the stored A counter is dropped so decrementCoolDown re-seeds it from
            // 120.
            firstLastReceiveTime.isOneMinuteAgo() -> {
                coolDownTimeA = 10 * 60
            }
            else -> {
                coolDownTimeA = 2 * 60
                if (firstLastReceiveTime != 0L) {
                    MMKVUtil.delete("float_package_cool_down_time_a")
                }
            }
        }

        when {
            // Same rule for B, with 600 or 300 as the default.
            secondLastReceiveTime.isOneMinuteAgo() -> {
                coolDownTimeB = 10 * 60
            }
            else -> {
                coolDownTimeB = 5*60
                if (secondLastReceiveTime != 0L) {
                    MMKVUtil.delete("float_package_cool_down_time_b")
                }
            }
        }
        // C has no in-memory default, so its stored counter is only dropped and later re-seeded
        // from 600 by decrementCoolDown.
        if (!thirdLastReceiveTime.isOneMinuteAgo()) {
            if (thirdLastReceiveTime != 0L) {
                MMKVUtil.delete("float_package_cool_down_time_c")
            }
        }
    }

    /**
     * Bounds are widened to Long and the result narrowed back; a parsed value lies in min..max, so
     * toInt cannot overflow.
     */
    @JvmStatic
    fun getIntSystemProperty(name: String, default: Int, min: Int = 1, max: Int = Int.MAX_VALUE) =
        getLongSystemProperty(name, default.toLong(), min.toLong(), max.toLong()).toInt()

    @JvmStatic
    fun getLongSystemProperty(name: String, default: Long, min: Long, max: Long): Long {
        // A missing property and a SecurityException both yield the default, which is not
        // range-checked.
        val value = try {
            System.getProperty(name)
        } catch (e: SecurityException) {
            null
        } ?: return default

        // Non-numeric text such as "12a" throws IllegalStateException through error instead of
        // falling back to the default.
        val parsed = value.toLongOrNull()
            ?: error("System property '$name' has unrecognized value '$value'")
        // With min 1 and max 10, "0" and "11" throw while "10" is returned.
        if (parsed !in min..max) {
            error("System property '$name' should be in range $min..$max, but is '$parsed'")
        }

        return parsed
    }

    @JvmStatic
    fun getClazz(obj: Any): Class<*> {
        // Requires the runtime class's direct superclass to be generic: for Foo :
        // Base<List<String>>() the argument is List<String>, reduced below to List; a type
        // variable argument fails the cast to Class.
        var clazz: Any = (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        if (clazz is ParameterizedType) {
            clazz = clazz.rawType
        }
        return clazz as Class<*>
    }


    /**
     * 根据平台Id获取平台名称
     */
    @JvmStatic
    fun platformNameById(platformId: Int): String {
        // Unknown ids give an empty string rather than null, and -1 maps to the custom label.
        return when (platformId) {
            2 -> "admob"
            1 -> "pangle"
            3 -> "gdt"
            4 -> "mintegral"
            5 -> "unity"
            6 -> "baidu"
            7 -> "ks"
            8 -> "sigmob"
            9 -> "klevin"
            -1 -> "custom"
            else -> ""
        }
    }

    /**
     * 将渠道名统一转换为小写名称
     */
    @JvmStatic
    fun normalizeChannel(channel: String?): String? {
        // Null and empty input come back unchanged.
        if (TextUtils.isEmpty(channel)) {
            return channel
        }
        // Matching ignores case, so a known name in any case becomes its lowercase form while an
        // unknown name keeps its original case.
        return when {
            channel.equals("gdt", ignoreCase = true) -> "gdt"
            channel.equals("admob", ignoreCase = true) -> "admob"
            channel.equals("pangle", ignoreCase = true) -> "pangle"
            channel.equals("mintegral", ignoreCase = true) -> "mintegral"
            channel.equals("unity", ignoreCase = true) -> "unity"
            channel.equals("baidu", ignoreCase = true) -> "baidu"
            channel.equals("ks", ignoreCase = true) -> "ks"
            channel.equals("sigmob", ignoreCase = true) -> "sigmob"
            channel.equals("klevin", ignoreCase = true) -> "klevin"
            else -> channel
        }
    }

    /**
     * 根据広告类型和样式id获取广告样式名称
     *
     * pagName 被添加的广告类型 自己规定的
     */
    @JvmStatic
    fun getAdStyleName(adType: Int, pagName: Int, platformBean: k?, selfRenderingType: Int): String? {
        // Type 6 and any unlisted value give null.
        return when (adType) {
            1 -> "Banner"
            2 -> "Interstitial"
            3, 4 -> "Splash"
            7 -> "RewardVideo"
            8 -> "FullVideo"
            9 -> "NativeDraw"
            // Type 10 is resolved by pagName, and the inner else returns null from the whole
            // function.
            10 -> {
                when (pagName) {
                    1 -> {
                        "InterstitialFull—Interstitial"
                    }
                    2 -> {
                        "InterstitialFull—FullVideo"
                    }
                    else -> return null
                }
            }
            5 -> {
                // platformBean.s() decides when it yields 1 or 2; any other value, or a null
                // platformBean, falls back to selfRenderingType, where 1 picks the
                // template-rendering label.
                if (platformBean != null) {
                    when (platformBean.s()) {
                        1 -> {
                            "Native-模板渲染"
                        }
                        2 -> {
                            "Native-自渲染"
                        }
                        else -> {
                            if (selfRenderingType == 1) {
                                "Native-模板渲染"
                            } else {
                                "Native-自渲染"
                            }
                        }
                    }
                } else {
                    if (selfRenderingType == 1) {
                        "Native-模板渲染"
                    } else {
                        "Native-自渲染"
                    }
                }
            }
            else -> {
                null
            }
        }
    }


    /**
     * 根据広告类型和样式id获取广告样式名称
     * pagName 被添加的广告类型 自己规定的
     */
    @JvmStatic
    fun adTypeName(adType: Int,pagName: Int): String? {
        // Uses the same type codes as getAdStyleName with shorter labels: 9 gives Draw, and 5 is
        // always Native with no rendering split.
        return when (adType) {
            1 -> "Banner"
            2 -> "Interstitial"
            3, 4 -> "Splash"
            7 -> "RewardVideo"
            8 -> "FullVideo"
            9 -> "Draw"
            10 -> when(pagName){
                1->"Interstitial"
                2->"FullVideo"
                else->null
            }
            5 ->"Native"
            else -> null
        }
    }

    /**
     * 按 0.75 负载因子由期望元素个数计算容量
     */
    @JvmStatic
    fun nextCapacity(capacity: Int): Int = when {
        // Negative input passes through unchanged.
        capacity < 0 -> capacity
        // Small sizes just add one, so 2 becomes 3.
        capacity < 3 -> capacity + 1
        // Otherwise divides by 0.75, adds one and truncates, so 12 becomes 17 and 3 becomes 5.
        capacity < 1073741824 -> (capacity / 0.75F + 1.0F).toInt()
        else -> Int.MAX_VALUE
    }

    /**
     * 按容量和溢出策略创建通道，mask 第1位表示容量取默认值 0，第2位表示溢出策略取 SUSPEND
     */
    @JvmStatic
    fun createChannel(capacity: Int, onBufferOverflow: BufferOverflow, mask: Int): AbstractChannel<Any?> {

        // Bit 2 of mask replaces the given policy with SUSPEND.
        val bufferOverflow = if ((mask and 2) == 0) onBufferOverflow else BufferOverflow.SUSPEND
        // Bit 1 forces the capacity to 0, which matches RENDEZVOUS; values matching no constant
        // get a ConflatedChannel for capacity 1 with DROP_OLDEST and otherwise an ArrayChannel of
        // that size, such as 5 with SUSPEND.
        return when (if ((mask and 1) == 0) capacity else 0) {
            Channel.UNLIMITED -> LinkedListChannel<Any?>(null)
            // A zero capacity with a dropping policy becomes a one-slot ArrayChannel with that
            // policy.
            Channel.RENDEZVOUS -> if (bufferOverflow==BufferOverflow.SUSPEND) RendezvousChannel<Any?>(null)
                else ArrayChannel<Any?>(1,bufferOverflow,null)
            // CONFLATED only accepts SUSPEND; any other policy throws IllegalArgumentException.
            Channel.CONFLATED ->
                if (bufferOverflow!=BufferOverflow.SUSPEND)
                    throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                else ConflatedChannel<Any?>(null)
            // BUFFERED uses the library default capacity under SUSPEND and a single slot
            // otherwise.
            Channel.BUFFERED -> ArrayChannel<Any?>(if (bufferOverflow==BufferOverflow.SUSPEND) Channel.CHANNEL_DEFAULT_CAPACITY else 1,bufferOverflow,null)
            else -> if (capacity == 1 && bufferOverflow==BufferOverflow.DROP_OLDEST)  ConflatedChannel<Any?>(null)
                else ArrayChannel<Any?>(capacity,bufferOverflow,null)
        }
    }

    /**
     * Only the first entry the iterator yields is kept, and an empty map makes next() throw
     * NoSuchElementException; the result is immutable.
     */
    @JvmStatic
    fun <K, V> Map<out K, V>.toSingletonMap(): Map<K, V> =
        with(entries.iterator().next()) { Collections.singletonMap(key, value) }

    /**
     * Base64 解码后用 AES/ECB 解密，并截掉第一个 $ 及之后的内容
     */
    @JvmStatic
    fun aesDecrypt(data: ByteArray?, key: String?): String {
        // Every failure path returns an empty string, so a bad input cannot be told apart from an
        // empty plaintext.
        var result = ""
        val decoded: ByteArray
        try {
            // Input that is not valid Base64 ends here with the empty result.
            decoded = Base64.decode(data, Base64.DEFAULT)
        } catch (e: Exception) {
            return result
        }
        if (TextUtils.isEmpty(key)) {
            return ""
        }
        try {
            // The key string's bytes are the raw AES key, so it must be 16, 24 or 32 bytes; with
            // NoPadding the decoded data must also be whole 16-byte blocks, or the call throws and
            // the empty result is returned.
            val spec = SecretKeySpec(key!!.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/ECB/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, spec)
            // Decrypted bytes are turned into text with the platform default charset.
            result = String(cipher.doFinal(decoded))
        } catch (e: Exception) {
            return result
        }
        try {
            // Text from the first $ onward is dropped, so "abc$xyz" becomes "abc".
            val index = result.indexOf("$")
            if (index != -1) {
                result = result.substring(0, index)
            }
        } catch (e: Exception) {
        }
        return result
    }

    @JvmStatic
    fun closeQuietly(reader: BufferedReader?) {
        // A null reader is a no-op, and only an IOException from close is swallowed.
        if (reader == null) {
            return
        }
        try {
            reader.close()
        } catch (e: IOException) {
        }
    }

    @JvmStatic
    fun throwOnFailure(value: Any?) {
        // value is the boxed form of a Result: a failure rethrows its stored exception, and
        // anything else returns normally.
        if (value is Result.Failure) {
            throw value.exception
        }
    }

    @JvmStatic
    fun <T> Flow<T>.flowOn(context: CoroutineContext): Flow<T> {
        // A context holding a Job is rejected with IllegalArgumentException before anything else.
        require(context[Job] == null) { "Flow context cannot contain job in it. Had $context" }
        return when {
            // An empty context returns the same flow instance.
            context == EmptyCoroutineContext -> this
            // Fusible flows fold the context into themselves with the fixed capacity -3 and
            // SUSPEND instead of adding a new operator stage.
            this is FusibleFlow<T> -> fuse(context, -3, BufferOverflow.SUSPEND)
            else -> ChannelFlowOperatorImpl(this, context)
        }
    }

    /**
     * Returns an immutable one-entry map.
     */
    @JvmStatic
    fun <K, V> mapOf(pair: Pair<K, V>): Map<K, V> = Collections.singletonMap(pair.first, pair.second)

    /**
     * throwOnFailure and resume test for the Result.Failure built here.
     */
    @JvmStatic
    fun createFailure(exception: Throwable): Any = Result.Failure(exception)

    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        var error = exception
        try {
            // A handler in the context takes the exception and ends the call.
            val handler = context[CoroutineExceptionHandler]
            if (handler != null) {
                handler.handleException(context, error)
                return
            }
        } catch (t: Throwable) {
            // A new throwable from the handler is wrapped, with the original attached as
            // suppressed; if the handler rethrows the same object, that object passes on
            // unchanged.
            if (error !== t) {
                val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                wrapped.addSuppressed(error)
                error = wrapped
            }
            // Both a failing handler and a missing one lead to the library's fallback handling.
            handleCoroutineExceptionImpl(context, error)
            return
        }
        handleCoroutineExceptionImpl(context, error)
    }

    /**
     * 在给定上下文中不经调度直接执行 block，结束后恢复线程上下文
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T, V> withContextUndispatched(
        context: CoroutineContext,
        value: V,
        countOrElement: Any?,
        block: suspend (V) -> T,
        continuation: Continuation<T>
    ): Any? {
        // The context's thread elements are installed before block runs, and the finally restores
        // them even if block throws or suspends.
        val oldValue = updateThreadContext(context, countOrElement)
        val result = try {
            // block is called as a plain function with a frame continuation, so the returned value
            // may be the suspension marker instead of a T.
            val frame = StackFrameContinuation(continuation, context)
            (block as Function2<V, Continuation<T>, Any?>).invoke(value, frame)
        } finally {
            restoreThreadContext(context, oldValue)
        }
        return result
    }

    /**
     * 按任务状态恢复 delegate；undispatched 时在其线程上下文中直接恢复
     */
    @JvmStatic
    fun <T> resume(task: DispatchedTask<T>, delegate: Continuation<T>, undispatched: Boolean) {
        // The state is taken once, then split into a failure or a success Result.
        val state = task.takeState()
        val exception = task.getExceptionalResult(state)
        val result: Result<T> = if (exception != null) {
            Result(createFailure(exception))
        } else {
            Result(task.getSuccessfulResult(state))
        }
        // The undispatched path requires delegate to be a DispatchedContinuation, or the cast
        // throws ClassCastException.
        if (undispatched) {
            val dispatched = delegate as DispatchedContinuation<T>
            val continuation = dispatched.continuation
            val countOrElement = dispatched.countOrElement
            val context = continuation.context
            val oldValue = updateThreadContext(context, countOrElement)
            // An undispatched completion is registered only when thread elements were actually
            // installed.
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                dispatched.continuation.resumeWith(result)
            } finally {
                // Restoration happens here when no completion was registered or clearThreadContext
                // returns true, and is skipped otherwise.
                if (undispatchedCompletion === null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } else {
            delegate.resumeWith(result)
        }
    }

}
