/*
 * Robolectric tests for the launch route. They cover consent, fetching ad unit IDs by name from a
 * local AdsIdServer, copying remote config into ConstantRemote, and picking the next screen from
 * the open count, media permissions and show_intro. One server is started for the whole class on a
 * free port, and ads.api.url points at it before any launch. tearDown puts the remote-config
 * server values and ConstantRemote back to what the other tests route by. launchAndFollow launches
 * the splash and turns the name of the screen it moves to into a class.
 */
package apptest

import android.Manifest
import adsserver.AdsIdServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.AdsModel
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantIdAds
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantRemote
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.intro.IntroActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.language.LanguageStartActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.main.MainActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.permission.PermissionActivity
import consent.ConsentManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.Preferences

@RunWith(RobolectricTestRunner::class)
class SplashRouteTest {
    companion object {
        /**
         * Shared by all tests. port is kept so a test that stops the server can start a new one at
         * the same address, which ads.api.url still names.
         */
        private var server: AdsIdServer? = null
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = AdsIdServer(0)
            port = server!!.baseUrl().substringAfterLast(':').trimEnd('/').toInt()
            System.setProperty("ads.api.url", server!!.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
        }
    }

    @After
    fun tearDown() {
        // Undoes what a test may have changed: no remote-config server values, and the
        // ConstantRemote fields that steer the route back to fixed values.
        FirebaseRemoteConfig.getInstance().setServerValues(null)
        ConstantRemote.show_intro = false
        ConstantRemote.show_language = arrayListOf("1,2,3")
        ConstantRemote.rate_aoa_inter_splash = arrayListOf("30", "70")
        AppDriver.reset()
    }

    private fun launchAndFollow(): Class<*>? {
        AppDriver.launch()
        // followToNextScreen gives a class name or null; Class.forName turns the name into the
        // class the tests compare.
        return AppDriver.followToNextScreen()?.let { Class.forName(it) }
    }

    @Test
    fun consentGivenFetchesAdIdsByNameAndGoesOn() {
        ConsentManager.recordConsent(AppDriver.app, true)
        // Units are sorted by unit name: open_splash and inter_splash each fill their own list,
        // the two banners keep their order, and the unknown name is dropped.
        server!!.setUnits(listOf(AdsModel(1, "open_splash", "open-1"), AdsModel(2, "inter_splash", "inter-1"),
            AdsModel(3, "banner", "banner-1"), AdsModel(4, "banner", "banner-2"), AdsModel(5, "not_a_placement", "x")))

        assertEquals(LanguageStartActivity::class.java, launchAndFollow())
        // CONSENT_CHECK becomes 1 after consent; without consent it becomes 2.
        assertEquals(1, Preferences.getInt(AppDriver.app, "CONSENT_CHECK", 0))
        assertEquals(listOf("open-1"), ConstantIdAds.listIDAdsOpenSplash)
        assertEquals(listOf("inter-1"), ConstantIdAds.listIDAdsInterSplash)
        assertEquals(listOf("banner-1", "banner-2"), ConstantIdAds.listIDAdsBanner)
        // No native unit was served, so that list stays empty.
        assertEquals(0, ConstantIdAds.listIDAdsNativeAll.size)
    }

    @Test
    fun serverDownStillGoesOn() {
        ConsentManager.recordConsent(AppDriver.app, true)
        Preferences.putInt(AppDriver.app, "CONSENT_CHECK", 1)
        // Consent is already checked and the server is down, yet the route must still reach the
        // language screen, with no splash IDs.
        server!!.stop()
        try {
            assertEquals(LanguageStartActivity::class.java, launchAndFollow())
            assertEquals(0, ConstantIdAds.listIDAdsOpenSplash.size)
        } finally {
            // Restarts on the saved port in finally, so later tests that use the same ads.api.url
            // still find a server even if an assert failed.
            server = AdsIdServer(port)
        }
    }

    @Test
    fun noConsentIsStoredAndTheNextScreenOpensAfterTheDelay() {
        AppDriver.launch()
        AppDriver.idle(1000)
        // Without consent, nothing has started after idling 1000; after a further 2000 the
        // language screen has started.
        assertNull(AppDriver.nextIntent())
        AppDriver.idle(2000)
        assertEquals(2, Preferences.getInt(AppDriver.app, "CONSENT_CHECK", 0))
        assertEquals(LanguageStartActivity::class.java.name, AppDriver.nextIntent()?.component?.className)
    }

    @Test
    fun laterOpensGoToPermissionMainOrIntro() {
        // OPEN_COUNT 1 marks a later open; without the media permissions the route stops at
        // PermissionActivity.
        Preferences.putInt(AppDriver.app, "OPEN_COUNT", 1)
        assertEquals(PermissionActivity::class.java, launchAndFollow())

        // Once the three READ_MEDIA permissions are granted, the same route reaches MainActivity
        // instead.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        assertEquals(MainActivity::class.java, launchAndFollow())

        ConstantRemote.show_intro = true
        assertEquals(IntroActivity::class.java, launchAndFollow())
        // Each launch adds one, so three launches take OPEN_COUNT from 1 to 4.
        assertEquals(4, Preferences.getInt(AppDriver.app, "OPEN_COUNT", 0))
    }

    @Test
    fun backDoesNothing() {
        val splash = AppDriver.launch()
        // Back on the splash screen is swallowed, so the activity must not be finishing.
        splash.onBackPressed()
        assertFalse(splash.isFinishing)
    }

    @Test
    fun aSuccessfulFetchIsCopiedIntoConstantRemote() {
        // Remote values arrive as strings: show_language is split on commas and
        // rate_aoa_inter_splash on underscores.
        FirebaseRemoteConfig.getInstance().setServerValues(mapOf(
            "show_intro" to "true", "show_language" to "2,3", "rate_aoa_inter_splash" to "40_60"))
        AppDriver.launch()
        // Idles 2500 so the fetch has finished before the fields are read.
        AppDriver.idle(2500)
        assertEquals(true, ConstantRemote.show_intro)
        assertEquals(listOf("2", "3"), ConstantRemote.show_language)
        assertEquals(listOf("40", "60"), ConstantRemote.rate_aoa_inter_splash)
        // show_permission was not among the fetched values and still reads as 1, 2, 3.
        assertEquals(listOf("1", "2", "3"), ConstantRemote.getRemoteConfigString("show_permission"))
    }
}
