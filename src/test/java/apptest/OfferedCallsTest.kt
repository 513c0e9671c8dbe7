package apptest

import android.graphics.PorterDuff
import android.net.Uri
import android.os.Parcel
import android.util.Log
import app.coroutine.GrowableAtomicArray
import app.coroutine.SuspendContinuation
import app.graphics.CompatPaint
import app.shape.ShapedFloatBuffer
import app.util.CounterUtils
import app.util.LogUtils
import com.facebook.FacebookException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.AdsModel
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.all.model.InformationModel
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.all.model.LanguageModel
import elretra.ArrayIterator
import elretra.ClassReferenceImpl
import elretra.toObjectArray
import elretra.toTypedArray
import holders.EmptyProvider
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import random.ThreadLocalRandomSource
import settings.LogSettings
import settings.SettingsManager
import uploads.StagingRequests
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.Job

@RunWith(RobolectricTestRunner::class)
class OfferedCallsTest {
    @After
    fun tearDown() = SettingsManager.getInstance().setLogSettings(null)

    /** A collection whose size claims [claimed] elements while iterating [actual]. */
    private fun misreported(claimed: Int, actual: List<Int>) = object : AbstractCollection<Int>() {
        override val size = claimed
        override fun iterator() = actual.iterator()
    }

    @Test
    fun collectionToArrayFollowsTheIteratorWhenTheSizeIsWrong() {
        assertArrayEquals(arrayOf<Any?>(1, 2), toObjectArray(misreported(5, listOf(1, 2))))
        assertArrayEquals(arrayOf<Any?>(1, 2, 3, 4, 5), toObjectArray(misreported(2, listOf(1, 2, 3, 4, 5))))
        assertSame(toObjectArray(emptyList<Int>()), toObjectArray(misreported(1, emptyList())))

        val reused = arrayOfNulls<Any?>(4).also { it[3] = "kept" }
        assertSame(reused, toTypedArray(listOf("a", "b"), reused))
        assertArrayEquals(arrayOf<Any?>("a", "b", null, "kept"), reused)
        val grown = toTypedArray(listOf("a", "b", "c"), arrayOfNulls<String>(1) as Array<Any?>)
        assertEquals(Array<String>::class.java, grown.javaClass)
        assertArrayEquals(arrayOf<Any?>("a", "b", "c"), grown)
    }

    @Test
    fun iteratorsReferencesAndHolders() {
        val iterator = ArrayIterator(arrayOf("x"))
        assertEquals("x", iterator.next())
        assertTrue(runCatching { iterator.next() }.exceptionOrNull() is NoSuchElementException)
        assertFalse(iterator.hasNext())
        assertEquals(ClassReferenceImpl(String::class.java, "a"), ClassReferenceImpl(String::class.java, "b"))
        assertEquals(String::class.java.hashCode(), ClassReferenceImpl(String::class.java, "a").hashCode())
        assertNull(EmptyProvider.empty())
    }

    @Test
    fun arraysAndBuffersGrowAndReshape() {
        val array = GrowableAtomicArray<String>(2)
        array[0] = "a"
        array[5] = "f"
        assertEquals(6, array.length())
        assertEquals("a", array[0])
        assertEquals("f", array[5])
        assertNull(array[9])

        val buffer = ShapedFloatBuffer(intArrayOf(2, 3))
        assertEquals(6, buffer.data.size)
        buffer.data[4] = 4f
        buffer.data[1] = 1f
        buffer.reshape(intArrayOf(2, 2))
        assertArrayEquals(floatArrayOf(0f, 1f, 0f, 0f), buffer.data, 0f)
        assertEquals(2, buffer.rank)
        assertTrue(runCatching { buffer.reshape(IntArray(0)) }.exceptionOrNull() is UnsupportedOperationException)
    }

    @Test
    fun compatPaintClampsAlpha() {
        val paint = CompatPaint(PorterDuff.Mode.SRC_OVER)
        paint.alpha = 300
        assertEquals(255, paint.alpha)
        paint.alpha = -5
        assertEquals(0, paint.alpha)
    }

    @Test
    fun stagingRequestsRefuseAUriThatIsNeitherFileNorContent() {
        val error = runCatching { StagingRequests.createRequestFromUri(null, Uri.parse("https://example.org/a.png"), null) }.exceptionOrNull()
        assertTrue(error is FacebookException)
    }

    @Test
    fun randomParcelsAndJsonNames() {
        val random = ThreadLocalRandomSource()
        repeat(50) {
            assertTrue(random.nextInt(7) in 0..6)
            assertTrue(random.nextBits(4) in 0..15)
        }

        val info = InformationModel(2, 7, "title", "content", "link")
        val language = LanguageModel("French", "fr", true)
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)
        parcel.writeParcelable(language, 0)
        parcel.setDataPosition(0)
        assertEquals(info, InformationModel.CREATOR.createFromParcel(parcel))
        @Suppress("DEPRECATION")
        assertEquals(language, parcel.readParcelable<LanguageModel>(LanguageModel::class.java.classLoader))
        parcel.recycle()

        val units: List<AdsModel> = Gson().fromJson("""[{"unit_id":"ca-1","unit_name":"banner","unit_order":3}]""",
            object : TypeToken<List<AdsModel>>() {}.type)
        assertEquals(listOf("ca-1", "banner", "3"), units.single().let { listOf(it.ads_id, it.name, it.id.toString()) })
    }

    @Test
    fun logAndCountOnlyWhenTheSettingsAllowIt() {
        val counter = AtomicLong()
        LogUtils.info("off")
        CounterUtils.addToCounter(counter, 2)
        SettingsManager.getInstance().setLogSettings(LogSettings(false, "app", false))
        LogUtils.warnWithTag("Net", "still off")
        CounterUtils.addToCounter(counter, 2)
        assertTrue(ShadowLog.getLogs().none { it.tag.startsWith("app") })
        assertEquals(0, counter.get())

        SettingsManager.getInstance().setLogSettings(LogSettings(true, "app", true))
        LogUtils.debugWithTag("Net", "on")
        LogUtils.error("failed")
        CounterUtils.addToCounter(counter, 2)
        assertEquals(listOf("app-logNet" to Log.DEBUG, "app-log" to Log.ERROR),
            ShadowLog.getLogs().filter { it.tag.startsWith("app") }.map { it.tag to it.type })
        assertEquals(2, counter.get())
    }

    /** Counts the resumes that go through it. */
    private class CountingInterceptor : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
        var dispatched = 0
        override fun <T> interceptContinuation(continuation: Continuation<T>) = Continuation<T>(continuation.context) {
            dispatched++
            continuation.resumeWith(it)
        }
    }

    /** Starts a coroutine that suspends; returns its continuation and every outcome that reaches it. */
    private fun suspended(interceptor: CountingInterceptor): Pair<Continuation<Int>, MutableList<Result<Int>>> {
        val outcomes = mutableListOf<Result<Int>>()
        var continuation: Continuation<Int>? = null
        val body: suspend () -> Int = { suspendCoroutineUninterceptedOrReturn { c -> continuation = c; COROUTINE_SUSPENDED } }
        body.startCoroutine(Continuation(interceptor) { outcomes.add(it) })
        return continuation!! to outcomes
    }

    @Test
    fun suspendContinuationCompletesOnceDirectlyOrThroughTheDispatcher() {
        val interceptor = CountingInterceptor()
        val (resumed, resumedOutcomes) = suspended(interceptor)
        val started = interceptor.dispatched
        val coroutine = SuspendContinuation(EmptyCoroutineContext, resumed)
        coroutine.resumeWith(Result.success(8))
        coroutine.cancel()
        assertThrows(IllegalStateException::class.java) { coroutine.resumeWith(Result.success(9)) }
        assertEquals(listOf(Result.success(8)), resumedOutcomes)
        assertEquals(started, interceptor.dispatched)

        val (failed, failedOutcomes) = suspended(interceptor)
        val failure = IOException("read failed")
        SuspendContinuation(EmptyCoroutineContext, failed).resumeWith(Result.failure(failure))
        assertSame(failure, failedOutcomes.single().exceptionOrNull())

        val (cancelled, cancelledOutcomes) = suspended(interceptor)
        val cancellation = CancellationException("closed")
        val cancelledCoroutine = SuspendContinuation(EmptyCoroutineContext, cancelled)
        cancelledCoroutine.cancel(cancellation)
        assertTrue(cancelledOutcomes.isEmpty())
        cancelledCoroutine.resumeWith(Result.success(8))
        assertSame(cancellation, cancelledOutcomes.single().exceptionOrNull())

        // Completed while a child still runs: the outcome goes through the dispatcher when the child ends.
        val (waiting, waitingOutcomes) = suspended(interceptor)
        val parent = SuspendContinuation(EmptyCoroutineContext, waiting)
        val child = Job(parent)
        parent.resumeWith(Result.success(3))
        assertTrue(waitingOutcomes.isEmpty())
        val beforeChildEnds = interceptor.dispatched
        child.complete()
        assertEquals(listOf(Result.success(3)), waitingOutcomes)
        assertEquals(beforeChildEnds + 1, interceptor.dispatched)
    }
}
