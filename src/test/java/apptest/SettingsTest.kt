/*
 * Robolectric tests for the settings screen and the screens it opens: unit choice, the
 * sugar-target dialog, CSV export, language, rating, sharing, feedback and about. The helpers find
 * views in the latest dialog, unwrap the intent inside a chooser, and open a screen by clicking a
 * settings button and returning the activity that click started. Every test ends with
 * AppDriver.reset(). The export tests expect to start with no records and no export files.
 */
package apptest

import android.content.Intent
import android.view.View
import apptest.AppDriver.row
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.about.AboutActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.exportfile.ExportFileActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.language.LanguageActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.main.MainActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.policy.PolicyActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import android.os.Environment
import android.net.Uri
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import utils.LanguageHelper
import utils.LanguageStore
import utils.Preferences
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun tearDown() = AppDriver.reset()

    /**
     * Looks only in the latest dialog, so call it after the dialog holding the view has opened and
     * before another one opens.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /** The intent inside the chooser the screen started last. */
    private fun chosen(): Intent {
        val chooser = AppDriver.nextIntent()!!
        // Fails unless the last started intent was a chooser; the wrapped intent is then read with
        // the untyped getParcelableExtra.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    /**
     * Clicks the button picked from a fresh SettingActivity and returns whatever screen that click
     * started; callers cast it to the screen they expect.
     */
    private fun openFromSettings(button: (SettingActivity) -> View): android.app.Activity {
        val settings = AppDriver.open(SettingActivity::class.java)
        button(settings).performClick()
        return AppDriver.next()
    }

    @Test
    fun theUnitChosenIsStoredAndShown() {
        val screen = AppDriver.open(SettingActivity::class.java)
        assertEquals("mmol/L", screen.binding.tvUnit.text.toString())
        screen.binding.btnUnit.performClick()
        dialogView(R.id.btn_mg_dl).performClick()
        dialogView(R.id.btn_ok).performClick()
        // Idles so the choice made in the dialog reaches the preference and the label before they
        // are read.
        AppDriver.idle()
        // The default of true makes this fail if nothing was written; false is the mg/dL setting.
        assertEquals(false, Preferences.getBoolean(AppDriver.app, "UNIT", true))
        assertEquals("mg/dL", screen.binding.tvUnit.text.toString())

        screen.binding.btnSugarTarget.performClick()
        // With mg/dL chosen, the dialog gives the pre-diabetes band in that unit: 5.5 and 7.0
        // mmol/L times 18 make 99.0 and 126.0.
        assertEquals("Pre - Diabetes: 99.0 - 126.0 mg/dL", (dialogView(R.id.tv_pre_diabetes) as TextView).text.toString())
        dialogView(R.id.iv_close).performClick()
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun exportWritesEveryRecordSavesAndSharesIt() {
        // Two records an hour apart (3,600,000 ms), and only the first has a note.
        AppDriver.record(5.0f, "Default", 1_700_000_000_000L, listOf(reading.NoteItem(0, "Stressed", true)))
        AppDriver.record(7.5f, "Fasting", 1_700_003_600_000L)
        val export = openFromSettings { it.binding.btnExport } as ExportFileActivity
        val name = export.binding.tvFileName.text.toString()
        // The file is read straight after the screen opens, under the name the screen shows, so it
        // must already be written to filesDir/exports by then.
        val file = File(File(AppDriver.app.filesDir, "exports"), name)
        val lines = file.readLines()
        // One header line plus one line per record, with the earlier record first.
        assertEquals(3, lines.size)
        // Fields are double-quoted, and the line ends with value, unit, condition, verdict and
        // note text: 5.0 under Default rates Normal.
        assertTrue(lines[1], lines[1].endsWith("\"5.0\",\"mmol/L\",\"Default\",\"Normal\",\"Stressed\""))
        // 7.5 while fasting is at or above 7.0, so it rates Diabetes.
        assertTrue(lines[2], lines[2].contains("\"Fasting\",\"Diabetes\""))

        // Saving copies the file, under the same name, into the public Downloads folder.
        export.binding.btnSave.performClick()
        @Suppress("DEPRECATION")
        assertTrue(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name).exists())
        export.binding.btnShare.performClick()
        // Sharing goes through a chooser to an ACTION_SEND whose stream is a content URI from the
        // package's .fileprovider authority, ending in the file name.
        val share = chosen()
        assertEquals(Intent.ACTION_SEND, share.action)
        @Suppress("DEPRECATION")
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(AppDriver.app.packageName + ".fileprovider", uri.authority)
        assertEquals(name, uri.lastPathSegment)
    }

    @Test
    fun exportWithNoRecordsWritesNoFile() {
        openFromSettings { it.binding.btnExport }
        assertEquals("There are no records to export", ShadowToast.getTextOfLatestToast())
        // With no records the export screen only toasts and writes nothing; listFiles() gives null
        // when the folder was never made, hence orEmpty().
        assertEquals(0, File(AppDriver.app.filesDir, "exports").listFiles().orEmpty().size)
    }

    @Test
    fun theLanguageChosenIsStoredAndMarkedOnReturn() {
        val languages = openFromSettings { it.binding.btnLanguage } as LanguageActivity
        // Row 3 of the language list stores fr and switches the screen's own locale at once, then
        // starts MainActivity.
        languages.binding.rcvLang.row(3).performClick()
        assertEquals("fr", LanguageStore.getLanguageCode(AppDriver.app))
        assertEquals("fr", languages.resources.configuration.locales[0].language)
        assertEquals(MainActivity::class.java.name, AppDriver.nextIntent()!!.component!!.className)

        val again = openFromSettings { it.binding.btnLanguage } as LanguageActivity
        val list: RecyclerView = again.binding.rcvLang
        // On reopening, only the stored language's row is checked.
        assertEquals(listOf(false, false, false, true), (0..3).map { list.row(it).findViewById<RadioButton>(R.id.rdbCheck).isChecked })
        // Settings shows the language by name, French, not by code.
        assertEquals("French", AppDriver.open(SettingActivity::class.java).binding.tvLang.text.toString())
    }

    @Test
    fun lowStarsSendTheRatingByMail() {
        val screen = AppDriver.open(SettingActivity::class.java)
        screen.binding.btnRateUs.performClick()
        // Two stars, then the rate button.
        dialogView(R.id.iv_star_2).performClick()
        dialogView(R.id.tv_rate).performClick()
        val mail = chosen()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mailto data carries the star count as "Rate : 2".
        assertTrue(mail.dataString, mail.dataString!!.contains("Rate : 2"))
        // The rating is recorded once the mail is sent, and the Rate us button then disappears
        // from settings.
        assertTrue(LanguageHelper.isRated(AppDriver.app))
        assertEquals(View.GONE, screen.binding.btnRateUs.visibility)
    }

    @Test
    fun shareSendsTheStoreLinkAndFeedbackWithoutMailAppSaysSo() {
        val screen = AppDriver.open(SettingActivity::class.java)
        screen.binding.btnShare.performClick()
        // The shared text ends with the store link for this package: details?id= followed by the
        // package name.
        assertTrue(chosen().getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + AppDriver.app.packageName))

        // checkActivities(true) makes Robolectric throw for an intent that no activity handles.
        // The feedback mail then finds no app, and the screen must toast instead of crashing.
        shadowOf(AppDriver.app).checkActivities(true)
        screen.binding.btnFeedback.performClick()
        assertEquals("There is no email app on this device", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aboutShowsTheVersionAndOpensThePolicy() {
        val about = openFromSettings { it.binding.btnAbout } as AboutActivity
        assertEquals("Version 1.0.4", about.binding.tvVersion.text.toString())
        about.binding.tvPrivacyPolicy.performClick()
        val policy = AppDriver.next() as PolicyActivity
        assertEquals(PolicyActivity::class.java, policy.javaClass)
        // Under Robolectric the policy screen treats the device as online: the web view shows and
        // the no-internet panel stays hidden.
        assertEquals(View.VISIBLE, policy.binding.webView.visibility)
        assertEquals(View.GONE, policy.binding.lnNoInternet.visibility)
    }
}
