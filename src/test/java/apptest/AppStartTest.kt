package apptest

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.main.MainActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.splash.SplashActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.language.LanguageStartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: launched from the launcher intent on a first open, the app passes the splash and
 * rests on the language start screen. Each screen reached is printed (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() = AppDriver.reset()

    @Test
    fun firstOpenRestsOnLanguageStart() {
        AppDriver.app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = println("screen: " + activity.javaClass.simpleName)
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        var screen = AppDriver.launch()
        while (true) {
            AppDriver.idle(10_000)
            val next = AppDriver.nextIntent() ?: break
            screen = AppDriver.start(next)
        }
        println("rests on: " + screen.javaClass.simpleName)
        assertEquals(LanguageStartActivity::class.java, screen.javaClass)
    }

    @Test
    fun aScreenOpenedColdIsSentToTheSplashFirst() {
        val main = AppDriver.start(Intent(AppDriver.app, MainActivity::class.java))
        assertTrue(main.isFinishing)
        assertEquals(SplashActivity::class.java.name, AppDriver.nextIntent()!!.component!!.className)
    }
}
