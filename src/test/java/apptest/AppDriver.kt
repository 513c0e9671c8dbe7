package apptest

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.MyApplication
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.data.Database
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.splash.SplashActivity
import history.History
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import reading.GlucoseRanges
import java.time.Duration

/**
 * Runs the app as a phone would: launches activities from the intents the app starts, and runs
 * the main looper on.
 */
object AppDriver {
    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    /** Launches the app from its launcher intent: the splash. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Starts the activity [intent] names, created, started and resumed. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Opens [cls] as the app reaches it: after a splash, which the app is told was created. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        app.onActivityCreated(SplashActivity(), null)
        @Suppress("UNCHECKED_CAST")
        return start(intent.setClass(app, cls)) as T
    }

    /** The next activity the app has asked to start, or null. */
    fun nextIntent(): Intent? = shadowOf(app).nextStartedActivity

    /** Starts the next activity the app asked for. */
    fun next(): Activity = start(nextIntent() ?: error("no activity was started"))

    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /**
     * Runs the main looper on, a quarter second of its clock per step while real time passes too
     * (for work on other threads), until the app asks for another screen; returns its class name.
     */
    fun followToNextScreen(): String? {
        repeat(200) {
            idle(250)
            shadowOf(app).peekNextStartedActivity()?.let { return nextIntent()!!.component!!.className }
            Thread.sleep(10)
        }
        return null
    }

    /** The row [position] of [list], made and bound as the list makes and binds it. */
    fun RecyclerView.row(position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    val dao get() = Database.getDatabase(app).getDao()

    fun record(mmol: Float, condition: String, time: Long, notes: List<reading.NoteItem> = emptyList()): History {
        val range = GlucoseRanges.forCondition(condition)
        return History(null, condition, mmol, mmol, time, notes, range, range.verdict(mmol)).also { dao.insert(it) }
    }

    /** Closes the shared database so the next test's application gets its own. */
    fun reset() {
        val field = Database::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as Database?)?.close()
        field.set(null, null)
    }
}
