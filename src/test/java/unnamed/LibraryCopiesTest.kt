/*
 * Robolectric tests that each drive one small class: a channel hand-over and claiming a state-flow
 * slot, float parsing, geometry helpers and key-path matching, Lottie key selection and an empty
 * layer, a frame callback's progress, gzip and an HTTP GET, event filtering and draining,
 * device-id collection, native crash start-up and a thread pool. Device ids and the crash count
 * live in statics or files that outlast a test, so those tests clear or write them before acting.
 * The file-wide suppression of visibility errors lets the tests reach internal members of other
 * modules, such as AbstractSharedFlow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.telephony.TelephonyManager
import org.robolectric.RuntimeEnvironment
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.animation.content.Content
import com.airbnb.lottie.animation.content.KeyPathElementContent
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.model.layer.EmptyLayer
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.value.LottieValueCallback
import com.apm.insight.nativecrash.NativeImpl
import com.bytedance.applog.event.EventPolicy
import com.jallenia.videoduoduo.startBackend
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.AbstractSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibraryCopiesTest {
    /**
     * Robolectric's application, used as the context for telephony, device ids and the crash
     * store.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun channelAndFlowCopiesHandOverAndTakeSlots() = runBlocking {
        val channel = RendezvousChannel<Int>(null)
        // The launched coroutine starts only once receive suspends runBlocking's thread, so send
        // hands 7 straight to the waiting receiver.
        launch { channel.send(7) }
        assertEquals(7, channel.receive())

        val slot = StateFlowSlot()
        val flow = MutableStateFlow(0) as AbstractSharedFlow<*>
        // A slot is claimed once: a second allocateLocked on a held slot gives false, and
        // freeLocked makes it claimable again.
        assertTrue(slot.allocateLocked(flow))
        assertFalse(slot.allocateLocked(flow))
        slot.freeLocked(flow)
        assertTrue(slot.allocateLocked(flow))
    }

    @Test
    fun stringNumberExtConvertsOnlyFloats() = with(StringNumberExt) {
        // Inside with(StringNumberExt) these calls go to that object's toFloatOrNull; surrounding
        // spaces and a trailing f are accepted.
        assertEquals(12.5f, " 12.5f ".toFloatOrNull())
        // A hex float: 1 times 2 to the 4th gives 16.
        assertEquals(16f, "0x1p4".toFloatOrNull())
        // A comma is not taken as a decimal separator, so nothing is parsed.
        assertNull("1,5".toFloatOrNull())
    }

    @Test
    fun geometryUtilsClampsAndResolvesKeyPaths() {
        assertEquals(3f, GeometryUtils.clamp(5f, 0f, 3f))
        // -7 = -3 × 3 + 2, so the floor-mod is the Int 2, where -7f % 3f would give -1.
        assertEquals(2, GeometryUtils.floorMod(-7f, 3f))
        assertEquals(PointF(4f, 6f), GeometryUtils.addPoints(PointF(1f, 2f), PointF(3f, 4f)))

        val shape = object : KeyPathElementContent {
            override fun getName() = "shape"
            override fun setContents(before: List<Content>, after: List<Content>) {}
            override fun resolveKeyPath(path: KeyPath, depth: Int, out: List<KeyPath>, current: KeyPath) {}
            override fun <T> addValueCallback(property: T, callback: LottieValueCallback<T>?) {}
        }
        val results = ArrayList<KeyPath>()
        // At depth 1 the path names other, not the element's name shape, so nothing is added.
        GeometryUtils.addMatchingPath(KeyPath("layer", "other"), 1, results, KeyPath("layer"), shape)
        assertTrue(results.isEmpty())
        // A match adds current extended by the element's name, resolved to that element.
        GeometryUtils.addMatchingPath(KeyPath("layer", "shape"), 1, results, KeyPath("layer"), shape)
        assertEquals("[layer, shape]", results.single().keysToString())
        assertSame(shape, results.single().resolvedElement)
    }

    @Test
    fun lottieParserPiecesReadKeysAndLayers() {
        val reader = JsonReader.of(Buffer().writeUtf8("""{"nm":"circle","d":3}"""))
        reader.beginObject()
        // nm is option 0 of keyOptions; after its value is skipped, the next name, d, is option 4.
        assertEquals(0, reader.selectName(LottieJsonKeys.keyOptions))
        reader.skipValue()
        assertEquals(4, reader.selectName(LottieJsonKeys.keyOptions))

        val json = """{"v":"5.5.2","fr":30,"ip":0,"op":60,"w":100,"h":100,"layers":[{"ty":3,"nm":"null","ind":1,"ip":0,"op":60,"st":0,"ks":{}}]}"""
        val composition = LottieCompositionFactory.fromJsonStringSync(json, null).value!!
        // The composition's only layer is handed to EmptyLayer with a drawable that holds that
        // composition.
        val empty = EmptyLayer(LottieDrawable().apply { setComposition(composition) }, composition.layers.single())
        val bounds = RectF(1f, 1f, 5f, 5f)
        // getBounds overwrites the given rect with an empty one rather than leaving 1, 1, 5, 5.
        empty.getBounds(bounds, Matrix(), true)
        assertEquals(RectF(), bounds)
        // Drawing is only expected not to throw.
        empty.draw(Canvas(), Matrix(), 255)
    }

    @Test
    fun frameAnimatorLoopsProgressThenStopsAtTheEnd() {
        val progress = ArrayList<Float>()
        var stopped = false
        val listener = object : FrameAnimator.ProgressListener {
            override fun onProgress(value: Float) { progress += value }
            override fun onStop() { stopped = true }
        }
        // 60 at 30 a second: a cycle of 2000 ms.
        val callback = FrameAnimator.FrameCallback(listener, 30, 60)
        // The first frame sets the start, so progress is 0; 0.5 s later 0.5 × 30 = 15 frames, and
        // at 1.5 s 1.5 × 30 = 45.
        callback.doFrame(1_000_000_000L)
        callback.doFrame(1_500_000_000L)
        callback.doFrame(2_500_000_000L)
        assertEquals(listOf(0f, 15f, 45f), progress)
        assertFalse(stopped)

        callback.stopAtEnd = true
        // 4.1 s after the start is 123 frames, past the 60 of a cycle; with stopAtEnd the listener
        // gets the end value 60 and onStop.
        callback.doFrame(5_100_000_000L)
        assertEquals(60f, progress.last())
        assertTrue(stopped)
    }

    @Test
    fun httpUtilsGzipsAndOpensTheGivenUrl() {
        val packed = HttpUtils.gzipEncrypt("积分 points")
        // Reading back with the standard GZIP stream and a UTF-8 reader shows the bytes are plain
        // gzip of the UTF-8 text, non-ASCII included.
        assertEquals("积分 points", GZIPInputStream(packed.inputStream()).reader().readText())

        val server = startBackend()
        try {
            // The URL is the started backend's base plus the call name.
            val response = HttpUtils.openGetConnection(server.baseUrl + "getAppConfig")
            assertEquals(200, response.connection.responseCode)
        } finally {
            // Stopping in finally releases the server even when an assertion fails.
            server.stop()
        }
        // Keys come back in insertion order, b before a, not sorted.
        assertEquals(listOf("b", "a"), (LinkedMapFactory().createMap() as MutableMap<String, Int>).apply { put("b", 1); put("a", 2) }.keys.toList())
    }

    @Test
    fun eventQueueDeniesMaskedEventsWithMergedParamsAndDrains() {
        val filter = object : EventFilter {
            override fun getPolicy() = EventPolicy.DENY
            override fun getEventMask() = 8
        }
        val click = ClickEvent().apply { params = """{"page":"wallet"}"""; properties = JSONObject().put("extra", 1) }
        // DENY with mask 8 blocks the click, so the result is false; its params JSON is also
        // merged into properties beside the existing extra.
        assertFalse(EventQueue.checkEventPolicy(filter, click))
        assertEquals("wallet", click.properties!!.getString("page"))
        assertEquals(1, click.properties!!.getInt("extra"))
        // A PageEvent passes the same filter.
        assertTrue(EventQueue.checkEventPolicy(filter, PageEvent()))

        // The click is put straight into eventList, reached as a LinkedList, so drainInto has one
        // event to move.
        val queue = EventQueue()
        (queue.eventList as java.util.LinkedList<Any>).add(click)
        val drained = ArrayList<Any>()
        // drainInto moves every queued event into the given list and leaves eventList empty.
        queue.drainInto(drained)
        assertEquals(listOf(click), drained)
        assertTrue((queue.eventList as java.util.LinkedList<*>).isEmpty())
    }

    @Test
    fun deviceIdsCollectorFillsCarrierAndKeepsItsIds() {
        // Clearing the static id caches makes fill derive the ids again rather than reuse ones
        // left by another test.
        DeviceIdProvider.cachedClientUdid = null
        DeviceIdProvider.cachedOpenUdid = null
        // Robolectric's telephony shadow supplies the operator name and the MCC+MNC code that fill
        // reads.
        shadowOf(context.getSystemService(TelephonyManager::class.java)).apply {
            setNetworkOperatorName("CMCC")
            setNetworkOperator("46000")
        }
        val config = ConfigHolder(InitOptions())
        val first = JSONObject()
        DeviceIdsCollector(context, config, DeviceInfoStore(DeviceIdProvider(context, config))).fill(first)
        assertEquals("CMCC", first.getString("carrier"))
        assertEquals("46000", first.getString("mcc_mnc"))
        assertTrue(first.getString("openudid").length >= 13)

        DeviceIdProvider.cachedClientUdid = null
        DeviceIdProvider.cachedOpenUdid = null
        // With operator info and Android ID turned off, no carrier is written.
        val quiet = ConfigHolder(InitOptions().apply { operatorInfoEnabled = false; androidIdEnabled = false })
        val second = JSONObject()
        DeviceIdsCollector(context, quiet, DeviceInfoStore(DeviceIdProvider(context, quiet))).fill(second)
        assertFalse(second.has("carrier"))
        // clientudid is unchanged even with both caches cleared, so it does not come from those
        // two fields.
        assertEquals(first.getString("clientudid"), second.getString("clientudid"))
    }

    @Test
    fun nativeCrashInitTaskTurnsCaptureOffAfterRepeatedCrashesAndDropsABadCount() {
        val store = CrashStoreManager.getInstance(context).countStore
        store.countFile.parentFile!!.mkdirs()
        // A stored count of 3 turns native capture off, and the monitor is configured with this
        // context.
        store.countFile.writeText("3")
        NativeCrashInitTask(context).run()
        assertEquals(3, store.crashCount)
        assertEquals(false, NativeImpl.captureEnabled)
        assertSame(context, NativeCrashMonitor.getInstance().config!!.context)

        // A count that is not a number is dropped by deleting the file.
        store.countFile.writeText("many")
        NativeCrashInitTask(context).run()
        assertFalse(store.countFile.exists())
        store.countFile.delete()
        // With no count file, capture is turned on again.
        NativeCrashInitTask(context).run()
        assertEquals(true, NativeImpl.captureEnabled)
    }

    @Test
    fun threadPoolRunsTasksRejectsPastItsQueueAndIsNeverShutDown() {
        // One thread and a queue of one: the first task holds the thread until release opens, the
        // second waits in the queue and a third is rejected.
        val pool = ThreadPool(1, 1, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(1)) { Thread(it) }
        val release = CountDownLatch(1)
        val done = CountDownLatch(2)
        pool.execute { release.await(); done.countDown() }
        pool.execute { done.countDown() }
        assertThrows(RejectedExecutionException::class.java) { pool.execute {} }
        // Neither call stops the pool: shutdownNow gives back no queued task, and the queued one
        // still runs once release opens.
        pool.shutdown()
        assertTrue(pool.shutdownNow().isEmpty())
        release.countDown()
        assertTrue(done.await(5, TimeUnit.SECONDS))
        val after = CountDownLatch(1)
        // The pool still accepts work after both shutdown calls.
        pool.execute { after.countDown() }
        assertTrue(after.await(5, TimeUnit.SECONDS))
    }
}
